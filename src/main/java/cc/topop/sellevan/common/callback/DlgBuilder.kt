/*
 * Fluent dialog-builder contract in which every setter returns a DlgBuilder, so calls can be
 * chained, and showDialogFragment ends the chain by returning the shown BaseDialogFragment. Some
 * members are abstract and must be implemented. The rest have default bodies that just return
 * this, so an implementation that does not override them ignores the option.
 */
package cc.topop.sellevan.common.callback

import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment

interface DlgBuilder {
    fun setTitleTxt(value: String): DlgBuilder

    fun setCenterMsg(value: CharSequence): DlgBuilder

    /**
     * Default stores nothing and returns the same builder, so the value has no effect unless an
     * implementation overrides it.
     */
    fun setCenerMsgLineSpace(value: Float): DlgBuilder {
        return this
    }
        fun setCenterMsgTextSize(value: Int): DlgBuilder {
            return this
        }

        fun setCancelText(value: String): DlgBuilder

    fun setConfirmText(value: String): DlgBuilder

    fun setCanceledOnTouchOutside(value: Boolean): DlgBuilder {
        return this
    }

    fun showConfirmBtn(show: Boolean): DlgBuilder

    fun showCancelBtn(show: Boolean): DlgBuilder

    fun setConfirmBtnRes(resId: Int): DlgBuilder {
        return this
    }

    fun setConfirmBgRes(resId: Int): DlgBuilder {
        return this
    }

    fun setCancelBgRes(resId: Int): DlgBuilder {
        return this
    }

    fun setGraviey(gravity: Int): DlgBuilder {
        return this
    }

    /**
     * The listener is how the caller learns which dialog button was pressed; only the builder
     * implementation stores it.
     */
    fun setOnAlertBtnListener(onAlertBtnListener: DlgFragmentBuilder.OnAlertBtnClickListener): DlgBuilder

    /**
     * dialog 的容器 线性布局 总宽度
     */
    fun setTotalWidth(width: Int): DlgBuilder {
        return this
    }

    /**
     * 设置 dialog 线性布局间隔
     */
    fun setLlContanerMargin(marginLeft: Int, marginRight: Int): DlgBuilder = this

    /**
     * Same no-op default as the other optional setters; the padding only matters to
     * implementations that override it.
     */
    fun setContainerPL(padding: Int): DlgBuilder = this

    fun setContainerPT(padding: Int): DlgBuilder = this

    fun setContainerPR(padding: Int): DlgBuilder = this

    fun setContainerPB(padding: Int): DlgBuilder = this

    fun setIsClickSpan(isCilckSpan: Boolean): DlgBuilder {
        return this
    }

    fun setRootViewTranspaent(isTranspaent: Boolean): DlgBuilder {
        return this
    }

    /**
     * fragment show
     */
    fun showDialogFragment(fragmentManager: BaseActivity): BaseDialogFragment
}
