/*
 * Implements the shared part of a prize exchange detail screen and leaves the prize id, type,
 * source and the coupon or normal prize rendering to subclasses. init caches the subclass ids,
 * builds three presenters and wires the click and refresh handlers. Each onResume, and each
 * successful exchange, reloads the balances, the prize detail and the redeem count. The detail
 * callback stores the response and redraws the title area, unlock conditions and commit button. A
 * commit tap checks that stored state again and then either redeems one unit directly for boxes or
 * opens a quantity dialog whose choice goes to the exchange presenter.
 */
package cc.topop.sellevan.ui.mine.exchange

import android.util.SparseArray
import android.widget.ImageView
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.ExchangeDetailPrize
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.ExchangeRuleProgresses
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.exshop.shop.contract.ExDetailView
import cc.topop.sellevan.ui.exshop.shop.model.ExShopModel
import cc.topop.sellevan.ui.exshop.shop.presenter.ExShopPresenter
import cc.topop.sellevan.common.callback.ImageListClickListener
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeDetailPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeDetailView
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeRedeemCountPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeRedeemCountView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeDetailModel
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeRedeemCountModel
import cc.topop.sellevan.ui.mine.exchange.presenter.ExchangeDetailPresenterImpl
import cc.topop.sellevan.ui.mine.exchange.presenter.ExchangeRedeemCountPresenterImpl
import cc.topop.sellevan.ui.widget.GachaButtonView
import kotlinx.android.synthetic.main.activity_base_exchange_detail_activity.*

/**
 * 兑换详情页的公共部分：
 *  - 持有 ExchangeDetailPresenter / ExShopPresenter / ExchangeRedeemCountPresenter
 *  - 渲染奖品详情的标题区（名称/描述/原价/积分金币）
 *  - 渲染 ExchangeUnlockConditionsView（解锁条件）
 *  - 处理兑换按钮状态（未开启/已结束/已下架/已售完/未解锁/可兑换）
 *  - 兑换流程：弹确认 Dialog → 调 ExShopPresenter 完成兑换
 *  - 已兑换次数监听 + 积分/现金双余额刷新
 *
 * 子类只需实现：
 *  - getPrizeId()/getExchangeType()/getSourceType() 取参
 *  - bindCouponPrize/bindNormalPrize：分别渲染优惠券 vs 普通奖品
 *  - createHeaderView()：返回子类特定的 headerView
 */
abstract class BaseExchangeDetailActivity :
    BaseActivity(),
    ExchangeDetailView,
    ExDetailView,
    ExchangeRedeemCountView {

    // Filled once by initIds from the subclass hooks; requestExchangeData and exchangePrize read
    // only these cached values, so initIds must run before either.
    private var exchangeType: Int? = null
    private var prizeId: Long? = null
    private var sourceType: Int? = null

    protected lateinit var mExchangeDetailPresenter: ExchangeDetailPresenter
    protected lateinit var mExShopPresenter: ExShopPresenter
    protected lateinit var mExchangeRedeemCountPresenter: ExchangeRedeemCountPresenter

    // Last count reported through onRedeemCountChanged; it starts at 0 and is only passed into the
    // confirm dialog.
    private var redeemCount = 0

    // Holds the most recent detail response; the commit handler stays inert while it is null, that
    // is, until the first load arrives.
    var exchangeDetail: ExchangePointDetailResponse? = null
        private set

    // Set only by the final branch of updateCommitButton, so a prize that is not started, over,
    // removed or sold out keeps whatever value an earlier load left.
    private var unlocked = false

    // ---------- Abstract / open hooks for subclasses ----------

    abstract fun getPrizeId(): Long?
    abstract fun getExchangeType(): Int?
    abstract fun getSourceType(): Int

    /** 子类渲染优惠券类奖品 */
    abstract fun bindCouponPrize(prize: ExchangeDetailPrize)

    /** 子类渲染非优惠券类奖品 */
    abstract fun bindNormalPrize(prize: ExchangeDetailPrize)

    /** 子类返回各自的 header 视图 */
    abstract fun createHeaderView(): android.view.View

    // ---------- Lifecycle glue ----------

    override fun getNavigationBottomColor(): Int =
        cc.topop.sellevan.R.color.oqs_color_white

    override fun setLayout(): Int =
        cc.topop.sellevan.R.layout.activity_base_exchange_detail_activity

    override fun init(savedInstanceState: android.os.Bundle?) {
        // Runs first because the request and exchange paths read the cached ids rather than
        // calling the hooks again.
        initIds()
        initPresenters()
        initTitleClick()
        initTitleBottomClick()
        addHeaderView()
        initRefreshLayout()
    }

    override fun onResume() {
        super.onResume()
        refreshPointsAndBalance()
        requestExchangeData()
    }

    // ---------- Wiring ----------

    fun initIds() {
        exchangeType = getExchangeType()
        prizeId = getPrizeId()
        sourceType = getSourceType()
    }

    private fun initPresenters() {
        mExchangeDetailPresenter = ExchangeDetailPresenterImpl(this, ExchangeDetailModel())
        mExShopPresenter = ExShopPresenter(this, ExShopModel())
        mExchangeRedeemCountPresenter = ExchangeRedeemCountPresenterImpl(
            this,
            ExchangeRedeemCountModel()
        )
    }

    private fun initTitleClick() {
        iv_left?.setOnClickListener { AppActivityManager.getAppManager().finishActivity(this) }
    }

    private fun initTitleBottomClick() {
        common_commit.setOnClickListener {
            // The checks below repeat the states updateCommitButton shows, so the tap does nothing
            // before the first load or when the prize cannot be redeemed, whatever clickable flag
            // the button has.
            val detail = exchangeDetail ?: return@setOnClickListener
            val prize = detail.prize ?: return@setOnClickListener
            if (!prize.isStart()) return@setOnClickListener
            if (prize.isRemoved()) return@setOnClickListener
            if (prize.isOver()) return@setOnClickListener
            if (prize.isSaledFinished()) return@setOnClickListener
            if (!isUnlocked()) return@setOnClickListener

            // A box prize skips the dialog and redeems exactly one unit; every other prize lets
            // the user choose a count.
            if (prize.isBox()) {
                // 盲盒：直接 1 次兑换
                exchangePrize(1)
            } else {
                // 其他奖品：弹确认框
                showExClickDlg(
                    prize.quantity,
                    prize.id,
                    prize.purchase_limit,
                    prize.point,
                    prize.gold,
                    recharge_and_point_layout.mCurPoints,
                    recharge_and_point_layout.mCurCent
                )
            }
        }
    }

    private fun addHeaderView() {
        fl_head_layout?.addView(
            createHeaderView(),
            android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun initRefreshLayout() {
        // A pull-to-refresh reloads the detail and redeem count but not the points and balance
        // layout.
        swipe_refresh_layout.setOnGachaRefreshListener { requestExchangeData() }
    }

    private fun refreshPointsAndBalance() {
        recharge_and_point_layout.initPointsAndBalance()
    }

    private fun requestExchangeData() {
        // A null prize id or one of exactly 0 suppresses both requests.
        if (prizeId == null || prizeId!! == 0L) return
        // A missing exchange type also suppresses both requests. The detail and redeem count
        // requests get the same id, type and source.
        val type = exchangeType ?: return
        mExchangeDetailPresenter.loadExchangeDetail(prizeId!!, type, sourceType)
        mExchangeRedeemCountPresenter.refreshRedeemCount(prizeId ?: 0L, type, sourceType)
    }

    // ---------- Exchange flow ----------

    fun exchangePrize(number: Int) {
        // With no prize id the exchange goes through exchangeShop, which receives only the type
        // and count, not the source type; a null type cancels either path.
        val id = prizeId
        if (id == null) {
            val type = exchangeType ?: return
            mExShopPresenter.exchangeShop(type, number)
        } else {
            val type = exchangeType ?: return
            mExShopPresenter.exchangeShopWithId(id, type, number, sourceType)
        }
    }

    override fun onExchangeSuccess() {
        val hint = resources.getString(cc.topop.sellevan.R.string.ex_success)
        ToastUtils.showShortToast(hint)
        // Reloading after success refreshes the button state, the remaining stock and the redeem
        // count that the next dialog receives.
        requestExchangeData()
        refreshPointsAndBalance()
    }

    // ---------- ExchangeDetailView ----------

    override fun onExchangeDetailLoaded(
        mExchangePointDetailResponse: ExchangePointDetailResponse,
        mExchangeRuleProgresses: ExchangeRuleProgresses
    ) {
        // The response's prize must be non-null, since every use below dereferences it with !!.
        finishRefresh(swipe_refresh_layout)
        exchangeDetail = mExchangePointDetailResponse

        bindPrizeInfo(mExchangePointDetailResponse.prize!!)
        bindUnlockConditions(mExchangePointDetailResponse, mExchangeRuleProgresses)

        bindPointMoneyView(mExchangePointDetailResponse.prize!!)
        updateCommitButton(mExchangePointDetailResponse, mExchangeRuleProgresses)

        // A prize of type 1 is rendered as a coupon, and any other type, including null, as a
        // normal prize.
        if (isCouponType(mExchangePointDetailResponse.prize!!)) {
            bindCouponPrize(mExchangePointDetailResponse.prize!!)
        } else {
            bindNormalPrize(mExchangePointDetailResponse.prize!!)
        }

        val desc = mExchangePointDetailResponse.prize!!.desc
        // Only an empty, non-null description hides the section; a null description leaves it
        // visible and sets null text.
        if (desc != null && desc.length == 0) {
            cl_desc.visibility = android.view.View.GONE
        } else {
            cl_desc.visibility = android.view.View.VISIBLE
            tv_ex_detail_msg_content?.text = mExchangePointDetailResponse.prize!!.desc
        }
    }

    private fun isCouponType(prize: ExchangeDetailPrize): Boolean {
        return prize.type != null && prize.type == 1
    }

    private fun updateCommitButton(
        exchangePointDetailResponse: ExchangePointDetailResponse,
        responseGil: ExchangeRuleProgresses
    ) {
        val prize = exchangePointDetailResponse.prize!!
        // Branches are tried in order and the first match wins: a prize that is both over and
        // removed shows "已结束", not "已下架".
        when {
            !prize.isStart() -> {
                common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
                common_commit.isClickable = false
                common_commit.text = "未开启"
            }
            prize.isOver() -> {
                common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
                common_commit.isClickable = false
                common_commit.text = "已结束"
            }
            prize.isRemoved() -> {
                common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
                common_commit.isClickable = false
                common_commit.text = "已下架"
            }
            prize.isSaledFinished() -> {
                common_commit.text = resources.getString(cc.topop.sellevan.R.string.already_saled)
                common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
                common_commit.isClickable = false
            }
            else -> {
                // Despite the name, this counts progresses that are not finished; a null list
                // counts as 0, so the prize is treated as unlocked. Example: progresses [finished,
                // unfinished] give 1, so the button turns grey and reads "未解锁".
                val unlockedCount = responseGil.rule_progresses?.count { !it.finished } ?: 0
                val remainingUncomplete = unlockedCount
                if (remainingUncomplete > 0) {
                    common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_GRAY)
                    common_commit.isClickable = false
                    common_commit.text = "未解锁"
                    unlocked = false
                } else {
                    unlocked = true
                    common_commit.showColorType(GachaButtonView.TYPE_COLOR.TYPE_YELLOW)
                    common_commit.isClickable = true
                    // Unlocked prizes get a yellow, clickable button whose label is "去开奖" for
                    // boxes and "兑换" otherwise.
                    if (prize.isBox()) common_commit.text = "去开奖" else common_commit.text = "兑换"
                }
            }
        }
    }

    private fun bindPrizeInfo(prize: ExchangeDetailPrize) {
        tv_ex_title.text = prize.name

        if (!isCouponType(prize)) {
            // 非优惠券奖品：只显示剩余数量
            tv_desc_one_line.text = remainingText(prize.quantity)
        } else {
            val coupon = prize.coupon
            // Postage coupons show only the stock line; other coupons put the discount line above
            // it, for example "优惠额度：满…减…" and then "剩余：5".
            if (coupon != null && coupon.isPostage()) {
                tv_desc_one_line.text = remainingText(prize.quantity)
            } else {
                val couponLine = couponDiscountText(prize.coupon)
                tv_desc_one_line.text = couponLine + "\n" + remainingText(prize.quantity)
            }
        }

        // A limit of zero or less means no per-user limit, and the second line is hidden.
        if (prize.purchase_limit <= 0) {
            tv_desc_second_line?.visibility = android.view.View.GONE
        } else {
            tv_desc_second_line?.visibility = android.view.View.VISIBLE
            tv_desc_second_line.text = purchaseLimitText(prize.purchase_limit)
        }

        // Any price whose integer part is non-zero is shown as a struck-through original price,
        // formatted by ConvertUtil.convertPrice.
        if (prize.price.toInt() != 0) {
            tv_origin_price?.visibility = android.view.View.VISIBLE
            tv_origin_price.text = StringUtils.genStrByStringBuilder(
                "原价" + resources.getString(cc.topop.sellevan.R.string.gacha_money_label),
                ConvertUtil.convertPrice(prize.price.toInt())
            )
            tv_origin_price.paint.setAntiAlias(true)
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing.
            tv_origin_price.paint.setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG or android.graphics.Paint.ANTI_ALIAS_FLAG)
        } else {
            tv_origin_price?.visibility = android.view.View.GONE
        }
        // ex_money and ex_point_money_view get the same point and gold values from two separate
        // binding steps.
        ex_money?.setData(prize.point, prize.gold)
    }

    private fun bindPointMoneyView(prize: ExchangeDetailPrize) {
        ex_point_money_view.setData(prize.point, prize.gold)
    }

    private fun bindUnlockConditions(
        exchangePointDetailResponse: ExchangePointDetailResponse,
        responseGil: ExchangeRuleProgresses?
    ) {
        // With no progress list the conditions view is left as it was before this load, and its
        // listener is not replaced.
        if (responseGil == null || responseGil.rule_progresses == null) return
        ex_conditions_view?.mIImageListClickListener = object : ImageListClickListener {
            override fun onClick(
                clickedImage: ImageView,
                mapping: SparseArray<ImageView>,
                uris: List<android.net.Uri>,
                position: Int
            ) {
                // A tapped condition image, along with its sibling images and their URIs, is
                // passed on to the helper from getIWHelper, which does nothing here when that
                // returns null.
                getIWHelper()?.show(clickedImage, mapping, uris, position)
            }
        }
        ex_conditions_view?.bindData(
            exchangePointDetailResponse,
            responseGil?.rule_progresses,
            prizeId ?: 0L,
            sourceType
        )
    }

    override fun onRedeemCountChanged(mExchangeRedeemCount: ExchangeRedeemCount) {
        // Only stored here; it is used the next time the confirm dialog opens.
        this.redeemCount = mExchangeRedeemCount.count
    }

    // ---------- Helpers ----------

    fun isUnlocked(): Boolean = unlocked

    private fun remainingText(quantity: Int): String {
        // Any stock above 200 is shown as plentiful: 201 gives "剩余：充足", while 200 gives "剩余：200".
        return if (quantity > 200) "剩余：充足" else "剩余：${quantity}"
    }

    private fun purchaseLimitText(limit: Int): String = "限购：${limit}件/人"

    private fun couponDiscountText(coupon: CouponResponseBean.CouponsBean?): String {
        // The threshold and deduction come from the coupon's own display methods, joined with "满"
        // before and '减' between them.
        return "优惠额度：满" + coupon?.getConditionShow() + '减' + coupon?.getDeductShow()
    }

    // ---------- Confirm dialog ----------

    fun showExClickDlg(
        residue: Int,
        id: Int,
        limit: Int,
        points: Int,
        money: Int,
        myCurPoints: Int,
        myCurMonoey: Int
    ) {
        // Argument order is money, points, limit, residue, redeem count; the prize id and the two
        // current balances passed in are not given to the dialog.
        val exchangeDialogArgs = ExchangeInfo(
            money,
            points,
            limit,
            residue,
            redeemCount
        )
        val dlg = ExchangeDialogFragment(this, exchangeDialogArgs)
        // The count the user confirms in the dialog goes to exchangePrize, and so on to the same
        // presenter call the box path uses.
        dlg.withSelectCompleteListener(object : SelectCompleteListener {
            override fun onSelectComplete(count: Int) {
                // The count chosen in the dialog is redeemed.
                exchangePrize(count)
            }
        })
            .showOqsPop()
    }
}
