/*
 * Exercises the wallet and welfare screens under Robolectric against one backend, which the
 * companion object creates and which every test in the class shares. Each test logs in through
 * openMainLoggedIn and opens its screen by deep link, tap or explicit intent. It then checks shown
 * texts, toasts and the backend's counters: gold, points, the cabinet, deposit orders, halo and
 * the request log. Payments go through PayTask, whose next result is set before the pay tap. The
 * backend keeps its state across tests that run in name order, so values are compared with
 * readings taken just before each action. Gold is in hundredths of a yuan, so a 30元 recharge adds
 * 3000.
 */
package cc.topop.sellevan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.near
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.top
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.login.model.LoginViewModel
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.function.FunctionCardMeActivity
import cc.topop.sellevan.ui.mine.catchfish.view.PointsExCouponDetailActivity
import cc.topop.sellevan.ui.mine.catchfish.view.PointsExProductDetailActivity2
import cc.topop.sellevan.ui.mine.catchfish.view.PointsStoreActivity
import cc.topop.sellevan.ui.mine.catchfish.view.TaskCenterActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeCollectActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeMoreActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeProductActivity
import cc.topop.sellevan.ui.noob.view.NoobGachaMachineActivity
import cc.topop.sellevan.ui.noob.view.OqsNoobMainActivity
import cc.topop.sellevan.ui.signin.view.SignInActivity
import cc.topop.sellevan.ui.web.CommonWebAcitvity
import cc.topop.sellevan.ui.raffle.RaffleAssistActivity
import cc.topop.sellevan.ui.raffle.RaffleDetailActivity
import cc.topop.sellevan.ui.raffle.RaffleListActivity
import cc.topop.sellevan.ui.recharge.view.RechargeActivity
import cc.topop.sellevan.ui.mine.redeem.RedeemActivity
import cc.topop.sellevan.ui.mine.wallet.ConsumeDetailActivity
import com.alipay.sdk.app.PayTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.BackendStandIn
import server.cabinetNames
import server.noobFragments

/** Wallet and welfare: wallet log, recharge, gift code, points exchange, tasks, check-in, new users and their gacha machine, raffles, the points store, its exchange zones and function cards, the month's check-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the new user's first-deposit tasks are read before a recharge is paid
class WalletJobsTest {
    companion object {
        /**
         * Started when the companion is first used; from then on the app talks to this one backend
         * for the whole class.
         */
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    /**
     * track() runs at the start and closeAll() at the end of each test, bracketing the screens it
     * opens.
     */
    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // Touching server makes sure the companion has started the backend before the first
        // activity opens.
        server.hashCode()
        // Finishes screens left open by the previous test.
        AppActivityManager.finishAllActivity()
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    /** Launcher → consent → main screen, then the app's password login against the stand-in. */
    private fun openMainLoggedIn(): MainActivity = openMain().also { logIn() }

    /** Waits, as a user does, till no loading layer has shown over [screen] for a moment. */

    @Test
    fun walletLogListsTheServersRecordsWithTheirLabels() {
        val main = openMainLoggedIn()
        // Opens the wallet log by its deep link instead of through the Me tab.
        RouterUtils.startActivity(main, "sellevan://coin/cost/detail")
        val log = next(ConsumeDetailActivity::class.java)
        assertTrue(shows(log, "消费明细"))
        assertTrue("pay is labelled", shows(log, "充值金额"))
        assertTrue("yifan is labelled", shows(log, "欧气赏消费"))
        // The backend's amounts reach the screen as whole yuan with a sign: +100 for income, -25
        // for spending.
        assertTrue("income in yuan", shows(log, "+100"))
        assertTrue("spending in yuan", shows(log, "-25"))
        // 扭蛋消费 and -38 belong to another month, so showing either means the rows were not limited
        // to the month asked for.
        assertFalse("no other month's rows", shownTexts(log.window.decorView).any { it == "扭蛋消费" || it == "-38" })
        // The first request names its month through a date= parameter.
        assertTrue("the month asked for", server.requests.any { it.startsWith("GET /v1/me/log/wallet/month?") && "date=" in it })
        tap(log.findViewById<View>(R.id.tv_wallet_filter)!!)
        // isShown skips matching filter buttons that are not on screen.
        tap(AppScreens.views(log.window.decorView).first { it.id == R.id.filterItemButton && it.isShown && (it as TextView).text == "欧气赏消费" })
        tap(AppScreens.views(log.window.decorView).first { it.id == R.id.filterConfirm && it.isShown })
        // After filtering, the 欧气赏消费 rows stay and the 充值金额 row is gone.
        assertTrue("only the yifan rows", waitWithClock { shownTexts(log.window.decorView).let { "欧气赏消费" in it && "充值金额" !in it } })
        tap(log.findViewById<View>(R.id.tv_month)!!)
        // The month picker is the last dialog still showing.
        val picker = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        val year = AppScreens.views(picker).filterIsInstance<NumberPicker>().first()
        year.value = year.value - 1 // the year wheel turned back one: the same month a year ago
        tap(AppScreens.views(picker).first { it is TextView && it.text == "确定" })
        // The month a year earlier holds the -38 row and not the -25 one.
        assertTrue("that month's rows only", waitWithClock { shownTexts(log.window.decorView).let { "-38" in it && "-25" !in it } })
    }

    @Test
    fun aGiftCodeIsRedeemedOnceAndAnEmptyCodeIsNotSent() {
        val main = openMainLoggedIn()
        AppScreens.tapMeMenu(main, "兑换码")
        val redeem = next(RedeemActivity::class.java)
        assertTrue(shows(redeem, "礼包兑换"))
        val code = redeem.findViewById<EditText>(R.id.et_redeem)!!
        // A code of spaces only, which must be rejected before any request is made.
        code.setText("  ")
        tap(redeem.findViewById<View>(R.id.oqs_btn_gift_exchange)!!)
        assertTrue(ShadowToast.showedToast("请输入正确的兑换码"))
        // No redeem request means the blank code never left the app.
        assertTrue("nothing sent", server.requests.none { it.startsWith("POST /v1/me/redeem") })
        // Toast count before the invalid code, so exactly one new toast is allowed for it.
        val toasts = ShadowToast.shownToastCount()
        code.setText("NOSUCHCODE")
        tap(redeem.findViewById<View>(R.id.oqs_btn_gift_exchange)!!)
        assertTrue(waitFor { ShadowToast.showedToast("兑换码无效") })
        assertEquals("told once, on the screen in front", toasts + 1, ShadowToast.shownToastCount())
        val before = server.points
        // A code the backend accepts, worth 100 points.
        code.setText("OUQI2026")
        tap(redeem.findViewById<View>(R.id.oqs_btn_gift_exchange)!!)
        assertTrue(shows(redeem, "恭喜您兑换成功"))
        assertEquals("the server credited the gift", before + 100, server.points)
    }

    @Test
    fun aFinishedTasksRewardIsClaimedOnce() {
        val main = openMainLoggedIn()
        RouterUtils.startActivity(main, "sellevan://point/index")
        val tasks = next(TaskCenterActivity::class.java)
        assertTrue(shows(tasks, "每日登录"))
        assertTrue(shows(tasks, "去完成"))
        assertTrue("去完成 and 领取奖励 read on their fills", listOf("去完成", "领取奖励").all { AppScreens.showsAsAButton(textView(tasks, it)!!) })
        val points = server.points
        // Claims the finished daily login task.
        tap(textView(tasks, "领取奖励")!!)
        assertTrue("the server marked it received and the list shows it", shows(tasks, "已完成"))
        assertTrue("已完成 reads on its fill", AppScreens.showsAsAButton(textView(tasks, "已完成")!!))
        assertEquals("the task's 10 points", points + 10, server.points)
        // The header must show the new total, the old points plus 10.
        assertTrue("the header shows them", shows(tasks, "${points + 10}"))
        // The claim is a POST carrying a type query parameter.
        assertTrue(server.requests.any { it.startsWith("POST /v1/task/1/receive?type=") })
        // Waits until the reload's loading layer is gone, so the next tap lands on the rebuilt
        // list.
        loaded(tasks)
        tap(textView(tasks, "已完成")!!)
        // A second tap on a claimed task is answered with the 已领取 toast.
        assertTrue(ShadowToast.showedToast("已领取"))
    }

    @Test
    fun anAlipayRechargeCancelledCreditsNothingAndAPaidOneIsCredited() {
        val main = openMainLoggedIn()
        tap(textView(main, "我的")!!)
        // The Me page fills in asynchronously, so tv_coinbg is tapped only once it is shown.
        assertTrue(waitWithClock { main.findViewById<View>(R.id.tv_coinbg)?.isShown == true })
        tap(main.findViewById<View>(R.id.tv_coinbg)!!) // 充值, under the balance: the Me page scrolls to it
        val recharge = next(RechargeActivity::class.java)
        // 30元, which is 3000 in the backend's gold.
        tap(textView(recharge, "30元")!!)
        val gold = server.gold
        PayTask.setNextResultStatus(PayTask.STATUS_CANCELLED) // the user backs out of the Alipay app
        // ConvertUtil.convertPrice turns the backend's gold into the yuan string the screen shows.
        assertTrue("the balance in yuan, as the Me tab shows it", shows(recharge, "¥" + cc.topop.sellevan.common.utils.ConvertUtil.convertPrice(gold)))
        tap(recharge.findViewById<View>(R.id.oqs_common_pay_view)!!)
        assertTrue("the pay-type pop", waitWithClock { recharge.window.decorView.findViewById<View>(R.id.tv_pay)?.isShown == true })
        // Collects the shown labels of the pay sheet, reached as tv_pay's parent, that are one of
        // its three expected words.
        val sheetWords = views(recharge.window.decorView.findViewById<View>(R.id.tv_pay)!!.parent as View).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in listOf("关闭", "支付宝支付", "确认支付") }
        assertEquals("the sheet's 关闭, 支付宝支付 and 确认支付", 3, sheetWords.size)
        assertTrue("the sheet's words lie on its own ground, not on the shade", sheetWords.all { AppScreens.onItsOwnGround(it) })
        assertTrue("its 确认支付 shows as a button", AppScreens.showsAsAButton(sheetWords.single { it.text.toString() == "确认支付" }))
        // tv_pay is the sheet's pay button; the tap creates the order before the payment answer
        // arrives.
        tap(recharge.window.decorView.findViewById<View>(R.id.tv_pay)!!)
        // The order is recorded at 3000 even though its payment is then cancelled.
        assertTrue("the order was placed for 30 yuan", waitFor { server.depositOrders.values.contains(3000) })
        assertTrue("the user is told it is unpaid", shows(recharge, "订单未支付"))
        // A cancelled payment must not show the success toast.
        assertFalse(ShadowToast.showedToast("支付成功"))
        assertEquals("nothing credited", gold, server.gold)
        // Closes the unpaid notice so the pay view can be tapped again.
        tap(AppScreens.views(recharge.window.decorView).first { it.id == R.id.confirm_btn_view && it.isShown })
        // the Alipay app answers paid: the server finds the order paid and credits it
        PayTask.setNextResultStatus(PayTask.STATUS_SUCCESS)
        tap(recharge.findViewById<View>(R.id.oqs_common_pay_view)!!)
        assertTrue(waitWithClock { recharge.window.decorView.findViewById<View>(R.id.tv_pay)?.isShown == true })
        tap(recharge.window.decorView.findViewById<View>(R.id.tv_pay)!!)
        // Compared with the gold read before the cancelled try, so a credit of exactly 3000 also
        // shows the cancelled order added nothing.
        assertTrue("the paid order is credited", waitFor { server.gold == gold + 3000 })
        assertTrue(waitWithClock { ShadowToast.showedToast("支付成功") })
    }

    @Test
    fun twoBadgesAreExchangedForPoints() {
        val main = openMainLoggedIn()
        tap(textView(main, "福利")!!)
        // the filter config is asked for twice at first; an answer that comes apart asks for the list again, which binds its rows anew
        loaded(main)
        tap(textView(main, "满10减2券")!!)
        val coupon = next(PointsExCouponDetailActivity::class.java)
        assertTrue("the coupon prize's own condition", shows(coupon, "VIP1及以上可兑换"))
        // Reads the resource id that the condition text's left drawable was created from; the same
        // check serves both detail screens.
        val lockIcon = { screen: Activity -> shadowOf(screen.findViewById<TextView>(R.id.tv_unlock_condition)!!.compoundDrawables[0]).createdFromResId }
        assertEquals("its met condition shows the open lock", R.mipmap.oqs_icon_coupon_level_unlock, lockIcon(coupon))
        // The badge is tapped on the 福利 tab of main, which stays reachable under the coupon
        // screen.
        tap(textView(main, "星空徽章")!!)
        val detail = next(PointsExProductDetailActivity2::class.java)
        assertTrue(shows(detail, "星空徽章"))
        assertEquals("so does the badge's", R.mipmap.oqs_icon_coupon_level_unlock, lockIcon(detail))
        assertTrue(shows(detail, "库存：5"))
        assertTrue(shows(detail, "限购：3件/人"))
        val points = server.points
        tap(textView(detail, "兑换")!!)
        // Looked up anew on each call, because the quantity pop exists only after 兑换.
        val add = { detail.window.decorView.findViewById<View>(R.id.iv_add) }
        assertTrue("the quantity pop", waitWithClock { add()?.isShown == true })
        // The limit is 3 per person, so the last plus tap is refused. One minus tap and confirm
        // leave 2 exchanged: stock goes from 5 to 3 and points fall by 2 × 100 = 200.
        repeat(3) { tap(add()!!) }
        assertTrue("no more than the limit", ShadowToast.showedToast("兑换数量不可超出限购数量"))
        tap(detail.window.decorView.findViewById<View>(R.id.iv_sub)!!)
        tap(detail.window.decorView.findViewById<View>(R.id.confirm_btn_view)!!)
        assertTrue("the stock went down by two", shows(detail, "库存：3"))
        assertEquals("two times 100 points", points - 200, server.points)
        tap(textView(detail, "兑换")!!)
        // Opening the pop again shows the two already exchanged.
        assertTrue("the two count", shows(detail, "注：此商品单人限购3件，您已兑换2件"))
    }

    @Test
    fun joiningARaffleFromTheListLeadsToItsAssistPage() {
        val main = openMainLoggedIn()
        RouterUtils.startActivity(main, "sellevan://raffle/list")
        val list = next(RaffleListActivity::class.java)
        assertTrue(shows(list, "星空手办0元抽"))
        assertTrue(shows(list, "还剩60名额"))
        // Waits for the list's loading layer to go before tapping the picture.
        loaded(list)
        // The first iv_image opens that raffle's detail.
        tap(list.findViewById<View>(R.id.iv_image)!!)
        val detail = next(RaffleDetailActivity::class.java)
        loaded(detail)
        tap(textView(detail, "立即参与")!!)
        assertTrue(waitFor { ShadowToast.showedToast("参与成功") })
        // joinedRaffle(5) asks the backend whether the user joined raffle 5.
        assertTrue("the server counted the user in", server.joinedRaffle(5))
        // Joining moves on to the assist page.
        val assist = next(RaffleAssistActivity::class.java)
        assertTrue("what a new friend's assist brings", shows(assist, "助力 +10"))
        assertTrue(shows(assist, "点击开启"))
        LoginScreens.installWechat()
        tap(assist.findViewById<View>(R.id.tv_go_invite_new_people)!!)
        assertNotNull("the invite card goes to WeChat", LoginScreens.sentToWechat())
        passTime(300) // the boxes' row scrolls to the user's place; a frame drawn ends it, as a phone's screen does
        assist.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        // Each box must be as wide as its cell and square, and its picture must be loaded at that
        // size.
        assertTrue("each box takes its cell's width, its picture loaded at that size", waitWithClock { views(assist.window.decorView).filter { it.id == R.id.iv_box }.let { it.isNotEmpty() && it.all { box ->
            box.width == (box.parent as View).width && box.height == box.width && AppScreens.loadedAtItsSize(box) } } })
        tap(assist.findViewById<View>(R.id.iv_box)!!) // the first box, ready once joined
        tap(textView(assist, "立即开启")!!)
        assertTrue(waitFor { ShadowToast.showedToast("成功开启宝箱") })
        assertTrue("the box's luck", shows(assist, "恭喜获得幸运值 +5"))
        val title = textView(assist, "恭喜获得幸运值 +5")!!
        // near finds the prize row next to the pop's title.
        val prizes = near(title, R.id.prizeRecy)!!
        // shows with a lambda root polls that row, and 幸运值 +5 must be one of its texts.
        assertTrue("the prize row's words", shows({ prizes }, "幸运值") && "幸运值 +5" in shownTexts(prizes))
        assertTrue("the reload shows it opened", shows(assist, "已开启"))
        assertTrue("the pop's title lies above its prizes", top(title) + title.height <= top(prizes))
        // A tap on the title must not act as a tap outside the pop.
        tap(title)
        assertTrue("a tap on its title leaves the pop open", title.isShown)
        tap(textView(assist, "确定")!!)
        // The title leaves the window once 确定 closes the pop.
        assertTrue("确定 closes the pop", waitWithClock { !title.isAttachedToWindow })
    }

    @Test
    fun aRaffleDrawnAtItsCreationShowsItsAssistPage() {
        val main = openMainLoggedIn()
        RouterUtils.startActivity(main, "sellevan://raffle/assist/7") // raffle 7's start_time is its created_at
        val assist = next(RaffleAssistActivity::class.java)
        assertTrue(shows(assist, "月兔手办0元抽"))
        // A raffle whose start time equals its creation time has 0 seconds left.
        assertTrue("no time left to wait", shows(assist, "还剩0秒开奖"))
    }

    @Test
    fun aNewUserSignsUpAndSeesTheFirstDepositTasks() {
        val main = openMainLoggedIn()
        // tab=deposit opens the new-user page on its first-deposit tab.
        RouterUtils.startActivity(main, "sellevan://noob/index?tab=deposit")
        val noob = next(OqsNoobMainActivity::class.java)
        assertTrue(shows(noob, "首充6元"))
        assertTrue(shows(noob, "首充30元"))
        assertTrue(shows(noob, "新手徽章"))
        assertTrue(shows(noob, "活动时间：长期"))
        // Exactly two 去购买, one for each first-deposit task.
        assertEquals("both still to buy", 2, shownTexts(noob.window.decorView).count { it == "去购买" })
        // Opening the page signed the user up on the backend.
        assertTrue("signed up first", server.noobSignedUp)
        tap(textView(noob, "新手徽章")!!) // a task's prize, shown large
        val tips = noob.findViewById<View>(R.id.tipsLayout)!!
        assertTrue("the prize, large", tips.isShown && noob.findViewById<TextView>(R.id.tv_gift_name)!!.text == "新手徽章")
        // Any tap on tipsLayout hides it.
        tap(tips)
        assertFalse("a tap closes it", tips.isShown)
        // The next Alipay answer is paid, so this first deposit succeeds.
        PayTask.setNextResultStatus(PayTask.STATUS_SUCCESS)
        val gold = server.gold
        // near finds the buy button in the 首充30元 task's row.
        tap(near(textView(noob, "首充30元")!!, R.id.btn_buy_noob)!!)
        assertTrue(waitWithClock { noob.window.decorView.findViewById<View>(R.id.tv_pay)?.isShown == true })
        tap(noob.window.decorView.findViewById<View>(R.id.tv_pay)!!)
        assertTrue("the paid first deposit of 30 yuan is credited", waitFor { server.gold == gold + 3000 })
        // The recharge notice's confirm is the last shown confirm button, looked up fresh on each
        // poll.
        val told = { AppScreens.views(noob.window.decorView).lastOrNull { it.id == R.id.confirm_btn_view && it.isShown } }
        assertTrue("the recharge is told", waitWithClock { told() != null })
        tap(told()!!)
        // After the payment, the 30元 task's button reads 领取奖励.
        assertTrue("the 30 yuan task reached its prize", shows(noob, "领取奖励"))
        // Counts 新手徽章 in the cabinet, where it is expected right after the deposit, before any
        // claim.
        val badges = { server.cabinetNames().count { it == "新手徽章" } }
        assertTrue("the prize is in the cabinet", waitWithClock { badges() == 1 })
        // Waits out loading before the claim tap.
        loaded(noob)
        val toasts = ShadowToast.shownToastCount()
        tap(textView(noob, "领取奖励")!!)
        // The tap must add a receive request; >= 2 allows for one sent before the tap.
        assertTrue("the claim is asked again", waitWithClock { server.requests.count { it == "POST /v1/noob/deposit/task/receive" } >= 2 })
        // A repeated claim must show 奖励已领取 once and leave the badge count at 1.
        assertTrue(waitFor { ShadowToast.showedToast("奖励已领取") })
        assertEquals("told once", toasts + 1, ShadowToast.shownToastCount())
        assertEquals("credited once", 1, badges())
        // Reopening the page must show the task as claimed.
        RouterUtils.startActivity(noob, "sellevan://noob/index?tab=deposit")
        assertTrue(shows(next(OqsNoobMainActivity::class.java), "已领取"))
    }

    @Test
    fun checkInOpensTheSignInPageInTheAppsWebScreen() {
        val main = openMainLoggedIn()
        RouterUtils.startActivity(main, "sellevan://checkIn")
        val web = next(CommonWebAcitvity::class.java)
        // The URL last loaded into any WebView on the screen, or null while none has loaded.
        val page = { AppScreens.views(web.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
        // Only the page path, app=1 and the _ts name are checked, since the _ts value changes.
        assertTrue("the sign-in page loads", waitWithClock { page()?.contains("/signIn/index.html?app=1&_ts=") == true })
    }

    /** The month's check-in, which no built screen opens: today is checked once and its points credited once. */
    @Test
    fun checkInCreditsTheDayOnce() {
        val main = openMainLoggedIn()
        // Opened by explicit intent, since no built screen links to it.
        main.startActivity(Intent(main, SignInActivity::class.java))
        val signIn = next(SignInActivity::class.java)
        assertTrue("the month's rewards", waitWithClock { AppScreens.texts(signIn).any { it.endsWith("月签到奖励") } })
        val points = server.points
        // The device's day of the month decides the expected points: a multiple of 7 (7, 14, 21,
        // 28) is worth 20, any other day 5. For example, day 15 gives 5.
        val day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
        tap(AppScreens.find(signIn, "签到")!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("签到成功") })
        // Expects this to be the month's first check-in, shown as 1 over the month's length, e.g.
        // 1/30 in a 30-day month.
        assertTrue("the counter counts the day of the month's days", "1/${java.time.YearMonth.now().lengthOfMonth()}" in AppScreens.texts(signIn))
        assertEquals("the day's points", points + if (day % 7 == 0) 20 else 5, server.points)
        // The shown rotate_receive labels in the month grid, cast to TextView.
        val labels = views(AppScreens.byId(signIn, R.id.my_month_view)!!).filter { it.id == R.id.rotate_receive && it.isShown }.map { it as TextView }
        assertTrue("the month's 已领取 and 未领取 read on their grounds", labels.any { it.text == "已领取" } && labels.all(AppScreens::showsAsAButton))
        val button = AppScreens.find(signIn, "已签到")!!
        // A second tap still sends POST /v1/checkin, making two requests, but the points must stay
        // at the single credit.
        tap(button)
        assertTrue("asked twice", waitWithClock { server.requests.count { it == "POST /v1/checkin" } == 2 })
        assertEquals("credited once", points + if (day % 7 == 0) 20 else 5, server.points)
    }

    @Test
    fun theNewUserGachaMachineDrawsForHalo() {
        val main = openMainLoggedIn()
        RouterUtils.startActivity(main, "sellevan://noob/index?tab=deposit")
        val noob = next(OqsNoobMainActivity::class.java)
        // Opens the machine screen from the new-user page.
        DIntent.showNoobMachineActivity(noob)
        val machine = next(NoobGachaMachineActivity::class.java)
        assertTrue(shows(machine, "新手扭蛋机"))
        assertTrue(shows(machine, "新人专享，用光环抽取欧气好礼"))
        // Waits for a shown text that trims to 已抽 N 次.
        val drawn = { screen: Activity, times: Int -> waitWithClock { shownTexts(screen.window.decorView).any { it.trim() == "已抽 $times 次" } } }
        assertTrue(drawn(machine, 0))
        val points = server.points
        tap(machine.findViewById(R.id.iv_play_btn)!!)
        // 15 halo left after one draw of 10 means the user began with 25.
        assertTrue("a draw takes 10 halo", waitWithClock { server.noobFragments == 15 })
        assertTrue("its prize, 50 points", waitWithClock { server.points == points + 50 })
        // Reopened so the draw count is read from a fresh screen.
        DIntent.showNoobMachineActivity(noob)
        val again = next(NoobGachaMachineActivity::class.java)
        assertTrue("the machine counts the draw", drawn(again, 1))
        tap(again.findViewById(R.id.iv_play_btn)!!)
        // A second draw leaves 5.
        assertTrue(waitWithClock { server.noobFragments == 5 })
        // Waits out loading before the third tap.
        loaded(again)
        tap(again.findViewById(R.id.iv_play_btn)!!)
        // 5 halo are fewer than the 10 a draw takes, so the draw is refused and the halo stays at
        // 5.
        assertTrue("5 halo are not enough", waitWithClock { ShadowToast.showedToast("光环不足") })
        assertEquals(5, server.noobFragments)
    }

    @Test
    fun pointsStoreFromTheMeTabMoreExchangeTheCollectZoneAndCards() {
        val main = openMainLoggedIn()
        tap(textView(main, "我的")!!)
        // 小饼干 on the Me tab opens the points store.
        tap(textView(main, "小饼干")!!)
        val store = next(PointsStoreActivity::class.java)
        // The points view must show the backend's current total as a plain number.
        assertTrue("the user's points", shows({ store.findViewById<View>(R.id.points_view)!! }, server.points.toString()))
        assertTrue("its exchange list", shows(store, "星空钥匙扣"))
        assertTrue(shows(store, "VIP2专属"))
        tap(textView(store, "星空钥匙扣")!!)
        assertTrue("the product's own record", shows(next(PointsExProductDetailActivity2::class.java), "星空钥匙扣"))
        // More exchange is opened by its deep link from main.
        RouterUtils.startActivity(main, "sellevan://point/more")
        val more = next(ExchangeMoreActivity::class.java)
        assertTrue(shows(more, "更多兑换"))
        assertTrue(shows(more, "星空钥匙扣"))
        // The more list spans every level, so a VIP product appears beside the regular one.
        assertTrue("every level's products", shows(more, "VIP 星空手办"))
        tap(near(textView(store, "VIP2专属")!!, R.id.tv_points_store_see_more)!!) // its row's 查看更多, the served link
        val vip = next(ExchangeMoreActivity::class.java)
        assertTrue(shows(vip, "VIP2专属"))
        assertTrue(shows(vip, "VIP 星空手办"))
        // The VIP2 row's more page lists that level only, so the regular keychain must be absent.
        assertFalse("only level 2's", shownTexts(vip.window.decorView).contains("星空钥匙扣"))
        RouterUtils.startActivity(main, "sellevan://machine/collect/activity/list")
        val collect = next(ExchangeCollectActivity::class.java)
        assertTrue(shows(collect, "收集奖专区"))
        assertTrue(shows(collect, "星空收集奖"))
        assertTrue(shows(collect, "月光收集奖"))
        tap(near(textView(collect, "收集奖 星空全家福")!!, R.id.tag)!!) // the prize's tile
        val prize = next(ExchangeProductActivity::class.java)
        // 10 left before the exchange.
        assertTrue("its prize", shows(prize, "剩余：10"))
        assertTrue(shows(prize, "收集奖 星空全家福"))
        val rules = prize.findViewById<View>(R.id.ex_conditions_view)!!
        // The met rule's row reads 已完成, and no row asks for 去完成.
        assertTrue("the met rule's row", shows({ rules }, "已完成"))
        assertFalse("no rule left to do", shownTexts(rules).contains("去完成"))
        tap(textView(prize, "兑换")!!) // met by the user's VIP level
        // Confirms the exchange pop.
        tap(prize.window.decorView.findViewById<View>(R.id.confirm_btn_view)!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("兑换成功") })
        // The exchange takes one, so 10 becomes 9.
        assertTrue("one fewer left", shows(prize, "剩余：9"))
        assertTrue("the prize in the cabinet", server.cabinetNames.contains("收集奖 星空全家福"))
        tap(near(textView(collect, "收集奖 月光徽章")!!, R.id.tag)!!) // a prize for collecting a machine's kinds
        val moon = next(ExchangeProductActivity::class.java)
        // Looked up anew on each call, because the rule view fills in after loading.
        val kinds = { moon.findViewById<ViewGroup>(R.id.ll_collect_view) }
        // Read as (children ?: 0) > 0, so a hidden or missing view counts as having none.
        assertTrue("its rule shows the machine's products", waitWithClock { kinds()?.takeIf { it.isShown }?.childCount ?: 0 > 0 })
        assertFalse("the product cells show no 去完成", shownTexts(kinds()!!).contains("去完成"))
        assertTrue("the product cells show their pictures", waitWithClock { views(kinds()!!).filter { it.id == R.id.sdv_cover }.let { it.isNotEmpty() && it.all(::showsPicture) } })
        // Each cell must keep its laid-out height, and its picture must fill the cell and be
        // loaded at that size.
        assertTrue("each picture fills its cell, loaded at that size", waitWithClock { views(kinds()!!).filter { it.id == R.id.sdv_cover }.all { val cell = it.parent as View
            cell.height == cell.layoutParams.height && it.width == cell.width && it.height == cell.height && AppScreens.loadedAtItsSize(it) } })
        // Function cards are opened by their deep link.
        RouterUtils.startActivity(main, "sellevan://funcard")
        val cards = next(FunctionCardMeActivity::class.java)
        // Each card type's label carries the user's count of that card.
        assertTrue("the user's cards", shows(cards, "提示卡(2张)"))
        assertTrue(shows(cards, "显示卡(1张)"))
    }
}
