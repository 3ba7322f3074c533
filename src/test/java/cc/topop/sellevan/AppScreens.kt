package cc.topop.sellevan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app as a user meets it: the launcher from the manifest, then each screen the app opens. */
object AppScreens {

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Lets the main looper and the app's background requests run until [done] holds or [ms] pass. */
    fun waitFor(ms: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + ms * 1_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the activities the app starts, from [first], until one of class [until] is up. */
    fun follow(first: Activity, until: Class<out Activity>, trace: (Activity) -> Unit = {}): Activity? {
        var current = first
        trace(current)
        while (!until.isInstance(current)) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var next: Intent? = null
            if (!waitFor { next = app.nextStartedActivity; next != null }) return null
            current = start(next!!)
            trace(current)
        }
        return current
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    fun shownTexts(root: View): List<String> = views(root)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString() }

    /** The shown TextView with [text] in [activity]'s window, waiting a little for it to appear. */
    fun textView(activity: Activity, text: String): TextView? {
        val find = {
            views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?
        }
        waitFor(5000) { find() != null }
        return find() ?: null.also { println("no '$text' among: " + views(activity.window.decorView).filterIsInstance<TextView>().map { "${it.text}(${it.isShown})" }) }
    }

    /** Taps [view] as a finger would: the click goes to the nearest view that listens for it. */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
    }

    /** Lets [ms] of app time pass on the main looper (delayed posts, animations). */
    fun passTime(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /** Like [waitFor], but the app's clock runs along: delayed posts and layout frames (lists filling) happen too. */
    fun waitWithClock(ms: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + ms * 1_000_000
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
