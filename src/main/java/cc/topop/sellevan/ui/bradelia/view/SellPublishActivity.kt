/*
 * Lets the user enter a consignment price on a custom keyboard, checks it, confirms it in a dialog
 * and sends it through FleaViewModel. The product comes from the intent extra, and the view model
 * is asked for its consignment detail. When that detail arrives, its observer stores it and fills
 * the views. Both the keyboard's done key and the title's publish button run the same validation.
 * That leads to an optional low-price warning, then a summary dialog whose confirm action either
 * publishes or modifies the consignment. Either result shows a toast, posts a LiveEventBus event
 * and closes the screen.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.CabinetConsignmentRequest
import cc.topop.sellevan.bean.requestbean.CabinetSellProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaConsignmentDetail
import cc.topop.sellevan.common.ext.getBradeLiaSellContract
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RegexUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ScrollViewClickListener
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivitySellToysPublishBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.jishou.FleaViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import cc.topop.sellevan.ui.widget.gachakeybord.GachaKeyBoard
import com.jeremyliao.liveeventbus.LiveEventBus

class SellPublishActivity(
    private val layoutId: Int = R.layout.activity_sell_toys_publish
) : NewBaseVMActivity<FleaViewModel, ActivitySellToysPublishBinding>(), GachaKeyBoard.OnGachaKeyClickListener {
    /**
     * Created in initKeyBoard; onBackPressed and onDestroy use it directly, so it must exist by
     * then.
     */
    private lateinit var mGachaKeyBoard: GachaKeyBoard

    /**
     * Read from the intent extra "product" in titleInit; null when the extra is missing or is not
     * a CabinetSellProduct.
     */
    private var sellProduct: CabinetSellProduct? = null

    /**
     * Stays null until consignmentDetailRes delivers, and submitPrice does nothing until then.
     */
    private var consignmentDetail: BradeLiaConsignmentDetail? = null


    /**
     * Returns true when it closed the keyboard, so a back press is used up by closing the keyboard
     * rather than leaving the screen.
     */
    private fun hideKeyboardIfNeeded(): Boolean {
        if (mGachaKeyBoard.stillNeedOptManually(false)) {
            mGachaKeyBoard.hideKeyboard()
            return true
        }
        return false
    }


    /**
     * In price-modifying mode no points are charged; otherwise it is the detail's use_point, or 0
     * before the detail is loaded.
     */
    private fun getServiceCharge(): Int {
        return if (isPriceModifiable()) {0} else {consignmentDetail?.use_point ?: 0}
    }

    private fun hideKeyboardIfShown() {
        if (mGachaKeyBoard.isShow) {
            mGachaKeyBoard.hideKeyboard()
        }
    }

    private fun bindDetailViews(detail: BradeLiaConsignmentDetail) {
        //商品图片
        LoadImageUtils.loadImage(mBinding.ivCover, detail.image)

        //商品名称
        mBinding.tvProductName.text = detail.product_name
        //商品描述
        mBinding.tvProductDesc.text = detail.machine_name

        //小饼干
        mBinding.tvServiceCharge.text = "${getServiceCharge()}小饼干（总共${detail.my_point}）"

        //手续费
        mBinding.tvHandllingFee.text = detail.handling_fee_title.toString()


        //商品描述
        mBinding.tvSellDesc.text = detail.description.toString()
    }

    /**
     * 键盘初始化
     */
    fun initKeyBoard() {
        // The custom keyboard is attached to the binding's keyboard container and is given the
        // root and scroll view.
        mGachaKeyBoard = GachaKeyBoard(
            applicationContext,
            mBinding.layoutKeyBoard,
            R.layout.item_key_board,
            R.id.kv_key_board,
            mBinding.mainRoot,
            mBinding.scrollView
        )
        // Key presses come back to onKeyClick, where the done key submits.
        mGachaKeyBoard.setOnKeyClickListener(this)
        mGachaKeyBoard.putEditText(mBinding.etOfferingPriceLabel)
        mBinding.etOfferingPriceLabel.requestFocus()
        // Delayed by 100 ms so it runs after the focus request; any system keyboard raised by the
        // focus is hidden before the custom one is shown.
        mBinding.etOfferingPriceLabel.postDelayed({
            mGachaKeyBoard.hideSystemKeyBoard(mBinding.etOfferingPriceLabel)
            mGachaKeyBoard.showKeyboard()
        }, 100)
    }

    override fun onKeyBoardShow() {
        super.onKeyBoardShow()
    }

    /**
     * False when there is no product or its modifyPrice is null, which means a new consignment is
     * published.
     */
    private fun isPriceModifiable() : Boolean {
       return  sellProduct?.modifyPrice?:false
    }

    private fun showSellDialog(
        price: Long,
        detail: BradeLiaConsignmentDetail
    ) {
        val popVievw = LayoutInflater.from(this).inflate(R.layout.fragment_dialog_bradelia_sell_product, null)
        popVievw.findViewById<TextView>(R.id.tv_sell_contract)!!.setOnClickListener {
            RouterUtils.startActivity(this, getBradeLiaSellContract())
        }

        // Zero in modify mode, so the dialog then shows no points spent.
        val usePiont : Int = getServiceCharge()
        // A missing rate counts as 0, which the fee text below shows as exempt.
        var tempHffeerate =  detail.handling_fee?:0
        var tempHffeeratetxt =  detail.handling_fee_title?:("${detail.handling_fee}%手续费")

        // price is in fen; convertPrice formats it for display.
        var tempprice =  "￥"+ConvertUtil.convertPrice(price!!)

        var temppiont = "${usePiont}"
        // The fee is a percentage of price in fen, divided as integers and shown in yuan. For
        // example, price 2500 at rate 5 gives ￥1.25. A rate of zero is shown as exempt instead.
        var tempHf = "${if(tempHffeerate==0) "暂免" else  "￥"+ConvertUtil.convertPrice(price * tempHffeerate / 100) + "(${tempHffeeratetxt})" }"

        popVievw.fbi<TextView>(R.id.tv2msg).setText(tempprice)
        popVievw.fbi<TextView>(R.id.tv3msg).setText(temppiont)
        popVievw.fbi<TextView>(R.id.tv4msg).setText(tempHf)
        // Confirming sends the product id and price in fen to the modify call in modify mode, or
        // to the publish call otherwise. Nothing is sent when sellProduct is null.
        val pop = TipsPop(
            context = this,
            title = "商品寄售提示",
            centerMsg = "",
            centerView = popVievw,
            confirmLis = {

                if (isPriceModifiable()) {
                    sellProduct?.let {
                        val request = CabinetConsignmentRequest(it.id, price)
                        mModel.modifyConsignmentPrice(request)
                    }
                } else {
                    sellProduct?.let {
                        val request = CabinetConsignmentRequest(it.id, price)
                        mModel.consignmentPublish(request)
                    }
                }
            },
        )
        pop.showOqsPop()
    }

    /**
     * Generic two-button prompt; confirmLis becomes the pop's confirm action, so the caller's next
     * step only runs from there.
     */
    private fun showTipsPop(msg: String, titles: String = "提示", confirmLis: () -> Unit) {
        val pop = TipsPop(
            context = this,
            title = titles,
            centerMsg = msg,
            confirmText = "继续发布",
            cancelText = "再想想",
            confirmLis = confirmLis
        )
        pop.showOqsPop()
    }

    /**
     * e is the loaded detail and d the price in fen; sellProduct must be non-null here.
     */
    private fun checkPriceAndSell(
        e: BradeLiaConsignmentDetail,
        d: Long,
    ) {
        // Goes straight to the summary at or above worth, or when the product is not sellable. For
        // example, worth 5000 and d 4000 on a sellable product first shows the below-sale-price
        // warning.
        if (d >= e.worth || !sellProduct!!.isSellable) {
            //正常价格范围
            showSellDialog(
                price = d,
                detail = e
            )
        } else  {
            showTipsPop(
                msg = "当前设置的寄售价格${ConvertUtil.convertPrice(d!!)}元，已经低于变卖价格${
                ConvertUtil.convertPrice(e.worth)
                }元,是否继续发布寄售？",
                titles = "低于变卖价格"
            ){
                showSellDialog(
                    price = d,
                    detail = e
                )
            }
        }
    }



    /**
     * 提交价格
     */
    private fun submitPrice() {
        // Trimmed text from the custom keyboard's edit field; it is a whole number of yuan.
        val priceStr = mBinding.etOfferingPriceLabel.text.toString().trim()
        if (!RegexUtils.isInteger(priceStr)) {
            ToastUtils.showShortToast( "请输入整数")
            return
        }
        if (!priceStr.isNullOrEmpty()) {
            if (priceStr.split(".").size > 2) {

                ToastUtils.showShortToast("请输入有效价格")
                return
            } else {
                // A leading zero is refused, which also refuses a plain "0".
                if (priceStr.startsWith("0")) {

                    ToastUtils.showShortToast( "请输入有效价格")
                    return
                }
            }
        }
        // At most 8 digits, so the value times 100 stays far inside Long.
        if (priceStr.length > 8) {
            Toast.makeText(this, "请输入合理的价格", Toast.LENGTH_SHORT).show()
            return
        }
        // The limits come from the detail, so submitting before it loads is silently ignored.
        consignmentDetail?.let { detail->
            val priceLong = priceStr.toLong()*100
           // Missing or zero shopPrice both fall back to 100 so the ratio checks below have a
           // nonzero base.
           val valuation= sellProduct?.shopPrice?:100
           val baseValuation= if(valuation == 0) {
               100
            }else {
               valuation
            }

            when {
                // Hard limits from the server are checked first, in fen, and each toasts and
                // stops.
                priceLong > detail.max_limit -> {
                    ToastUtils.showShortToast("该商品售卖价格不能大于￥${ConvertUtil.convertPrice(detail.max_limit)}")
                    return
                }
                priceLong < detail.min_limit ->{
                    ToastUtils.showShortToast("该商品售卖价格不能小于￥${ConvertUtil.convertPrice(detail.min_limit)}")
                    return
                }
                // Compared as a double. For example, with base 10000, prices under 3000 fen are
                // refused outright and not offered as a continue option.
                priceLong < baseValuation * 0.3      ->{
                    TipsPop(
                        context = this,
                        centerMsg = "您设置的价格大幅低于商品价值，为保障您的利益，平台禁止以过低价格寄售。建议您参考市场行情后再试。",
                        confirmText = "确定",
                        cancelText ="",
                    ).showOqsPop()
                    return
                }

                // With base 10000, anything above 20000 fen is refused the same way.
                priceLong > baseValuation * 2  ->{
                    TipsPop(
                        context = this,
                        centerMsg = "您设置的价格大幅高于商品价值，为了不影响您的商品流通，我们暂时无法为您上架。建议您参考市场行情后再试。",
                        confirmText = "确定",
                        cancelText ="",
                    ).showOqsPop()
                    return
                }

            }
            // Only reached when every range check passed.
            checkPriceAndSell(
                e = detail,
                d=priceLong
            )
        }

    }

    override fun onKeyClick(keyCode: Int, text: String) {
        // Only the done key (-4) is handled; other key codes are ignored here.
        when (keyCode) {
            // done key
            -4 -> {
                submitPrice()
            }
        }
    }

    override fun getLayoutId() = layoutId
    override fun initView() {
        // Tapping the scroll area hides the custom keyboard if it is showing.
        mBinding.scrollView.setOnTouchListener(ScrollViewClickListener {
            hideKeyboardIfShown()
        })

        initKeyBoard()

        val model = mModel
        // Requests the detail with the product id, or 0 when no product was passed; the observer
        // in registerObserver receives it.
        model.getConsignmentDetail(sellProduct?.id?:0L)
    }

    override fun registerObserver() {

        // Stored before binding because bindDetailViews reads consignmentDetail through
        // getServiceCharge.
        mModel.consignmentDetailRes.observe(this) {
            consignmentDetail = it
            bindDetailViews(it)
        }

        mModel.consignmentPublishRes.observe(this) { result->
            ToastUtils.show(this, "寄售成功")
            // The event is posted with a 300 ms delay while the screen finishes right away.
            LiveEventBus.get<String>("PUBLISH_CABINET_BRADELIA").postDelay("PUBLISH_CABINET_BRADELIA", 300)
            finish()

        }
        mModel.consignmentModifyRes.observe(this) { result->
            ToastUtils.show(this, "寄售修改成功")
            // Unlike publishing, the modify event is posted at once.
            LiveEventBus.get<String>("MODIFY_CABINET_BRADELIA").post("MODIFY_CABINET_BRADELIA")
            finish()

        }
    }

    @SuppressLint("CheckResult")
    override fun titleInit() {
        // runCatching turns a missing or mistyped extra into null instead of a crash.
        sellProduct = kotlin.runCatching {
            intent.getSerializableExtra("product") as CabinetSellProduct
        }.getOrNull()

        // A 60x28 dp publish button with a 12 dp top margin, placed as the title bar's right view;
        // it submits just like the done key.
        val submitBtn = OqsCommonButtonRoundView(this, null, 0)
        submitBtn.layoutParams = FrameLayout.LayoutParams(
            DensityUtil.dip2px(submitBtn.context, 60F),
            DensityUtil.dip2px(submitBtn.context, 28F)
        ).apply {
            topMargin = DensityUtil.dip2px(submitBtn.context, 12F)
        }
        submitBtn.setText("发布")
        submitBtn.setOnClickListener {
            submitPrice()
        }
        initTitle(
            title = "寄售扭蛋",
            rightView = submitBtn
        )
    }

    override fun onBackPressed() {
        // A back press first closes the custom keyboard and only leaves the screen when the
        // keyboard had nothing to close.
        if (hideKeyboardIfNeeded()) {
            return
        }
        super.onBackPressed();
    }

    override fun onDestroy() {
        // Releases the keyboard before the base class tears down the activity.
        mGachaKeyBoard.release()
        super.onDestroy()
    }
}
