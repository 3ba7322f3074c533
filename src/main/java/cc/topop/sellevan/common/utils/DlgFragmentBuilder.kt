/*
 * Wraps another DlgBuilder, by default a new AlertDialogFragment2, and forwards every setting to
 * it while returning itself so calls chain. All settings are therefore stored on the wrapped
 * object. showDialogFragment casts that object to BaseDialogFragment, shows it on the activity and
 * returns it. The nested listener interface carries the confirm and cancel callbacks.
 */
package cc.topop.sellevan.common.utils

import cc.topop.sellevan.common.callback.DlgBuilder
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

/**
 * 对话框构建类，将各项设置转交给内部的 DlgBuilder
 */
open class DlgFragmentBuilder : DlgBuilder {

    /**
     * Declared non-null, so every ?. call below always runs and behaves like a plain call.
     */
    var mAlertDlgFragment: DlgBuilder

    constructor() {
        mAlertDlgFragment = AlertDialogFragment2()
    }

    /**
     * With a custom builder, setTextGravity needs it to be an AlertDialogFragment2 and
     * showDialogFragment needs a BaseDialogFragment; otherwise the cast throws ClassCastException.
     */
    constructor(dlgBuilder: DlgBuilder) {
        mAlertDlgFragment = dlgBuilder
    }

    override fun setTitleTxt(title: String): DlgBuilder {
        mAlertDlgFragment?.setTitleTxt(title)
        return this
    }

    override fun setCenterMsg(msg: CharSequence): DlgBuilder {
        mAlertDlgFragment.setCenterMsg(msg)
        return this
    }

    override fun setCenerMsgLineSpace(lineSpace: Float): DlgBuilder {
        mAlertDlgFragment.setCenerMsgLineSpace(lineSpace)
        return this
    }

    override fun setConfirmText(confirmText: String): DlgBuilder {
        mAlertDlgFragment?.setConfirmText(confirmText)
        return this
    }

    override fun setCancelText(cancelText: String): DlgBuilder {
        mAlertDlgFragment?.setCancelText(cancelText)
        return this
    }

    /**
     * Has no override, so it is not part of DlgBuilder and must cast to reach setTextGraviey.
     */
    fun setTextGravity(gravity: Int): DlgBuilder {
        (mAlertDlgFragment as AlertDialogFragment2).setTextGraviey(gravity)
        return this
    }

    override fun setTotalWidth(width: Int): DlgBuilder {
        mAlertDlgFragment?.setTotalWidth(width)
        return this
    }

    override fun setCancelBgRes(resId: Int): DlgBuilder {
        mAlertDlgFragment?.setCancelBgRes(resId)
        return this
    }

    override fun setConfirmBgRes(resId: Int): DlgBuilder {
        mAlertDlgFragment?.setConfirmBgRes(resId)
        return this
    }

    override fun setLlContanerMargin(horizontal: Int, vertical: Int): DlgBuilder {
        mAlertDlgFragment.setLlContanerMargin(horizontal, vertical)
        return this
    }

    override fun showConfirmBtn(show: Boolean): DlgBuilder {
        mAlertDlgFragment?.showConfirmBtn(show)
        return this
    }

    override fun showCancelBtn(show: Boolean): DlgBuilder {
        mAlertDlgFragment?.showCancelBtn(show)
        return this
    }

    override fun setRootViewTranspaent(transparent: Boolean): DlgBuilder {
        mAlertDlgFragment?.setRootViewTranspaent(transparent)
        return this
    }


    override fun setOnAlertBtnListener(listener: OnAlertBtnClickListener): DlgBuilder {
        mAlertDlgFragment?.setOnAlertBtnListener(listener)
        return this
    }

    /**
     * Returns the wrapped fragment rather than this builder, which ends the chain.
     */
    override fun showDialogFragment(activity: BaseActivity): BaseDialogFragment {
        (mAlertDlgFragment as BaseDialogFragment).showDialogFragment(activity)
        return mAlertDlgFragment as BaseDialogFragment
    }

    override fun setContainerPL(padding: Int): DlgBuilder {
        mAlertDlgFragment?.setContainerPL(padding)
        return this
    }

    override fun setContainerPB(padding: Int): DlgBuilder {
        mAlertDlgFragment?.setContainerPB(padding)
        return this
    }

    override fun setContainerPT(padding: Int): DlgBuilder {
        mAlertDlgFragment.setContainerPT(padding)
        return this
    }

    override fun setContainerPR(padding: Int): DlgBuilder {
        mAlertDlgFragment?.setContainerPR(padding)
        return this
    }

    override fun setGraviey(gravity: Int): DlgBuilder {
        mAlertDlgFragment?.setGraviey(gravity)
        return this
    }

    override fun setConfirmBtnRes(resId: Int): DlgBuilder {
        mAlertDlgFragment?.setConfirmBtnRes(resId)
        return this
    }
    /**
     * Callbacks passed through setOnAlertBtnListener; each method receives a BaseDialogFragment.
     */
    interface OnAlertBtnClickListener {

        /**
         * 确定
         */
        fun onConfirmBtnClick(dialogFragment: BaseDialogFragment)

        /**
         * 取消
         */
        fun onCancelBtnClick(dialogFragment: BaseDialogFragment)
    }
}
