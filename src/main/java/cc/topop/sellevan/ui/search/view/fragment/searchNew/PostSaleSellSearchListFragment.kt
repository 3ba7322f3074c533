/*
 * Shows search results for a query as a spaced grid list fed by FleaViewModel. onSearch stores the
 * query and refreshes. loadData requests the current page only once a query is set. The first-page
 * stream passes its products to updateMachines with isMore false, and the load-more stream passes
 * them with isMore true.
 */
package cc.topop.sellevan.ui.search.view.fragment.searchNew

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseBradeLiaListFragment
import cc.topop.sellevan.ui.jishou.FleaViewModel

class PostSaleSellSearchListFragment: BaseBradeLiaListFragment<FleaViewModel,LayoutCommonRecycleFilterBinding>(),SearchCallback {
    private var searchQuery: String? = null


    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        // A blank header 6dp tall adds space above the first row.
        adapter?.addHeaderView(View(context).apply {
            minimumHeight=resources.getDimensionPixelSize(R.dimen.dp_6)
        })
        requireBinding().apply {
            recyclerView.addItemDecoration(
                GridItemDecoration.Builder(context)
                    .color(resources.getColor(R.color.oqs_page_bg_color))
                    .size(DensityUtil.dip2px(context, 8f))
                    .build()
            )
        }

    }

    override fun initData(viewModel: FleaViewModel) {
        viewModel.apply {
            fleaSearchListRes.observe(this@PostSaleSellSearchListFragment){
                // Null products become an empty list, so updateMachines still runs on an empty
                // response.
                updateMachines(it.products?: arrayListOf(),isMore = false)
            }
            moreFleaSearchListRes.observe(this@PostSaleSellSearchListFragment){
                updateMachines(it.products?: arrayListOf(),isMore = true)
            }
        }

    }

    override fun loadData() {
        super.loadData()
        // Until onSearch has stored a query, loading sends no request.
        searchQuery?.let {
            requireViewModel().bradeLiaSearch(it,currentPage)
        }

    }

    override fun onSearch(query: String, isLoadMore: Boolean) {
        // isLoadMore is ignored, so every search restarts through refreshData.
        searchQuery=query
        refreshData()
    }


}
