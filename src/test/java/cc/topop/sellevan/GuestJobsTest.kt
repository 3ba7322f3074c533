/*
 * Drives the referral, recharge-card, web-bridge and achievement screens under Robolectric against
 * one local HTTP server, then checks the screens against what the server was asked and what it now
 * holds. Each test opens the main screen, logs in, and reaches its screen by a router link or a
 * tap. It waits for that screen with next or follow, then asserts on shown texts, toasts and the
 * server's request log. The server sits in the companion object and carries its state from test to
 * test, so the name-ascending order matters: amountRules… reads the commission untouched,
 * anApplication… then lowers it by 1000 fen, and theReferralDetails… later shows the sum of the
 * applications made before it.
 */
package cc.topop.sellevan

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.bean.responsebean.SharePlan
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.mine.cjzx.AchiCenterActivity
import cc.topop.sellevan.ui.mine.cjzx.AchieveCenterDialog
import cc.topop.sellevan.ui.mine.cjzx.AchieveResultDialog
import cc.topop.sellevan.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.sellevan.ui.mine.eggguest.view.GachaGuestDetailActivity
import cc.topop.sellevan.ui.mine.eggguest.view.LastDayProfitActivity
import cc.topop.sellevan.ui.mine.eggguest.view.MineGuestActivity
import cc.topop.sellevan.ui.mine.eggguest.view.MonthTotalProfitActivity
import cc.topop.sellevan.ui.mine.eggguest.view.PutForwardActivity2
import cc.topop.sellevan.ui.mine.eggguest.view.WithDrawApplyActivity
import cc.topop.sellevan.ui.recharge.view.MineRechargeCardActivity
import cc.topop.sellevan.ui.recharge.view.RechargeActivity
import cc.topop.sellevan.ui.recharge.view.RechargeCardDetailDialog
import cc.topop.sellevan.ui.web.CommonWebAcitvity
import org.junit.After
import com.alipay.sdk.app.PayTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn
import server.shareApplications
import server.shareAvailable

/** Recharge cards, the H5 bridge, achievements, applying from commission, the referral details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so each list lays out all its rows
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the amount rules read the commission before the application lowers it
class GuestJobsTest {
    companion object {
        /**
         * Started once for the whole class. Its request log, gold, cabinet, commission and
         * application list are shared by every test that follows.
         */
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        server.hashCode()
        // Runs before each test, and closeAll in @After undoes it on this same Screens instance,
        // so one test's open screens do not leak into the next.
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    /** Launcher → consent → logged in → the referral overview by its link. */
    private fun overview(): GachaGuestActivity2 {
        val main = openMain()
        logIn()
        // The router link opens the overview without any tap through the Mine tab. next then takes
        // the newest screen, which must be a GachaGuestActivity2.
        RouterUtils.startActivity(main, "sellevan://earn/index")
        val guest = next(GachaGuestActivity2::class.java)
        // The overview must show the server's available commission, formatted from fen by
        // converGuestPrice, so callers know live data has arrived before they tap on it.
        assertTrue(shows(guest, ConvertUtil.converGuestPrice(server.shareAvailable)))
        return guest
    }

    /** Waits, as a user does, till no loading layer has shown over [screen] for a moment. */

    @Test
    fun rechargeCardsAndTheUsesOfOne() {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "sellevan://deposit")
        val recharge = next(RechargeActivity::class.java)
        loaded(recharge)
        // The recharge screen must have finished loading first, or the tap can land on a screen
        // that is still covered.
        tap(recharge.findViewById(R.id.mineRechargeCardLayout)!!)
        val cards = next(MineRechargeCardActivity::class.java)
        assertTrue(shows(cards, "我的充值卡"))
        assertTrue(shows(cards, "面值￥50"))
        assertTrue(shows(cards, "面值￥100"))
        // 35.50 is the card's balance, and the detail dialog below shows it again as ￥35.50.
        assertTrue("what is left on the card", shows(cards, "35.50"))
        // Only a shown detail button counts, because the list can also hold laid-out rows that are
        // not visible.
        tap(views(cards.window.decorView).first { it.id == R.id.rechargeCardDetail && it.isShown })
        var detail: RechargeCardDetailDialog? = null
        // The poll writes the dialog into detail, so the shows lambdas below read whatever
        // instance it found.
        assertTrue(waitWithClock { detail = views(cards.window.decorView).filterIsInstance<RechargeCardDetailDialog>().firstOrNull(); detail?.isShown == true })
        assertTrue(shows({ detail!! }, "卡号：8866 0000 1234"))
        assertTrue("its uses", shows({ detail!! }, "欧气赏消费"))
        // The 欧气赏 use took 14.50 from the card.
        assertTrue(shows({ detail!! }, "-￥14.50"))
        assertTrue(shows({ detail!! }, "余额：￥35.50"))
        // The server logs requests as "METHOD path?query" strings, and the card detail must have
        // been fetched for card id 61.
        assertTrue(server.requests.any { it.startsWith("GET /v1/me/pay/cards/detail?") && "id=61" in it })
    }

    @Test
    fun anH5PageGetsTheUserAndPaysThroughTheBridge() {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "https://other.example/page.html")
        next(CommonWebAcitvity::class.java)
        // The auth token is set only for the shop's host, so a page on another host gets no cookie
        // at all.
        assertNull("no token for another site", CookieManager.getInstance().getCookie("other.example"))
        RouterUtils.startActivity(main, "https://shop.example/pay/index.html")
        val web = next(CommonWebAcitvity::class.java)
        // Opening a shop.example page sets an X-Auth-Token cookie carrying the session token the
        // server issued at login.
        assertTrue("the token cookie for the shop", CookieManager.getInstance().getCookie("shop.example")?.contains("X-Auth-Token=" + server.token) == true)
        val view = web.findViewById<WebView>(R.id.web_view)!!
        val page = shadowOf(view)
        assertEquals("https://shop.example/pay/index.html", page.lastLoadedUrl)
        // The site keeps its own session cookie when the user follows one of its links.
        CookieManager.getInstance().setCookie("shop.example", "sid=s1; path=/")
        // Returning true means the app takes over this same-site link itself. The assertion after
        // it checks that doing so does not wipe the cookie the site set.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, "https://shop.example/pay/list.html"))
        assertTrue("the site's session cookie is kept", CookieManager.getInstance().getCookie("shop.example")?.contains("sid=s1") == true)

        // The page asks for the user, as the web engine hands its sellevan-js:// load to the app.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, "sellevan-js://sdk/getUserInfo?app_id=shopdemo"))
        assertTrue("the bridge asked the server", waitWithClock { server.requests.contains("GET /v1/openPlatform/userInfo?app_id=shopdemo") })
        assertTrue("and handed the answer back to the page", waitWithClock {
            // The answer goes back through evaluateJavascript, which Robolectric's WebView shadow
            // records. The script must call sellevanSDK.handleRequest and carry both the user's
            // name and the request's name.
            page.lastEvaluatedJavascript?.let { it.startsWith("javascript:sellevanSDK.handleRequest(") && "本地用户" in it && "getUserInfo" in it } == true
        })

        // The page pays: its body goes to its path, the order to the SDK its fields name (Alipay here, which answers cancelled).
        val pay = "sellevan-js://sdk/pay/direct?path=" + Uri.encode("/v1/direct/buy/shop/801/app/alipay") + "&body=" + Uri.encode("{\"count\":1,\"product_id\":8011}") + "&channel=alipay"
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, pay))
        assertTrue("the body went to the page's path", waitWithClock { server.requests.contains("POST /v1/direct/buy/shop/801/app/alipay") })
        // By default the Alipay PayTask answers cancelled. The app then checks the order with the
        // server and finds it unpaid, hence this toast.
        assertTrue("the cancelled payment leaves the order unpaid", waitWithClock { ShadowToast.showedToast("订单未支付") })
        // Whatever Alipay answers, the app asks the server about the trade number through the echo
        // call.
        assertTrue(server.requests.any { it.startsWith("GET /v1/yifan/bought/echo?tradeNo=") })

        // Paid again, and Alipay answers paid: the server finds the order paid and the item comes to the cabinet, not from the balance.
        val items = server.cabinetSize
        val gold = server.gold
        // The next PayTask call answers success. The same pay URL then runs the whole path again,
        // and this time the server reports the order paid.
        PayTask.setNextResultStatus(PayTask.STATUS_SUCCESS)
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(view, pay))
        assertTrue("the paid order's item is in the cabinet", waitWithClock { server.cabinetSize == items + 1 })
        // Gold does not change because the item was paid for through Alipay, not taken from the
        // in-app balance.
        assertEquals(gold, server.gold)
        // The page is told the outcome through the same bridge, as a JSON reply whose data is
        // true.
        assertTrue("the page is told it is paid", waitWithClock { page.lastEvaluatedJavascript?.contains("\"data\":true") == true })
    }

    @Test
    fun theShopPageGetsTheTokenAsAPlainCookie() {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "https://shop.example/pay/index.html")
        next(CommonWebAcitvity::class.java)
        // An exact match: the shop host's cookie string holds the token pair and nothing else.
        assertEquals("the page's cookie is the token itself", "X-Auth-Token=" + server.token, CookieManager.getInstance().getCookie("shop.example"))
    }

    @Test
    fun aReachedAchievementIsClaimedAndItsPrizeShown() {
        val main = openMain()
        // A logged-out user following the achievement link gets the achievement screen, which at
        // once sends them on to the login guide.
        UserSession.logout()
        RouterUtils.startActivity(main, "sellevan://user/achievement")
        val guest = follow(main, AchiCenterActivity::class.java)!!
        assertTrue("a guest is sent to log in", follow(guest, GuideLoginActivity::class.java) != null)
        logIn()
        // Pop-ups shown after login would block the tap on the Mine menu entry.
        AppScreens.closePopups(main)
        AppScreens.tapMeMenu(main, "成就中心")
        val achi = next(AchiCenterActivity::class.java)
        assertTrue(shows(achi, "收藏家Lv.1"))
        // The collector achievement is at 10 of the 50 needed for its next level.
        assertTrue(shows(achi, "距离下一级(10/50)"))
        assertTrue(shows(achi, "欧皇Lv.1"))
        assertTrue(shows(achi, "当前进度(3/10)"))
        // Claiming needs the loaded screen, because a loading layer would swallow the tap.
        loaded(achi)
        tap(textView(achi, "领取奖励")!!)
        var dialog: AchieveCenterDialog? = null
        assertTrue(waitWithClock { dialog = views(achi.window.decorView).filterIsInstance<AchieveCenterDialog>().firstOrNull(); dialog?.isShown == true })
        assertTrue(shows({ dialog!! }, "累计获得10件商品"))
        tap(views(dialog!!).first { it.id == R.id.achieveDialogBtn && it.isShown })
        // Tapping the dialog's button sends the claim for task 701 with type 7.
        assertTrue("the claim", waitWithClock { server.requests.contains("POST /v1/task/701/receive?type=7") })
        var result: AchieveResultDialog? = null
        assertTrue("the prize it brought", waitWithClock {
            // The result dialog counts only once it shows the badge name, not merely once it
            // exists.
            result = views(achi.window.decorView).filterIsInstance<AchieveResultDialog>().firstOrNull(); result != null && "收藏家徽章" in shownTexts(result!!)
        })
    }

    @Test
    fun anApplicationFromCommissionGoesOutInFen() {
        val guest = overview()
        val available = server.shareAvailable
        tap(guest.findViewById(R.id.ivShareToUse)!!)
        val apply = next(PutForwardActivity2::class.java)
        assertTrue(shows(apply, "充值申请"))
        val price = apply.findViewById<EditText>(R.id.ed_put_forward_price)!!
        // The amount field starts filled with the whole available commission, formatted from fen.
        assertEquals("the whole available sum is offered", ConvertUtil.converGuestPrice(available), price.text.toString())
        price.setText("10")
        val button = apply.findViewById<View>(R.id.oqs_commit_round_btn)!!
        assertTrue(button.isEnabled)
        tap(button)
        assertTrue(shows(apply, "申请成功！申请进度可在明细中查看。"))
        // 10 typed in yuan reaches the server as 1000 fen, the newest entry in its application
        // list.
        assertEquals("the server got 10 yuan in fen", 1000L, server.shareApplications.last())
        // The server lowers the available commission by the amount applied for, here 1000 fen.
        assertEquals(available - 1000, server.shareAvailable)
    }

    /** The amount rules of applying from commission: at least 10, at most the plan's maximum and what is available; a leading 0 is dropped. */
    @Test
    fun amountRulesOfApplyingFromCommission() {
        val guest = overview()
        val available = server.shareAvailable
        assertTrue("the stand-in's commission is over 10 yuan", available > 1000)
        tap(guest.findViewById(R.id.ivShareToUse)!!)
        var apply: Activity = next(PutForwardActivity2::class.java)
        var price = apply.findViewById<EditText>(R.id.ed_put_forward_price)!!
        var button = apply.findViewById<View>(R.id.oqs_commit_round_btn)!!
        // The lambda reads price and button at the moment it is called. After both are reassigned
        // further down, it drives the second application screen without being redefined.
        val enabledFor = { typed: String -> price.setText(typed); button.isEnabled }
        assertFalse("below 10", enabledFor("9.99"))
        assertTrue(enabledFor("10"))
        // One fen above the available sum, formatted as the user would type it, must already
        // disable the button.
        assertFalse("above what is available", enabledFor(ConvertUtil.converGuestPrice(available + 1)))
        price.setText("05")
        // Typing 05 leaves 5, which is below the 10 minimum, so the button stays disabled.
        assertEquals("a leading 0 is dropped", "5", price.text.toString())
        assertFalse(button.isEnabled)

        // An overview whose plan caps below the balance: 100 yuan available, at most 50 a time.
        DIntent.showPutForwardActivity(guest, MachineGuestResponse(available_commission = 10000, share_plan = SharePlan(max_redeem_amount = 5000)))
        apply = next(PutForwardActivity2::class.java)
        price = apply.findViewById(R.id.ed_put_forward_price)!!
        button = apply.findViewById(R.id.oqs_commit_round_btn)!!
        // The screen states the 5000-fen cap as ¥50.
        assertTrue(shownTexts(apply.window.decorView).any { "不超过 ¥50" in it })
        assertTrue(enabledFor("50"))
        // 50.5 yuan is 5050 fen, just over the 5000-fen cap.
        assertFalse("above the plan's maximum", enabledFor("50.5"))
    }

    @Test
    fun theReferralDetailsShowTheStandInsRecords() {
        val guest = overview()
        loaded(guest)
        tap(guest.findViewById(R.id.tvUseDetail)!!)
        val detail = next(GachaGuestDetailActivity::class.java)
        assertTrue(shows(detail, "明细"))
        assertTrue("an income", shows(detail, "小明"))
        assertTrue(shows(detail, "+18"))
        assertTrue(shows(detail, "充值收益"))
        // The month's total income is shown as a prefix, so startsWith ignores whatever follows
        // the amount.
        assertTrue(shownTexts(detail.window.decorView).any { it.startsWith("累计月收益：¥30") })
        // The detail list is fetched by month, passed as a date query parameter.
        assertTrue(server.requests.any { it.startsWith("GET /v1/me/share/month/detail?") && "date=" in it })
        tap(detail.findViewById(R.id.cl_top_layout)!!) // the month, to pick another
        val year = detail.findViewById<NumberPicker>(R.id.picker_year)!!
        assertTrue("the month picker", waitWithClock { year.isShown })
        // Turning the year wheel back one with the month unchanged gives a month with no records.
        year.value = year.value - 1 // the year wheel turned back one
        tap(detail.findViewById(R.id.tv_done)!!)
        // The picked month is rebuilt as year-dash-zero-padded-month, so month 3 ends in "-03".
        // The request and the screen's title must both match it.
        val picked = "%d-%02d".format(year.value, detail.findViewById<NumberPicker>(R.id.picker_month)!!.value)
        assertTrue("that month's records", waitWithClock { server.requests.any { it.startsWith("GET /v1/me/share/month/detail?") && "date=$picked" in it } })
        assertTrue(shows(detail, picked))
        // Records from the earlier month must be cleared, not left behind when the list comes back
        // empty.
        assertTrue("a month without records shows none of the other month's", waitWithClock { "小明" !in shownTexts(detail.window.decorView) })

        tap(guest.findViewById(R.id.lastDay)!!)
        val yesterday = next(LastDayProfitActivity::class.java)
        assertTrue(shows(yesterday, "昨日概况"))
        assertTrue(shows(yesterday, "1.50"))
        assertTrue(shows(yesterday, "¥ 1.50"))
        assertTrue(shows(yesterday, "1人"))
        // The empty-content text of the refresh layout must not show. If it did, the summary would
        // not be in its place as the layout's content.
        assertFalse("the summary is its refresh layout's content", yesterday.getString(R.string.srl_content_empty) in shownTexts(yesterday.window.decorView))

        tap(guest.findViewById(R.id.overview)!!)
        val month = next(MonthTotalProfitActivity::class.java)
        assertTrue(shows(month, "营收总览"))
        assertTrue(shows(month, "30.00"))
        // The month overview's withdrawn total equals the sum of every application the server
        // received, including the 1000 fen applied for in the earlier test.
        assertTrue(shows(month, "¥ " + ConvertUtil.converGuestPrice(server.shareApplications.sum())))

        tap(guest.findViewById(R.id.mineke)!!)
        val customers = next(MineGuestActivity::class.java)
        assertTrue(shows(customers, "我的客户"))
        assertTrue(shows(customers, "小红"))
        assertTrue(shows(customers, "已产生收益"))
        assertTrue(shows(customers, "未产生收益"))
        assertTrue(shows(customers, "3人"))

        tap(guest.findViewById(R.id.rechargeApply)!!)
        val applications = next(WithDrawApplyActivity::class.java)
        assertTrue(shows(applications, "充值申请"))
        assertTrue(shows(applications, ConvertUtil.converGuestPrice(server.shareAvailable)))
        // Frozen money, ¥5.00, is shown next to the available sum.
        assertTrue("frozen", shows(applications, "¥ 5.00"))
    }
}
