/*
 * Robolectric tests for the toy cabinet: searching it and moving the matches into the sell and
 * ship lists, one-tap fusion and how the cabinet follows it, and buying from another user's store.
 * A shared BackendStandIn server keeps the cabinet, gold and points, and the tests compare those
 * values before and after each step. The cabinetTab helper logs in, adds won items, and waits
 * until the tab title matches the server's cabinet size. The whole class runs on a 4000dp-tall
 * screen.
 */
package cc.topop.sellevan

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cc.topop.sellevan.AppScreens.earlier
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.bradelia.view.PostSaleBuyActivity2
import cc.topop.sellevan.ui.bradelia.view.UserToysStoreActivity2
import cc.topop.sellevan.ui.buy.view.DontWantBuyActivity
import cc.topop.sellevan.ui.buy.view.PlaceOrderActivity
import cc.topop.sellevan.ui.eggcabinet.view.EggSearchPop
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn
import server.cabinetNames

/** Searching the cabinet, one-tap fusion, another user's toy store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so each list lays out all its rows
class CabinetJobsTest {
    companion object {
        val server = BackendStandIn()
        /**
         * Both fields are set when the companion object is first built, so the server starts once
         * for the class.
         */
        val url = server.startAndPointApp()
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // Reading server forces the companion object into being before the test's first screen
        // opens.
        server.hashCode()
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    /** Logged in, with [count] more won items, on the cabinet tab. */
    private fun cabinetTab(count: Int): MainActivity {
        val main = openMain()
        logIn()
        // The count is placed into the JSON body, so cabinetTab(3) sends {"count": 3}.
        earlier(server, "/v1/buy/yifan/101", "{\"count\": $count}")
        loaded(main)
        tap(textView(main, "玩具柜")!!)
        // Advances the clock so the tab's load can finish before its title is read.
        passTime(1000)
        // The title must carry the server's current size; with 5 items it reads 玩具柜 (5).
        assertNotNull("the title counts the items", textView(main, "玩具柜 (${server.cabinetSize})"))
        loaded(main)
        return main
    }

    /** Waits, as a user does, till no loading layer has shown over [screen] for a moment. */

    /** The topmost tips pop's confirm button. */
    private fun confirm(activity: Activity) = tap(views(activity.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })

    @Test
    fun searchTheCabinetThenSellOrShipWhatItFound() {
        val main = cabinetTab(1)
        tap(main.findViewById(R.id.imgSearchEgg)!!)
        // Set inside the wait lambda, so the pop found at the moment the wait succeeds stays
        // usable afterwards.
        var pop: EggSearchPop? = null
        assertTrue(waitWithClock { pop = views(main.window.decorView).filterIsInstance<EggSearchPop>().firstOrNull(); pop?.isShown == true })
        tap(pop!!.findViewById(R.id.tv_search)!!)
        assertTrue("an empty word is refused", ShadowToast.showedToast("请输入要搜索的内容"))
        // An empty word must not send any cabinet search at all.
        assertFalse("nothing is sent", server.requests.any { it.startsWith("GET /v1/cabinet/search") })
        pop!!.findViewById<EditText>(R.id.et_search)!!.setText("星空")
        tap(pop!!.findViewById(R.id.tv_search)!!)
        assertTrue("the word went to the server", waitWithClock { server.requests.any { it.startsWith("GET /v1/cabinet/search?") && "q=星空" in it } })
        assertTrue("the matching items", waitWithClock { shownTexts(pop!!.findViewById(R.id.eggSearchRecy)!!).any { it.trim() == "A赏" } })
        tap(pop!!.findViewById(R.id.iv_dont_want)!!)
        val sell = next(DontWantBuyActivity::class.java)
        assertTrue("the sell list holds what the word finds", waitWithClock { shownTexts(sell.window.decorView).any { it.trim() == "A赏" } })
        // At least 2: the pop's own search and the sell list's query both carry the word.
        assertTrue("it asked with the same word", server.requests.count { it.startsWith("GET /v1/cabinet/search?") && "q=星空" in it } >= 2)
        // The pop is still held after the sell screen opened, so its ship button can be tapped
        // next.
        tap(pop!!.findViewById(R.id.iv_place_order_ship)!!)
        val ship = next(PlaceOrderActivity::class.java)
        assertTrue("so does the ship list", waitWithClock { shownTexts(ship.window.decorView).any { it.trim() == "A赏" } })
    }

    @Test
    fun oneTapFusionMakesOneOfEachThreeAndTheCabinetFollows() {
        // Three more items make at least one set of three alike to fuse.
        val main = cabinetTab(3)
        val tool = main.findViewById<View>(R.id.autoConflate)!!
        tap(tool)
        assertTrue(shows(main, "自动匹配"))
        val before = server.cabinetSize
        confirm(main)
        assertTrue("the preview", shows(main, "一键合成确认"))
        assertTrue("what it would add and use", shownTexts(main.window.decorView).any {
            it.startsWith("新增加【") && "个合成 星空大手办】" in it && "同时会消耗掉【" in it && "个A赏 星空手办】" in it
        })
        assertEquals("a preview changes nothing", before, server.cabinetSize)
        confirm(main)
        assertTrue(shows(main, "合成成功"))
        assertTrue(shows(main, "您的玩具柜中："))
        assertTrue(shownTexts(main.window.decorView).any { it.startsWith("新增加【") && "同时消耗掉【" in it })
        assertTrue("the server made the product", "合成 星空大手办" in server.cabinetNames)
        // Each fusion uses three items and adds one, a net of -2. Starting from 10, one fusion
        // leaves 8, a difference of 2.
        assertTrue("and used three alike each", before - server.cabinetSize >= 2)
        // Closes the success pop so the tab title can refresh to the new size.
        confirm(main)
        assertNotNull("the cabinet follows", textView(main, "玩具柜 (${server.cabinetSize})"))
        loaded(main)
        val times = views(main.window.decorView).filter { it.id == R.id.tv_time && it.isShown }.map { (it as TextView).text.toString() }
        // Each shown countdown must end in 分 and must not be all zero.
        assertTrue("the fused item counts down like the others: $times", times.isNotEmpty() && times.all { it.endsWith("分") && it != "00天00小时00分" })
        // As many 合成赏 labels must show as the server holds fused products.
        assertEquals("each fused item shows 合成赏", server.cabinetNames.count { it == "合成 星空大手办" }, shownTexts(main.window.decorView).count { it.trim() == "合成赏" })
        val fused = views(main.window.decorView).filter { it.id == R.id.rewardText && it.isShown && (it as TextView).text.trim() == "合成赏" }
        // The ARGB literal is beyond Int's range, so Kotlin reads it as a Long and toInt() is
        // needed to compare it with a colour int.
        assertTrue("each on its level's colour", fused.isNotEmpty() && fused.all { AppScreens.badgeColour(it) == 0xFFFF6B6B.toInt() })
        tap(tool)
        assertTrue(shows(main, "自动匹配"))
        confirm(main)
        // Once everything is fused, the same tool finds nothing to match.
        assertTrue("nothing left to fuse", shows(main, "暂无符合条件的“欧气盒”"))
    }

    @Test
    fun aSellersStoreShowsTheirItemsAndSellsOne() {
        val main = openMain()
        logIn()
        // A direct store link must name the owner from the store data.
        RouterUtils.startActivity(main, "sellevan://bradeLia/store/user/6")
        val linked = next(UserToysStoreActivity2::class.java)
        assertTrue("a store link names its owner from the store", shows(linked, "卖家小李の中古玩具店"))
        loaded(main)
        tap(textView(main, "寄售")!!)
        loaded(main)
        tap(textView(main, "寄售 星空手办")!!)
        // follow returns a nullable screen, so `!!` fails the test if the buy screen never opens.
        val buy = follow(main, PostSaleBuyActivity2::class.java)!!
        tap(textView(buy, "卖家小李")!!)
        val store = next(UserToysStoreActivity2::class.java)
        assertTrue(shows(store, "卖家小李の中古玩具店"))
        assertTrue("that seller's items", shows(store, "寄售 星空手办"))
        assertTrue(server.requests.any { it.startsWith("GET /v1/fleaMarket/shop?") && "user_id=" in it })
        // Gold and cabinet size are snapshotted so the costs and the refusal can be checked
        // exactly.
        val gold = server.gold
        val cabinet = server.cabinetSize
        // Taps the item and waits until the fee dialog's fragment has a view, then returns it; it
        // is called again after each close.
        val ask = {
            tap(textView(store, "寄售 星空手办")!!)
            var shown: AlertDialogFragment2? = null
            assertTrue("the cookie fee is confirmed first", waitWithClock {
                shown = (store as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment2>().firstOrNull(); shown?.view != null
            })
            shown!!
        }
        var dlg = ask().requireView()
        // Destructures the four views found by text prefix; first throws if any of them is not
        // shown.
        val (title, msg, no, yes) = listOf("提示", "由于您近30天内", "再想想", "继续购买").map { t -> views(dlg).first { it is TextView && it.isShown && it.text.startsWith(t) } }
        assertTrue("the ask reads 提示, the fee, then 再想想 beside 继续购买", AppScreens.top(title) < AppScreens.top(msg) && AppScreens.top(msg) < AppScreens.top(no) && AppScreens.top(no) == AppScreens.top(yes))
        assertTrue("apart, in two looks, each a shape with its word readable on it", AppScreens.apart(no, yes) && no.background?.constantState != yes.background?.constantState &&
            AppScreens.showsAsAButton(no as TextView) && AppScreens.showsAsAButton(yes as TextView))
        assertTrue("on a ground of its own", AppScreens.onItsOwnGround(msg))
        tap(title)
        tap(msg)
        assertTrue("a touch on its words keeps it open", dlg.isAttachedToWindow)
        // Taps at a small fraction across the dialog's root, which the message treats as outside
        // its card.
        tap(dlg, across = 0.02f)
        assertFalse("a touch beside its card closes it", dlg.isAttachedToWindow)
        dlg = ask().requireView()
        tap(dlg.findViewById(R.id.oqs_double_left_cancel_btn_view)!!)
        assertFalse("再想想 closes it", dlg.isAttachedToWindow)
        // Cancelling must leave the server's gold untouched.
        assertEquals("and buys nothing", gold, server.gold)
        tap(ask().requireView().findViewById(R.id.oqs_double_right_confirm_btn_view)!!)
        // server.points is read while the expected text is built, before the purchase.
        assertTrue("the buy sheet names the fee", shows(store, "本次购买需扣除小饼干5个，当前小饼干剩余${server.points}个"))
        tap(views(store.window.decorView).first { it.id == R.id.oqs_commit_btn_buy_view && it.isShown })
        // Buying must take exactly 1500 gold and add one item to the cabinet.
        assertTrue("the stand-in took the seller's price", waitWithClock { server.gold == gold - 1500 })
        assertEquals("the item went to the cabinet", cabinet + 1, server.cabinetSize)
        assertTrue("the result shows the item", waitWithClock {
            views(store.window.decorView).filterIsInstance<NewYiFanBuyResultDialog>().any { shownTexts(it).contains("寄售 星空手办") }
        })
        assertTrue("the store no longer offers it", waitWithClock {
            // Once sold, the item no longer appears in the store's list.
            shownTexts(store.findViewById(R.id.recycler_view)!!).none { it == "寄售 星空手办" }
        })
    }
}
