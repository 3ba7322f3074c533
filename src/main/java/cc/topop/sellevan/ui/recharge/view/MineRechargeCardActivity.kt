/*
 * Shows the user's recharge cards as a paged list with pull-to-refresh and load-more. Gestures and
 * the first screen call loadData, which asks RechargeViewModel for page mPager. Results come back
 * through two LiveData streams to bindCards, which replaces or appends the adapter's items and
 * then advances mPager. Every row shows the same card image, read from the intent's "cardImg"
 * extra. Tapping a row's detail or tip view opens the card detail dialog or the tip page.
 */
package cc.topop.sellevan.ui.recharge.view

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.RechargeCardList
import cc.topop.sellevan.common.ext.getRechargeCardTip
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutMineRechargeCardListBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.recharge.model.RechargeViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The default value gives Kotlin a no-argument constructor, which Android needs in order to create
 * the activity.
 */
class MineRechargeCardActivity(
    private val layoutId: Int = R.layout.layout_mine_recharge_card_list
) : NewBaseVMActivity<RechargeViewModel, LayoutMineRechargeCardListBinding>() {
    /**卡图*/
    private var cardImg = ""
    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initRecy()
        mBinding().cardRefresh.setOnRefreshListener {
            loadData(isMore = false)
        }
        mBinding().cardRefresh.setOnLoadMoreListener {
            loadData(isMore = true)
        }
        // The first load is treated as a refresh, so its result replaces the list instead of being
        // appended to it.
        loadData(isMore = false)
    }

    override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        // The page requested is mPager, which bindCards increments after each response.
        mModel().getMineRechargeCardList(mPager)
    }

    override fun registerObserver() {
        // First-page results arrive here and replace the list.
        mModel().rechargeCardListRes.observe(this) {
            bindCards(it, false)
        }
        // Load-more results arrive here and are appended to the list.
        mModel().moreRechargeCardListRes.observe(this) {
            //绑定数据
            bindCards(it, true)
        }
    }

    override fun titleInit() {
        // A missing extra leaves cardImg empty rather than null, so the image loader in convert
        // always gets a String.
        cardImg = intent.getStringExtra("cardImg") ?: ""
        initTitle(title = "我的充值卡")
    }

    private fun initRecy() {
        mBinding().cardRecy.layoutManager = LinearLayoutManager(this)
        mBinding().cardRecy.addItemDecoration(
            GridItemDecoration.Builder(this)
                .color(Color.TRANSPARENT)
                .size(DensityUtil.dip2px(this, 20f))
                .setDrawFirstTopLine(true)
                .setHor(true)
                .setBorder(true)
                .build()
        )
        // The adapter starts with an empty mutable list. bindCards later fills it and casts back
        // to this exact type.
        mBinding().cardRecy.adapter =
            object : BaseQuickAdapter<RechargeCardList.RechargeCardListItem, BaseViewHolder>(
                R.layout.item_card_recycle, mutableListOf()
            ) {
                init {
                    // The empty view is shown while the adapter holds no cards.
                    emptyView = DefaultEmptyView(this@MineRechargeCardActivity)
                    setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            // data[position] is the clicked card. Its id and pre_card are passed
                            // to the dialog.
                            R.id.rechargeCardDetail -> {
                                //充值卡详情
                                RechargeCardDetailDialog(this@MineRechargeCardActivity)
                                    .setCardInfo(
                                        data[position].id,
                                        data[position].pre_card
                                    )
                                    .showOqsPop()
                            }
                            R.id.rechargeCardTip -> {
                                //充值卡温馨提示
                                RouterUtils.startActivity(
                                    view.context,
                                    getRechargeCardTip()
                                )
                            }
                        }
                    }
                }

                override fun convert(helper: BaseViewHolder, item: RechargeCardList.RechargeCardListItem) {
                    // Pads the converted gold value to two decimals. For example "12" becomes
                    // "12.00", "12.5" becomes "12.50", and "12.34" stays unchanged. A value with
                    // more than two decimals is also left as it is.
                    var moneyStr = ConvertUtil.convertPrice(item.gold).toString()
                    val moneyArray = moneyStr.split(".")
                    moneyStr = if (moneyArray.size == 1) {
                        "$moneyStr.00"
                    } else {
                        when (moneyArray[1].length) {
                            1 -> {
                                "${moneyStr}0"
                            }
                            else -> {
                                moneyStr
                            }
                        }
                    }
                    // The child views must be registered here, or the item-child click listener
                    // set in init never fires for them.
                    helper.addOnClickListener(R.id.rechargeCardDetail)
                        .addOnClickListener(R.id.rechargeCardTip)
                        .setText(
                            R.id.cardMoney,
                            "面值￥${ConvertUtil.convertPrice(item.pay_gold)}".toString()
                        )
                        .setText(R.id.tv3, moneyStr)
                    // Every row loads the same cardImg, not an image taken from the item.
                    LoadImageUtils.loadImage(
                        helper.getView<ImageView>(R.id.rechargeCardImg),
                        cardImg
                    )
                }

            }
    }

    /**绑定数据*/
    private fun bindCards(list: RechargeCardList, isloadMore: Boolean) {
        // The unchecked cast relies on initRecy having already set this adapter on cardRecy.
        val adapter: BaseQuickAdapter<RechargeCardList.RechargeCardListItem, BaseViewHolder> =
            mBinding().cardRecy.adapter as BaseQuickAdapter<RechargeCardList.RechargeCardListItem, BaseViewHolder>
        if (isloadMore) {
            adapter.addData(list.pay_cards)
            // An empty or null page switches the footer to no-more-data. Otherwise the footer is
            // reset for the next load.
            if (!list.pay_cards.isNullOrEmpty()) {
                mBinding().cardRefresh.finishLoadMore()
            } else {
                mBinding().cardRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            // A refresh ends the refresh indicator and replaces all rows with the new page.
            mBinding().cardRefresh.finishRefresh()
            adapter.setNewData(list.pay_cards)
        }
        // mPager advances after both refresh and load-more results, so the next load-more asks for
        // the following page.
        mPager += 1
    }
}
