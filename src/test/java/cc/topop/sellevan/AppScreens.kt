package cc.topop.sellevan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.login.model.LoginViewModel
import cc.topop.sellevan.ui.login.view.PasswordLoginAcitvity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.noob.view.NoobTipDialogFragment
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.guide.GuideStepBasePop
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.BackendStandIn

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

    /** The words a user reads in [root]'s window: shown, and not under an opaque view drawn after them (a cover on its own ground). */
    fun readTexts(root: View): List<String> {
        val all = views(root)
        val box = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        return all.filterIndexed { i, t ->
            t is TextView && t.isShown && t.text.isNotBlank() &&
                all.drop(i + 1).none { !isInside(it, t) && it.isShown && it.background?.opacity == android.graphics.PixelFormat.OPAQUE && box(it).contains(box(t)) }
        }.map { (it as TextView).text.toString() }
    }

    /** Whether [view] is an image that shows, in its room, a picture the server sent (a bitmap; the grey placeholder is none). */
    fun showsPicture(view: View?) = view is ImageView && view.isShown && view.width > 0 && view.height > 0 && view.drawable is BitmapDrawable

    /** Whether [view] holds a picture loaded at its own size (not a small placeholder stretched or left in a corner). */
    fun loadedAtItsSize(view: View) = ((view as? ImageView)?.drawable as? BitmapDrawable)?.bitmap.let { it != null && it.width == view.width && it.height == view.height }

    /** Where [view]'s top stands on the screen. */
    fun top(view: View) = IntArray(2).also(view::getLocationOnScreen)[1]

    /** Whether [left] ends before [right] begins on the screen, a gap between them. */
    fun apart(left: View, right: View) = IntArray(2).also(left::getLocationOnScreen)[0] + left.width < IntArray(2).also(right::getLocationOnScreen)[0]

    /** Whether [view] lies on an opaque ground of its dialog or pop's own (below the window's content or root). */
    fun onItsOwnGround(view: View) = generateSequence(view) { it.parent as? View }.takeWhile { it.id != android.R.id.content && it !== view.rootView }
        .any { it.background?.opacity == android.graphics.PixelFormat.OPAQUE }

    /** Whether [button] (its word, with the shape on it or on the view right around it) shows as a shape on the ground it lies on (its fill, or else its edge, at 3:1 to that ground) with its word readable on its fill (4.5:1). */
    fun showsAsAButton(button: TextView): Boolean {
        val holder = if (button.background != null) button else button.parent as View
        val shape = holder.background?.current as? GradientDrawable ?: return false
        val fill = shape.color!!.defaultColor
        val ground = generateSequence(holder.parent as? View) { it.parent as? View }.firstNotNullOf { (it.background as? ColorDrawable)?.color ?: (it.background as? GradientDrawable)?.color?.defaultColor }
        val edge = org.robolectric.util.ReflectionHelpers.getField<android.content.res.ColorStateList?>(shape.constantState, "mStrokeColors")?.defaultColor
        val edgeWidth = org.robolectric.util.ReflectionHelpers.getField<Int>(shape.constantState, "mStrokeWidth")
        val contrast = { a: Int, b: Int -> androidx.core.graphics.ColorUtils.calculateContrast(a, b) }
        return contrast(button.currentTextColor, fill) >= 4.5 && (contrast(fill, ground) >= 3 || edge != null && edgeWidth > 0 && contrast(edge, ground) >= 3)
    }

    /** The view [id] in the nearest row or card around [inner] that holds one. */
    fun near(inner: View, id: Int): View? = generateSequence(inner.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(id) }

    /** The art of each like mark that shows in the list row around [inner]. */
    fun likeMarks(inner: View) = views(generateSequence(inner) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView })
        .filter { it.id == R.id.iv_like && it.isShown }.map { (it as ImageView).drawable?.current?.constantState }

    /** The colour the level badge draws behind [word] (its fill through its tint), or 0 where it lies elsewhere or spans less. */
    fun badgeColour(word: View): Int {
        val badge = near(word, R.id.rewardTextBg)!!
        val row = badge.parent as ViewGroup
        if (row.indexOfChild(badge) > row.indexOfChild(word) || word.width == 0 || badge.left > word.left || badge.right < word.right || badge.top > word.top || badge.bottom < word.bottom) return 0
        val states = badge.background as StateListDrawable
        val fill = (states.current as GradientDrawable).color!!.getColorForState(states.state, 0)
        return ((states.current.colorFilter as PorterDuffColorFilter).color and 0xFFFFFF) or (Color.alpha(fill) * states.alpha / 255 shl 24)
    }

    /** The shown TextView with [text] in [activity]'s window, waiting a little for it to appear. */
    fun textView(activity: Activity, text: String): TextView? {
        val find = {
            views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?
        }
        waitFor(5000) { find() != null }
        return find() ?: null.also { println("no '$text' among: " + views(activity.window.decorView).filterIsInstance<TextView>().map { "${it.text}(${it.isShown})" }) }
    }

    /** The shown field whose hint reads [hint] in [activity]'s window: what a user reads to know what goes in. */
    fun field(activity: Activity, hint: String): EditText =
        views(activity.window.decorView).first { it is EditText && it.isShown && it.hint?.toString() == hint } as EditText

    /**
     * Taps [view] as a finger does: once the loading cover stays away, scrolled into sight, a touch (down, up) at the centre of its shown part (or [across] it, 0 its left to 1 its right), sent to its
     * window ([quick]: one of taps in quick succession, 100 ms apart, that wait for no cover to go; a cover still takes the touch). Fails, naming the view, when it has no room, lies off its window or below a phone's height outside anything that scrolls, shows nothing (no word, picture or
     * background in it), or the touch reaches another view than it, one inside it, or the parent or control under it that listens for it (a word that takes no touch).
     */
    fun tap(view: View, hold: Long = 0, across: Float = 0.5f, quick: Boolean = false) {
        if (!quick && views(view.rootView).none { it.id == R.id.include_wait_dlg && isInside(view, it.parent as View) }) loadingGone(view.rootView) // the cover's own back waits for nothing
        val name = nameOf(view) + ((view as? TextView)?.text?.let { " '$it'" } ?: "")
        check(view.isShown) { "$name is not shown" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(view.width > 0 && view.height > 0) { "$name has no room (${view.width}x${view.height})" }
        val seen = Rect()
        check(view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0) { "$name lies off its window" }
        check(inScroller(view) || inPhoneReach(view)) { "$name lies below a phone's 780dp, outside anything that scrolls" }
        check(showsSomething(view)) { "$name shows no word, picture or background" }
        val root = view.rootView
        val x = seen.left + seen.width() * across
        val y = seen.exactCenterY()
        val time = android.os.SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        root.dispatchTouchEvent(down)
        val reached = touched(root)
        val under = Rect().also { reached?.getGlobalVisibleRect(it) }
        val ok = reached != null && (reached === view || isInside(reached, view) || ((isInside(view, reached) || !view.isClickable && under.contains(seen)) && reached.hasOnClickListeners()))
        if (!ok) root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0))
        check(ok) { "the touch on $name reaches " + (reached?.let { nameOf(it) } ?: "nothing") }
        if (hold > 0) passTime(hold)
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 + hold, MotionEvent.ACTION_UP, x, y, 0))
        passTime(if (quick) 100 else 400) // the finger lifts and the user looks: what the tap closes has gone
    }

    private fun nameOf(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }

    /** Whether the app's loading cover (up while a request runs; it takes every touch) has gone from [root]'s window and stayed away a moment. */
    private fun loadingGone(root: View): Boolean {
        var calm = System.nanoTime()
        return waitWithClock { if (views(root).any { it.id == R.id.include_wait_dlg && it.isShown }) calm = System.nanoTime(); System.nanoTime() - calm > 300_000_000 }
    }

    /** Runs [steps] while [server] holds back its answers to the paths starting with [path] (a slow network: the loading cover stays up). */
    fun <T> held(server: BackendStandIn, path: String, steps: () -> T): T {
        val answers = server.server.dispatcher
        val gate = java.util.concurrent.CountDownLatch(1)
        server.server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                answers.dispatch(request).also { if (request.requestUrl?.encodedPath?.startsWith(path) == true) gate.await() }
        }
        try { return steps() } finally { server.server.dispatcher = answers; gate.countDown() }
    }

    /** Taps through the guide a yifan box's first visit shows over [screen], a step at a time. */
    fun pastGuide(screen: Activity) {
        val guide = { views(screen.window.decorView).firstOrNull { it is GuideStepBasePop } }
        while (waitWithClock(1500) { guide() != null }) tap(guide()!!)
    }

    /** The user waits while the loading cover lies over [screen]. */
    fun loaded(screen: Activity) = check(loadingGone(screen.window.decorView)) { "the loading layer goes" }

    /** Presses [view] as a finger does, held until the long press counts. */
    fun longPress(view: View) = tap(view, hold = android.view.ViewConfiguration.getLongPressTimeout() + 100L)

    /** Whether something around [view] scrolls it into a phone's height (a list, a scroll view, a pager or a web page). */
    private fun inScroller(view: View) = generateSequence(view.parent as? View) { it.parent as? View }.any {
        it is androidx.recyclerview.widget.RecyclerView || it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView ||
            it is android.widget.AbsListView || it is androidx.viewpager.widget.ViewPager || it is android.webkit.WebView
    }

    /** Whether [view] lies within a phone's 780dp when its window is laid out, for a moment, at that height (a tall test screen lays out every row, and puts what a phone pins to its bottom far down). */
    private fun inPhoneReach(view: View): Boolean {
        val root = view.rootView
        val phone = (780 * view.resources.displayMetrics.density).toInt()
        val height = root.height
        val layOut = { h: Int ->
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            root.layout(root.left, root.top, root.right, root.top + h)
        }
        if (height > phone) layOut(phone)
        val seen = Rect()
        val reached = view.isShown && view.getGlobalVisibleRect(seen) && seen.exactCenterY() < phone
        if (height > phone) layOut(height)
        return reached
    }

    private fun isInside(inner: View, outer: View): Boolean {
        var v: View? = inner
        while (v != null) { if (v === outer) return true; v = v.parent as? View }
        return false
    }

    /** The view that took the touch going on in [root]'s window: the end of the touch-target chain. */
    private fun touched(root: View): View? {
        var group: View = root
        var took: View? = null
        while (group is ViewGroup) {
            val target = ReflectionHelpers.getField<Any?>(group, "mFirstTouchTarget") ?: break
            group = ReflectionHelpers.getField<View>(target, "child")
            took = group
        }
        return took ?: root.takeIf { it.isClickable }
    }

    private fun showsSomething(view: View): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) return false
        val background = view.background
        if (background != null && !(background is ColorDrawable && background.alpha == 0)) return true
        if (view is TextView && (view.text.isNotBlank() || view.compoundDrawables.any { it != null })) return true
        if (view is ImageView && view.drawable != null) return true
        return view is ViewGroup && (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }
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

    /** Launcher → consent → the main screen. */
    fun openMain(): MainActivity {
        val splash = start(launcherIntent())
        textView(splash, "同意")?.let { tap(it) }
        return (follow(splash, MainActivity::class.java) as MainActivity).also { closePopups(it) }
    }

    /** Closes, as a user does, what a screen pops up by itself: the new-user prize (its close button), the tip to bind WeChat (取消); then waits the loading out. */
    fun closePopups(activity: Activity, ms: Long = 2000) {
        val popup = { views(activity.window.decorView).firstOrNull { it is NoobTipDialogFragment || it is TipsPop } }
        if (!waitWithClock(ms) { popup() != null }) return loaded(activity)
        val shown = popup()!!
        tap(shown.findViewById<View>(if (shown is TipsPop) R.id.cancel_btn_view else R.id.iv_close)!!)
        check(waitWithClock { shown.parent == null }) { "the popup closes" }
        closePopups(activity, 300)
    }

    /** Opens the Me tab and taps [id] on it once it is in sight (each tap waits the loading out). */
    fun tapOnMe(main: Activity, id: Int) {
        tap(textView(main, "我的")!!)
        check(waitWithClock { main.findViewById<View>(id)?.let { it.isShown && it.getGlobalVisibleRect(Rect()) } == true }) { "the Me tab shows it" }
        tap(main.view(id))
    }

    /** Opens the Me tab and taps the entry [name] of its menu (the server's) once the menu shows it. */
    fun tapMeMenu(main: Activity, name: String) {
        tap(textView(main, "我的")!!)
        val entry = { views(main.view(R.id.mineMenuRecy)).firstOrNull { it is TextView && it.isShown && it.text.toString() == name } }
        check(waitWithClock { entry() != null }) { "the Me menu lists $name" }
        loaded(main)
        tap(entry()!!)
    }

    /** The app's own password login against the stand-in; the screens started meanwhile are dropped. */
    fun logIn(mobile: String = "13800000000") {
        LoginViewModel().passwordLogin(LoginRequestBean(mobile, "secret"))
        check(waitFor { UserSession.isLogin() && UserSession.currentUser() != null }) { "logged in" }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        AppActivityManager.currentActivity()?.let { closePopups(it) }
    }

    /** The screen of class [cls] the app opens next (others started meanwhile are passed over). */
    fun <T : Activity> next(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        val found = waitFor {
            intent = app.nextStartedActivity
            while (intent != null && intent!!.component?.className != cls.name) intent = app.nextStartedActivity
            intent != null
        }
        check(found) { "${cls.simpleName} opens" }
        @Suppress("UNCHECKED_CAST")
        return start(intent!!) as T
    }

    /** Whether [text] shows in [activity]'s window within a while (the app's clock running). */
    fun shows(activity: Activity, text: String) = shows({ activity.window.decorView }, text)

    /** Whether [text] shows below the view [root] gives within a while (the app's clock running). */
    fun shows(root: () -> View, text: String) = waitWithClock { text in shownTexts(root()) }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** Logs in as the password screen does: phone, password, the agreement ticked, "登录". */
    fun logInOnScreen(main: Activity) {
        DIntent.showLoginActivity(main)
        val login = next(PasswordLoginAcitvity::class.java)
        login.view<EditText>(R.id.et_input_phone_number).setText("13800000000")
        login.view<EditText>(R.id.et_input_password).setText("secret123")
        tap(login.view(R.id.checkView))
        tap(login.view(R.id.tv_login))
        check(waitFor { UserSession.isLogin() && UserSession.currentUser() != null }) { "logged in" }
        login.finish()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        closePopups(main)
    }

    /** The activity's window and the dialogs shown over it. */
    fun roots(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    fun texts(activity: Activity) = roots(activity).flatMap { shownTexts(it) }

    /** The shown TextView with [text] in the activity or a dialog over it. */
    fun find(activity: Activity, text: String): TextView? {
        val look = { roots(activity).flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView? }
        waitWithClock(5000) { look() != null }
        return look() ?: null.also { println("no '$text' among: " + texts(activity)) }
    }

    /** A view with [id] in the activity or a dialog over it. */
    fun byId(activity: Activity, id: Int): View? {
        val look = { roots(activity).firstNotNullOfOrNull { root -> views(root).lastOrNull { it.id == id && it.isShown } } }
        waitWithClock(5000) { look() != null }
        return look()
    }

    /** Something the user did before on [server] (the one the app points at), with the session's token; its answer. */
    fun earlier(server: BackendStandIn, path: String, json: String = "{}"): JsonObject {
        val request = Request.Builder().url(System.getProperty("sellevan.api.url") + path).header("X-Auth-Token", server.token!!)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        check(answer.get("code").asInt == 1) { answer.toString() }
        return answer
    }

    /** Keeps the screens a test opens and closes them at its end: call [track] in @Before, [closeAll] in @After. */
    class Screens {
        val opened = mutableListOf<Activity>()
        private val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { opened.add(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

        fun track() {
            AppActivityManager.finishAllActivity()
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks)
            postPendingUser()
        }

        /**
         * The session's user LiveData outlives a test; a post of it that was still queued when the last test's looper was
         * reset never runs, and while its value stays pending LiveData queues no later post. Deliver it, as the looper would.
         */
        private fun postPendingUser() {
            val live = UserSession.userLiveData()
            val notSet = ReflectionHelpers.getStaticField<Any>(androidx.lifecycle.LiveData::class.java, "NOT_SET")
            if (ReflectionHelpers.getField<Any>(live, "mPendingData") !== notSet)
                ReflectionHelpers.getField<Runnable>(live, "mPostValueRunnable").run()
        }

        fun closeAll() {
            val stop = arrayOf(ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "test end"))
            for (activity in opened.reversed()) {
                runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause") }
                runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performStop", *stop) }
                runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performDestroy") }
            }
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(callbacks)
            opened.clear()
        }
    }
}
