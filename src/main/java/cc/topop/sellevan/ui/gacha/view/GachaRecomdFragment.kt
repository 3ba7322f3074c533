/*
 * Lists recommended machines in a two-column grid with sort and filter enabled. Filter config from
 * the global view model must arrive first: its observer builds the sort and filter options and
 * then refreshes. loadData requests filtered machines for currentPage, with source_type set to 2.
 */
package cc.topop.sellevan.ui.gacha.view

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.sellevan.ui.home.model.GachaViewModel

/**
 * 推荐机台首页
 * */
class GachaRecomdFragment : BaseGachaListFragment<GachaViewModel, LayoutCommonRecycleFilterBinding>() {

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        requireBinding().recyclerView.addItemDecoration(
            GridItemDecoration.Builder(requireContext())
                .color(requireContext().resources.getColor(R.color.oqs_page_bg_color))
                .setBorder(false)
                .size(DensityUtil.dip2px(requireContext(), 6f)).build()
        )
    }

    override fun showSortFilter(): Boolean {
        return true
    }

    override fun loadData() {
        super.loadData()
        requireViewModel().getGachaFilterData(buildRequestParams(), currentPage)
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun buildRequestParams(): HashMap<String, String> {
        return super.buildRequestParams().apply {
            put("source_type", "2")
        }
    }

    override fun initData(mViewModel: GachaViewModel) {
        globalViewModel.getGachaFilterConfig()
        globalViewModel.filterConfigRes.observe(this) {
            // Throws if the config is null; the sort and filter options are set up before
            // refreshData is called.
            initSortAndFilterData(it!!)
            refreshData()
        }

        mViewModel.gachaFilterDataListRes.observe(this){
            // The false flag marks first-page results; the later-page observer below passes true.
            updateMachineList(it.machines, false)
        }
        mViewModel.moreGachaFilterDataListRes.observe(this){
            updateMachineList(it.machines, true)
        }

    }

}
