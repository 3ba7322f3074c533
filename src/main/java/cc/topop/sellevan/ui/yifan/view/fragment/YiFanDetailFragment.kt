/*
 * Shows one tab of a detail screen, and tabType decides in initView which RecyclerViews are
 * visible and which of two adapters each one uses. Data arrives two ways: the host pushes box
 * details through showDetailProducts, showProductsFiltered and showDetailHeader, while onResume
 * calls fetchData to request paged records or ranks for yifanId. Observers registered in initData
 * fill rankAdapter, advance pageIndex after each response and close the refresh or load-more state
 * of the host-supplied refresh layout. On the REWARD tab the fragment also loads recommendations
 * and toggles their favorite state. title is read in initView, subtitle when records arrive, and
 * yifanId when requests are sent, so each must be set before that point.
 */
package cc.topop.sellevan.ui.yifan.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.local.enumtype.OqiDetailTabType
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.bean.responsebean.RecommendBoxs
import cc.topop.sellevan.bean.responsebean.YiFanRecord
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.yifanFavorite
import cc.topop.sellevan.common.ext.unYiFanFavorite
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutYifanDetailFragmentBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.widget.YifanImageWatcherDialog
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import cc.topop.sellevan.ui.yifan.model.YiFanDetailViewModel
import cc.topop.sellevan.ui.yifan.view.adapter.OqiDetailAdapter2
import com.google.gson.Gson
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * layoutId only changes the inflated layout, while tabType picks the branch taken in initView,
 * fetchData and initData for the whole life of the instance.
 */
class YiFanDetailFragment(private val layoutId: Int = R.layout.layout_yifan_detail_fragment, private val tabType: OqiDetailTabType) :
    NewBaseVmFragment<YiFanDetailViewModel, LayoutYifanDetailFragmentBinding>() {
    /**
     * Stays 0 until the host calls setYifanId, and every request sends whatever value is set at
     * call time.
     */
    private var yifanId: Long = 0L
    fun getYifanId(): Long {
        return yifanId
    }
    fun setYifanId(yifanId: Long) {
        this.yifanId = yifanId
    }

    /**
     * Page number sent with the next record or rank request. fetchData resets it to 0, and each
     * observer increments it after applying a response, so after the first page arrives a
     * load-more asks for page 1.
     */
    private var pageIndex = 0
    /**
     * Set by the host and may stay null; every use goes through a safe call, so lists still update
     * but no refresh state is closed.
     */
    private var refreshLayout: GachaSwipeRefreshLayout? = null
    fun getRefreshLayout(): GachaSwipeRefreshLayout? {
        return refreshLayout
    }
    fun setRefreshLayout(refreshLayout: GachaSwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }
    /**
     * Row of the most recent like tap in recommendAdapter; the favorite observers read it when a
     * result arrives.
     */
    private var clickedPosition = 0
    /**
     * Main list for every tab, holding products, records or ranks depending on tabType and which
     * show method fills it.
     */
    private val rankAdapter = OqiDetailAdapter2()
    private val recommendAdapter = OqiDetailAdapter2()

    override fun getLayoutId(): Int {
        return layoutId
    }
    private var title = ""
    private var subtitle = ""

    fun getSubtitle(): String {
        return subtitle
    }

    fun getTitle(): String {
        return title
    }

    fun getTabType(): OqiDetailTabType = tabType

    override fun initView(mViewBinding: LayoutYifanDetailFragmentBinding) {
        when (tabType) {
            OqiDetailTabType.REWARD -> {
                // title is read only here, so setTitle has to run before the view is created for
                // the tip to show.
                requireBinding().tipsTitle.text = title
                requireBinding().tipsTitle.visibleOrGone(title.isNotBlank())
                //抽赏本场
                requireBinding().oqiDetailConRecy.addItemDecoration(
                    GridItemDecoration.Builder(context)
                        .color(resources.getColor(android.R.color.transparent))
                        .size(DensityUtil.dip2px(context, 6f))
                        .setHor(false)
                        .setDrawFirstTopLine(true)
                        .build()
                )
                requireBinding().oqiDetailConRecy.layoutManager = GridLayoutManager(context, 3)

                requireBinding().oqiDetailConRecy.adapter = rankAdapter

                // Opens the image viewer at the tapped index, with the adapter's whole list cast
                // to products so the viewer can page through them.
                rankAdapter.setOnItemClickListener { adapter, view, position ->
                    YifanImageWatcherDialog(requireContext())
                        .setImgDatas(rankAdapter.data.toArrayList() as ArrayList<Product>, position)
                        .showOqsPop()
                }

                // A child tap on a product shows a centered toast built from its lack count, and
                // other item types are ignored.
                rankAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.data[position]
                    if (data is Product) {
                        ToastUtils.showCenter(view.context, "还差${data.lack}抽开奖")
                    }
                }

                //推荐盲盒
                requireBinding().oqiDetailFragRecy.visible()
                requireBinding().oqiDetailFragRecy.layoutManager = LinearLayoutManager(context)
                requireBinding().oqiDetailFragRecy.adapter = recommendAdapter

                // Only OuQiClassifyBox rows open another detail screen with their id, and title or
                // tip rows do nothing.
                recommendAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = recommendAdapter.data[position]
                    when (data) {
                        is OuQiClassifyBox -> {
                            DIntent.showYiFanDetailActivity(context, (data).id)
                        }
                    }
                }
                // Child taps are routed by view id: the like area toggles the favorite, and the
                // see-more mask opens the block's target_uri.
                recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.data[position]
                    when (view.id) {
                        R.id.like_layout -> {
                            // Stored before the request so the collect observers in initData know
                            // which row to update.
                            clickedPosition = position
                            when (data) {
                                is Box -> {
                                    //改变收藏状态
                                    val id = data.id
                                    // Requests the opposite of the current is_favorite, and the
                                    // row itself changes only when the add or delete result
                                    // arrives.
                                    val changeStatus = !data.is_favorite
                                    requireViewModel().addOrDeleteYifanCollect(id, changeStatus)
                                }
                            }
                        }
                        R.id.view_see_more_mask -> {
                            RouterUtils.startActivity(
                                requireContext(),
                                (data as BlockTitle).target_uri ?: ""
                            )
                        }

                    }
                }
            }
            OqiDetailTabType.PROBABILITY -> {
                // Hides the grid used on the reward tab and shows the same rankAdapter in a
                // vertical list instead.
                requireBinding().oqiDetailConRecy.gone()

                requireBinding().oqiDetailProRecy.visible()
                requireBinding().oqiDetailProRecy.layoutManager = LinearLayoutManager(context)
                requireBinding().oqiDetailProRecy.adapter = rankAdapter
                requireBinding().oqiDetailProRecy.addItemDecoration(
                    GridItemDecoration.Builder(context)
                        .color(resources.getColor(android.R.color.transparent))
                        .size(DensityUtil.dip2px(context, 6f))
                        .setHor(false)
                        .setDrawFirstTopLine(true)
                        .build()
                )

            }
            else -> {
                //抽赏排行以及我的一番赏记录
                mViewBinding.rewardLayout.gone()

                mViewBinding.oqiDetailFragRecy.visible()
                mViewBinding.oqiDetailFragRecy.layoutManager = LinearLayoutManager(context)
                mViewBinding.oqiDetailFragRecy.adapter = rankAdapter

            }
        }
    }

    /**
     * 推荐指集合，描述，标签等
     */
    private fun buildRecommendItems(oqiRecommendBoxs: RecommendBoxs): ArrayList<MultiItemEntity> =
        ArrayList<MultiItemEntity>().apply {
            if (oqiRecommendBoxs.boxes.map { it.list.size }.sum() > 0)
                add(OqiDetailAdapter2.YiFanRecommendTitleTip())
            oqiRecommendBoxs.boxes.forEach {
                it.takeIf { _ -> it.list.isNotEmpty() }?.run {
                    add(BlockTitle(it.title, target_uri = it.target_uri, showMoreText = if (!it.target_uri.isNullOrBlank()) "查看更多" else null))
                }
                it.list.forEach { box ->
                    box.mType = -201
                    add(box)
                }
            }

        }

    /**
     * Only the RECORD and RANKS tabs request anything, while other tabs get data from the show
     * methods. A fresh load resets pageIndex to 0 and clears the no-more-data flag, and a
     * load-more sends the pageIndex that the observers already advanced.
     */
    fun fetchData(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            pageIndex = 0
            refreshLayout?.resetNoMoreData()
        }
        when (tabType) {
            OqiDetailTabType.RECORD -> {
                requireViewModel().getYiFanRecordList(yifanId, pageIndex)
            }
            OqiDetailTabType.RANKS -> {
                requireViewModel().getNewYiFanRanksList(yifanId, pageIndex)
            }
            else -> {
            }
        }
    }

    override fun initData(mViewModel: YiFanDetailViewModel) {
        //抽奖记录
        mViewModel.recordListRes.observe(this) {
            showRecords(it.yifan_records, false)
            // Incremented only after the page is applied, so the next request asks for the
            // following page.
            pageIndex++
        }
        //更多抽奖记录
        mViewModel.moreRecordListRes.observe(this) {
            showRecords(it.yifan_records, true)
            pageIndex++
        }
        //排行榜
        mViewModel.rankListRes.observe(this) {
            // A fresh rank page replaces the whole list with a tip row followed by the ranks.
            rankAdapter.setNewData(ArrayList<MultiItemEntity>().apply {
                add(OqiDetailAdapter2.YiFanRecordTitleTip(tip = "本场结束时，榜单第一名的用户将获得冲冲赏"))
                addAll(it.yifan_ranks)
            })
            pageIndex++
            refreshLayout?.finishRefresh()
        }
        //更多排行
        mViewModel.moreRankListRes.observe(this) {
            rankAdapter.addData(it.yifan_ranks.toMutableList())
            pageIndex++
            refreshLayout?.finishLoadMore()
            // An empty page ends paging, and the no-more-data flag stays until the next fresh
            // fetchData resets it.
            if (it.yifan_ranks.isEmpty()) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        if (tabType == OqiDetailTabType.REWARD) {
            //推荐盲盒数据
            mViewModel.getYiFanDetailRecommendList(yifanId)
            mViewModel.recommendListRes.observe(this) {
                recommendAdapter.setNewData(buildRecommendItems(it))
            }
            //推荐盲盒收藏结果
            mViewModel.addYifanCollect.observe(this) {
                // Both results update the row at clickedPosition, not a row looked up by id.
                recommendAdapter.yifanFavorite(context, clickedPosition)
            }
            mViewModel.deleteYifanCollect.observe(this) {
                recommendAdapter.unYiFanFavorite(context, clickedPosition)
            }
        }

    }

    /**
     * Round-trips the box through Gson to work on a copy, so setting mItem_type leaves the
     * caller's products unchanged. Products with level_kind 4 are left out, and a null products
     * list leaves the adapter's data as it was.
     */
    fun showProductsFiltered(ouQiDetailInfo: OuQiClassifyBox) {
        // Totals are set before the data so rows bound by setNewData already see them.
        rankAdapter.showTotal = ouQiDetailInfo.isHidden()
        rankAdapter.totalDraws = ouQiDetailInfo.amount

        Gson().fromJson(Gson().toJson(ouQiDetailInfo),
            OuQiClassifyBox::class.java).products?.filterTo(
            mutableListOf<Product>()
        ) {
            it.level_kind != 4
        }?.onEach {
            it.mItem_type = 2
        }?.run {
            rankAdapter.setNewData(toMutableList())
        }
    }

    /**
     * Updates only the totals the adapter uses and leaves the list as it is.
     */
    fun showDetailHeader(ouQiDetailInfo: OuQiClassifyBox) {
        rankAdapter.showTotal = ouQiDetailInfo.isHidden()
        rankAdapter.totalDraws = ouQiDetailInfo.amount
    }

    /**
     * Every response closes both refresh and load-more. A fresh page replaces the list, with a
     * subtitle tip first when subtitle is non-blank, while a later page is appended and an empty
     * one marks that no more data is left.
     */
    private fun showRecords(yifanRecords: List<YiFanRecord>, isLoadMore: Boolean) {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        if (!isLoadMore) {
            rankAdapter.setNewData(ArrayList<MultiItemEntity>().apply {
                if (subtitle.isNotBlank())add(OqiDetailAdapter2.YiFanRecordTitleTip(subtitle))
                addAll(yifanRecords)
            })
        } else {
            rankAdapter.addData(yifanRecords)
            if (yifanRecords.isEmpty()) {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    /**
     * Unlike showProductsFiltered, passes the caller's products straight through, keeping
     * level_kind 4 entries and leaving mItem_type untouched.
     */
    fun showDetailProducts(ouQiDetailInfo: OuQiClassifyBox) {
        rankAdapter.showTotal = ouQiDetailInfo.isHidden()
        rankAdapter.totalDraws = ouQiDetailInfo.amount
        rankAdapter.setNewData(ouQiDetailInfo.products?.toMutableList())
    }

    /**
     * Each resume runs a fresh fetchData, so coming back to the screen reloads the first page and
     * drops any later pages already loaded.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
    }
}
