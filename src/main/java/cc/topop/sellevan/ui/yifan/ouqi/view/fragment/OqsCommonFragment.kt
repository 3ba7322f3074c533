/*
 * Shows a paged list of yifan items for one tag, narrowed further by a second-level nav tag and a
 * sort choice. The first load is driven by the filter config: once it arrives, the sort layout is
 * filled, the current sort is read, and refreshData runs. loadData asks the view model for a page
 * using buildRequestParams. That method merges title, tagName and mExtraParams, all of which the
 * factory or tab clicks may change. First-page results replace the list and later pages append to
 * it.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view.fragment

import cc.topop.sellevan.bean.responsebean.OuQiTag
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsRecyFragment
import cc.topop.sellevan.ui.home.model.OqsRecommendViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import cc.topop.sellevan.ui.yifan.ouqi.view.OnSecondNavTabClickListener

class OqsCommonFragment : BaseOqsRecyFragment<OqsRecommendViewModel, LayoutCommonRecycleFilterBinding>() {

    var title: String? = null
    var tagName: String? = null
    /**
     * Kept so initView can bind it when the view is created; updateSecondTagList changes this
     * field and the live view together.
     */
    var secondTagList: List<OuQiTag>? = null

    /**
     * Read by both setEnableLoadMore in initView and enableLoadMore, so both agree.
     */
    var noLoadMore: Boolean = false

    /**
     * Merged last in buildRequestParams, so its entries override sTag or tag; a filter {"tag":"x"}
     * wins over tagName.
     */
    private val mExtraParams:HashMap<String,String> = HashMap()

    companion object {
        // noNeedSecondFilter becomes tagName, and every filter entry is copied into mExtraParams.
        fun newInstance(
            noNeedSecondFilter: String?,
            title: String? = null,
            filter: HashMap<String, String>? = null,
            noLoadMore:Boolean = false,
            secondTagList: ArrayList<OuQiTag>?
        ): OqsCommonFragment = OqsCommonFragment().apply {
            this.noLoadMore = noLoadMore
            this.tagName = noNeedSecondFilter
            title?.let {
                // The title is kept in the title field, which a later tab click replaces.
                this.title = it
            }
            this.secondTagList = secondTagList
            filter?.let {
                this.putAllParams(filter)
            }
        }

    }

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        super.initView(mViewBinding)
        with(mViewBinding) {
            val refreshButton = refreshButton
            refreshButton.visible()
            refreshButton.run {
                setOnClickListener {
                    // The animation started here is stopped by the yifanListRes observer when a
                    // first page arrives.
                    this@OqsCommonFragment.requireBinding().refreshButton.startAnimator()
                    swipeRefreshLayout.autoRefresh()
                }
            }
            swipeRefreshLayout.setEnableLoadMore(!noLoadMore)
            secondNavLayout.setData(secondTagList)
            secondNavLayout.mSecondNavTabClick = object : OnSecondNavTabClickListener {
                override fun onItemClick(tag: OuQiTag?) {
                    // A null tag sets title to null, so sTag is left out of the next request.
                    title = tag?.title
                    refreshData()
                }
            }
        }
    }

    override fun enableLoadMore(): Boolean {
        return !noLoadMore
    }

    override fun loadData() {
        super.loadData()
        // The banner update event is posted only when the first page loads, not on load-more.
        if (currentPage == 0) {
            LiveEventBus.get<String>("UPDATE_HOME_BANNER").post("UPDATE_HOME_BANNER")
        }
        viewModel?.getYifanList(currentPage, buildRequestParams())
    }

    override fun buildRequestParams(): HashMap<String, String> {
        // Keys are written in order: base params, then sTag, then tag, then extras, so a later put
        // overwrites an earlier one.
        return super.buildRequestParams().apply {
            title?.let {
                this["sTag"] = it
            }
            // "推荐" and "全部" mean no tag filter
            if (this@OqsCommonFragment.tagName != "推荐" && this@OqsCommonFragment.tagName != "全部") {
                val tag = this@OqsCommonFragment.tagName
                tag?.let {
                    // An empty tagName adds no tag key.
                    if (it.isNotEmpty()) {
                        put("tag", it)
                    }
                }
            }
            putAll(mExtraParams)
        }
    }

    /**
     * Adds or overwrites keys and never removes them, so entries stay for all later requests.
     */
    fun putAllParams(hashMap: HashMap<String, String>) {
        hashMap.entries.forEach { entry ->
            val key = entry.key
            val value = entry.value
            mExtraParams.put(key, value)
        }
    }


    override fun initData(mViewModel: OqsRecommendViewModel) {
        globalViewModel.getYifanFilterConfig()
        globalViewModel.filterConfigRes.observe(this) {
            GlobalUtils.addOuqiPirceFilter(it!!, 0)
            val sortFilterLayout = requireBinding().sortFilterLayout
            sortFilterLayout.setSortFilterData(it)
            // Read before refreshData so the first request uses the sort from the loaded config.
            currentSort = sortFilterLayout.getCurSort()
            refreshData()
        }
        mViewModel.yifanListRes.observe(this) {
            binding?.refreshButton?.clearAnimator()
            it.createLoadMoreList().let { list ->
                showMachines(list, false)
            }
        }
        mViewModel.yifanMoreListRes.observe(this) {
            it.createLoadMoreList().let { list ->
                showMachines(list, true)
            }
        }
    }

    /**
     * Before the view exists binding is null; initView then applies the stored list.
     */
    fun updateSecondTagList(secondTagList:ArrayList<OuQiTag>?){
        this.secondTagList = secondTagList
        binding?.secondNavLayout?.setData(secondTagList)
    }
}
