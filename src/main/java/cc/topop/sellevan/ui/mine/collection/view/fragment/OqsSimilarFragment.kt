/*
 * Shows a two-column grid of machines similar to the one in machineId, loaded through a
 * MachineBuyPresenter. initData creates the presenter and starts the first load. Later loads also
 * go through loadMachines. The presenter returns each page to showMachines, which merges it into
 * the GachaCommonAdapter and hands the result to finishLoad. relateBox and showHeader are read
 * once, when initViews builds the list header.
 */
package cc.topop.sellevan.ui.mine.collection.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.common.ext.processGeAdapterData
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import gachaheader.GachaHeaderView
import kotlinx.android.synthetic.main.layout_recy_common.*
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl

class OqsSimilarFragment : BaseGachaListFragment(), MachineBuyView {


    /**
     * Passed to the header in initViews, so it must be set before the views are initialised; later
     * changes do not reach the header.
     */
    var relateBox: RelateBox? = null

    /**
     * Id sent with every similar-machines request; stays 0 unless the caller sets it.
     */
    var machineId: Long = 0L

    var showHeader: Boolean = false


    /**
     * Assigned in initData, so any loadMachines call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMachineBuyPresenter: MachineBuyPresenter

    override fun getRecyclerView(): RecyclerView {
        return recycler_view
    }

    override fun getSwipeRefreshLayout(): GachaSwipeRefreshLayout {
        return swipe_refresh_layout
    }

    /**
     * The refresh flag goes to the presenter and comes back to showMachines with the matching
     * page.
     */
    override fun loadMachines(refresh: Boolean) {
        mMachineBuyPresenter.getSimilarMachines(machineId, refresh)
    }

    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recy_common
    }

    override fun initViews() {
        super.initViews()
        context?.let { ctx ->
            val recyclerView = getRecyclerView()
            // Adds 8dp gaps, drawn in the page background colour, between grid cells.
            recyclerView.addItemDecoration(GridItemDecoration.Builder(recyclerView.context)
                .size(DensityUtil.dip2px(recyclerView.context, 8f)).setHead(true).color(resources.getColor(R.color.oqs_page_bg_color)).build())
            (getListAdapter() as GachaCommonAdapter?)?.let {
                it.setShowExtraInfo(false)
                // The header is built once from the current showHeader and relateBox values.
                it.addHeaderView(GachaHeaderView(ctx).apply {
                    setData(showHeader,relateBox)
                })
                it.setHeaderAndEmpty(true)
            }

        }
    }


    override fun initData() {
        super.initData()
        super.setupRefresh()
        mMachineBuyPresenter = MachineBuyPresenterImpl(this, MachineBuyModel())
        // The first load passes refresh as false.
        loadMachines(false)
    }


    override fun showMachines(responseBean: LocalMachineList, refresh: Boolean) {
        (getListAdapter() as GachaCommonAdapter?)?.let {
            // If the adapter is null, the page is dropped and finishLoad is not called.
            finishLoad(it.processGeAdapterData(getRecyclerView(), refresh, responseBean.mLocalMachines), refresh)
        }
    }

}
