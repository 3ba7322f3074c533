// Stand-in for BaseRecyclerViewAdapterHelper 2.9's load-more row description
// (com.chad.library.adapter.base.loadmore.LoadMoreView): the look of the row the adapter adds at the list's end.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
