/*
 * Shows a bottom sheet where the user picks one product of an egg detail and a quantity, then
 * hands that choice to the commit screen. onCreate builds one tappable item per product, selects
 * the first, and wires the quantity stepper and the commit button. selectProduct is the one place
 * that resets buyCount and redraws cover, price, stock, limit, arrival text and button state.
 * Later stepper changes only reprice the product at selectedIndex. onShow loads app config and
 * fills the postage text whenever it arrives.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.ShopBuyCommitData
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutShopBuySelectBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.GlobalViewModel
import cc.topop.sellevan.ui.widget.AddSubView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

class ShopBuySelectPop(context: Context, val detail: EggDetailResponseBean) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.layout_shop_buy_select

    /**
     * Reset to 1 by every selectProduct call; after that it changes only through the stepper
     * listener.
     */
    private var buyCount = 1

    /**
     * Index into detail.products; it is also the tag and child position of the matching item view.
     */
    private var selectedIndex = 0

    private lateinit var binding: LayoutShopBuySelectBinding
    private lateinit var globalViewModel: GlobalViewModel

    override fun onCreate() {
        super.onCreate()
        binding = LayoutShopBuySelectBinding.bind(popupImplView)

        binding.root.setOnClickListener(::onRootClick)
        binding.content.setOnClickListener(::onContentClick)
        binding.ivClose.setOnClickListener(::onCloseClick)

        // Needs detail.products to be non-null and non-empty, because selectProduct(0) reads index
        // 0 right away.
        populateProducts(detail.products!!)
        selectProduct(0)

        binding.asvBuyNumber.mCountListener = (object : AddSubView.OnBuyCountChangeListener {
            override fun change(buyCount: Int) {
                this@ShopBuySelectPop.buyCount = buyCount
                // Reprices with the new count but leaves the rest of the product display as it is.
                updatePriceView(detail.products!![selectedIndex])
            }
        })
        binding.oqsCommitBtn.setOnClickListener(::onCommitClick)
    }

    override fun onShow() {
        super.onShow()
        // A new GlobalViewModel is built on every show, and the host activity must be a
        // NewBaseVMActivity for this cast to work.
        globalViewModel = GlobalViewModel(activity as NewBaseVMActivity<*, *>)
        globalViewModel.getAppConfig()
        globalViewModel.configRes.observe(this) {
            binding.tvPostagePawDesc.text =
                GachaSpannableStringBuilder.getPawPostageDescForMachineBuyDialog(it.free_shipping_quantity, R.color.oqs_color_gray)
            // LinkMovementMethod is needed so that clickable spans in the built text respond to
            // taps.
            binding.tvPostagePawDesc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    // Consumes taps on the content so they don't reach the root's dismiss
    private fun onContentClick(view: View) {

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onProductClick(view: View) {
        // The tag is the product index that populateProducts stored.
        val tag = view.tag as Int
        selectProduct(tag)
    }

    private fun onCommitClick(view: View) {
        // The selection is posted on this event key before the commit screen starts, since the
        // intent call carries only a context.
        LiveEventBus.get<ShopBuyCommitData>("Commit_shop_buy").post(ShopBuyCommitData(detail, selectedIndex, buyCount))
        DIntent.showCommitMachineBuyActivity(view.context)
        dismiss()
    }

    private fun populateProducts(productList: List<EggDetailResponseBean.ProductsBean>) {
        productList.forEachIndexed { index, bean ->
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_dialog_machine_buy_product, null)
            val ivImage = itemView.findViewById<ImageView>(R.id.iv_image)!!
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)!!

            LoadImageUtils.loadRoundImage(ivImage, bean.image, R.dimen.dp_3)
            tvName.text = bean.name

            // refreshSelection compares child positions with selectedIndex, so items must be added
            // in list order and be the only children.
            itemView.tag = index
            itemView.setOnClickListener(::onProductClick)
            binding.flFluidLayout.addView(itemView)
        }
    }

    private fun selectProduct(posi: Int) {
        this.selectedIndex = posi
        // Switching products always starts the quantity at 1 again, before the price is computed
        // with it.
        this.buyCount = 1

        val product = detail.products!![posi]
        LoadImageUtils.loadImage(binding.ivCover, product.image)

        updatePriceView(product)

        // A null free_shipping_quantity is shown as 0.
        binding.tvCatPawNumberValue.text = "${product.free_shipping_quantity ?: 0}"

        refreshSelection()

        binding.tvStock.text = "库存 ${product.stock}"

        // A limit of 0 hides the limit line.
        if (product.limit != 0) {
            binding.tvLimitPeople.text = "限购${product.limit}件/人 " + "已购${product.bought_num}件"
            binding.tvLimitPeople.visibility = View.VISIBLE
        } else {
            binding.tvLimitPeople.visibility = View.GONE
        }
        // The chosen text is written back onto the shared product bean. When machine or reserve is
        // null, the check against false fails, so the text comes from machine.predict_info or the
        // last fallback string.
        product.predict_info = if (product.isNowProduct) "现货" else {
            if(detail.machine?.reserve == false) {
                "预售"
            } else detail.machine?.predict_info ?: "到货时间以显示为准"
        }
        binding.tvArrivalTime.text = product.predict_info
        // The stepper's bounds are set before the current count is pushed into it.
        binding.asvBuyNumber.setDataNum(product.limit, product.bought_num, product.stock, isConflate = false)
        binding.asvBuyNumber.setCurTotalCount(buyCount)
        if (detail.machine?.reserve == true) {
            binding.oqsCommitBtn.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
        } else {
            binding.oqsCommitBtn.setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
        }
        // With zero stock, commit is disabled and a toast is shown each time that product is
        // selected.
        binding.oqsCommitBtn.setEnable(product.stock != 0)
        if (product.stock == 0) {
            ToastUtils.showShortToast("暂无库存")
        }
    }

    private fun refreshSelection() {
        val childCount = binding.flFluidLayout.childCount
        for (i in 0 until childCount) {
            val child = binding.flFluidLayout.getChildAt(i)
            val cl = child.fbi<ConstraintLayout>(R.id.cl_container)
            // Both the container and the name get the selected state so their selector drawables
            // and colors follow the choice.
            cl.isSelected = i == selectedIndex

            val tvName = child.fbi<TextView>(R.id.tv_name)
            tvName.isSelected = i == selectedIndex
        }
    }

    /**
     * Every total is computed for the current buyCount. Any status other than 0, 1 or 2 leaves the
     * price view showing what it showed before.
     */
    private fun updatePriceView(curProduct: EggDetailResponseBean.ProductsBean) {
        when (curProduct.status) {
            2 -> {
                binding.tvPriceView.setReservePrice(ConvertUtil.convertPrice(curProduct.getPayMoney(buyCount)))
            }
            1 -> {
                binding.tvPriceView.setPreorderAndFinalPrice(ConvertUtil.convertPrice(curProduct.getPreOrderMoney(buyCount)),
                    ConvertUtil.convertPrice(curProduct.getFillingMoney(buyCount)?:0))
            }
            0 -> {
                binding.tvPriceView.setPrice(ConvertUtil.convertPrice(curProduct.getPayMoney(buyCount)))
            }
            else -> {}
        }
    }
}
