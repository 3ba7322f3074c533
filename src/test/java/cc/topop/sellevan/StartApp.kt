package cc.topop.sellevan

import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.main.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendStandIn

/**
 * The start command, not a test (surefire leaves it out unless named): `mvn -B test -Dtest=StartApp`.
 * Starts the backend stand-in on 127.0.0.1, points the app's setting at it, launches the app from the
 * manifest's launcher intent, agrees to the privacy dialog, follows the screens the app opens and
 * prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppActivityManager.finishAllActivity()
        println("backend stand-in: " + BackendStandIn().startAndPointApp())
        val splash = start(launcherIntent())
        textView(splash, "同意")?.let {
            println("privacy dialog: " + shownTexts(splash.window.decorView).take(3).joinToString(" | ") + " ... -> 同意")
            tap(it)
        }
        val main = follow(splash, MainActivity::class.java) { println("screen: " + it.javaClass.name) }
            ?: return println("the main screen did not open")
        val menu = main.findViewById<android.view.View>(R.id.mainBottomMenu)!!
        waitFor(15000) { shownTexts(menu).isNotEmpty() }
        waitFor(3000) { false }
        println("tabs: " + shownTexts(menu).joinToString(" | "))
        println("selected tab shows: " + shownTexts(main.findViewById(R.id.mainFragmentVp)!!).joinToString(" | "))
    }
}
