/*
 * Common parent for search result fragments. loadData is an open no-op that subclasses can
 * override.
 */
package cc.topop.sellevan.ui.search.view.fragment

import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment

open abstract class BaseSearchFragment : BaseFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun loadData(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean) {}
}
