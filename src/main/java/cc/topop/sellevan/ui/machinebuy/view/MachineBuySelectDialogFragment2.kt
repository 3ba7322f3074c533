/*
 * Shows a bottom dialog for choosing one of a machine's products and a quantity before buying.
 * initView binds the views, selects the first product, adds one tappable item per product to the
 * fluid layout, and wires the counter so each product keeps its own quantity in productCounts.
 * Tapping next reads the counter and asks the coupon presenter for valid coupons. The success
 * callback and showError both open the commit-purchase screen through onFlCommitLayoutClick, which
 * then dismisses the dialog. A PayResultEvent on the RxBus for the same machine id notifies the
 * complete-buy listener and closes the dialog. setEggDetail must be called before the view is set
 * up, because initView reads eggDetail only once.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.MachineBuyCouponRequest
import cc.topop.sellevan.bean.responsebean.Configs
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean.ProductsBean
import cc.topop.sellevan.common.callback.KeyboardStateObserver
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.AddSubView
import cc.topop.sellevan.ui.widget.FluidLayout
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import request.RequestHelper
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponPresenter
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponView
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponRepository
import cc.topop.sellevan.ui.mine.mecoupon.presenter.CouponPresenterImpl

open class MachineBuySelectDialogFragment2 : BaseDialogFragment(), CouponView {

    /**
     * Set by setEggDetail. If it is still null when initView runs, no product items are built and
     * the next button does nothing, since the machine id is null.
     */
    private var eggDetail: EggDetailResponseBean? = null
    /**
     * The product whose details, price, limits and stock are shown. It starts as the first product
     * and changes when an item in the fluid layout is tapped.
     */
    private var selectedProduct: EggDetailResponseBean.ProductsBean? = null
    private var productImage: ImageView? = null
    private var priceView: MachineBuyPriceView? = null
    private var stockText: TextView? = null
    private var limitText: TextView? = null
    private var predictText: TextView? = null
    private var productLayout: FluidLayout? = null
    private var catPawNumberText: TextView? = null
    private var addSubView: AddSubView? = null
    private var nextButton: OqsCommonButtonRoundView? = null
    private var closeButton: ImageView? = null
    lateinit var mMeCouponPresenter: CouponPresenter

    private val defaultCount = 1
    /**
     * Quantity per product, keyed by product id. Each product starts at 1 in populateProductList,
     * is updated by the counter's add and sub callbacks, and is read back into the counter when
     * that product is selected again.
     */
    private val productCounts: HashMap<Long, Int> = HashMap()

    /**
     * Quantity captured when next is tapped and passed to the coupon request and the commit
     * screen. -1 means the counter rejected its input.
     */
    private var selectedCount: Int = 0

    private var completeBuyListener: MachineBuyCompleteListener? = null
    private var selectListener: ProductSelectListener? = null

    override fun getLayout(): Int = R.layout.layout_dialog_machine_buy_select

    override fun isShowStatusBar(): Boolean = false

    override fun initView() {
        productImage = mContentView.findViewById(R.id.civ_product_image)
        activity?.let {
            // The listener reads the addSubView field only when the keyboard changes, so it still
            // reaches the counter even though that field is assigned a few lines below.
            KeyboardStateObserver.getKeyboardStateObserver(it)
                .setKeyboardVisibilityListener(object :
                    KeyboardStateObserver.OnKeyboardVisibilityListener {
                    override fun onKeyboardShow(keyboardHeight: Int) {
                        addSubView?.onKeyBoardShow()
                    }

                    override fun onKeyboardHide() {
                        addSubView?.onKeyBoardHide()
                    }
                })
        }
        priceView = mContentView.findViewById(R.id.machine_buy_price_view)
        stockText = mContentView.findViewById(R.id.tv_current_stock)
        limitText = mContentView.findViewById(R.id.tv_limit_people)
        predictText = mContentView.findViewById(R.id.tv_predict_time)
        productLayout = mContentView.findViewById(R.id.fl_fluid_layout)
        addSubView = mContentView.findViewById(R.id.asv_buy_number)
        nextButton = mContentView.findViewById(R.id.btn_next)
        val mPostageDescTv: TextView? = mContentView.findViewById(R.id.tv_postage_paw_desc)
        catPawNumberText = mContentView.findViewById(R.id.tv_cat_paw_number_value)
        closeButton = mContentView.findViewById(R.id.iv_close)
        closeButton?.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        // This dialog is the presenter's view, so the coupon lookup started by the next button
        // returns through onGetCouponValidSuccess or showError.
        mMeCouponPresenter = CouponPresenterImpl(this, CouponRepository())
        // A minimum of 1 and a start of 1 match the initial value that populateProductList stores
        // for every product.
        addSubView?.setMinLimitCount(1)
        addSubView?.setCurTotalCount(defaultCount)
        // The counter limits are set from the first product before its item and details are bound,
        // so the counter never briefly uses the limits of no product.
        eggDetail?.apply {
            val productResponses = products
            if (!productResponses.isNullOrEmpty()) {
                selectedProduct = productResponses[0]
                updateAddSubLimits()
                populateProductList(productResponses)
                if (!productResponses.isEmpty()) {
                    bindProduct(selectedProduct)
                }
            }
        }

        productImage?.setOnClickListener {
            PictureDialogFragment()
                .setImageUrl(selectedProduct?.image ?: "")
                .showInActivity(activity as BaseActivity)
        }
        addSubView?.setMOnAddSubListener(object : AddSubView.OnAddSubClickListener {
            override fun onAdd() {
                // Stores the counter's total under the current product's id, or under key 0 if no
                // product is selected, then redraws the price view.
                productCounts[selectedProduct?.id ?: 0] = addSubView?.totalCount ?: 0
                updatePriceView()
            }

            override fun onSub() {
                productCounts[selectedProduct?.id ?: 0] = addSubView?.totalCount ?: 0
                updatePriceView()
            }
        })
        updateNextButton()
        nextButton?.setOnClickListener {
            // checkNum gives -1 for input it rejects, and a null counter is also treated as -1.
            // Either way the tap is ignored.
            selectedCount = addSubView?.checkNum() ?: -1
            if (selectedCount == -1) {
                return@setOnClickListener
            }

            val machineId = eggDetail?.machine?.id
            val productId = selectedProduct?.id

            // Without both a machine id and a product id, no coupon request is made and the dialog
            // stays open.
            if (machineId != null && productId != null) {
                mMeCouponPresenter.getCouponValid(
                    machineId, MachineBuyCouponRequest(
                        productId, selectedCount
                    )
                )
            }
        }

        // Closes the dialog once a purchase event for this machine arrives
        RxBus.getDefault()?.toObservable(PayResultEvent::class.java)
            ?.compose(RxHttpReponseCompat.normalTransformerBindLife(activity as BaseActivity))
            ?.subscribe(MachineBuyEventSubscriber(requireContext()))

        // Shows the selected product's free_shipping_quantity, or 0 when it or the product is
        // missing. The item click handler repeats this.
        catPawNumberText?.text =
            "${selectedProduct?.free_shipping_quantity ?: 0}"

        // If the configs have no free_shipping_quantity, or the request fails, the postage
        // description is hidden. Otherwise it shows spannable text, and LinkMovementMethod is set
        // so its clickable spans respond to taps.
        RequestHelper.getConfigs(
            null,
            { configs: Configs ->
                val freeShippingQuantity = configs.free_shipping_quantity
                when (freeShippingQuantity) {
                    null -> {
                        mPostageDescTv?.visibility = View.GONE
                    }
                    else -> {
                        mPostageDescTv?.run {
                            visibility = View.VISIBLE
                            text = GachaSpannableStringBuilder.getPawPostageDescForMachineBuyDialog(
                                freeShippingQuantity.toInt(),
                                R.color.gacha_color_unimportent
                            )
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            },
            {
                mPostageDescTv?.visibility = View.GONE
            })

    }

    /**
     * Inflates one item per product, stores its list index in the view tag, and marks only the
     * first item as selected. A tap selects that index and rebinds every dependent view.
     */
    private fun populateProductList(productResponses: List<ProductsBean>) {
        productResponses.forEachIndexed { index, product ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_dialog_machine_buy_product,
                null
            )
            val productIcon: ImageView = view.findViewById(R.id.iv_product_icon)!!
            val productNameText: TextView = view.findViewById(R.id.tv_product_name)!!

            product.image?.let { url ->
                LoadImageUtils.loadRoundImage(productIcon, url, R.dimen.dp_3)
            }

            product.name?.let { name ->
                productNameText.text = name
            }

            if (index == 0) {
                setItemSelected(view, true)
            } else {
                setItemSelected(view, false)
            }

            productLayout?.addView(view)
            // Every product starts at quantity 1. Since this runs on each initView, any earlier
            // counts are overwritten.
            productCounts[product.id] = 1
            view.tag = index
            view.setOnClickListener {
                val curIndex: Int = (view.tag as Int)
                val count: Int = productLayout?.childCount ?: 0
                // The range includes childCount. For that last index getChildAt returns null and
                // setItemSelected does nothing, so only real children are toggled.
                for (i: Int in 0..count) {
                    if (curIndex < count && curIndex == i) {
                        setItemSelected(productLayout?.getChildAt(i), true)
                    } else {
                        setItemSelected(productLayout?.getChildAt(i), false)
                    }
                }
                selectedProduct = productResponses[curIndex]

                // Restores the quantity last chosen for this product. The limits set right after
                // may still bound what the counter allows.
                addSubView?.setCurTotalCount(productCounts[selectedProduct?.id])
                updateAddSubLimits()
                selectListener?.onSelect(curIndex)
                bindProduct(selectedProduct)
                updateNextButton()
                // Besides disabling next in updateNextButton, a product with zero stock also shows
                // a short toast.
                if (selectedProduct?.stock == 0) {
                    ToastUtils.showShortToast("暂无库存")
                }
                catPawNumberText?.text =
                    "${selectedProduct?.free_shipping_quantity ?: 0}"
            }

        }
    }

    /**
     * Toggles the selected state of the item background and name, so their state-dependent styling
     * follows the selection.
     */
    private fun setItemSelected(itemView: View?, isSelect: Boolean) {
        itemView?.let {
            it.fbi<ConstraintLayout>(R.id.cl_product_item_background).isSelected = isSelect
            it.fbi<TextView>(R.id.tv_product_name).isSelected = isSelect
        }
    }

    /**
     * The button is pink when machine.reserve is true, and orange when it is false or null.
     */
    private fun updateNextButton() {
        nextButton?.setText("下一步")
        val isReserve: Boolean? = eggDetail?.machine?.reserve
        if (isReserve == true) {
            nextButton?.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
        } else {
            nextButton?.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
        }

        // The button is disabled for a product with no stock; setCommonBtnType above enables it
        // again for one with stock.
        if (selectedProduct != null && selectedProduct?.stock == 0) {
            nextButton?.setEnable(false)
        }
    }

    /**
     * Binds the large image, the limit line, the stock text and the arrival text for the product,
     * then refreshes the price. A limit of 0 hides the limit line; otherwise it shows the limit
     * and the bought count.
     */
    private fun bindProduct(productResponse: ProductsBean?) {
        productResponse?.image?.let { productImage?.let { image ->
            LoadImageUtils.loadRoundImage(image, it)
        } }
        productResponse?.let { product ->
            val limitNum = product.limit
            if (limitNum == 0) {
                limitText?.visibility = View.GONE
            } else {
                limitText?.text = "限购${limitNum}件/人 已购${product.bought_num}件"
                limitText?.visibility = View.VISIBLE
            }
        }

        productResponse?.let { product ->
            stockText?.text = "库存 ${product.stock}"
        }

        // The text is chosen in order: a product in stock now gets the spot label; otherwise a
        // machine whose reserve is true or unknown uses its predict_info or a fixed fallback; and
        // reserve false gets the presale label. Both callers pass selectedProduct, so the result
        // is written back onto that product, and onFlCommitLayoutClick later forwards it.
        productResponse?.let { product ->
            var predictTime: String
            predictTime = if (selectedProduct?.isNowProduct == true) {
                "现货"
            } else {
                if (eggDetail?.machine?.reserve != false) {
                    eggDetail?.machine?.predict_info ?: "到货时间以显示为准"
                } else {
                    "预售"
                }
            }
            product.predict_info = predictTime
        }
        predictText?.text = productResponse?.predict_info

        updatePriceView()
    }

    /**
     * The layout follows the product status: 0 shows one price, 1 shows the preorder and final
     * price, and 2 shows the reserve price. Any other status, or no product, leaves the view
     * unchanged. All amounts are computed for defaultCount, which is 1, and missing amounts become
     * 0.
     */
    private fun updatePriceView() {
        val payMoney = selectedProduct?.getFillingMoney(defaultCount)
        when (selectedProduct?.status) {
            0 -> {
                priceView?.setPrice(
                    ConvertUtil.convertPrice(
                        selectedProduct?.getPayMoney(defaultCount)
                            ?: 0
                    )
                )
            }
            1 -> {
                priceView?.setPreorderAndFinalPrice(
                    ConvertUtil.convertPrice(
                        selectedProduct?.getPreOrderMoney(
                            defaultCount
                        ) ?: 0
                    ), ConvertUtil.convertPrice(payMoney ?: 0)
                )
            }
            2 -> {
                priceView?.setReservePrice(
                    ConvertUtil.convertPrice(
                        selectedProduct?.getPayMoney(
                            defaultCount
                        ) ?: 0
                    )
                )
            }
        }
    }

    /**
     * Passes the per-person limit, the already-bought count and the stock to the counter. Each of
     * these becomes 0 when the product or the value is missing.
     */
    private fun updateAddSubLimits() {
        val limit = selectedProduct?.limit ?: 0
        val stock = selectedProduct?.stock ?: 0
        val bought = selectedProduct?.bought_num ?: 0
        addSubView?.setDataNum(limit, bought, stock)
    }

    /**
     * Opens the commit screen with everything needed for payment, then dismisses. couponList is
     * null when the coupon lookup failed, and a null allowCouponType falls back to
     * TYPE_COUPON_DISALLOW. Subclasses can override this to go somewhere else.
     */
    protected open fun onFlCommitLayoutClick(
        productResponse: ProductsBean?, number: Int,
        couponList: CouponValidList?,
        allowCouponType: AllowCouponType?, productId: Long,
        predictTime: String?, is_snapup: Boolean,
        support_pay_channels: List<String>?
    ) {
        activity?.apply {
            DIntent.showCommitMachineBuyActivity(
                context, PayDataIntent(
                    productResponse, couponList, number,
                    allowCouponType ?: AllowCouponType.TYPE_COUPON_DISALLOW,
                    productId, is_snapup, productResponse?.predict_info,
                    support_pay_channels,
                    eggDetail?.machine?.target_mini_pay,
                    eggDetail?.machine?.purchasing_right_quantity,
                    eggDetail?.machine?.my_purchasing_right
                )
            )
        }
        dismissAllowingStateLoss()
    }

    fun getSelectedProduct(): ProductsBean? = selectedProduct

    fun getEggDetail(): EggDetailResponseBean? = eggDetail

    /**
     * Returns this so calls can be chained. It has to come before the dialog's view is created.
     */
    open fun setEggDetail(responseBean: EggDetailResponseBean): MachineBuySelectDialogFragment2 {
        this.eggDetail = responseBean
        return this
    }

    fun getProductCounts(): HashMap<Long, Int> = productCounts

    fun getAddSubView(): AddSubView? = addSubView

    fun setCompleteBuyListener(mOnCompleteBuyListener: MachineBuyCompleteListener): MachineBuySelectDialogFragment2 {
        this.completeBuyListener = mOnCompleteBuyListener
        return this
    }

    fun getCompleteBuyListener(): MachineBuyCompleteListener? = completeBuyListener

    fun setSelectListener(mOnSelectListener: ProductSelectListener): MachineBuySelectDialogFragment2 {
        this.selectListener = mOnSelectListener
        return this
    }

    /**
     * This dialog only asks for valid coupons for the purchase, so the coupon-list callback has
     * nothing to do.
     */
    override fun onGetMeCouponSuccess(
        responseBean: CouponResponseBean,
        loadMore: Boolean,
        size: Int,
    ) {
    }

    /**
     * Continues to the commit screen with the valid coupons for the selected product and the
     * quantity captured on the next tap.
     */
    override fun onGetCouponValidSuccess(couponValidList: CouponValidList) {
        onFlCommitLayoutClick(
            selectedProduct, selectedCount, couponValidList,
            eggDetail?.machine?.allow_coupon_type,
            eggDetail?.machine?.id ?: 0,
            eggDetail?.machine?.predict_info,
            eggDetail?.machine?.is_snapup ?: false,
            eggDetail?.machine?.support_pay_channels
        )
    }

    /**
     * After the base class reports the error, the purchase still goes on to the commit screen,
     * without a coupon list.
     */
    override fun showError(msg: String) {
        super.showError(msg)

        onFlCommitLayoutClick(
            selectedProduct, selectedCount, null,
            eggDetail?.machine?.allow_coupon_type,
            eggDetail?.machine?.id ?: 0,
            eggDetail?.machine?.predict_info,
            eggDetail?.machine?.is_snapup ?: false,
            eggDetail?.machine?.support_pay_channels
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TLog.d("dialog_window", "onHiddenChanged 2 = " + hidden)
    }

    /**
     * Back and outside touches cancel the dialog. A tap on the root content view dismisses it too,
     * while taps consumed by child views with their own listeners do not.
     */
    override fun setWindowStyle(dialog: Dialog) {
        super.setWindowStyle(dialog)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            mContentView.setOnClickListener {
                this@MachineBuySelectDialogFragment2.dismiss()
            }
        }
    }

    /**
     * Compares each pay result with this dialog's machine id, using 0 when the detail is missing.
     * Events without a machine id are ignored.
     */
    private inner class MachineBuyEventSubscriber(context: Context) :
        ErrorHandlerSubscriber<PayResultEvent>(context) {

        override fun onNext(payResultEvent: PayResultEvent) {
            val machineId = payResultEvent.machineId
            val productResponseId = eggDetail?.machine?.id ?: 0L
            if (machineId != null && machineId == productResponseId) {
                getCompleteBuyListener()?.onBuyComplete()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The dialog window exists by onStart, so it is stretched to full width and height here and
     * anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.BOTTOM
    }
}
