/*
 * Touch listener that consumes nothing: onTouch returns false for every event.
 */
package cc.topop.sellevan.common.utils

import android.view.MotionEvent
import android.view.View

class ScaleHeadOnTouchListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
