/*
 * Two-column grid fragment that shows gacha search results. onSearch stores the query and calls
 * refreshData, after which loadData asks the view model for the current page. The view model
 * publishes the first page and later pages through two separate streams. Each stream feeds
 * updateMachineList, and a flag tells whether the result is a load-more page.
 */
package cc.topop.sellevan.ui.search.view.fragment.searchNew

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.sellevan.ui.search.model.GachaSearchViewModel

class GachaSearchListFragment :
    BaseGachaListFragment<GachaSearchViewModel, LayoutCommonRecycleFilterBinding>(), SearchCallback {

    /**
     * Stays empty until onSearch runs, so requests wait for the first search.
     */
    private var searchQuery = ""

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        // Draws a 6dp gap in the page background color between grid cells.
        requireBinding().recyclerView.addItemDecoration(
            GridItemDecoration.Builder(context)
                .color(requireContext().resources.getColor(R.color.oqs_page_bg_color))
                .size(DensityUtil.dip2px(context, 6f))
                .build()
        )
    }

    override fun loadData() {
        super.loadData()
        // A blank query sends no request, while the base load still runs.
        if (searchQuery.isNotBlank())
            requireViewModel().gachaSearch(searchQuery, currentPage)
    }

    override fun onSearch(query: String, isLoadMore: Boolean) {
        // isLoadMore is not read here. Every search restarts through refreshData.
        searchQuery = query
        refreshData()
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun initData(mViewModel: GachaSearchViewModel) {
        mViewModel.gachaSearchListRes.observe(this) {
            // The first-page result is passed with false and the load-more result with true.
            updateMachineList(it.machines, false)
        }
        mViewModel.moreGachaSearchListRes.observe(this) {
            updateMachineList(it.machines, true)
        }
    }

}
