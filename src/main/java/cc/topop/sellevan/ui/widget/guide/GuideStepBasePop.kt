/*
 * Chains full-screen guide popups. Each step builds its successor in onCreate, and tapping the
 * content dismisses it. Dismissal shows the next step with the same finish listener, so only the
 * last step's dismissal runs the listener.
 */
package cc.topop.sellevan.ui.widget.guide

import android.content.Context

import cc.topop.sellevan.common.ext.showOqsPop

import com.lxj.xpopup.impl.FullScreenPopupView

abstract class GuideStepBasePop(contex: Context) : FullScreenPopupView(contex) {

    abstract fun getGuideLayoutId(): Int

    abstract fun nextGuidePop(): GuideStepBasePop?

    private var mNextGuidePop: GuideStepBasePop? = null
    private var mFinishListener: (() -> Unit)? = null

    open fun initView() {
        popupImplView.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = getGuideLayoutId()

    override fun onCreate() {
        super.onCreate()
        // The successor is built only once this popup is created, so only shown steps build their
        // next step.
        mNextGuidePop = nextGuidePop()
        initView()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Passing the same listener along means it fires exactly once, at the end of the chain.
        mNextGuidePop?.showGuide(mFinishListener)
        if(mNextGuidePop == null){
            mFinishListener?.invoke()
        }
    }

    fun showGuide(finishListener: (() -> Unit)? = null){
        mFinishListener = finishListener
        showOqsPop()
    }

}
