/*
 * A centered dialog shows one product's name and cover image, with a single button that runs an
 * optional listener and then closes the dialog. The opener sets product and confirmListener, and
 * initView reads them once to fill the views. onStart then stretches the window to full width with
 * wrapped height.
 */
package cc.topop.sellevan.ui.noob.view

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class BradeLiaToysDialogFragment : BaseDialogFragment() {
    // Set by the opener before show(), since initView reads them once.
    var confirmListener: View.OnClickListener? = null
    var product: BradeLiaProduct? = null
    override fun getLayout(): Int {
        return R.layout.fragment_dialog_bradelia_toys
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        var ivToysCover = mContentView.findViewById<ImageView>(R.id.iv_toys_cover)
        var tvProductName = mContentView.findViewById<TextView>(R.id.tv_product_name)
        var tvConfirm = mContentView.findViewById<TextView>(R.id.tv_go_cancel)
        // The view with id tv_go_cancel acts as the confirm button, so confirmListener runs before
        // the dialog goes away.
        tvConfirm?.setOnClickListener{
            onCancelClick(it)
        }

        tvProductName?.text = product?.product_name

        // This throws if the layout has no iv_toys_cover. If product is unset, null is passed as
        // the image.
        LoadImageUtils.loadImage(ivToysCover!!,product?.image)
    }

    private fun onCancelClick(view: View){
        confirmListener?.onClick(view)
        // Unlike dismiss(), this does not throw when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // This throws if the dialog or its window is absent.
        val window = dialog?.window!!
//        设置窗口宽高，宽几乎是屏幕宽度，高是包裹内容。
        val layoutParams = window.attributes
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        layoutParams.width = -1
        layoutParams.height = -2
        window.attributes = layoutParams
        window.attributes.windowAnimations = R.style.BottomDialog
        window.setGravity(Gravity.CENTER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
