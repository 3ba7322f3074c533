/*
 * Shows a bottom dialog with the name and image of a swapped product, three quarters of the screen
 * tall. The product must be set with withSwapProduct before initView runs, because initView reads
 * it once to fill the views. Each of the three buttons dismisses the dialog. Close only dismisses.
 * OK calls the completion listener first. Go-to-cabinet opens the cabinet screen and then calls
 * the listener.
 */
package cc.topop.sellevan.ui.bradelia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment

class BradeLiaSwapResultDialogFragment : BaseBottomDialogFragment() {

    override fun getLayout(): Int = R.layout.dialog_fragment_market_swap_result

    override val windowHeight: Int get() {
        // The height is the screen height times 0.75, truncated toward zero; for example, a 1920
        // px screen gives a 1440 px window.
        return (DensityUtil.getScreenH(context) * .75).toInt()
    }

    private var swapProduct: SwapMachineProduct? = null

    /**
     * Returns this so the call can be chained while building the dialog; a null product leaves the
     * name empty and passes a null image to the loader.
     */
    fun withSwapProduct(product: SwapMachineProduct?): BradeLiaSwapResultDialogFragment {
        this.swapProduct = product
        return this
    }

    override fun initView() {
        val gvProductName = mContentView.findViewById<TextView>(R.id.gv_product_name)
        val ivProduct = mContentView.findViewById<ImageView>(R.id.iv_product)
        val btnToCabinet = mContentView.findViewById<TextView>(R.id.oqs_btn_go_cabinet)
        val btnOk = mContentView.findViewById<TextView>(R.id.gv_ok)
        val ivClose = mContentView.findViewById<ImageView>(R.id.iv_bradelia_close)
        gvProductName?.text = swapProduct?.product_name
        // The !! throws if the layout has no iv_product view, unlike the safe calls used for the
        // other views.
        LoadImageUtils.loadImage(ivProduct!!, swapProduct?.image)
        ivClose?.setOnClickListener { view ->
            onCloseClick(view)
        }
        btnToCabinet?.setOnClickListener { view ->
            onGoCabinetClick(view)
        }
        btnOk?.setOnClickListener { view ->
            onOkClick(view)
        }
        // An empty listener makes the content view clickable, so taps inside it are handled here.
        mContentView?.setOnClickListener { }
    }

    private fun onCloseClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onOkClick(view: View?) {
        mOnDialogCompleteOptionListener?.onDialogComplete()
        TLog.d("mOnDialogCompleteOptionListener", "mOnDialogCompleteOptionListener -> ${"result"}")
        dismissAllowingStateLoss()
    }

    private fun onGoCabinetClick(view: View?) {
        DIntent.showEggCabinetActivity(context)
        // The listener is notified after the cabinet screen is started and before the dialog is
        // dismissed.
        mOnDialogCompleteOptionListener?.onDialogComplete()
        dismissAllowingStateLoss()
    }

}
