package cc.topop.sellevan

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.login.view.LoginMainActivity
import cc.topop.sellevan.ui.login.view.VerifyLoginActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.about.AboutActivity
import cc.topop.sellevan.ui.mine.address.view.AddUpdateAddressActivity2
import cc.topop.sellevan.ui.mine.address.view.MineAddressActivity
import cc.topop.sellevan.ui.mine.setting.view.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn

/** Jobs 7, 14, 70, 12, 83: phone login, the Me tab, the address book, logout, settings/about. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        val server = BackendStandIn().apply { startAndPointApp() }
        const val PHONE = "13800138000"
    }

    @Before
    fun freshStart() {
        server.hashCode()
        AppActivityManager.finishAllActivity()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun shown(activity: Activity, text: String) = waitWithClock { text in shownTexts(activity.window.decorView) }

    /** Launcher → consent → main screen with the server's tabs. */
    private fun openMain(): MainActivity {
        val splash = start(launcherIntent())
        tap(textView(splash, "同意")!!)
        val main = follow(splash, MainActivity::class.java) as MainActivity
        assertTrue(shown(main, "我的"))
        return main
    }

    /** The Me tab asks for a login; the user logs in with phone and SMS code. */
    private fun logIn(): Triple<MainActivity, VerifyLoginActivity, String?> {
        val main = openMain()
        tap(textView(main, "我的")!!)
        val guide = follow(main, GuideLoginActivity::class.java)!!
        tap(guide.view<View>(R.id.tv_phone_login))
        val phone = follow(guide, LoginMainActivity::class.java)!!
        phone.view<EditText>(R.id.et_input_phone_number).setText(" $PHONE ")
        tap(phone.view<View>(R.id.checkView))
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        val verify = follow(phone, VerifyLoginActivity::class.java) as VerifyLoginActivity
        val code = server.smsCode(PHONE)
        verify.view<EditText>(R.id.et_input_verify_code).setText(code)
        tap(verify.view<View>(R.id.tv_ok))
        waitFor { UserSession.currentUser() != null }
        listOf(verify, phone, guide).forEach { it.onBackPressed() }
        return Triple(main, verify, code)
    }

    /** Logged in: the Me tab opens instead of the login guide. */
    private fun openMe(): MainActivity {
        val main = logIn().first
        tap(textView(main, "我的")!!)
        assertTrue(waitWithClock { main.findViewById<View>(R.id.mine_head_view)?.isShown == true })
        return main
    }

    private fun openSettings(): Pair<MainActivity, SettingActivity> {
        val main = openMe()
        tap(main.view<View>(R.id.iv_mine_setting))
        return main to follow(main, SettingActivity::class.java) as SettingActivity
    }

    @Test
    fun job7_phoneAndSmsCodeLogIn() {
        val (main, verify, code) = logIn()
        assertTrue(ShadowToast.showedToast("验证码发送成功"))
        assertEquals(PHONE, verify.view<TextView>(R.id.tv_number).text.toString())
        val resend = verify.view<TextView>(R.id.tv_send_repeat)
        assertTrue("resend waits out the countdown", resend.text.startsWith("重新发送(") && !resend.isEnabled)
        assertNotNull("the server sent a code to the trimmed number", code)
        assertEquals("the app keeps the server's token", server.token, UserSession.getToken())
        tap(textView(main, "我的")!!)
        assertTrue("the Me tab now opens and shows the user", shown(main, "本地用户"))
    }

    @Test
    fun job7_noCodeWithoutConsentAndAWrongCodeIsRefused() {
        val main = openMain()
        tap(textView(main, "我的")!!)
        val guide = follow(main, GuideLoginActivity::class.java)!!
        tap(guide.view<View>(R.id.tv_phone_login))
        val phone = follow(guide, LoginMainActivity::class.java)!!
        phone.view<EditText>(R.id.et_input_phone_number).setText(PHONE)
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        assertTrue(ShadowToast.showedToast("请先阅读并同意隐私政策"))
        assertEquals("no SMS without consent", null, server.smsCode(PHONE))
        tap(phone.view<View>(R.id.checkView))
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        val verify = follow(phone, VerifyLoginActivity::class.java)!!
        val wrong = if (server.smsCode(PHONE) == "111111") "222222" else "111111"
        verify.view<EditText>(R.id.et_input_verify_code).setText(wrong)
        tap(verify.view<View>(R.id.tv_ok))
        assertTrue(waitFor { ShadowToast.showedToast("验证码错误") })
        assertEquals("no token for a wrong code", "", UserSession.getToken())
    }

    @Test
    fun job14_meTabShowsTheUser() {
        val main = openMe()
        val head = { shownTexts(main.view<View>(R.id.mine_head_view)) }
        assertTrue(head().toString(), waitWithClock { head().containsAll(listOf("本地用户", "Lv3 （120/300）", "1000", "500", "0")) })
        assertTrue("the server's menu", waitWithClock { "我的地址" in shownTexts(main.view<View>(R.id.mineMenuRecy)) })
    }

    @Test
    fun job70_addAnAddressAndItIsListed() {
        val settings = openSettings().second
        tap(textView(settings, "地址管理")!!)
        val book = follow(settings, MineAddressActivity::class.java)!!
        tap(book.view<View>(R.id.oqs_btn_add_address))
        val form = follow(book, AddUpdateAddressActivity2::class.java)!!
        form.view<EditText>(R.id.et_bag_receiver).setText("张三")
        form.view<EditText>(R.id.et_phone_num).setText(PHONE)
        form.view<EditText>(R.id.et_detail_address).setText("人民路1号")
        var picker: Dialog? = null
        assertTrue("the region picker opens once the regions are read", waitFor {
            tap(form.view<View>(R.id.tv_address_location))
            picker = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && AppScreens.views(it.window!!.decorView).any { v -> v is NumberPicker } }
            picker != null
        })
        tap(AppScreens.views(picker!!.window!!.decorView).first { it is TextView && it.text == "确定" })
        assertEquals("the first province, city and district", "北京市北京市东城区", form.view<TextView>(R.id.tv_address_location).text.toString())
        tap(form.view<View>(R.id.oqs_address_commit_view))
        assertTrue(waitFor { form.isFinishing })
        assertTrue(ShadowToast.showedToast("地址添加成功"))
        assertTrue(shown(book, "张三"))
        assertTrue(shown(book, "北京市北京市东城区  人民路1号"))
    }

    @Test
    fun job70_aBadPhoneIsRefusedAndDeletingAsksFirst() {
        val settings = openSettings().second
        tap(textView(settings, "地址管理")!!)
        val book = follow(settings, MineAddressActivity::class.java)!!
        tap(book.view<View>(R.id.oqs_btn_add_address))
        val form = follow(book, AddUpdateAddressActivity2::class.java)!!
        form.view<EditText>(R.id.et_bag_receiver).setText("李四")
        form.view<EditText>(R.id.et_phone_num).setText("23800138000")
        tap(form.view<View>(R.id.oqs_address_commit_view))
        assertTrue(ShadowToast.showedToast("手机号码不正确"))
        form.view<EditText>(R.id.et_phone_num).setText(PHONE)
        tap(form.view<View>(R.id.oqs_address_commit_view))
        assertTrue(waitFor { form.isFinishing })
        assertTrue(shown(book, "李四"))
        val row = { AppScreens.views(book.view(R.id.recy_data)).firstOrNull { (it as? TextView)?.text == "李四" }?.parent as View? }
        tap(row()!!.findViewById<View>(R.id.con_delete_address)!!)
        assertTrue(shown(book, "您确定要删除吗？"))
        tap(textView(book, "确认")!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("删除成功") && row() == null })
    }

    @Test
    fun job12_logOut() {
        val (main, settings) = openSettings()
        tap(textView(settings, "退出登录")!!)
        assertTrue(ShadowToast.showedToast("已退出登录"))
        assertEquals("", UserSession.getToken())
        settings.onBackPressed()
        tap(textView(main, "我的")!!)
        assertNotNull("the Me tab asks for a login again", follow(main, GuideLoginActivity::class.java))
    }

    @Test
    fun job83_aboutRevealsTheChannelAfterFiveTaps() {
        val settings = openSettings().second
        assertTrue(shown(settings, "设置"))
        tap(textView(settings, "关于欧气赏")!!)
        val about = follow(settings, AboutActivity::class.java)!!
        assertTrue(shown(about, "欧气赏 2.12.2"))
        repeat(5) { tap(textView(about, "当前版本")!!) }
        assertTrue(waitWithClock { shownTexts(about.window.decorView).any { it.startsWith("当前渠道：") } })
    }
}
