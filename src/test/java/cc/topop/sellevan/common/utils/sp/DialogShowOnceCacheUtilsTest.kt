package cc.topop.sellevan.common.utils.sp

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cabinet's swap guide shows on first run only, and again after a reset (stored through SPUtils). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogShowOnceCacheUtilsTest {

    @Test
    fun swapGuideShowsOnceUntilReset() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertTrue(DialogShowOnceCacheUtils.isShowSwapGuide())
        DialogShowOnceCacheUtils.saveSwapGuideKey()
        assertFalse(DialogShowOnceCacheUtils.isShowSwapGuide())
        DialogShowOnceCacheUtils.resetSwapGuideKey()
        assertTrue(DialogShowOnceCacheUtils.isShowSwapGuide())
    }
}
