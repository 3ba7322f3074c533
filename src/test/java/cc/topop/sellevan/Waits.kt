package cc.topop.sellevan

import android.app.Activity
import android.graphics.Rect
import android.view.View
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.waitWithClock
import org.junit.Assert.assertTrue

/** Opens the Me tab and taps [id] on it, each when it is in sight and nothing loads over it (the tap waits the loading out). */
fun tapOnMe(main: Activity, id: Int) {
    loaded(main)
    tap(textView(main, "我的")!!)
    assertTrue(waitWithClock { main.findViewById<View>(id)?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true })
    tap(main.view(id))
}
