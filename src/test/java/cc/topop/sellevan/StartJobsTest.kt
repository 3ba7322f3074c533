package cc.topop.sellevan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.top
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.noob.view.NoobTipDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendStandIn

/** First launch and consent, the server-driven main tabs. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    companion object {
        // One stand-in for the whole run: the app keeps its HTTP client (and so the host) once made.
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    @Before
    fun freshStart() {
        server.hashCode() // the stand-in is up before the app makes its first request
        AppActivityManager.finishAllActivity()
    }

    @Test
    fun firstLaunchAsksConsentAndDecliningExits() {
        val splash = start(launcherIntent())
        assertNotNull(textView(splash, "同意"))
        tap(textView(splash, "拒绝")!!)
        assertTrue(waitFor { splash.isFinishing })
    }

    @Test
    fun consentLeadsToMainWithTheServersTabs() {
        val splash = start(launcherIntent())
        tap(textView(splash, "同意")!!)
        val main = follow(splash, MainActivity::class.java) as MainActivity?
        assertNotNull("the main screen opens", main)
        val labels = listOf("首页", "福利", "寄售", "玩具柜", "我的")
        assertTrue(waitFor { shownTexts(main!!.window.decorView).containsAll(labels) })
        // the bar spans the screen and each tab's word sits in the middle of its fifth, 我的 at the right;
        // each tab's shown icon (selected on the chosen tab) stands at one height, right above its word
        val bar = main!!.view<View>(R.id.mainBottomMenu)
        val iconTops = labels.mapIndexed { i, label ->
            val tab = views(bar).first { it is TextView && it.text.toString() == label }
            val (barAt, tabAt) = listOf(bar, tab).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
            assertEquals("$label in the middle of its fifth", bar.width * (i + 0.5f) / labels.size, tabAt - barAt + tab.width / 2f, 3f)
            val icon = (tab.parent as View).findViewById<View>(if (tab.isSelected) R.id.bottomMenuItemIv_selected else R.id.bottomMenuItemIv_unselected)!!
            assertTrue("$label shows its icon", icon.isShown)
            val (iconTop, wordTop) = listOf(icon, tab).map(::top)
            assertEquals("$label's icon right above its word", wordTop, iconTop + icon.height)
            iconTop to tab.isSelected
        }
        assertEquals("one tab chosen", 1, iconTops.count { it.second })
        assertEquals("each tab's icon at one height", 1, iconTops.map { it.first }.distinct().size)
        // the new user's prize pops up with the server's picture; its close button closes it
        val prize = { views(main!!.window.decorView).firstOrNull { it is NoobTipDialogFragment } }
        assertTrue(waitWithClock { showsPicture(prize()?.findViewById(R.id.topimg)) })
        tap(prize()!!.findViewById<ImageView>(R.id.iv_close)!!)
        assertTrue(waitWithClock { prize() == null })
    }
}
