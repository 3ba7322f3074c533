package cc.topop.sellevan.common.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address form (AddUpdateAddressActivity) refuses a name that is empty or holds an emoji. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegexUtilsTest {

    @Test
    fun addressNameRefusesEmptyAndEmoji() {
        assertTrue(RegexUtils.checkAddress("张三 Zhang"))
        assertFalse(RegexUtils.checkAddress(""))
        assertFalse(RegexUtils.checkAddress("张三\uD83D\uDE00"))
    }
}
