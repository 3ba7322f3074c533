package cc.topop.sellevan

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import cc.topop.sellevan.common.utils.WeChatUtils
import org.robolectric.Robolectric
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.tapOnMe
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.RouterActivity
import cc.topop.sellevan.ui.base.view.activity.AppUpdateTipActivity
import cc.topop.sellevan.ui.jpush.JpushOpenActivity
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponActivity
import cc.topop.sellevan.ui.mine.order.view.MineOrderActivity
import cc.topop.sellevan.ui.mine.setting.view.SettingActivity
import cc.topop.sellevan.ui.receiver.GachaJPushReceiver
import cc.topop.sellevan.ui.receiver.NotificationActivity
import cc.topop.sellevan.ui.splash.SplashActivity
import cc.topop.sellevan.ui.yifan.view.activity.YiFanDetailActivity2
import cn.jpush.android.api.NotificationMessage
import com.sobot.chat.SobotApi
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn
import server.offerUpgrade
import server.withdrawUpgrade

/** App update, deep links and push, customer service, share and copy routes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class AppJobsTest {
    companion object {
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        server.hashCode()
        // track finishes any activities left over from the last test, registers the lifecycle
        // callbacks that record new ones, and delivers a user post the previous looper left
        // pending.
        screens.track()
    }

    @After
    fun closeScreens() {
        // The server outlives the test, so an upgrade offered here would otherwise make the next
        // test's start-up check show the update screen.
        server.withdrawUpgrade()
        screens.closeAll()
    }

    /**
     * A getter rather than a stored value, so it reads the application Robolectric set up for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The texts of the dialog shown last (the update screen's dialog has a window of its own). */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { shownTexts(it) } ?: emptyList()

    /**
     * Taps the settings icon on the Me tab, then waits for SettingActivity and for its loading
     * cover to go, so taps on it land on the screen rather than the cover.
     */
    private fun openSettings(main: Activity): SettingActivity {
        tapOnMe(main, R.id.iv_mine_setting)
        return next(SettingActivity::class.java).also { loaded(it) }
    }

    /** "检查更新" says this is the latest version, then offers the server's new one with a cancel; a forced one at start has none. */
    @Test
    fun checkForUpdateSaysLatestThenOffersTheNewVersion() {
        // Goes from launcher to consent to MainActivity and closes the popups it shows by itself.
        val main = openMain()
        logIn() // the Me tab needs a login
        val settings = openSettings(main)
        // With no upgrade offered yet, the check ends in the "latest version" toast and opens no
        // screen.
        tap(settings.view(R.id.view_check_update))
        assertTrue("no newer version", waitWithClock { ShadowToast.showedToast("您已是最新版本") })
        // The first argument false makes this a non-forced offer, so the dialog keeps a cancel
        // button.
        server.offerUpgrade(false, "新增欧圈话题")
        tap(settings.view(R.id.view_check_update))
        // next skips any other activities started meanwhile and starts the first
        // AppUpdateTipActivity it finds.
        val tip = next(AppUpdateTipActivity::class.java)
        assertTrue(waitWithClock { dialogTexts().containsAll(listOf("发现新版本", "新增欧圈话题", "下次再说", "立即更新")) })
        // The cancel button is found by id inside the dialog's own window, since the dialog is not
        // part of the tip activity's view tree.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.let { AppScreens.views(it) }.first { it.id == R.id.oqs_double_left_cancel_btn_view })
        assertTrue("the cancel closes it", waitWithClock { tip.isFinishing })

        server.offerUpgrade(true, "必须更新后使用")
        // Finishing every activity makes openMain a fresh launch, so the forced offer comes from
        // the start-up check and not from Settings.
        AppActivityManager.finishAllActivity()
        openMain()
        val forced = next(AppUpdateTipActivity::class.java)
        assertTrue("the start's check", waitWithClock { dialogTexts().containsAll(listOf("必须更新后使用", "立即更新")) })
        assertFalse("no cancel", "下次再说" in dialogTexts())
        val alert = ShadowDialog.getLatestDialog().window!!.decorView
        // Each of the three words is matched to its shown TextView; first throws if any of them is
        // missing.
        val (title, news, update) = listOf("发现新版本", "必须更新后使用", "立即更新").map { t -> AppScreens.views(alert).first { it is TextView && it.isShown && it.text.toString() == t } }
        assertTrue("title, message, then its one button", AppScreens.top(title) < AppScreens.top(news) && AppScreens.top(news) < AppScreens.top(update))
        assertTrue("on a ground of its own", AppScreens.onItsOwnGround(news))
        tap(update)
        // generateSequence drains the started-activity queue until it returns null, and any stops
        // at the first intent whose data ends in the download page.
        assertTrue("it opens the download page", waitWithClock { generateSequence { shadowOf(app).nextStartedActivity }.any { it.data.toString().endsWith("/download.html") } })
        forced.onBackPressed()
        // Back on a forced update leaves the screen open.
        assertFalse("back does not skip it", forced.isFinishing)
    }

    /** A sellevan:// link from another app opens its screen; an unknown one asks to upgrade; a push opens its link or the app. */
    @Test
    fun linksFromOutsideAndPushesOpenTheirScreens() {
        val main = openMain()
        logIn()
        val box = Intent(Intent.ACTION_VIEW, Uri.parse("sellevan://yifan/box/101")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager proves the manifest's intent filter routes the
        // link; the explicit class below is needed because start reads the component name.
        val handler = app.packageManager.resolveActivity(box, 0)!!.activityInfo
        assertEquals("the manifest routes it", RouterActivity::class.java.name, handler.name)
        start(Intent(box).setClassName(app, handler.name))
        assertTrue(shows(next(YiFanDetailActivity2::class.java), "星空一番赏"))
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sellevan://coupon")).setClassName(app, handler.name))
        assertTrue(shows(next(MeCouponActivity::class.java), "满10减2"))
        // A path the router does not know ends in the upgrade toast instead of a screen.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sellevan://nowhere/7")).setClassName(app, handler.name))
        assertEquals("此版本暂不支持该链接，请升级至最新版本。", ShadowToast.getTextOfLatestToast())

        val push = NotificationMessage().apply {
            msgId = "9527"
            notificationTitle = "优惠券到账"
            notificationContent = "您有一张新优惠券"
            // The extras carry the link as JSON under "uri"; the receiver follows it when it opens
            // the push.
            notificationExtras = "{\"uri\":\"sellevan://coupon\"}"
        }
        GachaJPushReceiver().onNotifyMessageOpened(app, push)
        assertTrue("the push's link while the app runs", shows(next(MeCouponActivity::class.java), "满10减2"))
        // With every screen finished and the started queue cleared, the next started activity can
        // only come from this second push.
        AppActivityManager.finishAllActivity()
        passTime(100)
        shadowOf(app).clearNextStartedActivities()
        GachaJPushReceiver().onNotifyMessageOpened(app, push)
        assertEquals("no screen up: the app starts", SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // JMessageExtra is the push payload as JSON; the screen prints each field, and rom_type 1
        // should appear as platform:1.
        val opened = Intent(app, JpushOpenActivity::class.java)
            .putExtra("JMessageExtra", "{\"msg_id\":\"9527\",\"rom_type\":1,\"n_title\":\"优惠券到账\",\"n_content\":\"您有一张新优惠券\",\"n_extras\":{\"uri\":\"sellevan://coupon\"}}")
        val info = start(opened)
        val text = info.view<android.widget.TextView>(R.id.tv_notification_info).text.toString()
        assertTrue(text, text.contains("msgId:9527") && text.contains("title:优惠券到账") && text.contains("content:您有一张新优惠券") && text.contains("extras:{\"uri\"") && text.contains("platform:1"))
    }

    /** Customer service opens Sobot with the user's data from Me, Settings and an order; its unread broadcast becomes a notification that leads back to it. */
    @Test
    fun customerServiceOpensSobotWithTheUsersData() {
        val main = openMain()
        // A non-null app key shows that Sobot was initialised once consent was given.
        assertNotNull("ZhiChiUtils.init ran after consent", SobotApi.getAppKey())
        logIn()
        // Leaving any open chat first makes each isChatOpen check below prove that this particular
        // entry opened it.
        SobotApi.exitSobotChat(app)
        tapOnMe(main, R.id.mineService)
        assertTrue("from the Me tab", SobotApi.isChatOpen())
        val info = SobotApi.getInformation()
        assertEquals("10001", info.partnerid)
        assertEquals("本地用户", info.user_nick)
        // The same number logIn uses by default, so the user's data passed to Sobot comes from the
        // session.
        assertEquals("13800000000", info.user_tels)

        SobotApi.exitSobotChat(app)
        val settings = openSettings(main)
        tap(settings.view(R.id.view_user_info_security_complaint))
        assertTrue("from 用户信息安全投诉", SobotApi.isChatOpen())
        settings.finish()

        SobotApi.exitSobotChat(app)
        RouterUtils.startActivity(main, "sellevan://orders/0")
        val orders = next(MineOrderActivity::class.java)
        assertTrue(shows(orders, "王小明"))
        // The first shown right-hand order button is taken, since the list holds one such button
        // per row.
        tap(AppScreens.views(orders.window.decorView).first { it.id == R.id.oqs_btn_order_right && it.isShown })
        assertTrue("from an order", waitWithClock { SobotApi.isChatOpen() })
        // The order entry in customInfo must carry the id of the order whose button was tapped.
        assertTrue("with the order", SobotApi.getInformation().customInfo!!["order"]!!.contains("9001"))

        SobotApi.exitSobotChat(app)
        app.sendBroadcast(Intent("sobot_unreadCountBrocast").putExtra("noReadCount", 1).putExtra("content", "客服回复了您"))
        passTime(100)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The notification is looked up under id 10, the id the app posts the unread-message
        // notification with.
        val notification = shadowOf(manager).getNotification(10)
        assertNotNull("the notification", notification)
        assertEquals("客服消息", shadowOf(notification).contentTitle)
        assertEquals("客服回复了您", shadowOf(notification).contentText)
        // The saved intent is what tapping the notification would start; starting it directly
        // stands in for the tap.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, tapped.component!!.className)
        start(tapped)
        assertTrue("opening it leads to customer service", SobotApi.isChatOpen())
    }

    /** The copy route fills the clipboard and shows its tip; share and mini-program routes go to WeChat, or say to install it. */
    @Test
    fun copyShareAndMiniProgramRoutes() {
        val main = openMain()
        // The query parameters give the clipboard text and the toast shown after copying.
        RouterUtils.startActivity(main, "sellevan://pasteboard/copy?text=SV8888&tip=口令已复制")
        assertEquals("SV8888", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("口令已复制", ShadowToast.getTextOfLatestToast())

        // The query values are percent-encoded, and the assertions below expect the decoded title
        // and path; cover is empty here and filled in later.
        val share = "sellevan://share?title=%E6%98%9F%E7%A9%BA&description=desc&cover=&path=pages%2Findex%2Findex&webpageUrl=https%3A%2F%2Fexample.com"
        RouterUtils.startActivity(main, share)
        assertEquals("no WeChat app", "请先安装微信", ShadowToast.getTextOfLatestToast())
        RouterUtils.startActivity(main, "sellevan://miniApp/pages/lottery/index")
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        // Registering a package under WeChat's name makes the OpenSDK treat WeChat as installed,
        // so the routes stop showing the install toast.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
        // With the probe at this authority, what the OpenSDK sends becomes a recorded query
        // instead of reaching a real app.
        Robolectric.setupContentProvider(WeChatProviderProbe::class.java, "com.tencent.mm.sdk.comm.provider")
        RouterUtils.startActivity(main, "sellevan://miniApp/pages/lottery/index")
        // Each record is the URI's last segment followed by the selection args, so subList(2, 4)
        // holds args[1] and args[2]: the mini-program id and the path.
        val launch = WeChatProviderProbe.queries.last { it.first() == "launchWXMiniprogram" }
        assertEquals("the app's mini program and the link's path", listOf(WeChatUtils.miniId, "pages/lottery/index"), launch.subList(2, 4))
        // This route names its mini program, so gh_other replaces the app's own id.
        RouterUtils.startActivity(main, "sellevan://miniAppById/gh_other/pages/lottery/index")
        val other = WeChatProviderProbe.queries.last { it.first() == "launchWXMiniprogram" }
        assertEquals("the mini program the link names", listOf("gh_other", "pages/lottery/index"), other.subList(2, 4))

        // Clears the started-activity list, so anything started before this share is not there
        // when the share's result is read below.
        shadowOf(app).clearNextStartedActivities()
        // Uri.encode keeps the data URI intact as a single query value.
        val cover = Uri.encode("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        // share holds exactly one "cover=", so replace puts the cover in its empty value.
        RouterUtils.startActivity(main, share.replace("cover=", "cover=$cover"))
        val sent = LoginScreens.sentToWechat()
        assertTrue("the share goes to WeChat", sent != null)
        // Joins every extra as key=value so the checks below can look for substrings.
        val extras = sent!!.extras!!.keySet().joinToString { it + "=" + sent!!.extras!!.get(it) }
        assertTrue("the title and the mini program's path", "_wxobject_title=星空" in extras && "_wxminiprogram_path=pages/index/index" in extras)

        logIn()
        RouterUtils.startActivity(main, "sellevan://yifan/box/101")
        val box = next(YiFanDetailActivity2::class.java)
        assertTrue(shows(box, "星空一番赏"))
        // A box's first visit shows a guide over it, and the share icon is only tapped once the
        // guide has been clicked through.
        AppScreens.pastGuide(box)
        tap(box.findViewById(R.id.iv_share)!!)
        assertEquals("logged in, a box's 分享 sends its card to WeChat", "星空一番赏", LoginScreens.sentToWechat()?.getStringExtra("_wxobject_title"))
    }

    /** Stands where WeChat's provider would be: records what the OpenSDK asks it (WeChat itself is not here). */
    class WeChatProviderProbe : ContentProvider() {
        companion object {
            /**
             * Static and never cleared, so it collects queries from every test; the checks use
             * last to read the latest matching one.
             */
            val queries = mutableListOf<List<String?>>()
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? {
            // Stores the URI's last segment followed by the args; with null args the record holds
            // only the segment.
            queries.add(listOf(uri.lastPathSegment) + (args?.toList() ?: emptyList()))
            // Returns no cursor; the probe only records what was asked.
            return null
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        /**
         * Neither deletes nor updates rows, and reports zero affected.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
