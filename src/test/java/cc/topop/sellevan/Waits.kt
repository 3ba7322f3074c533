package cc.topop.sellevan

import android.app.Activity
import android.graphics.Rect
import android.view.View
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.waitWithClock
import org.junit.Assert.assertTrue

/** Whether no request's loading has covered [activity] for a moment: a user waits for it to go before tapping. */
fun quiet(activity: Activity) = !waitWithClock(500) { activity.findViewById<View>(R.id.include_wait_dlg)?.isShown == true }

/** Opens the Me tab and taps [id] on it, each when it is in sight and nothing loads over it. */
fun tapOnMe(main: Activity, id: Int) {
    assertTrue(waitWithClock { quiet(main) })
    tap(textView(main, "我的")!!)
    assertTrue(waitWithClock { main.findViewById<View>(id)?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true && quiet(main) })
    tap(main.view(id))
}
