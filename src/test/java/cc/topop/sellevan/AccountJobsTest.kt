/*
 * Drives the app's login, Me tab, address book, logout and settings screens under Robolectric
 * against a local test server that AccountJobsTest's companion starts once and every test shares.
 * LoginScreens plays the parts outside the app: it hands over the main-screen intent the way a
 * CLEAR_TOP | SINGLE_TOP start would, marks WeChat as installed, and sends WeChat's login answer
 * into the app. Before each test the server's address book is emptied, all open activities are
 * finished and screen tracking restarts. This lets the helpers build on each other: openMain, then
 * logIn, then openMe, then openSettings. Screen lookups, taps and waits go through AppScreens.
 */
package cc.topop.sellevan

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import cc.topop.sellevan.AppScreens.field
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.login.view.LoginMainActivity
import cc.topop.sellevan.ui.login.view.PasswordLoginAcitvity
import cc.topop.sellevan.ui.login.view.VerifyLoginActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.about.AboutActivity
import cc.topop.sellevan.ui.mine.address.view.AddUpdateAddressActivity2
import cc.topop.sellevan.ui.mine.address.view.MineAddressActivity
import cc.topop.sellevan.ui.mine.bindphonenumber.view.WxLoginBindPhoneActivity
import cc.topop.sellevan.ui.mine.setting.view.SettingActivity
import cc.topop.sellevan.ui.noob.view.NoobTipDialogFragment
import cc.topop.sellevan.ui.web.CommonWebAcitvity
import cc.topop.sellevan.ui.widget.SelectCheckView
import cc.topop.sellevan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.BackendStandIn
import server.bindWechat
import cc.topop.sellevan.LoginScreens.backOnMain
import cc.topop.sellevan.LoginScreens.installWechat
import cc.topop.sellevan.LoginScreens.wechatAnswers

/** What the outside world does at a login's end: Android's CLEAR_TOP task handling, and WeChat (for AccountJobsTest and ProfileJobsTest). */
object LoginScreens {
    /**
     * The app asks for the main screen with CLEAR_TOP | SINGLE_TOP. Robolectric keeps no task, so this does what
     * Android does with it: the screens opened above [main] close, and [main] gets the intent and is on top again.
     */
    fun backOnMain(main: MainActivity, opened: List<Activity>) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Started intents are drained until one names MainActivity; screens started along the way
        // are skipped.
        assertTrue("the app asks for the main screen", waitFor {
            intent = app.nextStartedActivity
            while (intent != null && intent!!.component?.className != MainActivity::class.java.name) intent = app.nextStartedActivity
            intent != null
        })
        // The app must ask with CLEAR_TOP, otherwise closing the screens above would not match
        // what it requested.
        assertTrue("over the screens above it", intent!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Arguments for Activity.performStop, which takes a boolean and a reason string.
        val stop = arrayOf(ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "clear top"))
        // Only screens opened after main are closed, topmost first. Example: opened splash, main,
        // guide, phone, verify gives verify, then phone, then guide.
        for (above in opened.dropWhile { it !== main }.drop(1).reversed()) {
            above.finish()
            // Pause, stop and destroy are driven by reflection, each wrapped on its own so a
            // failing step does not skip the ones after it.
            runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, above, "performPause") }
            runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, above, "performStop", *stop) }
            runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, above, "performDestroy") }
        }
        // Delivers the intent to the existing instance through onNewIntent, as SINGLE_TOP does
        // instead of starting a new one.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent!!)
        // AppActivityManager must now report main as the current activity, since the screens above
        // it were destroyed.
        assertSame("the main screen is on top", main, AppActivityManager.currentActivity())
    }

    /** WeChat is installed: its package is where the app asks the package manager. */
    fun installWechat() =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** What the app sent to WeChat: the next screen of WeChat's package the app started, waited for (null if none). */
    fun sentToWechat(): Intent? {
        var sent: Intent? = null
        // Drains started intents until one targets WeChat's package; others are discarded, and
        // sent stays null if the wait ends first.
        waitWithClock { sent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.packageName == "com.tencent.mm" }; sent != null }
        return sent
    }

    /** WeChat's part: the app asked it for a login, and it answers with [code] (a SendAuth.Resp) to the app's wxapi.WXEntryActivity. */
    fun wechatAnswers(code: String) {
        val app = RuntimeEnvironment.getApplication()
        // The answer only makes sense after the app has launched WeChat with its login request.
        assertTrue("the app asks WeChat", waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.packageName == "com.tencent.mm" }
        })
        // A context whose package reads as WeChat's, so the message appears to come from WeChat.
        val wechat = object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" }
        val answer = Bundle().apply {
            // A successful SendAuth response carrying the given code and a fixed state, written
            // into the bundle that is sent.
            SendAuth.Resp().apply { this.code = code; errCode = BaseResp.ErrCode.ERR_OK; state = "diandi_wx_login" }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // Sends the bundle to the app's package through the WeChat SDK's own sender.
        MMessageActV2.send(wechat, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = answer; launchMode = 1 })
        // The test then follows the app into WXEntryActivity so the answer is handled there.
        next(WXEntryActivity::class.java)
    }
}

/** Phone and WeChat login, the Me tab, the address book, logout, settings/about. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        /**
         * Created and started once for the class and shared by all its tests; per-test state is
         * reset in freshStart.
         */
        val server = BackendStandIn().apply { startAndPointApp() }
        const val PHONE = "13800138000"
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // Reads server with the result unused, so the companion's server is up before the steps
        // below.
        server.hashCode()
        server.addresses.asList().clear() // each test starts from an empty address book
        // Activities left from the previous test are finished, so each test starts again from the
        // launcher.
        AppActivityManager.finishAllActivity()
        // Starts recording opened screens; backOnMain reads that record through screens.opened.
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    /** Launcher → consent → main screen with the server's tabs. */
    private fun openMain(): MainActivity {
        val splash = start(launcherIntent())
        // The splash screen shows a consent prompt, and agreeing leads on to MainActivity.
        tap(textView(splash, "同意")!!)
        val main = follow(splash, MainActivity::class.java) as MainActivity
        // The Me tab's label shows once the tabs are built.
        assertTrue(shows(main, "我的"))
        // Popups over the main screen are closed so later taps reach its tabs.
        AppScreens.closePopups(main)
        return main
    }

    /** The Me tab asks for a login; the user logs in with phone and SMS code. */
    private fun logIn(): Triple<MainActivity, VerifyLoginActivity, String?> {
        val main = openMain()
        tap(textView(main, "我的")!!)
        val guide = follow(main, GuideLoginActivity::class.java)!!
        tap(guide.view<View>(R.id.tv_phone_login))
        val phone = follow(guide, LoginMainActivity::class.java)!!
        // The number is padded with spaces, so the login also checks that the app trims it.
        phone.view<EditText>(R.id.et_input_phone_number).setText(" $PHONE ")
        // Ticks the privacy consent; without it no code is sent, as
        // noCodeWithoutConsentAndAWrongCodeIsRefused shows.
        tap(phone.view<View>(R.id.checkView))
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        val verify = follow(phone, VerifyLoginActivity::class.java) as VerifyLoginActivity
        // The code the server generated for this number; null means no code was requested.
        val code = server.smsCode(PHONE)
        verify.view<EditText>(R.id.et_input_verify_code).setText(code)
        tap(verify.view<View>(R.id.tv_ok))
        // The login is complete once UserSession holds a user.
        assertTrue(waitFor { UserSession.currentUser() != null })
        // The app then returns to the main screen, closing the login screens above it.
        backOnMain(main, screens.opened)
        AppScreens.closePopups(main)
        return Triple(main, verify, code)
    }

    /** Logged in: the Me tab opens instead of the login guide. */
    private fun openMe(): MainActivity {
        val main = logIn().first
        tap(textView(main, "我的")!!)
        // A logged-in Me tab shows its head view instead of opening the login guide.
        assertTrue(waitWithClock { main.findViewById<View>(R.id.mine_head_view)?.isShown == true })
        loaded(main)
        return main
    }

    /**
     * Settings is reached from the Me tab's setting icon; the main screen is returned too, for
     * tests that go back to it.
     */
    private fun openSettings(): Pair<MainActivity, SettingActivity> {
        val main = openMe()
        tap(main.view<View>(R.id.iv_mine_setting))
        return main to follow(main, SettingActivity::class.java) as SettingActivity
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val (main, verify, code) = logIn()
        assertTrue(ShadowToast.showedToast("验证码发送成功"))
        assertEquals(PHONE, verify.view<TextView>(R.id.tv_number).text.toString())
        val resend = verify.view<TextView>(R.id.tv_send_repeat)
        // Right after sending, the resend label shows a countdown and stays disabled.
        assertTrue("resend waits out the countdown", resend.text.startsWith("重新发送(") && !resend.isEnabled)
        assertNotNull("the server sent a code to the trimmed number", code)
        // The token the app keeps must equal the one the server issued.
        assertEquals("the app keeps the server's token", server.token, UserSession.getToken())
        tap(textView(main, "我的")!!)
        // The server's user name appears once the Me tab opens.
        assertTrue("the Me tab now opens and shows the user", shows(main, "本地用户"))
    }

    @Test
    fun noCodeWithoutConsentAndAWrongCodeIsRefused() {
        val main = openMain()
        tap(textView(main, "我的")!!)
        val guide = follow(main, GuideLoginActivity::class.java)!!
        tap(guide.view<View>(R.id.tv_phone_login))
        val phone = follow(guide, LoginMainActivity::class.java)!!
        phone.view<EditText>(R.id.et_input_phone_number).setText(PHONE)
        // Without the consent tick the app shows a toast and the server gets no code request.
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        assertTrue(ShadowToast.showedToast("请先阅读并同意隐私政策"))
        assertEquals("no SMS without consent", null, server.smsCode(PHONE))
        tap(phone.view<View>(R.id.checkView))
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        val verify = follow(phone, VerifyLoginActivity::class.java)!!
        // Chooses a code that cannot equal the one the server sent.
        val wrong = if (server.smsCode(PHONE) == "111111") "222222" else "111111"
        verify.view<EditText>(R.id.et_input_verify_code).setText(wrong)
        tap(verify.view<View>(R.id.tv_ok))
        assertTrue(waitFor { ShadowToast.showedToast("验证码错误") })
        // A refused code leaves the token as an empty string.
        assertEquals("no token for a wrong code", "", UserSession.getToken())
        // The password-login link is the title bar's right action view.
        assertEquals("the title's right action", R.id.actiRightTitle, textView(phone, "密码登录")!!.id)
        tap(textView(phone, "密码登录")!!)
        assertNotNull("opens the password login", follow(phone, PasswordLoginAcitvity::class.java))
    }

    /** The Me tab's login guide, with WeChat installed or not. */
    private fun openGuide(): Pair<MainActivity, Activity> {
        val main = openMain()
        tap(textView(main, "我的")!!)
        return main to follow(main, GuideLoginActivity::class.java)!!
    }

    private fun prizePops(main: MainActivity) = AppScreens.views(main.window.decorView).count { it is NoobTipDialogFragment && it.isShown }

    @Test
    fun weChatLogIn() {
        val (main, guide) = openGuide()
        // The first WeChat tap, made without the tick, only shows the privacy toast.
        tap(guide.view(R.id.tv_wechat_login))
        assertTrue("the privacy tick first", ShadowToast.showedToast(guide.getString(R.string.please_check_privicy_policy)))
        tap(guide.view(R.id.checkView))
        tap(guide.view(R.id.tv_wechat_login))
        // With the tick but no WeChat package, the app reports that WeChat is not installed.
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端"))
        installWechat()
        // Ties this WeChat code to a phone on the server, so the login completes directly. An
        // unbound code, as in weChatUserWithoutAPhoneBindsOne, leads to the phone binding screen
        // instead.
        server.bindWechat("wx-code-6", PHONE)
        // Counted before the login, so the check at the end can look for a new one.
        val pops = prizePops(main)
        tap(guide.view(R.id.tv_wechat_login))
        wechatAnswers("wx-code-6")
        assertTrue(waitFor { UserSession.currentUser() != null })
        backOnMain(main, screens.opened)
        // The server received the WeChat authentication call.
        assertTrue(server.requests.contains("POST /v2/authenticate/wechat"))
        assertEquals("the app keeps the server's token", server.token, UserSession.getToken())
        // After the login the main screen is on its first tab.
        assertEquals("on the first tab", 0, main.view<androidx.viewpager2.widget.ViewPager2>(R.id.mainFragmentVp).currentItem)
        assertTrue("the answer's notices show the new-user prize", waitWithClock { prizePops(main) > pops })
        AppScreens.closePopups(main)
        tap(textView(main, "我的")!!)
        assertTrue("the Me tab shows the user", shows(main, "本地用户"))
    }

    @Test
    fun weChatUserWithoutAPhoneBindsOne() {
        val (main, guide) = openGuide()
        installWechat()
        tap(guide.view(R.id.checkView))
        tap(guide.view(R.id.tv_wechat_login))
        wechatAnswers("wx-code-9")
        // With no phone tied to this WeChat code, the app asks for one.
        val bind = next(WxLoginBindPhoneActivity::class.java)
        assertEquals("no token while the phone is missing", "", UserSession.getToken())
        val phone = "13700137000"
        bind.view<EditText>(R.id.et_phone_num).setText(phone)
        tap(bind.view(R.id.et_send))
        assertTrue(waitFor { server.smsCode(phone) != null })
        // A code made only of spaces counts as empty and is refused.
        bind.view<EditText>(R.id.et_vertify).setText("  ")
        tap(bind.view(R.id.tv_commit))
        assertTrue("an empty code is refused", ShadowToast.showedToast("验证码不能为空"))
        bind.view<EditText>(R.id.et_vertify).setText(server.smsCode(phone))
        tap(bind.view(R.id.tv_commit))
        assertTrue(waitFor { UserSession.currentUser() != null })
        backOnMain(main, screens.opened)
        AppScreens.closePopups(main)
        // The binding goes to the WeChat mobile endpoint.
        assertTrue(server.requests.contains("POST /v2/authenticate/wechat/mobile"))
        assertEquals(server.token, UserSession.getToken())
        val user = UserSession.currentUser()!!
        // The logged-in user carries the phone just bound.
        assertEquals("a new user, with the phone bound", phone, user.mobile)
        tap(textView(main, "我的")!!)
        assertTrue("the Me tab shows the new user", shows(main, user.nickname!!))
        // A new user starts at level 1 with 0 of 50 exp.
        assertTrue("with the exp to the next level", shows(main, "Lv1 （0/50）"))
    }

    @Test
    fun meTabShowsTheUser() {
        val main = openMe()
        val head = { shownTexts(main.view<View>(R.id.mine_head_view)) }
        // The head's texts serve as the failure message; the check waits until the name, the level
        // and the three numbers all show.
        assertTrue(head().toString(), waitWithClock { head().containsAll(listOf("本地用户", "Lv3 （120/300）", "1000", "500", "0")) })
        // The menu list is filled from the server, so its entries are waited for.
        assertTrue("the server's menu", waitWithClock { "兑换码" in shownTexts(main.view<View>(R.id.mineMenuRecy)) })
    }

    @Test
    fun addAnAddressAndItIsListed() {
        val settings = openSettings().second
        tap(textView(settings, "地址管理")!!)
        val book = follow(settings, MineAddressActivity::class.java)!!
        tap(book.view<View>(R.id.oqs_btn_add_address))
        val form = follow(book, AddUpdateAddressActivity2::class.java)!!
        assertTrue("the fields' names", shownTexts(form.window.decorView).containsAll(listOf("收货人", "手机号码", "所在地区", "详细地址")))
        // Fields are found by their hint text.
        field(form, "请输入收货人姓名").setText("张三")
        field(form, "请输入手机号码").setText(PHONE)
        field(form, "请输入详细地址，如街道、门牌号").setText("人民路1号")
        var picker: Dialog? = null
        loaded(form)
        // The tap is repeated inside the wait because the picker only opens once the region data
        // has been read.
        assertTrue("the region picker opens once the regions are read", waitFor {
            tap(form.view<View>(R.id.tv_address_location))
            // The picker is the last showing dialog that contains a NumberPicker.
            picker = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && AppScreens.views(it.window!!.decorView).any { v -> v is NumberPicker } }
            picker != null
        })
        tap(AppScreens.views(picker!!.window!!.decorView).first { it is TextView && it.text == "确定" })
        // Confirming without scrolling takes the first province, city and district, joined without
        // separators.
        assertEquals("the first province, city and district", "北京市北京市东城区", form.view<TextView>(R.id.tv_address_location).text.toString())
        tap(textView(form, "设为默认地址")!!)
        assertTrue("ticked", form.view<SelectCheckView>(R.id.iv_default_address_icon).isChecked)
        tap(form.view<View>(R.id.oqs_address_commit_view))
        assertTrue(waitFor { form.isFinishing })
        assertTrue(ShadowToast.showedToast("地址添加成功"))
        assertTrue(shows(book, "张三"))
        // The list row shows the region and the detail joined by two spaces.
        assertTrue(shows(book, "北京市北京市东城区  人民路1号"))
        // A row is the parent of its name TextView; its default tick and edit button are looked up
        // from there.
        val row = AppScreens.views(book.view(R.id.recy_data)).first { (it as? TextView)?.text == "张三" }.parent as View
        assertTrue("listed as the default", row.findViewById<SelectCheckView>(R.id.iv_default_address_icon)!!.isChecked)
        tap(row.findViewById<View>(R.id.con_alter_address)!!)
        val change = follow(book, AddUpdateAddressActivity2::class.java)!!
        loaded(change)
        // Only the detail changes, and the region is expected to stay as stored.
        change.view<EditText>(R.id.et_detail_address).setText("人民路2号")
        tap(change.view<View>(R.id.oqs_address_commit_view))
        assertTrue(waitFor { change.isFinishing })
        assertTrue("the changed address", shows(book, "北京市北京市东城区  人民路2号"))
    }

    @Test
    fun aBadPhoneIsRefusedAndDeletingAsksFirst() {
        val settings = openSettings().second
        // While this block runs, replies to the address list are held back, so the loading cover
        // stays up.
        AppScreens.held(server, "/v1/me/addresses") {
            tap(textView(settings, "地址管理")!!)
            val loading = follow(settings, MineAddressActivity::class.java)!!
            val cover = { AppScreens.views(loading.window.decorView).firstOrNull { it.id == R.id.include_wait_dlg && it.isShown }?.parent as View? }
            assertTrue("the list is on its way", waitFor { cover() != null })
            // While loading, the only readable text is the cover's back label.
            assertEquals("only the cover's 返回 reads, on its own ground", listOf("返回"), AppScreens.readTexts(loading.window.decorView))
            tap(cover()!!.findViewById<View>(R.id.muti_tv_title_back)!!)
            // Back on the cover finishes the screen without waiting for the list.
            assertTrue("返回 leaves the loading screen", loading.isFinishing)
        }
        // Once the block has ended, a fresh visit shows the empty book.
        tap(textView(settings, "地址管理")!!)
        val book = follow(settings, MineAddressActivity::class.java)!!
        assertTrue("the book is empty", shows(book, "暂无地址，快去添加吧"))
        assertTrue("no row, so no 编辑 or 删除", shownTexts(book.window.decorView).none { it == "编辑" || it == "删除" })
        tap(book.view<View>(R.id.oqs_btn_add_address))
        val form = follow(book, AddUpdateAddressActivity2::class.java)!!
        loaded(form)
        form.view<EditText>(R.id.et_bag_receiver).setText("李四")
        // A number starting with 2 is refused.
        form.view<EditText>(R.id.et_phone_num).setText("23800138000")
        tap(form.view<View>(R.id.oqs_address_commit_view))
        assertTrue(ShadowToast.showedToast("手机号码不正确"))
        form.view<EditText>(R.id.et_phone_num).setText(PHONE)
        tap(form.view<View>(R.id.oqs_address_commit_view))
        assertTrue(waitFor { form.isFinishing })
        assertTrue(shows(book, "李四"))
        val row = { AppScreens.views(book.view(R.id.recy_data)).firstOrNull { (it as? TextView)?.text == "李四" }?.parent as View? }
        // Deleting asks for confirmation before the row goes.
        tap(row()!!.findViewById<View>(R.id.con_delete_address)!!)
        assertTrue(shows(book, "您确定要删除吗？"))
        tap(textView(book, "确认")!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("删除成功") && row() == null })
    }

    @Test
    fun twoDeletesBeforeTheRepliesRemoveThoseTwo() {
        val settings = openSettings().second
        // Three addresses are created directly on the server and their ids kept by name, so single
        // deletes can be held back.
        val ids = listOf("赵甲", "钱乙", "孙丙").associateWith { name ->
            AppScreens.earlier(server, "/v1/me/address", "{\"user_name\": \"$name\", \"user_tel\": \"$PHONE\", \"province\": \"北京市\", \"city\": \"北京市\", \"district\": \"东城区\", \"detail\": \"人民路1号\"}")
                .getAsJsonObject("data").get("id").asLong
        }
        tap(textView(settings, "地址管理")!!)
        val book = follow(settings, MineAddressActivity::class.java)!!
        assertTrue(shows(book, "孙丙"))
        val row = { name: String -> AppScreens.views(book.view(R.id.recy_data)).firstOrNull { (it as? TextView)?.text == name }?.parent as View? }
        val delete = { name: String -> tap(row(name)!!.findViewById<View>(R.id.con_delete_address)!!); tap(textView(book, "确认")!!) }
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        // The holds are nested: 钱乙's delete is held by the outer block and 赵甲's by the inner one,
        // so 赵甲's reply is released first.
        AppScreens.held(server, "/v1/me/address/${ids["钱乙"]}") {
            AppScreens.held(server, "/v1/me/address/${ids["赵甲"]}") {
                delete("赵甲")
                // The loading cover shows while the first delete waits.
                assertTrue("the delete is on its way", waitFor { AppScreens.views(book.window.decorView).any { it.id == R.id.include_wait_dlg && it.isShown } })
                // the user steps away and back meanwhile: the screen's pause takes its loading cover down
                instrumentation.runOnMainSync { instrumentation.callActivityOnPause(book); instrumentation.callActivityOnResume(book) }
                // A second delete is made while the first is still unanswered.
                delete("钱乙")
            } // 赵甲's reply comes first, then 钱乙's
            // After the first reply the success toast shows.
            assertTrue(waitWithClock { ShadowToast.showedToast("删除成功") })
        }
        // Each reply must remove only its own row.
        assertTrue("exactly the two deleted leave the list", waitWithClock { row("赵甲") == null && row("钱乙") == null })
        assertTrue("the third stays", row("孙丙") != null)
        delete("孙丙") // the book is left empty
        assertTrue(waitWithClock { row("孙丙") == null })
    }

    @Test
    fun logOut() {
        val (main, settings) = openSettings()
        tap(textView(settings, "退出登录")!!)
        // Logging out shows a toast and clears the token to an empty string.
        assertTrue(ShadowToast.showedToast("已退出登录"))
        assertEquals("", UserSession.getToken())
        assertTrue("the settings screen closes by itself", settings.isFinishing)
        loaded(main)
        tap(textView(main, "我的")!!)
        // The Me tab goes back to asking for a login.
        assertNotNull("the Me tab asks for a login again", follow(main, GuideLoginActivity::class.java))
    }

    @Test
    fun aboutRevealsTheChannelAfterFiveTaps() {
        val settings = openSettings().second
        assertTrue(shows(settings, "设置"))
        tap(textView(settings, "关于欧气赏")!!)
        val about = follow(settings, AboutActivity::class.java)!!
        // The About screen shows the app name with its version.
        assertTrue(shows(about, "欧气赏 2.12.2"))
        repeat(5) { tap(textView(about, "当前版本")!!, quick = true) } // less than 500 ms apart
        // Five quick taps reveal a line that starts with the channel label.
        assertTrue(waitWithClock { shownTexts(about.window.decorView).any { it.startsWith("当前渠道：") } })
        // Closes About to get back to settings.
        about.finish()
        tap(textView(settings, "用户协议")!!)
        val policy = follow(settings, CommonWebAcitvity::class.java)!!
        // The agreement row opens a web screen whose url extra holds this notice path.
        assertTrue("the last row, scrolled to", "/v1/notice/260?" in policy.intent.getStringExtra("url")!!)
        val web = AppScreens.views(policy.window.decorView).filterIsInstance<WebView>().first()
        // The page is fetched with OkHttp from the url the WebView was given, because
        // Robolectric's WebView loads nothing.
        val page = OkHttpClient().newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.body!!.string() }
        shadowOf(web).webChromeClient.onReceivedTitle(web, page.substringAfter("<title>").substringBefore("</title>")) // the page's title, as a WebView hands it on
        assertTrue("the agreement page shows its title", shows(policy, "用户协议"))
    }
}
