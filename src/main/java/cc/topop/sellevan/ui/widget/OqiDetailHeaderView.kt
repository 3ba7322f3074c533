/*
 * A detail-screen header that inflates one layout and switches between a reward grid, a
 * probability list, a record list and a rank list when a tab is picked. setData fills the title,
 * cover, progress bars, price and status tip from an OuQiClassifyBox and keeps that box for later
 * tab changes. The list setters store their data in fields so a later tab switch can rebuild the
 * list from them. A single OqiDetailAdapter2 serves both the content list and the record list, so
 * whichever tab or setter ran last decides what it holds. The recommend list gets a fresh adapter
 * of its own each time it is set.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqiDetailTabType
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.bean.responsebean.YiFanRankListRes
import cc.topop.sellevan.bean.responsebean.YiFanRecord
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.yifan.view.adapter.OqiDetailAdapter2
import com.freddy.silhouette.widget.button.SleTextButton
import com.chad.library.adapter.base.entity.MultiItemEntity

class OqiDetailHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Box from the last setData call. It stays null until then, so the tab handler skips the tip
     * check and setRecommendList falls back to showTotal false.
     */
    private var mResponseBean: OuQiClassifyBox? = null
    /**
     * Full reward list from setrewardList, shown in the three-column grid and handed to the image
     * viewer. It is empty until setrewardList runs.
     */
    private var mProductList = mutableListOf<Product>()
    /**
     * Rows for the probability tab: the products whose level_kind is not 4. Because filter keeps
     * the same Product objects, these items are shared with mProductList.
     */
    private var mProList = mutableListOf<Product>()

    /**
     * Shared by oqiDetailConRecy and oqiDetailRecordRecy, so every setNewData call replaces
     * whatever the other list was showing.
     */
    private val adapter = OqiDetailAdapter2()
    /**
     * Set only when purchase_limit is true and never cleared, so a later box without a limit still
     * shows the old tip in the record list.
     */
    private var tips = ""

    /**
     * Kept so the record tab can rebuild its list from every page loaded so far.
     */
    private var recordList = listOf<YiFanRecord>()
    private var rankList = listOf<YiFanRankListRes.YiFanRankListBean>()

    /**
     * Called after this view has swapped its own sections for the chosen tab.
     */
    var mOnTabSelectListener: ((OqiDetailTabType) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_oqi_detail_header, this, true)
        findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.mOnTabSelectListener = {
            when (it) {
                OqiDetailTabType.REWARD -> {
                    findViewById<ConstraintLayout>(R.id.recordLayout)!!.gone()
                    findViewById<CardView>(R.id.rewardLayout)!!.visible()
                    findViewById<ConstraintLayout>(R.id.recommendLayout)!!.visible()
                    // The reward and probability lists share Product objects, so each tab rewrites
                    // mItem_type before display: 0 for grid cells, 2 for rows.
                    mProductList.forEach { it.mItem_type = 0 }
                    findViewById<RecyclerView>(R.id.oqiDetailConRecy)!!.layoutManager =
                        GridLayoutManager(context, 3)
                    adapter.setNewData(mProductList)
                }
                OqiDetailTabType.PROBABILITY -> {
                    findViewById<ConstraintLayout>(R.id.recordLayout)!!.gone()
                    findViewById<CardView>(R.id.rewardLayout)!!.visible()
                    findViewById<ConstraintLayout>(R.id.recommendLayout)!!.gone()
                    // Resets to 2 because a visit to the reward tab left these shared items at 0.
                    mProList.forEach { it.mItem_type = 2 }
                    findViewById<RecyclerView>(R.id.oqiDetailConRecy)!!.layoutManager =
                        LinearLayoutManager(context)
                    adapter.setNewData(mProList)
                }
                OqiDetailTabType.RECORD -> {
                    findViewById<CardView>(R.id.rewardLayout)!!.gone()
                    findViewById<ConstraintLayout>(R.id.recommendLayout)!!.gone()
                    // The record and rank tabs rebuild the stored lists, with the leading tip item,
                    // through setRecordList and setRankList.
                    setRecordList(recordList, false)
                    findViewById<ConstraintLayout>(R.id.recordLayout)!!.visible()
                }
                OqiDetailTabType.RANKS -> {
                    findViewById<CardView>(R.id.rewardLayout)!!.gone()
                    findViewById<ConstraintLayout>(R.id.recommendLayout)!!.gone()
                    // Copied into a new ArrayList because setRankList stores its argument as
                    // rankList and needs an ArrayList.
                    setRankList(ArrayList(rankList), false)
                    findViewById<ConstraintLayout>(R.id.recordLayout)!!.visible()
                }
            }
            mOnTabSelectListener?.invoke(it)
            mResponseBean?.ext_tip.let { tip ->
                if (!tip.isNullOrBlank())
                    findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setTipVisible(it == OqiDetailTabType.REWARD)
            }
        }
        // Only grid items of type 0 open the viewer. On the reward tab the adapter holds
        // mProductList itself, so position is also the index into that list.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position]
            if (bean is Product && bean.itemType == 0) {
                YifanImageWatcherDialog(context).setImgDatas(mProductList, position)
                    .showOqsPop()
            }
        }
        // Any Product child click shows how many more draws are needed, read from bean.lack.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position]
            if (bean is Product) ToastUtils.showCenter(
                view.context,
                "还差${bean.lack}抽开奖"
            )
        }
    }

    /**
     * Top of the card inside its parent, in pixels. It reads 0 before the first layout pass.
     */
    val cardPos get() = findViewById<CardView>(R.id.cardListContent)!!.top

    /**
     * The cast fails if read before setRecommendList has given the recycler an adapter.
     */
    val recommendAdapter: OqiDetailAdapter2
        get() = findViewById<RecyclerView>(R.id.oqiDetailRecommendRecy)!!.adapter as OqiDetailAdapter2

    fun setData(
        responseBean: OuQiClassifyBox,
        leftRewardList: MutableList<Pair<String, Int>>,
        activity: BaseActivity
    ) {
        mResponseBean = responseBean
        // The shared adapter's showTotal mirrors isHidden. setRecommendList copies the same flag
        // into its own adapter.
        adapter.showTotal = responseBean.isHidden()
        adapter.totalDraws = responseBean.amount
        // Both progress bars get the same values; the width check further down decides which one
        // is shown.
        findViewById<OqiDetailProgressView>(R.id.oqi_detail_progress_view)!!.setCurProgress(
            responseBean.quantity.toFloat(),
            responseBean.amount.toFloat()
        )
        findViewById<OqiDetailProgressView>(R.id.oqi_detail_progress_second)!!.setCurProgress(
            responseBean.quantity.toFloat(),
            responseBean.amount.toFloat()
        )
        findViewById<TextView>(R.id.tv_title)!!.text = responseBean.name
        LoadImageUtils.loadImage(
            findViewById<RoundImageView>(R.id.iv_oqi_head_center_img)!!,
            responseBean.cover
        )
        // An ended box takes priority over a not-started one. Only when neither applies is the
        // mask tip hidden.
        if (responseBean.isEnd) {
            findViewById<SleTextButton>(R.id.tv_detail_mask_tip)!!.visibility = View.VISIBLE
            findViewById<SleTextButton>(R.id.tv_detail_mask_tip)!!.text = "已结束"
        } else if (responseBean.isDoNotStart()) {
            findViewById<SleTextButton>(R.id.tv_detail_mask_tip)!!.visibility = View.VISIBLE
            findViewById<SleTextButton>(R.id.tv_detail_mask_tip)!!.text =
                "开始时间: ${TimeUtils.getTime((responseBean.open_time ?: 0) * 1000)}"
        } else {
            findViewById<SleTextButton>(R.id.tv_detail_mask_tip)!!.visibility = View.GONE
        }
        // This can only show the record tab, never hide it; hiding goes through showRecord.
        if (!findViewById<TextView>(R.id.tv_record)!!.isVisible() && !responseBean.isHidden())
            findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setRecordVisable(true)
        // Non-coin boxes show a price built from luck and point with no label. Coin boxes show
        // price through convertPrice with the label visible.
        if (!responseBean.isCoinPlay()) {
            findViewById<TextView>(R.id.tv_price_label)!!.gone()
            findViewById<TextView>(R.id.tv_price_once)!!.text =
                GachaSpannableStringBuilder.getOqiDetailPrice(responseBean.luck, responseBean.point)
        } else {
            findViewById<TextView>(R.id.tv_price_label)!!.visible()
            findViewById<TextView>(R.id.tv_price_once)!!.text =
                ConvertUtil.convertPrice(responseBean.price.toLong())
        }

        // When the price row is wider than 120dp, move the progress bar to its own line
        findViewById<LinearLayout>(R.id.priceLayout)!!.post {
            if (findViewById<LinearLayout>(R.id.priceLayout)!!.width > DensityUtil.dip2px(
                    findViewById<LinearLayout>(R.id.priceLayout)!!.context,
                    120f
                )
            ) {
                findViewById<OqiDetailProgressView>(R.id.oqi_detail_progress_view)!!.gone()
                findViewById<OqiDetailProgressView>(R.id.oqi_detail_progress_second)!!.visible()
            } else {
                findViewById<OqiDetailProgressView>(R.id.oqi_detail_progress_view)!!.visible()
                findViewById<OqiDetailProgressView>(R.id.oqi_detail_progress_second)!!.gone()
            }
        }

        findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setRankVisible(responseBean.is_chongchong)
        if (mResponseBean?.purchase_limit == true) {
            // purchase_limit_number is read through the nullable mResponseBean, so it is printed
            // into the text as it stands.
            tips = "注：本场为限购场次，每个用户限购${mResponseBean?.purchase_limit_number}次"
        }
        findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setStatusOk()
        responseBean.ext_tip.let {
            // The tip text is applied only while tipsView is selected. Otherwise the tab handler
            // controls visibility on later tab changes.
            if (!it.isNullOrBlank() && findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.tipsView.isSelected) {
                findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setTipText(it)
                findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setTipVisible(true)
            }
        }
        // Shown only for a level limit above 0. The text is set either way.
        findViewById<TextView>(R.id.detailLevelLimit)!!.visibleOrGone(responseBean.level_limit > 0)
        findViewById<TextView>(R.id.detailLevelLimit)!!.text =
            "Lv.${responseBean.level_limit}可解锁"
    }

    fun setProList(list: MutableList<Product>?) {
        // A null or empty list keeps the previous mProList, but the recycler is still switched to
        // a linear layout and gets that old list.
        if (!list.isNullOrEmpty())  mProList.clear()
        list?.filter {
            it.level_kind != 4
        }?.forEach {
            it.mItem_type = 2
            mProList.add(it)
        }
        // Points the shared adapter back at mProList, replacing any record or rank data it held.
        findViewById<RecyclerView>(R.id.oqiDetailConRecy)!!.layoutManager = LinearLayoutManager(context)
        adapter.setNewData(mProList)
    }

    fun setRankList(yifanRanks: ArrayList<YiFanRankListRes.YiFanRankListBean>, isLoadMore: Boolean) {
        // When isLoadMore is false the list is replaced and headed by a tip item. When it is true the ranks
        // are appended with no tip, and rankList keeps every loaded page.
        if (!isLoadMore) {
            rankList = yifanRanks
            findViewById<RecyclerView>(R.id.oqiDetailRecordRecy)!!.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@OqiDetailHeaderView.adapter
            }
            val list = arrayListOf<MultiItemEntity>()
            // Rank lists always start with this fixed tip item, unlike records, which add one only
            // when tips is set.
            list.add(OqiDetailAdapter2.YiFanRecordTitleTip("本场结束时，榜单第一名的用户将获得冲冲赏"))
            list.addAll(yifanRanks)
            adapter.setNewData(list)
        } else {
            // Appends a new page. Each call makes a new combined list, so the stored pages stay in
            // loading order.
            rankList = rankList + yifanRanks
            adapter.addData(yifanRanks)
        }
    }

    fun setRecommendList(recommendData: ArrayList<MultiItemEntity>) {
        findViewById<RecyclerView>(R.id.oqiDetailRecommendRecy)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // A new adapter on every call, so click listeners set on an earlier recommendAdapter
            // do not carry over.
            adapter = OqiDetailAdapter2().apply {
                showTotal = mResponseBean?.isHidden() ?: false
                setNewData(recommendData)
            }
        }
    }

    fun setRecordList(yifanRecords: List<YiFanRecord>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            recordList = yifanRecords
            findViewById<RecyclerView>(R.id.oqiDetailRecordRecy)!!.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@OqiDetailHeaderView.adapter
            }
            val list = arrayListOf<MultiItemEntity>()
            // The limit tip heads the record list only if setData already set tips. Call setData
            // before this for the tip to appear.
            if (!tips.isBlank()) {
                list.add(OqiDetailAdapter2.YiFanRecordTitleTip(tips))
            }
            list.addAll(yifanRecords)
            adapter.setNewData(list)
        } else {
            // Load-more appends records only; the tip item stays once at the top.
            recordList = recordList + yifanRecords
            adapter.addData(yifanRecords)
        }
    }

    fun setSelected(type: OqiDetailTabType) {
        // Routes through the tab view, so its select listener runs the section switch above.
        findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setSelected(type)
    }

    fun setrewardList(mProductList: MutableList<Product>?) {
        findViewById<RecyclerView>(R.id.oqiDetailConRecy)!!.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@OqiDetailHeaderView.adapter
            // The count check keeps repeated calls from stacking spacing decorations on the grid.
            if (itemDecorationCount == 0) addItemDecoration(
                GridItemDecoration.Builder(context)
                    .color(resources.getColor(android.R.color.transparent))
                    .size(DensityUtil.dip2px(context, 6f))
                    .setHor(false)
                    .setDrawFirstTopLine(true)
                    .build()
            )
        }
        mProductList?.let {
            this.mProductList = it
            // Rebuilt from the new list, so a list set earlier through setProList is replaced
            // here.
            mProList = it.filter {
                it.level_kind != 4
            }.toMutableList()
            // Items keep whatever mItem_type they arrive with; only the tab handler rewrites it. A
            // null list leaves both stored lists and the adapter data unchanged.
            adapter.setNewData(it.toList())
        }
    }

    fun showRecord(visible: Boolean) {
        // Unlike the check in setData, this can both show and hide the record tab.
        findViewById<OqiDetailTabView>(R.id.oqi_detail_tab_view)!!.setRecordVisable(visible)
    }
}
