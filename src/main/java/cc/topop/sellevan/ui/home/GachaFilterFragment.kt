/*
 * Shows a two-column grid of gacha machines whose requests carry an optional caller-supplied
 * parameter map on top of the base parameters. In initData the filter config is requested with
 * that map, and the list is refreshed only when the config arrives and the sort/filter controls
 * have been built from it. loadData then fetches each page with the merged parameters and
 * currentPage. First-page and later-page results come back on separate LiveData and both go to
 * updateMachineList. newInstance sets extraFilterParams before the fragment starts, so it is
 * already in place when initData runs.
 */
package cc.topop.sellevan.ui.home

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.ext.viewExt.setRightMarginCon
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.sellevan.ui.home.model.GachaViewModel

class GachaFilterFragment : BaseGachaListFragment<GachaViewModel, LayoutCommonRecycleFilterBinding>() {
    /**
     * Null means no extra filters: buildRequestParams returns the base map unchanged, and the
     * config request gets an empty map.
     */
    var extraFilterParams: HashMap<String, String>? = null
    var filterApplied = false
    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        requireBinding().swipeRefreshLayout.apply {
            // Both horizontal margins are set to 10dp so the grid is inset evenly.
            setLeftMarginCon(DensityUtil.dip2px(this@GachaFilterFragment.context, 10f))
            setRightMarginCon(DensityUtil.dip2px(this@GachaFilterFragment.context, 10f))
        }
        // The spacing between cells is 6dp, drawn in the page background color.
        requireBinding().recyclerView.addItemDecoration(
            GridItemDecoration.Builder(requireContext())
                .color(requireContext().resources.getColor(R.color.oqs_page_bg_color))
                .setBorder(true)
                .size(DensityUtil.dip2px(requireContext(), 6f))
                .build()
        )
    }

    override fun showSortFilter(): Boolean {
        requireBinding().sortFilterLayout.setBackgroundColor(Color.WHITE)
        return true
    }

    override fun buildRequestParams(): HashMap<String, String> {
        // putAll overwrites keys that already exist, so caller values win. For example, a base
        // "sort"="1" merged with an extra "sort"="2" sends "2".
        val params = super.buildRequestParams()
        extraFilterParams?.let {
            params.putAll(it)
        }
        return params

    }

    override fun initData(viewModel: GachaViewModel) {
        globalViewModel.run {
            // The config is requested with the same extra map used for list requests, or with an
            // empty map when there is none.
            getGachaFilterConfig(extraFilterParams ?: hashMapOf())
            // Each config emission rebuilds the sort/filter data and reloads the list, so the
            // first list load waits for the config.
            filterConfigRes.observe(this@GachaFilterFragment) {
                GlobalUtils.addOuqiPirceFilter(it, 0)
                initSortAndFilterData(it)
                refreshData()
            }
        }
        // The first-page result goes to updateMachineList with false and later pages with true.
        viewModel.gachaFilterDataListRes.observe(this) {
            updateMachineList(it.machines, false)
        }
        viewModel.moreGachaFilterDataListRes.observe(this) {
            updateMachineList(it.machines, true)
        }
    }

    override fun loadData() {
        super.loadData()
        // The page number is the base class's currentPage, and the filters are rebuilt on every
        // call.
        requireViewModel().getGachaFilterData(buildRequestParams(), currentPage)
    }

    override fun createLayoutManager(): GridLayoutManager = GridLayoutManager(context, 2)

    companion object {
        fun newInstance(map: HashMap<String, String>?) = GachaFilterFragment().apply {
            this.extraFilterParams = map
        }
    }
}
