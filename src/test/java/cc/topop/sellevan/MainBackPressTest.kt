/*
 * Checks the main screen's double back press. The first press shows the exit toast, and the second
 * calls System.exit(0), which a temporary SecurityManager turns into a SecurityException so the
 * test JVM keeps running.
 */
package cc.topop.sellevan

import android.content.Intent
import android.view.KeyEvent
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.ui.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** On the main screen, a back press warns and a second one within 2 s leaves the app. */
@RunWith(RobolectricTestRunner::class)
class MainBackPressTest {
    @Test
    fun twoBackPressesWithinTwoSecondsExit() {
        val main = start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(ShadowToast.showedToast("再按一次退出程序"))
        val before = System.getSecurityManager()
        // checkPermission is left empty so every other check passes, including the one for putting
        // the old manager back. Only checkExit throws, and it carries the exit status in its
        // message.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            fail("the second press exits")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // The old manager is restored in finally, so a failed assertion still leaves no
            // throwing manager behind for later tests.
            System.setSecurityManager(before)
        }
    }
}
