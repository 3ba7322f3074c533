/*
 * Wraps a click listener so it fires at most once per timems (1000 ms by default), dropping taps
 * in between.
 */
package cc.topop.sellevan.common.utils

import android.view.View
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**
 * 单击代理
 */
@QAPMInstrumented
class ViewClickProxy(val originClickListener: View.OnClickListener) : View.OnClickListener {
    var lastClick: Long = 0
    var timems = 1000L
    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        if (System.currentTimeMillis() - lastClick >= timems) {
            originClickListener.onClick(v)
            // Only clicks that are passed through reset the window, so dropped taps don't extend
            // it.
            lastClick = System.currentTimeMillis()
        }
        QAPMActionInstrumentation.onClickEventExit()
    }
}
