package cc.topop.sellevan

import android.app.Activity
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.yifan.view.activity.YiFanDetailActivity2
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendStandIn

/** Product jobs: the yifan home feed (18), box detail (20), buying draws (21), the cabinet (33), welfare (57), consignment (40). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so each list lays out all its rows (no scrolling needed)
class ProductJobsTest {
    companion object {
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    @Before
    fun freshStart() {
        server.hashCode()
        AppActivityManager.finishAllActivity()
    }

    /** From the launcher, through consent and the ad screen, to the main screen. */
    private fun openMain(): MainActivity {
        val splash = start(launcherIntent())
        textView(splash, "同意")?.let { tap(it) }
        return follow(splash, MainActivity::class.java) as MainActivity
    }

    @Test
    fun homeFeedShowsTheServersBoxes() {
        val main = openMain()
        assertNotNull("the block title", textView(main, "新品上架"))
        assertNotNull("the box from /v1/yifan/index/blocks", textView(main, "星空一番赏"))
    }

    @Test
    fun boxDetailOpensFromTheFeed() {
        val main = openMain()
        tap(textView(main, "星空一番赏")!!)
        val detail = follow(main, YiFanDetailActivity2::class.java)!!
        assertNotNull("the box's name as title", textView(detail, "星空一番赏"))
        assertNotNull("its price in yuan", textView(detail, "29"))
        assertNotNull("its prizes", textView(detail, "A赏 星空手办"))
    }
}
