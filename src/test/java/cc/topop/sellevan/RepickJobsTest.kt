package cc.topop.sellevan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cc.topop.sellevan.AppScreens.byId
import cc.topop.sellevan.AppScreens.earlier
import cc.topop.sellevan.AppScreens.find
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.roots
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.texts
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.ui.eggcabinet.model.RepickModel
import cc.topop.sellevan.ui.eggcabinet.view.activity.RepickMachineActivity
import cc.topop.sellevan.ui.eggcabinet.view.activity.RepickPackageActivtiy
import cc.topop.sellevan.ui.eggcabinet.view.activity.UseRepickActivity
import cc.topop.sellevan.ui.machinebuy.view.SupplementMoneyActivity
import cc.topop.sellevan.ui.playegg.view.GachaResultActivity
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import cc.topop.sellevan.ui.widget.RepickFloatView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn
import server.addPresaleItem
import server.cabinetNames
import server.offerCommitOrderPay
import server.presaleDue

/**
 * A repick card redraws a cabinet item, and the balance of a presale item is paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class RepickJobsTest {
    companion object {
        /**
         * One backend serves both tests; url keeps what startAndPointApp returned.
         */
        val server = BackendStandIn()
        val url = server.startAndPointApp()
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() = screens.track()

    @After
    fun closeScreens() = screens.closeAll()


    /**
     * Waits for the text; on a miss it prints the screen's texts and the last 8 requests, and the
     * also block still yields false so the assertion fails.
     */
    private fun shows(activity: Activity, text: String) =
        waitWithClock { text in texts(activity) } || false.also { println("no '$text' among: " + texts(activity) + "\nasked: " + server.requests.takeLast(8)) }

    /** The app told the user [text]: a toast, or a text on the screen or a dialog over it. */
    private fun says(activity: Activity, text: String) = waitWithClock { ShadowToast.showedToast(text) || text in texts(activity) }

    // ---- repick card ----

    @Test
    fun aRepickCardRedrawsACabinetItem() {
        val main = openMain()
        logIn()
        // A purchase made directly on the server puts an item in the cabinet before the app looks
        // at it.
        earlier(server, "/v1/buy/yifan/101", "{\"count\": 1}")
        val before = server.cabinetNames()
        assertEquals("A赏 星空手办", before.last())
        // the repick float (no screen of this build hosts it): the app's config from the server
        val config = RepickModel().getRepickConfig().blockingFirst().data!!
        // The float is built on main and attached to its decor view so its click can start the
        // repick screen.
        val float = RepickFloatView(main, null)
        (main.window.decorView as ViewGroup).addView(float)
        float.setData(config)
        tap(float.findViewById(R.id.cl_repick_layout)!!)
        val machine = next(RepickMachineActivity::class.java)
        assertTrue(shows(machine, "重抽卡"))
        assertTrue("the cards held", shows(machine, "我的重抽卡：1"))
        tap(machine.findViewById(R.id.iv_see_card)!!)
        val cards = next(RepickPackageActivtiy::class.java)
        assertTrue(shows(cards, "我的重抽卡"))
        assertTrue(shows(cards, "当前剩余：1张"))
        // The first row of the card list is the single card held.
        tap(cards.findViewById<RecyclerView>(R.id.repick_list_rcy)!!.getChildAt(0))
        val use = next(UseRepickActivity::class.java)
        assertTrue(shows(use, "使用重抽卡"))
        // Selecting the cabinet item and committing redraws it with the card.
        tap(find(use, "A赏 星空手办")!!)
        tap(byId(use, R.id.btn_commit)!!)
        val result = next(GachaResultActivity::class.java)
        assertTrue("the redrawn item: the box's next prize", shows(result, "B赏 星空挂件"))
        // List minus removes the first "A赏 星空手办" and plus appends "B赏 星空挂件", so the other items
        // must stay in order.
        assertEquals("the cabinet item swapped", before - "A赏 星空手办" + "B赏 星空挂件", server.cabinetNames())

        // the card is used up: another try on the use screen is refused, and the float offers more cards
        tap(find(use, "A赏 星空手办")!!)
        tap(byId(use, R.id.btn_commit)!!)
        assertTrue(says(use, "没有可用的重抽卡"))
        // The refused try must leave the cabinet as after the first redraw.
        assertEquals(before - "A赏 星空手办" + "B赏 星空挂件", server.cabinetNames())
        // A fresh config from the server is needed for the float to show the "获取更多" offer once no
        // card is left.
        float.setData(RepickModel().getRepickConfig().blockingFirst().data!!)
        assertTrue(float.findViewById<TextView>(R.id.tv_repick_name)!!.text.contains("获取更多"))
    }

    // ---- presale balance ----

    @Test
    fun presaleBalanceIsPaidFromTheBalance() {
        val main = openMain()
        logIn()
        // The amounts come out as ¥199 and ¥50 on the pay screen, so ¥149 is due, kept by the
        // server as 14900.
        val id = server.addPresaleItem("预售手办 A款", 19900, 5000)
        // Offers the balance and Alipay as the pay types for the order.
        server.offerCommitOrderPay("账户余额", "支付宝支付")
        tap(textView(main, "玩具柜")!!)
        passTime(1000)
        val list = main.findViewById<RecyclerView>(R.id.cabinetRecycle)!!
        assertTrue("the presale item is listed", waitWithClock { shownTexts(list).any { it.trim() == "预售" } })
        // Taps the first shown text reading "预售" in the cabinet list, which opens the item's
        // options.
        tap(views(list).first { it is TextView && it.isShown && it.text.trim() == "预售" })
        tap(textView(main, "立即补款")!!)
        val pay = next(SupplementMoneyActivity::class.java)
        assertTrue("应付", shows(pay, "¥199"))
        assertTrue("已付", shows(pay, "¥50"))
        assertTrue("需补", shows(pay, "¥149"))
        assertTrue("the settled price", waitWithClock { pay.findViewById<TextView>(R.id.tv_price)?.text == "¥149" })
        val check = pay.findViewById<View>(R.id.viewCheck)!!
        // The check toggles on tap, so it is only tapped when not yet selected.
        if (!check.isSelected) tap(check)
        assertTrue("its pink 立即补款 shows as a button", AppScreens.showsAsAButton(pay.findViewById<OqsCommonButtonRoundView>(R.id.oqs_button_view)!!.textView))
        // The balance before paying, for the two later comparisons.
        val gold = server.gold

        // no pay type chosen
        tap(pay.findViewById(R.id.oqs_button_view)!!)
        // Read without waiting, so the missing pay type is caught on tap before any request.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast())

        // the Alipay app answers cancelled: the server finds the order unpaid, the app says so
        tap(find(pay, "支付宝支付")!!)
        tap(pay.findViewById(R.id.oqs_button_view)!!)
        assertTrue("an Alipay order is made", waitWithClock { server.requests.any { it == "POST /v1/direct/pay/preorder/$id/app/alipay" } })
        assertTrue("the unpaid order is reported", says(pay, "订单未支付"))
        assertEquals("no money moved", gold, server.gold)
        // The amount due stays 14900 after the cancelled payment.
        assertEquals(14900, server.presaleDue(id))

        // an Alipay order started again and left (its payment never answered) does not stop the balance
        earlier(server, "/v1/direct/pay/preorder/$id/app/alipay")
        tap(find(pay, "账户余额")!!)
        tap(pay.findViewById(R.id.oqs_button_view)!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("补款成功") })
        assertTrue(pay.isFinishing)
        // The balance drops by exactly 14900 and nothing is due afterwards.
        assertEquals("the balance lowered by what was due", gold - 14900, server.gold)
        assertEquals(0, server.presaleDue(id))
        // Two preorder requests: the one from the Alipay tap and the direct one above; paying from
        // the balance adds none.
        assertEquals("no outside order for the balance", 2, server.requests.count { it.startsWith("POST /v1/direct/pay/preorder/") })
    }
}
