// Stand-in for BaseRecyclerViewAdapterHelper 2.9's default load-more row
// (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView): the adapter's own loading / end / retry row.
package com.chad.library.adapter.base.loadmore;

public final class SimpleLoadMoreView extends LoadMoreView {
}
