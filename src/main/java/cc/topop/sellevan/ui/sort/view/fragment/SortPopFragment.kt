/*
 * Filter panel that loads a filter configuration into a list according to the request type and
 * reports the user's selection. The SortIntentParams read from the arguments in initView choose
 * both the loader and the key under which selections are posted. postDestroyData sends the
 * selected filters as a SortBean on both FlowBus and RxBus, and can close the host activity.
 * selectionPosted stops onPause from posting again after a confirm or reset has already done so.
 * onResume clears it, so each later pause without a confirm still reports the current selection.
 */
package cc.topop.sellevan.ui.sort.view.fragment

import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.home.FilterConfigManager
import cc.topop.sellevan.ui.sort.view.adapter.SortFilterAdapter
import cc.topop.sellevan.ui.sort.model.SortFilterModel
import kotlinx.android.synthetic.main.sort_dlg_frag.*
import kotlinx.coroutines.launch

class SortPopFragment : BaseFragment() {
    var intentParams: SortIntentParams? = null
        private set

    private val filterModel: SortFilterModel = SortFilterModel()

    /**
     * Set once a dismissing post has been sent; cleared again in onResume.
     */
    private var selectionPosted = false

    /**
     * With dismiss false the selection is posted and the screen stays open, as onPause does; with
     * true it is marked as sent and the host activity is finished.
     */
    fun postDestroyData(dismiss: Boolean = true) {
        val selected = filterAdapter.getSelectedFilters()
        val key = intentParams?.filterKey?.key
        if (dismiss) selectionPosted = true
        
        // The FlowBus channel falls back to "common" when there is no filter key, while the bean's
        // key falls back to an empty string.
        lifecycleScope.launch { 
            FlowBus.with<SortBean>(
                intentParams?.filterKey?.key ?: "common"
            ).post(SortBean(selected, intentParams?.filterKey?.key?:"")) 
        }
        RxBus.getDefault()?.post(SortBean(selected, intentParams?.filterKey?.key?:""))
        if (dismiss)
            AppActivityManager.getAppManager().finishActivity(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        // Without SortIntentParams under "datas", initView returns before the list and the click
        // handlers are set up.
        intentParams = arguments?.getSerializable("datas") as? SortIntentParams ?: return
        val first = filterModel.getSorts().firstOrNull()
        // The first value is parsed and handed over as the default selection
        val timeStamp = arrayListOf<Int>().also { if (first != null) { first.params?.values?.firstOrNull()?.toInt()?.let { v -> it.add(v) } } }
        // The default selection comes from the model's first sort. For example, a first param
        // value "3" gives [3], and no sorts or no params give an empty list.
        filterModel.setSelected(timeStamp)
        initRecycler()
        initClick()
        // Without a filter key no configuration is loaded and the list stays empty.
        val key = intentParams?.filterKey ?: return
        // Each type has its own loader, and every loader hands its config to setFilterConfig. A
        // type that matches none of these loads nothing.
        when(intentParams?.type){
            SortIntentParams.TYPE_OUQI ->
                FilterConfigManager.getInstance().loadOuqiFilters(key, activity!!) { setFilterConfig(it) }
            SortIntentParams.TYPE_CABINET ->
                FilterConfigManager.getInstance().loadCabinetFilters(key, activity!!) { setFilterConfig(it) }
            SortIntentParams.TYPE_ENERGY_OUQI ->
                FilterConfigManager.getInstance().loadEnergyOuqiFilters(key, activity!!) { setFilterConfig(it) }
            SortIntentParams.TYPE_BRADELIA ->
                FilterConfigManager.getInstance().loadBradeLiaFilters(key, activity!!) { setFilterConfig(it) }
            SortIntentParams.TYPE_MACHINE -> 
                FilterConfigManager.getInstance().loadMachineFilters(key, activity!!) { setFilterConfig(it) }
        }
    }

    private fun setFilterConfig(filterConfig: FilterConfig) {
        // Replaces the whole list with the filters from the loaded config.
        filterAdapter.setNewData(filterConfig.getFilter())
    }

    override fun onResume() {
        super.onResume()
        selectionPosted = false
    }

    override fun onPause() {
        // Leaving without confirm or reset still posts the current selection, but does not finish
        // the activity.
        if (!selectionPosted) postDestroyData(false)
        super.onPause()
    }

    private fun initClick() {
        tv_reset.textView.typeface = Typeface.DEFAULT_BOLD
        tv_confirm.textView.typeface = Typeface.DEFAULT_BOLD
        tv_reset.setOnClickListener {
            filterAdapter.resetFilters()
            // The cleared filters are posted before closing, so subscribers see the reset.
            postDestroyData(true)
            AppActivityManager.getAppManager().finishActivity(activity)
        }
        tv_confirm.setOnClickListener {
            postDestroyData(true)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.sort_dlg_frag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Assigned in initRecycler; reading it before that has run throws.
     */
    lateinit var filterAdapter: SortFilterAdapter

    private fun initRecycler() {
        filterAdapter= SortFilterAdapter()
        filterAdapter.mOnSortMoreClickListener = object : SortFilterAdapter.OnSortMoreClickListener {
            override fun onClickMore(position: Int) {
                // Only the "more" click at position 0 opens the sort screen; other positions do
                // nothing.
                if (position == 0) {
                    openSortActivity()
                }
            }

            override fun onSortSelected(sort: Sort?) {

            }

        }
        rv_data.layoutManager= LinearLayoutManager(context)
        rv_data.adapter=filterAdapter
    }

    private fun openSortActivity() {
        DIntent.showSortActivity(context)
    }
}
