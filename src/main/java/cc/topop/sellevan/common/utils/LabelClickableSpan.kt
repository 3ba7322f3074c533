/*
 * A ClickableSpan that passes taps on its text range to a View.OnClickListener and can drop the
 * underline; setShowUnderLine returns the span so it chains after the constructor.
 */
package cc.topop.sellevan.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**
 * 规定范围内点击标记
 */
@QAPMInstrumented
class LabelClickableSpan(listener: View.OnClickListener) : ClickableSpan() {
    var mListener: View.OnClickListener? = null//点击监听器
    private var isshowUnderLine = true; // true 有下划线 false 无下划线

    init {
        mListener = listener
    }

    /**
     * The QAPM enter and exit hooks run around the listener even when mListener is null.
     */
    override fun onClick(widget: View) {
        QAPMActionInstrumentation.onClickEventEnter(widget, this)
        if (mListener != null) {
            mListener!!.onClick(widget)
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    fun setShowUnderLine(isshow: Boolean): LabelClickableSpan {
        isshowUnderLine = isshow
        return this
    }


    override fun updateDrawState(ds: TextPaint) {
        // With the underline off, super.updateDrawState is skipped, and with it the link color it
        // would apply, so the text keeps its own color.
        if (isshowUnderLine) {
            super.updateDrawState(ds)
        } else {
            ds.setUnderlineText(false);
        }
    }
}
