/*
 * Drives the app's gacha, cabinet and shop screens under Robolectric against a local backend kept
 * in the companion object, which every test in the class shares. Each test opens the main screen
 * and reaches its screen either by a RouterUtils deep link or by tapping. It then checks what the
 * views show and what the backend recorded: its request log, the gold balance, the cabinet size
 * and other counters. The backend keeps its state between tests, so assertions compare against
 * readings taken just before each action rather than against fixed totals. Gold is counted in
 * hundredths of a yuan, so ¥57 on screen is 5700 on the server.
 */
package cc.topop.sellevan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import cc.topop.sellevan.AppScreens.earlier
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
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
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.login.model.LoginViewModel
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.buy.view.CommitOrderActivity
import cc.topop.sellevan.ui.buy.view.DontWantBuyActivity
import cc.topop.sellevan.ui.buy.view.PlaceOrderActivity
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyCommitActivity
import cc.topop.sellevan.ui.mine.order.view.MineOrderActivity
import cc.topop.sellevan.ui.playegg.view.GachaponActivity2
import cc.topop.sellevan.ui.playegg.view.GachaponRecordDialog
import cc.topop.sellevan.ui.web.CommonWebAcitvity
import cc.topop.sellevan.ui.yifan.view.YiFanBuyResultDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.BackendStandIn
import server.cabinetNames

/** Gacha machines, the cabinet's items, shop buying. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class ShopJobsTest {
    companion object {
        /**
         * Created once for the class. startAndPointApp starts it and points the app at it, and
         * returns the address kept in url.
         */
        val server = BackendStandIn()
        val url = server.startAndPointApp()
    }

    /**
     * A fresh instance for each test: track() runs at the start of every test and closeAll() at
     * its end.
     */
    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // Reading server forces the companion's initialisation, so the backend is running before
        // any activity opens; the hash itself is unused.
        server.hashCode()
        // Finishes screens an earlier test left open, so next() and openMain work from this test's
        // own screens.
        AppActivityManager.finishAllActivity()
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()


    /**
     * Polls until one shown text equals text exactly, not as a substring, so spaces matter, as in
     * "¥29/次 ". Returns whether that happened in time.
     */
    private fun shows(root: View, text: String) = waitFor { shownTexts(root).contains(text) }

    @Test
    fun gachaMachineDetailShowsHeaderAndProductsByRarity() {
        val main = openMain()
        // Opens machine 501 through the app's deep-link router instead of tapping through the home
        // page.
        RouterUtils.startActivity(main, "sellevan://machine/501")
        val detail = next(GachaponActivity2::class.java)
        val root = detail.window.decorView
        // Machine 501 has two products in separate rarity rows, so the header reads 共2款 and each
        // row below reads 共1款.
        assertTrue("title and product count", shows(root, "星空猫扭蛋 共2款"))
        assertTrue("price per draw", shows(root, "¥29/次 "))
        assertTrue("stock", shows(root, "库存88"))
        assertTrue("one row per rarity", shows(root, "共1款"))
        assertTrue(shows(root, "星空猫 蓝"))
        assertTrue(shows(root, "星空猫 隐藏款"))
        // The request count before the pull; drop(asked) then searches only the requests made
        // after it.
        val asked = server.requests.size
        detail.findViewById<cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout>(R.id.gachaRefLayout)!!.autoRefresh()
        assertTrue("a pull asks the machine again", waitWithClock { server.requests.drop(asked).any { it.startsWith("GET /v1/gacha/machine/501") } })
        // waitWithClock returns true once its condition holds. Asserting false means that for the
        // whole 3000 ms no contentRecy showed a decoration count other than one, so a refresh that
        // adds another gap decoration to a row fails here.
        assertFalse("each rarity row keeps one gap between its products", waitWithClock(3000) { views(root).any { it.id == R.id.contentRecy && (it as androidx.recyclerview.widget.RecyclerView).itemDecorationCount != 1 } })
        assertTrue("its 猜你喜欢 grid lists other machines", shows(detail.findViewById(R.id.gachaFooterRecy)!!, "海底小队扭蛋"))
        // top() compares window positions. The == true turns a missing header into a failed
        // assertion instead of an exception.
        assertTrue("headed 猜你喜欢 above it", textView(detail, "猜你喜欢")?.let { top(it) < top(detail.findViewById(R.id.gachaFooterRecy)!!) } == true)
        logIn()
        // Done before the share tap so the app finds WeChat; the shared card is then read back
        // through the _wxobject_title extra.
        LoginScreens.installWechat()
        tap(detail.findViewById(R.id.imgGachaShare)!!)
        assertEquals("logged in, 分享 sends the machine's card to WeChat", "星空猫扭蛋", LoginScreens.sentToWechat()?.getStringExtra("_wxobject_title"))
        tap(detail.findViewById(R.id.gachaImgRule)!!)
        // Only the notice path and id are checked, because the url carries further query
        // parameters after the ?.
        assertTrue("the rules page", "/v1/notice/463?" in next(CommonWebAcitvity::class.java).intent.getStringExtra("url")!!)
        tap(detail.findViewById(R.id.gahcaRecord)!!)
        // Both the records dialog in the view tree and the records request must appear, so a
        // dialog shown without a fetch fails.
        assertTrue("the draw records", waitFor { views(root).any { it is GachaponRecordDialog } && server.requests.any { it.startsWith("GET /v1/gacha/records") } })
    }

    @Test
    fun playingGachaPaysFromTheBalanceAndFillsTheCabinet() {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "sellevan://machine/601")
        val detail = next(GachaponActivity2::class.java)
        assertTrue(shows(detail.window.decorView, "海底小队扭蛋 共4款"))
        // Gold and cabinet size are read after the detail has loaded and before any tap, so the
        // later checks measure this purchase alone.
        val gold = server.gold
        val cabinet = server.cabinetSize
        tap(detail.findViewById(R.id.gachaBtnThree)!!)
        // Three draws at ¥19 each give ¥57. Switching to 10 must give ¥190, and back to 3 must
        // restore ¥57, so the sheet's price follows the count both ways.
        assertTrue("the buy sheet settles three draws of ¥19", waitFor { textView(detail, "¥57") != null })
        tap(textView(detail, "扭10次")!!)
        assertTrue("ten draws", waitFor { textView(detail, "¥190") != null })
        tap(textView(detail, "扭3次")!!)
        assertTrue("three again", waitFor { textView(detail, "¥57") != null })
        val check = detail.findViewById<View>(R.id.viewCheck)!!
        // The agreement box toggles on each tap, so it is tapped only while unticked.
        if (!check.isSelected) tap(check)
        tap(detail.findViewById(R.id.commit_btn_view)!!)
        // 3 × ¥19 = ¥57, which is 5700 in the server's hundredths of a yuan; up to 15000 ms are
        // allowed for the play request.
        assertTrue("the stand-in took three draws' price", waitWithClock(15000) { server.gold == gold - 5700 })
        assertEquals("the items went to the cabinet", cabinet + 3, server.cabinetSize)
        var result: View? = null
        // passTime(100) inside the poll moves the clock on each try so the play animation can end.
        // The found dialog is kept in result for the next check.
        assertTrue("the result dialog opens when the play animation ends", waitFor { passTime(100); result = views(detail.window.decorView).firstOrNull { it is YiFanBuyResultDialog }; result != null })
        // Any of the three newest cabinet names in the dialog counts, so the check does not depend
        // on which product each draw gave.
        assertTrue("it shows the won item", waitFor { server.cabinetNames.takeLast(3).any { it in shownTexts(result!!) } })
    }

    /** A machine whose sale has not opened shows its opening time, not the buy sheet. */
    @Test
    fun aMachineNotYetOnSaleShowsItsOpeningTime() {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "sellevan://machine/502")
        val detail = next(GachaponActivity2::class.java)
        assertTrue(shows(detail.window.decorView, "未开售扭蛋 共1款"))
        tap(detail.findViewById(R.id.gachaBtnOne)!!)
        // On a machine whose sale has not opened, tapping one draw shows a text starting with
        // 开售时间：.
        assertTrue("the opening time", waitWithClock { shownTexts(detail.window.decorView).any { it.startsWith("开售时间：") } })
        // After a further second, no settlement request for machine 502 may have gone out.
        passTime(1000)
        assertFalse("no buy sheet asks the price", server.requests.any { it.startsWith("POST /v1/cart/settlement/502") })
    }

    /** Logged in, with one won item, on the cabinet tab. */
    private fun cabinetWithOneItem(): MainActivity {
        val main = openMain()
        logIn()
        // Through earlier, the backend gets /v1/buy/yifan/101 with a count of 1 before the cabinet
        // tab opens; the A赏 row checked below is expected from it.
        earlier(server, "/v1/buy/yifan/101", "{\"count\": 1}")
        tap(textView(main, "玩具柜")!!)
        // Gives the tab a second to load before its list is polled.
        passTime(1000)
        // trim() ignores spaces around the row's text.
        assertTrue("the item is listed", waitFor { shownTexts(main.findViewById(R.id.cabinetRecycle)!!).any { it.trim() == "A赏" } })
        // The tab title must carry the backend's current cabinet count, which also includes items
        // left by earlier tests on the shared backend.
        assertNotNull("the title counts it", textView(main, "玩具柜 (${server.cabinetSize})"))
        return main
    }

    /** The topmost tips pop's confirm button. */
    private fun confirm(activity: Activity) = tap(views(activity.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })

    @Test
    fun cabinetItemDetailAndItsProtectLock() {
        val main = cabinetWithOneItem()
        val list = main.findViewById<View>(R.id.cabinetRecycle)!!
        // Baseline of protected items, so exactly one more is expected after the lock.
        val locked = server.protectedItems
        // The first shown TextView reading A赏 in the list opens that item's detail.
        tap(views(list).first { it is android.widget.TextView && it.isShown && it.text.trim() == "A赏" })
        // tv_caption must be shown and must read the item's full name; the == true turns a missing
        // view into a failure.
        assertTrue("the item's detail", waitFor { main.findViewById<android.widget.TextView>(R.id.tv_caption)?.let { it.isShown && it.text == "A赏 星空手办" } == true })
        assertNotNull("its source's link", textView(main, "查看场次"))
        assertNotNull("it may be sold", textView(main, "去变卖"))
        // pb_protect sets protection; its toast and the backend's count both confirm it.
        tap(main.findViewById(R.id.pb_protect)!!)
        assertTrue(ShadowToast.showedToast("已设置保护"))
        assertTrue("the server keeps the lock", waitFor { server.protectedItems == locked + 1 })
        // Half a second for the screen to update after the lock before the icon is read.
        passTime(500)
        val sellButton = textView(main, "去变卖")!!
        // The icon is looked up in the sell button's own parent, so it is this action's icon.
        val icon = (sellButton.parent as android.view.ViewGroup).findViewById<View>(R.id.iv_cabinet_action)!!
        // An alpha of 0.5f is how the greyed-out state shows.
        assertTrue("the sell button greys out", waitFor { icon.alpha == 0.5f })
        tap(sellButton)
        passTime(500)
        // generateSequence keeps taking started intents from the shadow application until one is
        // null. Every activity started since the last read is therefore checked, and none may be
        // the sell screen.
        assertFalse("a protected item is not offered for sale",
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == DontWantBuyActivity::class.java.name })
    }

    @Test
    fun sellingAnItemBackPaysItsWorthToTheBalance() {
        val main = cabinetWithOneItem()
        val gold = server.gold
        val items = server.cabinetSize
        // 不想要 opens the screen for selling cabinet items back.
        tap(textView(main, "不想要")!!)
        val sell = next(DontWantBuyActivity::class.java)
        val list = sell.findViewById<View>(R.id.recy_data)!!
        assertTrue(waitWithClock { shownTexts(list).contains("A赏 星空手办") })
        tap(textView(sell, "A赏 星空手办")!!)
        // Choosing the item sets the counter to one.
        assertTrue(shows(sell.window.decorView, "已选择 1 件玩具"))
        tap(textView(sell, "变卖")!!)
        // The warning must name both the ￥15 proceeds and the balance they go to.
        assertTrue("the warning names the proceeds", waitFor { shownTexts(sell.window.decorView).any { it.contains("变卖可得￥15") && it.contains("欧币余额") } })
        // confirm taps the last shown confirm button, here the warning's.
        confirm(sell)
        // The whole result text, line breaks included, must appear as one shown string.
        assertTrue(waitFor { shownTexts(sell.window.decorView).any { it.contains("恭喜你卖出了1个扭蛋\n已获得￥15收入\n能量值增加10") } })
        // ￥15 is 1500 in hundredths of a yuan.
        assertEquals("the worth went to the balance", gold + 1500, server.gold)
        assertEquals("the item left the cabinet", items - 1, server.cabinetSize)
    }

    @Test
    fun shippingAnItemPaysThePostageFromTheBalance() {
        val main = cabinetWithOneItem()
        // Gives the user a saved address through earlier, so the order preview has one to show.
        earlier(server, "/v1/me/address", "{\"user_name\": \"王小明\", \"user_tel\": \"13800000000\", \"province\": \"浙江省\", \"city\": \"杭州市\", \"district\": \"西湖区\", \"detail\": \"人民路1号\"}")
        val gold = server.gold
        val items = server.cabinetSize
        tap(main.findViewById(R.id.btnPlaceOrder)!!)
        val pick = next(PlaceOrderActivity::class.java)
        val list = pick.findViewById<View>(R.id.recy_data)!!
        assertTrue(waitWithClock { shownTexts(list).contains("A赏 星空手办") })
        tap(textView(pick, "A赏 星空手办")!!)
        tap(textView(pick, "确定")!!)
        val order = next(CommitOrderActivity::class.java)
        assertTrue("the preview's address", shows(order.window.decorView, "王小明"))
        assertTrue("the postage is paid from the balance", shows(order.window.decorView, "账户余额"))
        // The first tap asks for payment; the pop then names the method and the amount.
        tap(order.findViewById(R.id.tv_commit_button)!!)
        // 10元 of postage, checked later as 1000 off the gold.
        assertTrue(waitWithClock { shownTexts(order.window.decorView).any { it.contains("支付方式：账户余额\n支付金额：10元") } })
        confirm(order)
        // Only the 91 prefix of the order number is checked.
        assertTrue(waitWithClock { shownTexts(order.window.decorView).any { it.startsWith("您已成功下单，订单号：91") } })
        // An exact count on the shared backend holds because no other test in this class ships an
        // order.
        assertEquals("one order placed", 1, server.shippedOrders)
        assertEquals("the postage came off the balance", gold - 1000, server.gold)
        assertEquals("the item left the cabinet", items - 1, server.cabinetSize)
        // 查看订单 must lead to the user's order list.
        tap(textView(order, "查看订单")!!)
        assertNotNull(next(MineOrderActivity::class.java))
    }

    /** Logged in, the shop item 801's buy sheet, its first variant chosen: the pay screen, with the agreement ticked. */
    private fun payScreenOf801(): Activity {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "sellevan://shop/801")
        val shop = next(MachineBuyActivity2::class.java)
        // Opens the variant sheet; its variants and the stock of 5 are checked before one is
        // chosen.
        tap(textView(shop, "立即购买")!!)
        assertTrue("the variant sheet", shows(shop.window.decorView, "限定手办 B款"))
        assertTrue(shows(shop.window.decorView, "库存 5"))
        // Several views can share tv_name, so the shown one reading A款 is picked.
        tap(views(shop.window.decorView).first { it.id == R.id.tv_name && it.isShown && (it as TextView).text == "限定手办 A款" }) // its tile
        tap(shop.findViewById(R.id.oqs_commit_btn)!!)
        val pay = next(MachineBuyCommitActivity::class.java)
        assertTrue("the chosen variant", shows(pay.window.decorView, "限定手办 A款"))
        val check = pay.findViewById<View>(R.id.viewCheck)!!
        // Ticked only while unticked, because a second tap would clear it.
        if (!check.isSelected) tap(check)
        return pay
    }

    /** Taps the pay button until the request [sent] went out (a tap before the screen is ready does nothing; the user taps again). */
    private fun payUntil(pay: Activity, sent: String) =
        (1..3).any { tap(pay.findViewById(R.id.oqs_button_view)!!); waitWithClock(4000) { server.requests.any { it == sent } } }

    /** A shop product paid from the balance: its price comes off the balance and the product into the cabinet. */
    @Test
    fun aShopBuyPaidFromTheBalanceFillsTheCabinet() {
        val pay = payScreenOf801()
        // The balance is the default method, so nothing is chosen before paying.
        assertTrue("the balance is offered first", shows(pay.window.decorView, "账户余额"))
        val gold = server.gold
        val items = server.cabinetSize
        // payUntil taps up to three times and waits 4000 ms after each tap. It returns whether
        // this exact request line appeared.
        assertTrue("bought with the balance", payUntil(pay, "POST /v1/shop/801/buy"))
        assertTrue("the product is in the cabinet", waitFor { server.cabinetSize == items + 1 })
        assertEquals("its 19.90 came off the balance", gold - 1990, server.gold)
    }

    /** A shop product paid through Alipay, whose stand-in answers "cancelled": nothing is bought. */
    @Test
    fun aShopBuyCancelledInThePaymentAppBuysNothing() {
        val pay = payScreenOf801()
        // Switches from the default balance to Alipay before paying.
        tap(textView(pay, "支付宝支付")!!)
        val gold = server.gold
        val items = server.cabinetSize
        // The Alipay order request still goes out; only the payment's answer is cancelled.
        assertTrue("an Alipay order is made", payUntil(pay, "POST /v1/direct/buy/shop/801/app/alipay"))
        // Each poll moves the clock 100 ms, so the payment's answer can return and the unpaid
        // notice can appear.
        assertTrue("the unpaid order is reported", waitFor { passTime(100); shownTexts(pay.window.decorView).contains("订单未支付") })
        // Unchanged gold and cabinet show that the cancelled payment left the backend's balance
        // and items as they were.
        assertEquals("no money moved", gold, server.gold)
        assertEquals("nothing reached the cabinet", items, server.cabinetSize)
    }
}
