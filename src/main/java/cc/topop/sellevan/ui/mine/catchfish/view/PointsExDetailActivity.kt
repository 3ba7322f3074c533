/*
 * Shows the details of one points-store exchange item and lets the user exchange it. init reads
 * the item id and tab type from the intent, builds the two presenters, wires the clicks and then
 * calls refreshData. The detail presenter answers through showProduct, which stores the item in
 * prize and sets every view, choosing the layout by tabType. The commit button reads that stored
 * prize to open the exchange dialog. Exchange requests that reach onExchangeRequested go to
 * ExShopPresenter, and onExchangeSuccess reloads the page and the balances.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.local.enumtype.PointsStoreTabType
import cc.topop.sellevan.bean.responsebean.ExchangeProductPrize
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.pointsstore.exchange.contract.ExCountListener
import cc.topop.sellevan.ui.pointsstore.exchange.contract.ExDetailView
import cc.topop.sellevan.ui.pointsstore.exchange.model.ExDetailModel
import cc.topop.sellevan.ui.pointsstore.exchange.model.ExShopModel
import cc.topop.sellevan.ui.pointsstore.exchange.presenter.ExDetailPresenter
import cc.topop.sellevan.ui.pointsstore.exchange.presenter.ExShopPresenter
import cc.topop.sellevan.ui.splash.helper.SplashRequestHelper
import cc.topop.sellevan.ui.widget.GachaButtonView
import kotlinx.android.synthetic.main.activity_ex_product_detail.*

class PointsExDetailActivity : BaseExActivity(), ExCountListener, ExDetailView {

    // Created in init. Because it is lateinit, reading it before init runs throws.
    lateinit var mPresenter: ExDetailPresenter
    lateinit var mExShopPresenter: ExShopPresenter
    // Null until the first showProduct call. Both the commit click and onExchangeSuccess read it,
    // so before the first load they do nothing.
    private var prize: ExchangeProductPrize? = null
    // Comes from the "prize_id" extra and defaults to 0. Every detail, redeem-count and refresh
    // request uses it.
    private var prizeId: Int = 0
    private var freeShippingQuantity: Int? = null

    // Set in init from "prize_type". It decides which image layout showProduct uses and which type
    // is sent with the detail request.
    private var tabType: PointsStoreTabType = PointsStoreTabType.TYPE_PRODUCT

    override val trackPageName: String
        get() = resources.getString(R.string.ex_product_detail)

    fun getPrize(): ExchangeProductPrize? {
        return prize
    }

    // Also stops the pull-to-refresh indicator, so a refresh ends however the detail arrives.
    override fun showProduct(mExchangeProductPrize: ExchangeProductPrize) {
        finishRefresh(swipe_refresh_layout)
        prize = mExchangeProductPrize
        val data = mExchangeProductPrize.product
        val item = data?.item
        if (tabType == PointsStoreTabType.TYPE_PRODUCT) {
            LoadImageUtils.loadImageCenterCrop(iv_title, item?.image)
            iv_tool_img?.apply {
                setVisibility(View.GONE)
            }
            tv_postage_desc?.apply {
                setVisibility(View.VISIBLE)
            }
            gacha_cat_paw_view?.apply {
                setVisibility(View.VISIBLE)
            }
            gacha_cat_paw_view?.setData(item?.free_shipping_quantity, resources.getDimensionPixelSize(R.dimen.textsize_36sp).toFloat());
            // The first lambda handles a result and the second handles a failure. The postage line
            // is hidden when free_shipping_quantity is null or when the request fails, and
            // otherwise shows a clickable text built from that quantity.
            SplashRequestHelper.request(this@PointsExDetailActivity, {
                val freeQuantity = it.free_shipping_quantity
                if (freeQuantity == null) {
                    tv_postage_desc?.apply {
                        setVisibility(View.GONE)
                    }
                } else {
                    val free = freeQuantity.toInt()
                    tv_postage_desc?.apply {
                        text = GachaSpannableStringBuilder.getPawPostageDesc(free, R.color.gacha_color_unimportent)
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }, {
                tv_postage_desc?.apply {
                    setVisibility(View.GONE)
                }
            });
        } else {
            gacha_cat_paw_view?.apply {
                setVisibility(View.GONE)
            }
            tv_postage_desc?.apply {
                setVisibility(View.GONE)
            }

            iv_tool_img?.apply {
                setVisibility(View.VISIBLE)
            }
            LoadImageUtils.loadImageCenterCrop(iv_tool_img, item?.image)
            LoadImageUtils.loadImage(iv_title, R.mipmap.gacha_icon_card_repead_bg);
        }
        tv_ex_title.text = data?.title
        // A missing or zero price hides the original-price line. Any other value is converted with
        // ConvertUtil.convertPrice and struck through.
        val price = data?.price?.toInt() ?: 0
        if (price != 0) {
            tv_origin_price.visibility = View.VISIBLE
            tv_origin_price.text = StringUtils.genStrByStringBuilder("原价${resources.getString(R.string.gacha_money_label)}", ConvertUtil.convertPrice(data?.price?.toInt() ?: 0))
            tv_origin_price.paint.isAntiAlias = true// 抗锯齿
            // Assigning flags replaces every paint flag, so anti-aliasing has to be included again
            // here next to the strike-through.
            tv_origin_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG// 设置中划线并加清晰
        } else {
            tv_origin_price.visibility = View.GONE
        }
        // The sold-out check runs after this one, so a product that is both unbuyable and sold out
        // ends up showing the sold-out text.
        if (data?.isCanBuy != true) {
            common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
            common_commit.isClickable = false
            common_commit.text = resources.getString(R.string.not_lock)
        }
        if (data?.isSaledFinished == true) {
            common_commit.text = resources.getString(R.string.already_saled)
            common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
            common_commit.isClickable = false
        }

        if (mExchangeProductPrize?.product?.is_new() == true)
            iv_new_label?.visibility = View.VISIBLE
        else
            iv_new_label?.visibility = View.GONE;

        if (mExchangeProductPrize?.product?.time_limit == true) {
            iv_limit_label?.visibility = View.VISIBLE
        } else {
            iv_limit_label?.visibility = View.GONE
        }
        // The cost views hide only when both points and gold are exactly 0. With points null and
        // gold 0 the comparison fails, so the else branch shows them.
        if (data?.points == 0 && data?.gold == 0) {
            ex_money?.visibility = View.GONE
            tv_cost?.visibility = View.GONE
            ex_point_money_view?.visibility = View.GONE
            tv_origin_price?.visibility = View.GONE
        } else {
            ex_money?.visibility = View.VISIBLE
            tv_cost?.visibility = View.VISIBLE
            ex_point_money_view?.visibility = View.VISIBLE
            ex_money.setData(data?.points, data?.gold)
            ex_point_money_view.setData(data?.points, data?.gold)
        }

        //剩余数量
        tv_desc_one_line.text = remainingText(mExchangeProductPrize.product?.quantity ?: 0)
        //限购数量
        if (data?.condition?.purchase_limit ?: 0 <= 0) {
            // A missing limit or one of 0 or less hides the line. A limit of 3 shows "限购：3件/人".
            tv_desc_second_line.visibility = View.GONE
        } else {
            tv_desc_second_line.visibility = View.VISIBLE
            tv_desc_second_line.text = purchaseLimitText(data?.condition?.purchase_limit ?: 1)
        }

        // An unlocked item shows the done state and drops any click listener. A locked one offers
        // the upgrade page through openExperience.
        if (data?.isUnLock == true) {
            iv_finish_state.setImageResource(R.mipmap.gacha_icon_right)
            tv_done.background = resources.getDrawable(R.drawable.gacha_shap_round_gray_dark)
            tv_done?.text = "已完成"
            tv_done?.setOnClickListener(null)
        } else {
            iv_finish_state.setImageResource(R.mipmap.gacha_icon_error)
            tv_done.background = resources.getDrawable(R.drawable.gacha_shap_round_red)
            tv_done?.text = "去升级"
            // The listener is only attached in the locked branch. A later unlocked refresh changes
            // the text and clears the earlier listener.
            tv_done?.setOnClickListener(View.OnClickListener { v: View? -> openExperience(this, v) })
        }
        //用户等级VIP

        tv_task_desc?.apply {
            val vip_limit = data?.condition?.vip_limit
            text = "用户等级VIP" + vip_limit
        }
        // Only an empty description hides the section; a missing one keeps it shown
        if (data?.description?.isEmpty() == true) {
            cl_desc?.visibility = View.GONE
        } else {
            cl_desc?.visibility = View.VISIBLE
            tv_ex_detail_msg_content.text = data?.description
        }

    }

    // Counts above 200 show only "充足". So 201 gives "剩余：充足", while 200 gives "剩余：200".
    private fun remainingText(count: Int): CharSequence {
        if (count > 200){
            return "剩余：充足";
        }
        else{
            return "剩余：" + count;
        }
    }

    private fun purchaseLimitText(limit: Int): CharSequence {
        return "限购：" + limit + "件/人";

    }

    // Does nothing when no user is logged in. Otherwise the user is serialized to JSON with the
    // global Gson and passed to the experience screen.
    private fun openExperience(activity: PointsExDetailActivity, v: View?) {
        val currentUser = UserSession.current
        val user = currentUser?.user
        if (user != null) {
            val values = Constants.GLOBAL_GSON.toJson(user).toString()
            DIntent.showExperenceActivity(activity, values)
        }
    }

    // Callback from ExCountListener. It forwards the chosen count and prize id unchanged to the
    // shop presenter.
    override fun onExchangeRequested(mCount: Int, mPrizeId: Int) {
        mExShopPresenter.exchange(mCount, mPrizeId)
    }

    override fun setLayout(): Int {
        return R.layout.activity_ex_product_detail
    }

    // The presenters must exist before refreshData runs, because refreshData calls mPresenter
    // straight away.
    override fun init(savedInstanceState: Bundle?) {
        prizeId = intent.getIntExtra("prize_id", 0)
        val prizeType = intent.getIntExtra("prize_type", -1);
        // -1 marks a missing extra and is turned into null.
        this.freeShippingQuantity = intent.getIntExtra("prize_free_shipping_quantity", -1);
        if (this.freeShippingQuantity == -1) {
            this.freeShippingQuantity = null;
        }
        if (prizeType != -1) {
            // An unknown prize_type falls back to the product tab. A missing extra keeps the
            // default.
            this.tabType = PointsStoreTabType.buildType(prizeType) ?: PointsStoreTabType.TYPE_PRODUCT;
        }
        mPresenter = ExDetailPresenter(this, ExDetailModel())
        mExShopPresenter = ExShopPresenter(this, ExShopModel())
        initClick()
        refreshData()
    }

    fun refreshData() {
        // Reloads the detail, which arrives later through showProduct, and the redeem count for
        // the same prizeId.
        mPresenter.loadExchangeDetail(prizeId, tabType.type)
        exchangeRedeemCountPresenter.loadRedeemCount(prizeId)
    }

    // The quantity is lowered by one on the stored prize, so a click before the reload returns
    // already sees the new stock. For example, 5 becomes 4. Nothing is reloaded when prize is
    // still null.
    override fun onExchangeSuccess() {
        val success = resources.getString(R.string.ex_success)
        ToastUtils.showShortToast(success)
        prize?.product?.apply {
            quantity = quantity - 1
            refreshData()
            // 刷新余额
            refreshPointsAndBalance()
        }
    }

    override fun initClick() {
        super.initClick()
        // Clicks do nothing until a prize is loaded and isCanFinalExchange is true. A missing id,
        // limit, points or gold is passed as 0, together with the current points and cents taken
        // from recharge_and_point_layout.
        common_commit.setOnClickListener { v ->
            getPrize()?.apply {
                product?.let {
                    if (it.isCanFinalExchange == true) {
                        showExClickDlg(it.quantity,
                                it.id ?: 0,
                                it.condition?.purchase_limit ?: 0,
                                it.points ?: 0,
                                it.gold ?: 0,
                                recharge_and_point_layout.getMCurPoints(),
                                recharge_and_point_layout.getMCurCent())

                    }
                }

            }
        }
        // The synthetic view can be null, so the refresh listener is attached only when the layout
        // contains it.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setOnGachaRefreshListener { refreshData() }
        }
    }
}
