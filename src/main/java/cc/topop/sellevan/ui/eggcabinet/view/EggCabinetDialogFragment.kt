/*
 * Shows one cabinet item in a full-width centered dialog and sends the user on to play, buy, top
 * up, protect, consign, reprice or cancel a consignment. initView creates four presenters with
 * this fragment as their view, binds the child views, fills them from product, and then calls
 * initClick to attach the shared listeners. Presenter results come back through the view-interface
 * callbacks. A protect result updates product, the lock icon and listener together. A cabinet
 * detail is stored for the fill-money button, whose coupon reply opens the purchase-complete
 * dialog and closes this one. Several callbacks have empty bodies and do nothing here.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.CabinetSellProduct
import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggCabinetProtectBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.cabinet.contract.CabinetDetailPresenter
import cc.topop.sellevan.ui.cabinet.contract.CabinetDetailView
import cc.topop.sellevan.ui.cabinet.contract.EggCabinetView
import cc.topop.sellevan.ui.cabinet.model.CabinetDetailModel
import cc.topop.sellevan.ui.cabinet.model.CabinetProductModel
import cc.topop.sellevan.ui.cabinet.presenter.CabinetDetailPresenterImpl
import cc.topop.sellevan.ui.cabinet.presenter.EggCabinetPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaView
import cc.topop.sellevan.ui.bradelia.model.BradeLiaModel
import cc.topop.sellevan.ui.bradelia.presenter.BradeLiaPresenterImpl
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyCompleteDialogFragment
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyCompleteListener
import cc.topop.sellevan.ui.machinebuy.view.OnCabinetRefreshListener
import cc.topop.sellevan.ui.splash.config.ConfigsLoader
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponPresenter
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponView
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponModel
import cc.topop.sellevan.ui.mine.mecoupon.presenter.CouponPresenterImpl
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.guide.BradeLiaCabinetConsignmentGuideDialogFragment

/**
 * 扭蛋柜的dialog fragment
 */
class EggCabinetDialogFragment : BaseDialogFragment(), EggCabinetView,
    CouponView, CabinetDetailView, BradeLiaView {
    //扭蛋柜图标
    private var productImage: ImageView? = null

    //扭蛋柜名称
    private var titleView: TextView? = null

    //玩扭蛋按钮
    private var playButton: TextView? = null

    //买扭蛋按钮
    private var buyButton: TextView? = null

    /**
     * 填充金额按钮
     */
    private var fillMoneyButton: TextView? = null

    //出售按钮
    private var sellButton: TextView? = null

    //改价按钮
    private var modifyPriceButton: TextView? = null


    //保护图标
    private var lockIcon: ImageView? = null

    //状态
    private var isSold: Boolean = false

    private var overlayView: View? = null

    //点击反馈的设备商品信息; set by the opener before show(), since initView reads it once
    var product: EggCabinetResponseBean.ProductsBean? = null

    /**
     * Reports a protection change along with the position field, so the host can update the
     * matching row.
     */
    interface ProtectListener {
        fun onProtectChanged(isProtect: Boolean, position: Int)
    }

    /**
     * Passed back unchanged in onProtectChanged; nothing in this class writes it, so it stays 0
     * unless set from outside.
     */
    var position = 0


    /**
     * Assigned in initView, which must run before the lock icon is clicked; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: EggCabinetPresenter
    /**
     * Colour resource the base dialog uses for the status bar; isShowStatusBar below returns
     * false.
     */
    override fun statusBarColor(): Int {
        return R.color.bg_egg_cabinet_dlg
    }

    /**
     * Cleared in onDestroy so the host is no longer referenced after the fragment is destroyed.
     */
    var listener: ProtectListener? = null
    private lateinit var mCabinetDetailPresenter: CabinetDetailPresenter
    /**
     * Set only by onCabinetDetail, which is requested only when the item is sold; while it is null
     * the fill-money button does nothing.
     */
    private var cabinetDetail: CabinetDetail? = null

    /**
     * This callback and the other empty overrides below exist only to satisfy the implemented view
     * interfaces.
     */
    override fun onEggCabinet(
        responseBean: EggCabinetResponseBean,
        isRefresh: Boolean
    ) {

    }

    override fun onLocalMachines(machines: List<LocalMachine>?, isRefresh: Boolean) {

    }

    /**
     * Clears any error display, then picks the toast from the requested state: true shows
     * lock_fail, false shows unlock_fail.
     */
    override fun onProtectFail(isLocked: Boolean) {
        showError("")
        if (isLocked) {
            ToastUtils.showShortToast(getString(R.string.lock_fail))
        } else {
            ToastUtils.showShortToast(getString(R.string.unlock_fail))
        }
    }

    /**
     * The icon is the only visible sign of protection, and it is refreshed only here.
     */
    private fun updateLockIcon(isLocked: Boolean) {
        if (isLocked) {
            lockIcon?.setImageResource(R.mipmap.gacha_icon_lock)
        } else {
            lockIcon?.setImageResource(R.mipmap.gacha_icon_unlock)
        }
    }

    /**
     * A null isProtect counts as false, and the same value goes to product, the icon and the
     * listener so all three agree. For example, null leads to the unlock icon and
     * onProtectChanged(false, position).
     */
    override fun onProtectResult(responseBean: EggCabinetProtectBean) {
        product?.isProtect = responseBean.isProtect ?: false
        updateLockIcon(responseBean.isProtect ?: false)
        listener?.onProtectChanged(responseBean.isProtect ?: false, position)
    }

    override fun onTopic(topic: Topic?) {
    }

    override fun onLoadComplete() {
    }

    override fun onCoupons(responseBean: CouponResponseBean, isRefresh: Boolean, position: Int) {
    }

    /**
     * The super<EggCabinetView> qualifier picks that interface's default body explicitly, since
     * more than one supertype is implemented.
     */
    override fun onCabinetDetailProducts(mCabinetDetailProductResponse: CabinetDetailProductResponse, position: Int) {
        super<EggCabinetView>.onCabinetDetailProducts(mCabinetDetailProductResponse, position)
    }

    /**
     * Kept for the fill-money click, which needs its id, and passed to the purchase-complete
     * dialog.
     */
    override fun onCabinetDetail(cabinetDetail: CabinetDetail) {
        this.cabinetDetail = cabinetDetail
    }

    private lateinit var mBradeLiaPresenter: BradeLiaPresenter
    private lateinit var mCouponPresenter: CouponPresenter

    //优惠券列表
    private var couponValidList: CouponValidList? = null
    /**
     * Receives onBuyComplete relayed from the dialog opened in onCouponValidList.
     */
    var machineBuyListener: MachineBuyCompleteListener? = null

    //购买机器
    var machineBuyView: OnCabinetRefreshListener? = null

    /**
     * Adds nothing beyond the base behaviour, and neither does onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must run after initView has bound the views and created the presenters, because every
     * listener here uses them.
     */
    private fun initClick() {
        //设备商品类型按照旧的类型进行跳转：
        //source_type 1： 单人扭蛋 2：欧气商店  4：一番赏
        val playClickListener = View.OnClickListener {
            // Play and buy share this listener. Types 1 and 2 open the direct-buy screen, type 4
            // opens the yifan detail, and any other type only closes the dialog.
            when (product?.source_type) {
                1, 2 -> {
                    //拼装机器信息
                    product?.run {
                        // is_shop is true only for type 2; for example, source_type 2 with
                        // source_id 7 gives is_shop true and id 7.
                        val machine = Machine().apply {
                            is_shop = (this@run.source_type == 2)
                            id = this@run.source_id
                        }
                        DIntent.showSwitchTwistEggDirectBuyActivity(
                            context,
                            machine
                        )
                    }
                }
                4 -> {
                    product?.run {
                        DIntent.showYiFanDetailActivity(context, source_id)//跳转到一番赏
                    }
                }
            }
            // Runs for every type, including unmatched ones, so a click always closes the dialog.
            dismissAllowingStateLoss()
        }
        playButton?.setOnClickListener(playClickListener)
        buyButton?.setOnClickListener(playClickListener)
        // Asks for the coupon list of the stored cabinet; the reply arrives in onCouponValidList,
        // which opens the next dialog.
        fillMoneyButton?.setOnClickListener {
            cabinetDetail?.run {
                mCouponPresenter.getCouponValidList(id)
            }
        }
        // Requests the opposite of the current protect state. The icon does not change here but
        // only when onProtectResult arrives, and on failure onProtectFail shows a toast instead.
        lockIcon?.setOnClickListener {
            product?.run {
                mPresenter.changeProtect(
                    id,
                    !(product?.isProtect ?: false),
                    0
                )
            }
        }
        // Sets the starting icon; a null product or a null isProtect shows the unlocked icon.
        updateLockIcon(product?.isProtect ?: false)
        //遮罩消费点击触摸事件
        overlayView?.setOnClickListener {

        }
    }

    /**
     * Layout that supplies every view id looked up in initView.
     */
    override fun getLayout(): Int {
        return R.layout.egg_cabinet_dlg_fragment
    }


    /**
     * Closes this dialog first, then tells the host to reload its cabinet data.
     */
    override fun onCabinetChanged() {
        dismissAllowingStateLoss()
        machineBuyView?.onRefresh()
    }

    /**
     * Creates all four presenters before any view work, so that callbacks and clicks never reach
     * an uninitialised lateinit field.
     */
    override fun initView() {
        mPresenter = EggCabinetPresenter(
            this, CabinetDetailModel()
        )
        mCabinetDetailPresenter = CabinetDetailPresenterImpl(this, CabinetProductModel())
        mCouponPresenter = CouponPresenterImpl(
            this,
            CouponModel()
        )
        mBradeLiaPresenter = BradeLiaPresenterImpl(
            this,
            BradeLiaModel()
        )
        // mContentView comes from the base class and is the inflated getLayout() view.
        productImage = mContentView.findViewById(R.id.iv_cabinet_logo)
        titleView = mContentView.findViewById(R.id.tv_title)
        playButton = mContentView.findViewById(R.id.tv_go_play)
        lockIcon = mContentView.findViewById(R.id.iv_lock)
        sellButton = mContentView.findViewById(R.id.tv_go_sell)
        modifyPriceButton = mContentView.findViewById(R.id.tv_go_modify_price)
        buyButton = mContentView.findViewById(R.id.tv_go_buy)
        fillMoneyButton = mContentView.findViewById(R.id.tv_go_filling_money)
        // Everything below depends on product, which the opener sets before show(); when it is null
        // the dialog shows only the layout defaults and initClick still runs.
        product?.run {
            // Only state 4 counts as sold; this value later chooses between the buy/fill buttons
            // and the play button.
            isSold = product?.state == 4
            //添加扭蛋柜的图标和名称
            LoadImageUtils.loadImageCenterCrop(
                productImage!!,
                product!!.image
            )
            // The image and title come straight from product with no fallback value.
            titleView?.text = product!!.title


            // Selling options exist only for logged-in users; otherwise the sell button is hidden.
            if (OQiApplication.isLogin()) {
                // Consignable and unprotected: show a green sell button. A protected or
                // non-consignable item falls through to the selling check next.
                if (product?.isConsignable == true && !product!!.isProtect) {
                    sellButton?.background =
                        context?.resources?.getDrawable(R.drawable.button_background_green_float)
                    // The click checks isProtect again because onProtectResult can change
                    // product.isProtect while the dialog is still open.
                    sellButton?.setOnClickListener {
                            when {
                                product?.isProtect == true -> {//已经加保了
                                    if (context != null) {
                                        ToastUtils.showShortToast("扭蛋已保护，寄售请先取消\"保护\"")
                                    }
                                }
                                else -> {
                                    // The dialog closes before the publish screen opens, which
                                    // receives the item id, image and title.
                                    dismissAllowingStateLoss()
                                    DIntent.showSellPublishActivity(
                                        context,
                                        (CabinetSellProduct(
                                            product!!.id!!,
                                            product!!.image!!,
                                            product!!.title!!
                                        ))
                                    )
                                }
                            }

                    }
                    // In this branch the sell button stands alone, so repricing is hidden and the
                    // sell button gets a right margin.
                    modifyPriceButton?.visibility = View.GONE
                    (sellButton?.layoutParams as ConstraintLayout.LayoutParams).run {
                        rightMargin = resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                    }

                    //拉出那些需要显示的场景，从配置文件获取要显示的场景
                    ConfigsLoader.loadConfigs(activity as BaseActivity, {
                        // The loaded config has the final say: only show_flea_market equal to true
                        // keeps the sell button, and false or null hides it.
                        if(it.show_flea_market == true){
                            sellButton?.visibility = View.VISIBLE
                        }else{
                            sellButton?.visibility = View.GONE
                        }
                    },{})
                    //首次进入扭蛋柜，显示引导弹窗
                    val isFirst = SPUtils.getInstance().getBoolean(context, "first_launch_show_consignment_guide", true)
                    // The flag defaults to true and is set to false only after the guide is shown.
                    // Because of runCatching, a failed cast or show skips the write, and the guide
                    // is tried again next time.
                    if(isFirst){
                        kotlin.runCatching {
                            //弹窗
                            BradeLiaCabinetConsignmentGuideDialogFragment().showDialogFragment(context as BaseActivity)
                            SPUtils.getInstance().putBoolean(context, "first_launch_show_consignment_guide", false)
                        }
                    }

                } else if (product?.isSelling() == true && !product!!.isProtect) {
                    //显示下架
                    sellButton?.visibility = View.VISIBLE
                    // An item already on sale shows both cancel and reprice side by side, so the
                    // sell button's margin is reset to 0.
                    modifyPriceButton?.visibility = View.VISIBLE
                    (sellButton?.layoutParams as ConstraintLayout.LayoutParams).run {
                        rightMargin = 0
                    }
                    // The same button now cancels a consignment and is restyled red below.
                    sellButton?.text = "取消寄售"
                    //修改为下架的背景样式
                    sellButton?.background =
                        context?.resources?.getDrawable(R.drawable.button_background_red_float)

                    // Asks for confirmation first; the cancel button of that alert does nothing.
                    sellButton?.setOnClickListener {
                        activity?.let { activity ->
                            activity.asActivity()?.run {
                                AlertDialogFragment2().setTitleTxt("取消寄售").setCancelText("取消")
                                    .setConfirmText("确认").setCenterMsg("确认取消寄售吗?").setOnAlertBtnListener(
                                        object : DlgFragmentBuilder.OnAlertBtnClickListener {
                                            override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                                                ToastUtils.showShortToast("取消寄售")
                                                product?.run {
                                                    // Cancelling goes through mBradeLiaPresenter; the
                                                    // toast appears before the request's result is
                                                    // known.
                                                    mBradeLiaPresenter.cancelConsignment(id)
                                                }
                                            }

                                            override fun onCancelBtnClick(
                                                alertDlg: BaseDialogFragment
                                            ) {
                                            }

                                        }).showDialogFragment(this)
                            }
                        }
                    }
                    //改价
                    modifyPriceButton?.setOnClickListener {
                        // Opens the same publish screen as selling, but with the extra true
                        // argument.
                        dismissAllowingStateLoss()
                        DIntent.showSellPublishActivity(
                            context,
                            (CabinetSellProduct(
                                product?.id!!,
                                product?.image!!,
                                product?.title!!, true
                            ))
                        )
                    }
                } else {
                    // Logged in, but neither consignable-and-unprotected nor
                    // selling-and-unprotected, so there is no sell action.
                    sellButton?.visibility = View.GONE
                }
            } else {
                sellButton?.visibility = View.GONE
            }
            // Sold items swap play for buy and fill, then fetch the cabinet detail that the fill
            // button needs; a null id is sent as 0L.
            if (isSold) {
                buyButton?.visibility = View.VISIBLE
                fillMoneyButton?.visibility = View.VISIBLE
                playButton?.visibility = View.GONE
                mCabinetDetailPresenter.getCabinetDetail(product?.id ?: 0L)
            } else {
                //根据类型进行内容填充
                when (product?.source_type) {
                    // Only the label changes here; the shared play click listener does the
                    // navigation.
                    1 -> {
                        playButton?.text = resources.getString(R.string.go_play)
                    }
                    2 -> {
                        playButton?.text = resources.getString(R.string.go_buy)
                    }
                    4 -> {
                        playButton?.text = resources.getString(R.string.go_lottery)
                    }
                    // Type 16 keeps the button visible with the layout's default text, and
                    // clicking it only closes the dialog.
                    16 -> {
                    }
                    else -> {
                        // Unknown types hide the play button entirely.
                        playButton?.visibility = View.GONE
                    }
                }
            }
        }

        // Runs even when product is null, so the listeners exist with whatever values the views
        // already hold.
        initClick()
    }

    override fun setWindowStyle(dialog: Dialog) {
        super.setWindowStyle(dialog)
        // The attributes are written back so that the width and height changes take effect;
        // gravity and animations are then set on the window's attributes directly.
        val window = dialog.window!!
        val lp = window!!.attributes
        lp!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        window!!.attributes.gravity = Gravity.CENTER
        window!!.attributes.windowAnimations = R.style.BottomDialog
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Tells the base dialog not to show a status bar area.
     */
    override val isShowStatusBar: Boolean
        get() = false

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host callback; machineBuyListener and machineBuyView are not cleared here.
        listener = null
    }

    /**
     *  显示购买完成弹窗，并关闭当前弹窗
     */
    override fun onCouponValidList(couponValidList: CouponValidList) {
        // Stores the list, hands the cabinet detail, coupons and source_id (0L when null) to the
        // purchase-complete dialog, and relays its completion to machineBuyListener.
        this.couponValidList = couponValidList
        activity?.run {
            val dialogFragment = MachineBuyCompleteDialogFragment()
            dialogFragment.setData(cabinetDetail, couponValidList, product?.source_id ?: 0L)
            dialogFragment.setOnBuyCompleteListener(object : MachineBuyCompleteListener {

                override fun onBuyComplete() {
                    machineBuyListener?.onBuyComplete()

                }
            })
            dialogFragment.showDialog(this)
        }
        // Runs even when activity is null, so the dialog still closes if the next one could not be
        // shown.
        dismissAllowingStateLoss()
    }
}
