/*
 * A product-box list screen that loads its items through ClassifyPresenter, using a query map
 * rebuilt from the fragment's current sort, label, tag, sort-bean and extra fields. create()
 * stores the tag in the arguments and merges caller params into extraParams. Initialisation then
 * reads the tag into a FilterKey, wires the second nav bar, the sort layout and FilterManager, and
 * finally creates the presenter. Each user choice updates a field and calls requestData(false), as
 * does the fragment becoming visible again. Results return through showYiFanList and
 * showClassifyDesc, which update the OuQiRecomdAdapter2 and notify loadingHelper.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.OuQiTag
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.callback.OnFilterSelectListener
import cc.topop.sellevan.common.callback.OnScrollTopListener
import cc.topop.sellevan.common.callback.OnSortSelectListener
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.ext.processGeAdapterData
import cc.topop.sellevan.common.ext.unYiFanFavorite
import cc.topop.sellevan.common.ext.yifanFavorite
import cc.topop.sellevan.common.utils.BaseRecycleViewScrollListener
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.mta.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseOqsListFragment
import cc.topop.sellevan.ui.classify.contract.OuQiHotListView
import cc.topop.sellevan.ui.classify.model.ClassifyModel
import cc.topop.sellevan.ui.classify.presenter.ClassifyPresenter
import cc.topop.sellevan.ui.home.FilterDefaults
import cc.topop.sellevan.ui.home.FilterKey
import cc.topop.sellevan.ui.home.FilterManager
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.sort.view.fragment.SortBean
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2
import kotlinx.android.synthetic.main.fragment_ouqi_common.*

class OqsCommonFragment : BaseOqsListFragment(), OuQiHotListView, OnScrollTopListener {

    // Sent as the "sort" query value. It is set from the checked sort in a filter config or from a
    // sort click. Null leaves the key out.
    private var sortId: Int? = null
    private var tag: String? = null
    private var label: String? = null
    // Running sum of every dy the scroll listener reports. Callers read and restore it through
    // getScrollY and setScrollY.
    private var scrollY = 0
    private var presenter: ClassifyPresenter? = null
    private var loadingHelper: OnFragmentRefreshListener? = null
    private var tags: List<OuQiTag>? = null
    private var sortFlag = false
    private var sortBean: SortBean? = null

    private var filterConfig: FilterConfig? = null
    private var filterKey: FilterKey? = null
    // Created lazily by mergeParams. It keeps the create() params and the selected filter values.
    // A key is overwritten by a later merge, and no shown code removes one.
    private var extraParams: HashMap<String, String>? = null

    // Later puts win on the same key. The order is sort, label, tag, sortBean params, then
    // extraParams. Example: with sortId 2 and extraParams holding sort=5, the map sends sort=5. A
    // tag equal to the literal below is not sent.
    fun buildParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        this.sortId?.let { map["sort"] = it.toString() }
        this.label?.let { map["label"] = it }
        this.tag?.takeIf { it != "推荐" }?.let { map["tag"] = it }
        this.sortBean?.let { sortBean -> sortBean.mParams?.let { map.putAll(it) } }
        this.extraParams?.let { extra -> map.putAll(extra) }

        TLog.d("yifan_params", "params map= $map")

        return map
    }

    // The map is only created when the input has at least one entry. An empty input leaves
    // extraParams null.
    private fun mergeParams(map: HashMap<String, String>) {
        for ((k, v) in map) {
            if (extraParams == null) extraParams = HashMap()
            extraParams?.set(k, v)
        }
    }

    override fun onInit() {
        super.onInit()
        this.initData()
        showLoading()
    }

    // initArguments must run before initView, because bindSortAndFilter reads filterKey. The
    // presenter is created last, so until then requestData does nothing through presenter?.
    private fun initData() {
        super.onInit()
        initArguments()
        initView()
        presenter = ClassifyPresenter(this, ClassifyModel())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ouqi_common
    }

    // Outside MainActivity the arguments, views and presenter are set up again here. Inside it,
    // only the loading state is shown.
    override fun lazyLoad() {
        super.lazyLoad()
        if (activity !is MainActivity) {
            initData()
        }
        showLoading()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view?.addOnScrollListener(object : BaseRecycleViewScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollY += dy
            }
        })
    }

    override fun requestData(loading: Boolean) {
        // A fresh map is built on every call, so the request always reflects the current field
        // values.
        presenter?.requestYiFanList(loading, buildParams())
    }

    override fun getRefreshLayout(): GachaSwipeRefreshLayout {
        return swipe_refresh_layout
    }

    override fun getRecyclerView(): RecyclerView? {
        return recycler_view
    }

    // Each box gets mType 3 before the list goes to processGeAdapterData. A null boxes list is
    // passed on as null. The processed list is then handed to onLoadResult with the same refresh
    // flag.
    override fun showYiFanList(isRefresh: Boolean, data: YiFanResponse) {
        loadingHelper?.onRefreshComplete()
        (getAdapter() as OuQiRecomdAdapter2?)?.apply {
            (data.boxes?.apply {
                forEach { it.mType = 3 }
            }).let {
                val geList = processGeAdapterData(
                    this,
                    getRecyclerView(),
                    isRefresh,
                    it
                )
                onLoadResult(geList, isRefresh)
            }
        }
    }

    override fun showRecommend(isRefresh: Boolean, mBlock: OuQiRecommendResponse) {
        super<OuQiHotListView>.showRecommend(isRefresh, mBlock)
    }

    override fun showYiFanHead(data: YiFanHeadResponse) {
        super<OuQiHotListView>.showYiFanHead(data)
    }

    override fun onLoadFailed() {
        super<OuQiHotListView>.onLoadFailed()
    }

    //发起商品分类描述
    fun requestClassifyDesc() {
        // Does nothing until the presenter exists. The ids are those the adapter reports as
        // visible in recycler_view, or null when there is no adapter.
        presenter?.apply {
            val bean = ClassifyDescRequestBean().apply {
                this.ids = (getAdapter() as OuQiRecomdAdapter2?)?.getVisibleIds(recycler_view)
            }
            requestClassifyDesc(bean)
        }
    }

    override fun showClassifyDesc(mYiFanResponse: YiFanResponse) {
        loadingHelper?.onRefreshComplete()
        (getAdapter() as OuQiRecomdAdapter2?)?.apply {
            updateDesc(mYiFanResponse.boxes)
        }
    }

    fun setLoadingHelper(loadingHelper: OnFragmentRefreshListener?) {
        this.loadingHelper = loadingHelper
    }

    // Skipped while the fragment has no context or no adapter. Only the position is forwarded to
    // the favorite update.
    override fun onFavoriteSuccess(id: Long, position: Int) {
        context?.let { context ->
            (getAdapter() as OuQiRecomdAdapter2?)?.let { adapter -> yifanFavorite(adapter, context, position) }
        }
    }

    override fun onUnFavoriteSuccess(id: Long, position: Int) {
        context?.let { context ->
            (getAdapter() as OuQiRecomdAdapter2?)?.let { adapter -> unYiFanFavorite(adapter, context, position) }
        }
    }

    fun setStatusFlag(sortFlag: Boolean) {

    }

    // The FilterKey uses the tag, or FilterDefaults' value when there is none. A present tag is
    // also copied into the key's params under "tag".
    fun initArguments() {
        val arguments = this.arguments
        tag = arguments?.getString("tag")
        filterKey = FilterKey(tag ?: FilterDefaults.defaultValue()).apply {
            tag?.let { params["tag"] = it }
        }
    }

    private fun initView() {
        second_nav_layout?.setData(tags)

        second_nav_layout?.mSecondNavTabClick = object : OnSecondNavItemClickListener {
            override fun onItemClick(nav: OuQiTag?) {
                // A null nav item or title clears the label, so buildParams drops the "label" key.
                label = nav?.title
                UMengStatistics.eventOuQiNavLabel(context, nav?.title ?: "二级标签")

                // Reloads without the full loading indicator.
                requestData(false)
            }
        }

        bindSortAndFilter()
    }

    fun getFilterConfig(): FilterConfig? {
        return filterConfig
    }

    fun getFilterKey(): FilterKey? {
        return filterKey
    }

    fun getSortBean(): SortBean? {
        return sortBean
    }

    fun getScrollY() = scrollY

    fun getSortFlag() = sortFlag

    fun setScrollY(scrollY: Int) {
        this.scrollY = scrollY
    }

    fun setSortId(sortId: Int?) {
        this.sortId = sortId
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    fun setFilterConfig(filterConfig: FilterConfig?) {
        this.filterConfig = filterConfig
    }

    fun getSortId() = sortId

    fun setSortBean(sortBean: SortBean?) {
        this.sortBean = sortBean
    }

    fun setSortFlag(sortFlag: Boolean) {
        this.sortFlag = sortFlag
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads every time the fragment is shown again.
        if (!hidden) {
            requestData(false)
        }
    }

    override fun onScrollTop() {
        recycler_view.scrollToPosition(0)
    }

    companion object {
        fun create(
            mTag: String?,
            params: HashMap<String, String>? = null,
            statusFlag: Boolean? = false,

            sortFlag: Boolean? = false
        ): OqsCommonFragment {
            // The tag goes into arguments only when non-null. params go straight into extraParams,
            // so they are sent with every later request.
            return OqsCommonFragment().apply {
                setStatusFlag(statusFlag ?: false)
                if (mTag != null) {
                    arguments = Bundle().apply {
                        putString("tag", mTag)
                    }
                }
                setSortFlag(sortFlag ?: false)

                if (params != null) {
                    mergeParams(params)
                }
            }
        }
    }

    private fun bindSortAndFilter() {

        filterKey?.let { key ->
            val ctx = activity!!
            // The callback below may replace filterConfig and sortId, merge filter values and
            // reload.
            FilterManager.get().show(
                key,
                ctx,
                object : FilterManager.FilterCallback {
                    // Order matters here. The config is stored first, and sortId is derived from
                    // the stored copy. Filters are merged before the request, and the sort layout
                    // is updated last.
                    override fun onFilterSelected(config: FilterConfig?) {
                        TLog.d("yifan_params", "config= $config")

                        // 开启排序标记时默认选中“最新上架”
                        setFilterConfig(
                            config?.let {
                                // With sortFlag on, only the sort named "最新上架" stays checked, and
                                // every other sort is unchecked in place. When sort is null, the
                                // result stays null.
                                it.copy(sort = if (getSortFlag()) {
                                    (it.sort?.map { sort ->
                                        sort.checked = sort.name == "最新上架"
                                        sort
                                    } as ArrayList<Sort>?).also {
                                        TLog.d(
                                            "yifan_params",
                                            "sort= ${getSortId()}"
                                        )
                                    }
                                } else it.sort)
                            }
                        )
                        setSortId(
                            runCatching {
                                // Takes the first param value of the first checked sort. Example:
                                // params {"sort":"3"} gives 3. A value that is not numeric throws
                                // inside runCatching and becomes null, as does having no checked
                                // sort.
                                getFilterConfig()?.sort?.firstOrNull { true == it.checked }?.params?.values?.firstOrNull()
                                    ?.toString()?.toInt()
                            }.getOrNull()
                        )

                        // Only the selected filter values are merged in. Keys from earlier
                        // selections stay in extraParams.
                        if (config?.filter != null) {
                            FilterConfig.getSelectFilter(config?.filter)
                                ?.let {
                                    mergeParams(it)
                                }
                        }

                        requestData(false)
                        rsl_sort_layout?.updateFilterConfig(getFilterConfig())
                    }
                })
        }

        rsl_sort_layout?.setOnSortSelectListener(object : OnSortSelectListener {
            override fun onSortShowWindowBefore(layout: Int?) {
                UMengStatistics.eventOuQiGoodsSorting(context)
            }

            override fun onSortClick(sort: Sort?) {
                // Uses the last param value. An empty map makes last() throw, and that is caught,
                // so sortId becomes null, just as with a non-numeric value.
                setSortId(runCatching { sort?.params?.values?.last()?.toInt() }.getOrNull())
                requestData(false)
            }

            override fun onSorDependOnLayout() = null
        })

        rsl_sort_layout?.setOnFilterSelectListener(object : OnFilterSelectListener {
            override fun onFilterShowWindowBefore(layout: Int?) {
                UMengStatistics.eventOuQiFilterProduct(context)
            }

            override fun onFilterDependOnActivity(): BaseActivity? {
                return context?.asActivity()
            }

            override fun onFilterJumpDependOnParams(): SortIntentParams? {
                // With no filterKey, a key with the default value and empty params is passed
                // instead.
                val p = filterKey ?: FilterKey(
                    FilterDefaults.defaultValue(),
                    hashMapOf()
                )
                return SortIntentParams(
                    p, SortIntentParams.TYPE_OUQI
                )
            }

            override fun onFilterClick(sortBean: SortBean) {
                // The bean's params are applied in buildParams after tag but before extraParams,
                // so extraParams still override them.
                setSortBean(sortBean)
                TLog.d(
                    "sort_bean",
                    "ouqi -> currentIndex = 0,sortBean = " + getSortBean()
                )
                requestData(false)
            }

        })
    }
}
