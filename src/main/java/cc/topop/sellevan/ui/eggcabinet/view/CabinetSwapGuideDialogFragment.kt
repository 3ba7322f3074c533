/*
 * Full-width dialog pinned to the bottom of the screen that introduces cabinet swapping before the
 * swap selection step. The caller sets the product with withCabinetProduct and opens the dialog
 * with showIn. The confirm button updates the shown-once cache, passes the product to a new
 * CabinetSwapSelectDialogFragment shown in the hosting activity, and then dismisses this dialog.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.common.utils.sp.DialogShowOnceCacheUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class CabinetSwapGuideDialogFragment : BaseDialogFragment() {
    var cabinetProduct: CabinetDetailProduct? = null

    fun withCabinetProduct(product: CabinetDetailProduct?): CabinetSwapGuideDialogFragment {
        cabinetProduct = product
        return this
    }

    fun showIn(activity: BaseActivity) {
        // The fixed tag lets the fragment manager find this dialog by name.
        show(activity.supportFragmentManager, "fragment_swap_guide_dialog")
    }

    override fun getLayout(): Int = R.layout.dialog_fragment_cabinet_swap_guide

    override fun isShowStatusBar(): Boolean = false

    override fun initView() {
        val confirmView =
            mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_guide_dialog_commit)
        val title =
            mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_guide_dialog_content)
                .findViewById<TextView>(R.id.tv_cabinet_swap_guide_dialog_title)

        confirmView?.setOnClickListener {
            // The key is saved only while the cache still reports that the guide should be shown.
            if (DialogShowOnceCacheUtils.isShowSwapGuide()) {
                DialogShowOnceCacheUtils.saveSwapGuideKey()
            }
            val fragment = CabinetSwapSelectDialogFragment()
            fragment.setCabinetProduct(cabinetProduct)
            // The selection dialog is shown before this one is dismissed, with the host activity
            // cast to BaseActivity.
            fragment.show(activity as BaseActivity)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The window is set to full width, content height, the BottomDialog animation and bottom
     * gravity in onStart, when the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.attributes?.windowAnimations = R.style.BottomDialog
        window?.setGravity(Gravity.BOTTOM)
    }
}
