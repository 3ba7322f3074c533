package cc.topop.sellevan

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cc.topop.sellevan.LoginScreens.backOnMain
import cc.topop.sellevan.LoginScreens.installWechat
import cc.topop.sellevan.LoginScreens.wechatAnswers
import cc.topop.sellevan.AppScreens.field
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.login.view.DeleteAccountActivity
import cc.topop.sellevan.ui.login.view.ForgetPwdActivity
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.login.view.LoginMainActivity
import cc.topop.sellevan.ui.login.view.PasswordLoginAcitvity
import cc.topop.sellevan.ui.login.view.VerifyLoginActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.bindphonenumber.ChangePhoneNumActivity
import cc.topop.sellevan.ui.mine.experence.view.ExperienceActivity
import cc.topop.sellevan.ui.mine.setting.view.ModifyUserInfoActivity
import cc.topop.sellevan.ui.mine.setting.view.MyPhotoActivity
import cc.topop.sellevan.ui.mine.setting.view.ModifyUserNickActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import server.BackendStandIn
import java.io.File

/** Password login and reset, the profile, WeChat binding, levels, the VIP card, deleting the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    companion object {
        val server = BackendStandIn().apply { startAndPointApp() }
        const val PHONE = "13800138000"
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // Touches server so the companion, and with it the backend startup, is in place before any
        // screen opens.
        server.hashCode()
        // Activities left from an earlier test are finished before tracking begins, so
        // screens.opened only sees this test's screens.
        AppActivityManager.finishAllActivity()
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    /**
     * Starts the launcher screen, accepts the splash prompt by tapping "同意" and asserts
     * MainActivity shows the "我的" tab before closing popups over it.
     */
    private fun openMain(): MainActivity {
        val splash = start(launcherIntent())
        tap(textView(splash, "同意")!!)
        val main = follow(splash, MainActivity::class.java) as MainActivity
        assertTrue(shows(main, "我的"))
        AppScreens.closePopups(main)
        return main
    }

    /** Me tab → login guide → phone login → a code is sent → the verify screen. */
    private fun openVerify(main: MainActivity): VerifyLoginActivity {
        tap(textView(main, "我的")!!)
        val guide = follow(main, GuideLoginActivity::class.java)!!
        tap(guide.view<View>(R.id.tv_phone_login))
        val phone = follow(guide, LoginMainActivity::class.java)!!
        // The number is PHONE, so server.smsCode(PHONE) later returns the code sent by this
        // request.
        phone.view<EditText>(R.id.et_input_phone_number).setText(PHONE)
        tap(phone.view<View>(R.id.checkView))
        tap(phone.view<View>(R.id.tv_send_vertify_code))
        return follow(phone, VerifyLoginActivity::class.java) as VerifyLoginActivity
    }

    /** The Me tab of a user logged in with an SMS code. */
    private fun openMe(): MainActivity {
        val main = openMain()
        val verify = openVerify(main)
        verify.view<EditText>(R.id.et_input_verify_code).setText(server.smsCode(PHONE))
        tap(verify.view<View>(R.id.tv_ok))
        // Login is asynchronous; the test waits until UserSession holds a user before leaving the
        // verify screen.
        assertTrue(waitFor { UserSession.currentUser() != null })
        // Returns to main through the screens opened on the way, then popups shown on return are
        // closed before the Me tab is tapped.
        backOnMain(main, screens.opened)
        AppScreens.closePopups(main)
        tap(textView(main, "我的")!!)
        // The head view only appears once the Me tab is drawn, so this waits with the clock
        // advancing.
        assertTrue(waitWithClock { main.findViewById<View>(R.id.mine_head_view)?.isShown == true })
        loaded(main)
        return main
    }

    /**
     * Returns both screens, since editNickname later checks the Me tab again after leaving the
     * profile.
     */
    private fun openProfile(): Pair<MainActivity, ModifyUserInfoActivity> {
        val main = openMe()
        tap(main.view<View>(R.id.tv_user_nick))
        return main to follow(main, ModifyUserInfoActivity::class.java) as ModifyUserInfoActivity
    }

    @Test
    fun passwordLogIn() {
        // Set on the server before the app opens, so "secret123" is the only password that logs
        // in.
        server.setPassword(PHONE, "secret123")
        val main = openMain()
        val verify = openVerify(main)
        tap(textView(verify, "密码登录")!!)
        val login = follow(verify, PasswordLoginAcitvity::class.java)!!
        val button = login.view<View>(R.id.tv_login)
        assertFalse("no login while a field is empty", button.isEnabled)
        login.view<EditText>(R.id.et_input_phone_number).setText(PHONE)
        // One character short of the stored password, so the first attempt must fail.
        login.view<EditText>(R.id.et_input_password).setText("secret12")
        tap(login.view<View>(R.id.checkView))
        tap(button)
        assertTrue(waitFor { ShadowToast.showedToast("账号或密码错误") })
        // A failed attempt must leave the session token empty.
        assertEquals("no token for a wrong password", "", UserSession.getToken())
        login.view<EditText>(R.id.et_input_password).setText("secret123")
        tap(button)
        assertTrue(waitFor { UserSession.currentUser() != null })
        backOnMain(main, screens.opened)
        // The session must hold exactly the token the server issued.
        assertEquals(server.token, UserSession.getToken())
    }

    @Test
    fun resetPassword() {
        val main = openMain()
        val verify = openVerify(main)
        tap(textView(verify, "密码登录")!!)
        val login = follow(verify, PasswordLoginAcitvity::class.java)!!
        tap(textView(login, "忘记密码")!!)
        val reset = follow(login, ForgetPwdActivity::class.java)!!
        field(reset, "请输入手机号").setText(PHONE)
        tap(textView(reset, "获取验证码")!!)
        assertTrue(waitFor { ShadowToast.showedToast("验证码已发送") })
        assertNotNull("the server sent a code", server.smsCode(PHONE))
        val password = field(reset, "请输入新密码（不少于8位）")
        password.setText("short")
        field(reset, "请输入验证码").setText(server.smsCode(PHONE))
        tap(textView(reset, "提交")!!)
        // Asserted without waiting, so the length message must come synchronously on tap, before
        // any request with the code.
        assertTrue("the password is checked before the code", ShadowToast.showedToast("密码不能少于8位"))
        password.setText("newpass88")
        tap(textView(reset, "提交")!!)
        assertTrue("the reset logs the user in", waitFor { UserSession.currentUser() != null })
        backOnMain(main, screens.opened)
        assertEquals(server.token, UserSession.getToken())
        // The server must have recorded the reset request itself, not only a login.
        assertTrue(server.requests.contains("POST /v1/authenticate/mobile/new"))
    }

    /** The user comes back to [activity] (the screen above it closed). */
    private fun comeBack(activity: Activity) {
        // Pause then resume on the main thread mimics returning from a closed screen, so whatever
        // the activity reloads in onResume runs again.
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.runOnMainSync { instrumentation.callActivityOnPause(activity); instrumentation.callActivityOnResume(activity) }
    }

    @Test
    fun editNickname() {
        val (main, profile) = openProfile()
        assertTrue(shows(profile, "本地用户"))
        tap(profile.view<View>(R.id.id_layout))
        assertTrue(ShadowToast.showedToast("已复制"))
        val clip = profile.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
        assertEquals("the id is copied", "10001", clip?.getItemAt(0)?.text?.toString())
        tap(profile.view<View>(R.id.avatar_layout))
        val photo = follow(profile, MyPhotoActivity::class.java)!!
        System.setProperty("qiniu.upload.url", System.getProperty("sellevan.api.url") + "/qiniu/upload")
        // Storage permissions are granted up front so the album choice opens the picker instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(textView(photo, "更换图片")!!)
        tap(textView(photo, "从相册选择")!!)
        assertTrue("the picker opens", waitWithClock { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className?.contains("PictureSelector") == true })
        val png = File.createTempFile("avatar", ".png").apply { writeBytes(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAABCAIAAAB7QOjdAAAADUlEQVR4nGNQaHAAIgAF5wHB1HO7ngAAAABJRU5ErkJggg==", 0)) }  // a picture 2 pixels wide, 1 high
        // Calls the selector's result listener directly with a LocalMedia whose realPath is the
        // temp file, in place of picking in the picker screen.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = png.path }))
        assertTrue(waitWithClock { ShadowToast.showedToast("成功修改头像") })
        assertTrue("the server keeps the uploaded picture", server.userField("image")!!.contains("/qiniu/avatar/"))
        photo.onBackPressed()
        val avatar = profile.view<ImageView>(R.id.iv_modify_avatar)
        // The width-to-height ratio ties the shown bitmap to the uploaded file rather than to a
        // placeholder.
        assertTrue("the profile shows the new picture, twice as wide as high", waitWithClock { showsPicture(avatar) && (avatar.drawable as BitmapDrawable).bitmap.run { width == 2 * height } })
        tap(profile.view<View>(R.id.nickname_layout))
        val edit = follow(profile, ModifyUserNickActivity::class.java)!!
        // Seven characters are refused with "名字太长".
        edit.view<EditText>(R.id.et_nickname).setText("一二三四五六七")
        assertTrue("the button takes taps once the name is read", waitWithClock { edit.view<View>(R.id.btn_commit).isEnabled })
        tap(edit.view<View>(R.id.btn_commit))
        assertTrue(ShadowToast.showedToast("名字太长"))
        // The spaces around the name must be trimmed before it reaches the server.
        edit.view<EditText>(R.id.et_nickname).setText(" 欧气玩家 ")
        passTime(200)
        tap(edit.view<View>(R.id.btn_commit))
        assertTrue(waitFor { edit.isFinishing })
        assertTrue(ShadowToast.showedToast("修改成功"))
        assertEquals("the server got the trimmed name", "欧气玩家", server.userField("nickname"))
        // The profile re-reads the user on resume, which makes the new nickname appear.
        comeBack(profile)
        assertTrue(shows(profile, "欧气玩家"))
        profile.onBackPressed()
        // Backing out of the profile shows main again, whose head view must show the nickname too.
        assertTrue("the Me tab shows it", waitWithClock { "欧气玩家" in shownTexts(main.view(R.id.mine_head_view)) })
        val meAvatar = main.view<View>(R.id.mine_head_view).findViewById<ImageView>(R.id.iv_avatar)!!
        assertTrue("and the new picture", waitWithClock { showsPicture(meAvatar) && "model=${server.userField("image")}," in meAvatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString() }) // Glide's request names the picture
    }

    @Test
    fun changePhoneNumber() {
        val profile = openProfile().second
        tap(profile.view<View>(R.id.phone_layout))
        val change = follow(profile, ChangePhoneNumActivity::class.java)!!
        assertTrue("the current number", shows(change, PHONE))
        val newPhone = "13900139000"
        // Seven digits are refused locally with an invalid-number toast.
        change.view<EditText>(R.id.et_phone_number).setText("1390013")
        tap(change.view<View>(R.id.et_send))
        assertTrue(ShadowToast.showedToast("请输入有效的号码"))
        change.view<EditText>(R.id.et_phone_number).setText(newPhone)
        tap(change.view<View>(R.id.et_send))
        // The code for the new number is read from the server once it has been sent.
        assertTrue(waitFor { server.smsCode(newPhone) != null })
        change.view<EditText>(R.id.et_vertify).setText(server.smsCode(newPhone))
        tap(change.view<View>(R.id.tv_commit))
        assertTrue(waitFor { ShadowToast.showedToast("修改手机号成功") })
        assertTrue(change.isFinishing)
        assertEquals("the server keeps the new number", newPhone, server.userField("mobile"))
        // Returning to the profile must show the new number.
        comeBack(profile)
        assertTrue(shows(profile, newPhone))
    }

    /** Someone logged in with the WeChat account behind [code] earlier. */
    private fun earlierWechatLogin(code: String) {
        val request = Request.Builder().url(System.getProperty("sellevan.api.url") + "/v2/authenticate/wechat")
            .post("{\"code\": \"$code\"}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":1")) }
    }

    @Test
    fun bindThenSyncWeChat() {
        val profile = openProfile().second
        assertTrue(shows(profile, "未绑定，去绑定"))
        // Lets the app find WeChat installed so tapping the row starts a WeChat request.
        installWechat()
        earlierWechatLogin("wx-code-11-other")
        tap(profile.view<View>(R.id.wechat_layout))
        // Answers the app's WeChat request with the code already used by the other login, so
        // binding is refused.
        wechatAnswers("wx-code-11-other")
        assertTrue("another user's WeChat is refused", waitWithClock {
            shownTexts(profile.window.decorView).any { it.startsWith("微信绑定失败") && "该微信已绑定其他账号" in it }
        })
        // Dismisses the failure dialog before trying again.
        tap(textView(profile, "确认")!!)
        tap(profile.view<View>(R.id.wechat_layout))
        // A code no other login has used binds to this user.
        wechatAnswers("wx-code-11")
        assertTrue(waitFor { ShadowToast.showedToast("微信绑定成功") })
        assertTrue("the row shows it bound", shows(profile, "微信用户"))
        assertEquals("true", server.userField("isBindWeixin"))
        // Syncing asks for confirmation and then another WeChat answer; the same code must match
        // the bound account.
        tap(profile.view<View>(R.id.iv_sync_wechat))
        tap(textView(profile, "确认")!!)
        wechatAnswers("wx-code-11")
        assertTrue("the answer's union_id is the user's", waitFor { ShadowToast.showedToast("同步成功") })
        assertEquals("the session holds", server.token, UserSession.getToken())
    }

    @Test
    fun levelRewards() {
        val main = openMe()
        // The level progress area opens the experience screen.
        tap(main.view<View>(R.id.lvpro_mask))
        val levels = follow(main, ExperienceActivity::class.java)!!
        assertTrue(shows(levels, "等级奖励"))
        // The rewards list loads after the screen opens, so the level and reward texts are awaited
        // with the clock advancing.
        assertTrue(waitWithClock { shownTexts(levels.window.decorView).containsAll(listOf("Lv3", "VIP3", "三级头像框", "VIP4", "四级优惠券")) })
    }

    @Test
    fun vipCardOpensItsPage() {
        val main = openMe()
        // The head view must show the opened card with its daily free draw count.
        assertTrue(waitWithClock { shownTexts(main.view(R.id.mine_head_view)).containsAll(listOf("已开通 >", "每日免费抽", "3次")) })
        tap(textView(main, "每日免费抽")!!)
        val page = follow(main, cc.topop.sellevan.ui.web.CommonWebAcitvity::class.java)!!
        // The web screen receives the card's page address in its "url" extra.
        assertEquals("https://www.example.com/activitys/dist/monthlyCard/index.html", page.intent.getStringExtra("url"))
    }

    @Test
    fun deleteAccount() {
        val profile = openProfile().second
        tap(profile.view<View>(R.id.tv_delete_account))
        val delete = follow(profile, DeleteAccountActivity::class.java)!!
        // A different id is refused before any dialog.
        delete.view<EditText>(R.id.et_input_id).setText("10002")
        tap(delete.view<View>(R.id.oqs_commit_btn_delete_account))
        assertTrue(ShadowToast.showedToast("输入账号id不一致"))
        // The padded id is accepted, so surrounding spaces are ignored when comparing.
        delete.view<EditText>(R.id.et_input_id).setText(" 10001 ")
        tap(delete.view<View>(R.id.oqs_commit_btn_delete_account))
        // Confirms in the dialog the commit button opens.
        tap(textView(delete, "删除")!!)
        assertTrue(waitFor { ShadowToast.showedToast("成功注销账户") })
        assertTrue("the server deleted it", server.deleted)
        // Deleting must clear the session token.
        assertEquals("", UserSession.getToken())
        // After deletion the app starts MainActivity again from the delete screen.
        assertNotNull("the main screen opens anew", follow(delete, MainActivity::class.java))
    }
}
