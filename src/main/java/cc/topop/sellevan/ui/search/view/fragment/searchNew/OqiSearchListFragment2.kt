/*
 * List fragment that shows the boxes returned by the yifan search. onSearch stores the query and
 * refreshes. loadData then requests the current page for that query, and the view model's
 * first-page and load-more streams pass the boxes to showMachines. Setup adds a 6dp spacer header
 * and 8dp gaps between rows in the page background color.
 */
package cc.topop.sellevan.ui.search.view.fragment.searchNew

import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.CommonLinearDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsRecyFragment
import cc.topop.sellevan.ui.search.model.YifanSearchViewModel

class OqiSearchListFragment2 :
    BaseOqsRecyFragment<YifanSearchViewModel, LayoutCommonRecycleFilterBinding>(), SearchCallback {

    /**
     * Null means no search has happened yet. Any non-null query, even an empty one, is requested.
     */
    private var searchQuery: String? = null

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        // The spacer header is added only when the adapter exists. It shifts the adapter positions
        // of the data rows by one.
        adapter?.addHeaderView(
            View(context).apply {
                minimumHeight = resources.getDimensionPixelSize(R.dimen.dp_6)
            }
        )
        requireBinding().recyclerView.addItemDecoration(
            CommonLinearDecoration(
                requireContext(),
                1,
                DensityUtil.dip2px(context, 8f),
                requireContext().resources.getColor(R.color.oqs_page_bg_color),
            )
        )
    }

    override fun loadData() {
        super.loadData()
        // Uses the current page, so a refresh and a load-more differ only in the page number.
        searchQuery?.let { requireViewModel().yifanSearch(it, currentPage) }
    }

    override fun onSearch(query: String, isLoadMore: Boolean) {
        // isLoadMore is not read here. Each search restarts the list from refreshData.
        searchQuery = query
        refreshData()
    }

    override fun initData(mViewModel: YifanSearchViewModel) {
        mViewModel.yifanSearchListRes.observe(this) {
            // The boolean tells showMachines whether the boxes are a load-more page (true) or the
            // first page (false).
            showMachines(it.boxes, false)
        }
        mViewModel.moreYifanSearchListRes.observe(this) {
            showMachines(it.boxes, true)
        }
    }

}
