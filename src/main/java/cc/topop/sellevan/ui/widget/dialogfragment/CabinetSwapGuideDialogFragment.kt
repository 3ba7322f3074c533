/*
 * Shows a guide dialog at the bottom of the screen before a cabinet swap. The product is stored
 * through the setter chain or the accessors. Confirming saves the guide key when isShowSwapGuide
 * allows it, opens CabinetSwapSelectDialogFragment with the same product, and then dismisses this
 * dialog. onStart sizes the window to full width and content height, with bottom gravity and the
 * BottomDialog animation.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.common.utils.sp.DialogShowOnceCacheUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

class CabinetSwapGuideDialogFragment : BaseDialogFragment() {

    private var mProductBean: CabinetDetailProduct? = null

    override fun initView() {
        val mBtnConfirm: TextView? =
            mContentView.findViewById(R.id.tv_cabinet_swap_guide_dialog_commit)
        val mTextView: TextView? =
            mContentView.findViewById<TextView>(R.id.tv_cabinet_swap_guide_dialog_content)
                ?.findViewById(R.id.tv_cabinet_swap_guide_dialog_title)

        if (mBtnConfirm != null) {
            mBtnConfirm.setOnClickListener {
                // The key is saved only while isShowSwapGuide returns true.
                if (DialogShowOnceCacheUtils.isShowSwapGuide()) {
                    DialogShowOnceCacheUtils.saveSwapGuideKey()
                }
                // The `as` cast throws if the host activity is null or is not a BaseActivity.
                CabinetSwapSelectDialogFragment()
                    .setCabinetProduct(mProductBean)
                    .showBottomDialogFragment(activity as BaseActivity)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_cabinet_swap_guide
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    fun setCabinetProduct(mProductBean: CabinetDetailProduct?): CabinetSwapGuideDialogFragment {
        this.mProductBean = mProductBean
        return this
    }

    fun getMProductBean(): CabinetDetailProduct? {
        return mProductBean
    }

    fun setMProductBean(mProductBean: CabinetDetailProduct?) {
        this.mProductBean = mProductBean
    }

    /**
     * Shows the dialog on the activity's support fragment manager under the tag
     * "fragment_swap_guide_dialog".
     */
    fun showCabinetSwapGuideDialogFragment(activity: BaseActivity) {
        this.show(activity.supportFragmentManager, "fragment_swap_guide_dialog")

    }

    override fun onStart() {
        super.onStart()
        // The window is configured in onStart, after the dialog exists. The safe calls skip the
        // setup when there is no dialog or window.
        dialog?.window?.apply {
            // The attributes are reassigned so the window applies the new width and height.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes.windowAnimations = R.style.BottomDialog

            setGravity(Gravity.BOTTOM)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
