package cc.topop.sellevan.ui.bradelia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.widget.DefaultEmptyView

/**
 * The last step of a swap: the users (shops) holding the wanted product, to swap the picked
 * product with. ApiService holds no endpoint listing the swap users or submitting a swap, so the
 * sheet shows the two products and the empty state; nothing completes from here.
 */
class BradeLiaSwapSelectUserDialogFragment : BaseBottomDialogFragment() {

    override fun getLayout(): Int = R.layout.dialog_fragment_bradelia_swap_select_product

    override val windowHeight: Int get() {
        return (DensityUtil.getScreenH(context) * .75).toInt()
    }

    /** The swap type of the page that opened the sheet. */
    private var page: Int = 1
    private var swapInProduct: SwapMachineProduct? = null
    private var swapOutProduct: SwapMachineProduct? = null
    private var shopId: Long? = null

    fun setPage(page: Int): BradeLiaSwapSelectUserDialogFragment {
        this.page = page
        return this
    }

    /** [swapIn] is the wanted product, [swapOut] the user's own product given for it. */
    fun setSwapProducts(swapIn: SwapMachineProduct?, swapOut: SwapMachineProduct): BradeLiaSwapSelectUserDialogFragment {
        this.swapInProduct = swapIn
        this.swapOutProduct = swapOut
        return this
    }

    fun setShopId(shopId: Long?): BradeLiaSwapSelectUserDialogFragment {
        this.shopId = shopId
        return this
    }

    override fun initView() {
        val emptyView = mContentView.findViewById<DefaultEmptyView>(R.id.gv_empty)
        val gvProductName = mContentView.findViewById<TextView>(R.id.gv_product_name)
        val ivWantSwapIn = mContentView.findViewById<ImageView>(R.id.iv_want_swap_in)
        gvProductName?.text = swapOutProduct?.product_name
        ivWantSwapIn?.let { LoadImageUtils.loadImage(it, swapInProduct?.image) }
        emptyView?.visibility = View.VISIBLE
        mContentView.findViewById<ImageView>(R.id.iv_bradelia_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
