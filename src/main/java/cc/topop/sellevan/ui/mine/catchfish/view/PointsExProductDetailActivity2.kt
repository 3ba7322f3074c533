/*
 * Shows one points-store exchange product and lets the user redeem it. On every resume,
 * requestData asks the WelfareViewModel for the product by prizeId and the global view model for
 * user info. The observers in registerObserver pass the product to bindPrize, which fills the
 * views and, for VIP-only products, requests VIP card info whose result sets the exchange button.
 * A button tap opens an ExchangeDialogFragment, and the chosen count goes to exchangeWelfareShop.
 * When exchangeRes emits, the data is requested again, so stock and button state refresh after
 * each exchange.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater

import androidx.annotation.LayoutRes

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PointsStoreTabType
import cc.topop.sellevan.bean.responsebean.ExchangeProductPrize
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.databinding.ActivityPointsExProductDetail2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeDialogFragment
import cc.topop.sellevan.ui.welfare.WelfareViewModel
import cc.topop.sellevan.ui.widget.BalanceView
import cc.topop.sellevan.ui.widget.CookieView
import cc.topop.sellevan.ui.widget.EnergyView

import cc.topop.sellevan.account.UserSession

import cc.topop.sellevan.ui.mine.exchange.ExchangeInfo
import cc.topop.sellevan.ui.mine.exchange.SelectCompleteListener

/**
 * The layout resource is a constructor parameter with a default value, and getLayoutId returns it
 * unchanged.
 */
class PointsExProductDetailActivity2(
    @LayoutRes private val layoutId: Int = R.layout.activity_points_ex_product_detail2
) : NewBaseVMActivity<WelfareViewModel, ActivityPointsExProductDetail2Binding>() {
    /**
     * Latest product response stored by bindPrize; while it is null, the exchange button click
     * does nothing and updateExchangeButton shows the disabled state.
     */
    var prize: ExchangeProductPrize? = null
    /**
     * Read from the "prize_id" intent extra in titleInit, falling back to 0; every detail request
     * uses it.
     */
    var prizeId = 0
    /**
     * Copied from the product condition's redeem_count in bindPrize, 0 when product or condition
     * is null, and handed to the exchange dialog through ExchangeInfo.
     */
    private var redeemCount = 0
    /**
     * Updated from the user session observer, and falls back to 0 when the session info is null.
     */
    private var points = 0L
    private var gold = 0L
    /**
     * Decides in bindPrize which image view gets the item image, and whether the postage and stamp
     * rows are hidden.
     */
    private var tabType: PointsStoreTabType = PointsStoreTabType.TYPE_PRODUCT
    /**
     * Holds benefits.see_more from the latest VIP card info and feeds the VIP description text.
     */
    private var seeMore = ""

    /**
     * 限购文本格式
     */
    private fun formatLimitText(limtCount: Int): CharSequence {
        // For example, 3 gives "限购：3件/人".
        return "限购：${limtCount}件/人"
    }

    /**
     * 库存文本格式
     */
    private fun formatStockText(quantity: Int): CharSequence {
        // Quantities above 200 are not shown as numbers: 201 gives "库存：充足", while 200 gives
        // "库存：200".
        return if (quantity > 200) "库存：充足" else "库存：${quantity}"
    }

    /**
     * 绑定数据
     */
    private fun bindPrize(mExchangeProductPrize: ExchangeProductPrize?) {
        // Finishes the refresh before the guarded block, so the spinner stops even if binding
        // throws; runCatching swallows any exception, leaving views set before the failure
        // updated.
        mBinding().swipeRefreshLayout.finishRefresh()
        kotlin.runCatching {
            prize = mExchangeProductPrize
            val exchangeProduct = mExchangeProductPrize?.product
            val item = exchangeProduct?.item
            redeemCount = exchangeProduct?.condition?.redeem_count ?: 0
            if (tabType == PointsStoreTabType.TYPE_TOOL) {
                mBinding().includeExDetailContent.tvPostageDesc.gone()
                mBinding().includeExDetailContent.tvStampCount.gone()
                LoadImageUtils.loadImage(mBinding().ivContentCore, item?.image)
            } else {
                LoadImageUtils.loadImage(mBinding().ivContentCoreBg, item?.image)
            }
            // Tags are prepended in order, so a product that is both new and time-limited reads
            // "[限时] [新品] title"; each tag text is then replaced by a 26×14 dp image span.
            var title = prize?.product?.title?: ""

            if(exchangeProduct?.is_new == true){
                title = "[新品] $title"
            }

            if(exchangeProduct?.time_limit == true){
                title = "[限时] $title"
            }

            //商品标题
            mBinding().includeExDetailContent.tvExDetailTitle.text = GachaSpannableStringBuilder(title)
                .setSpanAllIndexForImageSpan(resources.getDrawable(R.mipmap.gacha_icon_item_new).apply {
                    setBounds(0,0,DensityUtil.dip2px(this@PointsExProductDetailActivity2, 26f),DensityUtil.dip2px(this@PointsExProductDetailActivity2, 14f))
                },"[新品]")
                .setSpanAllIndexForImageSpan(resources.getDrawable(R.mipmap.gacha_icon_item_limit_time).apply {
                    setBounds(0,0,DensityUtil.dip2px(this@PointsExProductDetailActivity2, 26f),DensityUtil.dip2px(this@PointsExProductDetailActivity2, 14f))
                },"[限时]")
                .build()

            //包邮数量
            mBinding().includeExDetailContent.tvStampCount.text =
                String.format(getString(R.string.stamp_placeholder), item?.free_shipping_quantity)
            // Reformats the stamp text it just set so that the quantity's string form inside it is
            // coloured pink.
            mBinding().includeExDetailContent.tvStampCount.text = GachaSpannableStringBuilder(
                mBinding().includeExDetailContent.tvStampCount.text.toString()
            ).setSpan(
                ForegroundColorSpan(resources.getColor(R.color.oqs_color_home_progress_pink)),
                item?.free_shipping_quantity.toString()
            ).build()

            //积分金币构建
            mBinding().includeExDetailContent.exPointMoneyView.setData(
                exchangeProduct?.points,
                exchangeProduct?.gold,
                exchangeProduct?.luck?:0
            )

            // Gets the same points, gold and luck as the content view, but in the smaller size for
            // the bottom bar.
            mBinding().includeBottomView.exPointMoneyViewBottom.setData(
                exchangeProduct?.points,
                exchangeProduct?.gold,
                exchangeProduct?.luck?:0,
                isLargeSize = false
            )

            //商品库存
            mBinding().includeExDetailContent.tvStockCount.text = formatStockText(prize?.product?.quantity?:0)

            //限购模块
            if(exchangeProduct != null && exchangeProduct.condition != null && exchangeProduct.condition!!.purchase_limit > 0){
                // The limit row is shown only when purchase_limit is above 0; otherwise it is
                // hidden.
                mBinding().includeExDetailContent.tvLimitCount.visible()
                mBinding().includeExDetailContent.tvLimitCount.text =
                    formatLimitText(exchangeProduct.condition?.purchase_limit ?: 1)
            } else {
                mBinding().includeExDetailContent.tvLimitCount.gone()
            }

            //vip
            if(exchangeProduct != null && exchangeProduct.isUnLock()){
                // Only the icon depends on isUnLock; the text below always formats vip_limit.
                mBinding().includePointsDetailUnlock.tvUnlockCondition.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.oqs_icon_coupon_level_unlock,0,0,0
                )
            } else {
                mBinding().includePointsDetailUnlock.tvUnlockCondition.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.oqs_icon_coupon_level_lock,0,0,0
                )
            }

            mBinding().includePointsDetailUnlock.tvUnlockCondition.text = String.format(getString(R.string.user_rank_vip_desc_placeholder), exchangeProduct?.condition?.vip_limit)

            //商品介绍
            var msg: String? = if(exchangeProduct != null && exchangeProduct.description.isNullOrBlank().not()){
                exchangeProduct.description
            } else {
                exchangeProduct?.item?.description
            }
            mBinding().includeGoodsDesc.tvExDetailMsgContent.text = msg
            mBinding().includeGoodsDesc.root.visibleOrGone(!msg.isNullOrBlank())

            //vip的查询逻辑
            if(exchangeProduct != null && exchangeProduct.isMustVip()){
                // For VIP-only products the button state waits for vipCardInfoRes; other products
                // update the button at once, as if the user were VIP.
                mBinding().includePointsDetailUnlock.tvMustvip.visible()
                globalViewModel.getVipCardInfo()
            } else {
                mBinding().includePointsDetailUnlock.tvMustvip.gone()
                updateExchangeButton(true)
            }
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reloads product and user data.
        requestData()
    }

    override fun registerObserver() {
        mModel().exchangeProductRes.observe(this) { product ->
            bindPrize(product)
        }
        // 兑换完成后重新获取数据
        mModel().exchangeRes.observe(this) {
            // Re-requests after an exchange so that stock, limits and button state reflect the
            // purchase.
            requestData()
        }
        UserSession.userLiveData().observe(this) { info ->
            points = info?.points ?: 0L
            gold = info?.gold ?: 0L
        }
        // Each VIP result sets the clickable "see more" text and re-evaluates the button with
        // is_vip.
        globalViewModel.vipCardInfoRes.observe(this){
            seeMore = it.benefits.see_more
            mBinding().includePointsDetailUnlock.tvMustvip.text = GachaSpannableStringBuilder.getOuCardVipDesc(seeMore,it.benefits.is_vip)
            mBinding().includePointsDetailUnlock.tvMustvip.movementMethod = LinkMovementMethod.getInstance()
            updateExchangeButton(it.benefits.is_vip)
        }
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this){
            val config = it
            // The app config supplies free_shipping_quantity for the postage description;
            // LinkMovementMethod makes its link spans clickable.
            mBinding().includeExDetailContent.tvPostageDesc.text =
                GachaSpannableStringBuilder.getPawPostageDesc(config.free_shipping_quantity, R.color.oqs_color_home_progress_pink)
            mBinding().includeExDetailContent.tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun titleInit() {
        prizeId = intent.getIntExtra("prize_id", 0)
        // 设置特例背景
        val energyViewWhite =
            LayoutInflater.from(this).inflate(R.layout.exchange_detail_title_view, null)
        (energyViewWhite.fbi<EnergyView>(R.id.energyView)).useGrayBg(true)
        (energyViewWhite.fbi<CookieView>(R.id.cookieView)).useGrayBg(true)
        (energyViewWhite.fbi<BalanceView>(R.id.balanceView)).useGrayBg(true)
        initTitle(title = "", customView = energyViewWhite)
    }

    private fun initClick() {
        // Opens the dialog only when the product passes isCanFinalExchange; missing fields are
        // sent as 0.
        mBinding().includeBottomView.oqsExtBtnView.setOnClickListener {
            prize?.let {
                if (it.product?.isCanFinalExchange() == true) {
                    showExClickDlg(
                        it.product?.quantity ?: 0,
                        it.product?.id ?: 0,
                        it.product?.condition?.purchase_limit?:0,
                        it.product?.points ?: 0,
                        it.product?.gold ?: 0,
                        it.product?.luck?:0
                    )
                }
            }
        }
        // Pull-to-refresh repeats the resume request, and load-more is turned off because the page
        // has no paging.
        mBinding().swipeRefreshLayout.setOnGachaRefreshListener {
            requestData()
        }
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().ivContentCoreBg.setOnClickListener {
            when(tabType){
                PointsStoreTabType.TYPE_PRODUCT -> {}
                else -> {}
            }
        }
    }

    private fun showExClickDlg(residue: Int, id: Int,limit:Int, points: Int, money: Int,luck:Int) {
        // The argument order differs from the parameter order: ExchangeInfo takes money, points,
        // limit, residue (stock), redeemCount, then luck.
        ExchangeDialogFragment(
            this, ExchangeInfo(
                money, points, limit, residue, redeemCount,luck
            )
        )
            .withSelectCompleteListener(object : SelectCompleteListener {
                override fun onSelectComplete(count: Int) {
                    // The count chosen in the dialog is wrapped in ExchangeRequest, and the
                    // product id is widened to Long.
                    mModel().exchangeWelfareShop(
                        id.toLong(),
                        ExchangeRequest(count)
                    )
                }
            })
            .showOqsPop()

    }

    private fun requestData() {
        // Product detail and user info are requested together; each answer arrives through its own
        // observer.
        mModel().getExchangeProductDetail(prizeId)
        globalViewModel.getMineInfo()
    }

    /**
     * 更新兑换按钮的文本和可用状态
     */
    private fun updateExchangeButton(isVip:Boolean) {
        // 可兑换且是会员
        if (prize != null && prize?.product != null && prize!!.product!!.isCanBuy() && isVip) {
            // The button is enabled with "兑换" only when the product isCanBuy and the user is VIP;
            // every other case disables it with the not_lock text.
            mBinding().includeBottomView.oqsExtBtnView.setEnable(true)
            mBinding().includeBottomView.oqsExtBtnView.setText("兑换")
        } else {
            mBinding().includeBottomView.oqsExtBtnView.setUnable()
            mBinding().includeBottomView.oqsExtBtnView.setText(resources.getString(R.string.not_lock))
        }
        // 已售完
        if (
            prize != null
            && prize?.product != null
            && prize!!.product!!.isSaledFinished()
        ) {
            // This check runs last and overrides either state, so a sold-out product shows
            // already_saled even for a VIP user.
            mBinding().includeBottomView.oqsExtBtnView.setUnable()
            mBinding().includeBottomView.oqsExtBtnView.setText(resources.getString(R.string.already_saled))
        }
    }
}
