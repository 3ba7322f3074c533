/*
 * Robolectric tests that drive the app's browse screens (search, gacha list, circle posts, shop
 * detail, coupons, orders) against one in-process BackendStandIn server, then check what the
 * screens show and which requests reached the server. Each test opens the main screen, follows
 * links or taps into a screen, and reads its views through the AppScreens helpers. The server
 * lives in the companion object, so its recorded requests and data carry over from test to test.
 * Screens are tracked in @Before and closed in @After.
 */
package cc.topop.sellevan

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.logInOnScreen
import cc.topop.sellevan.AppScreens.near
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.top
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.login.view.PasswordLoginAcitvity
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponActivity
import cc.topop.sellevan.ui.mine.order.view.MineOrderActivity
import cc.topop.sellevan.ui.post.view.activity.PostActivity
import cc.topop.sellevan.ui.sort.view.GachaRouterListActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.search.view.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn

/** Browsing the server's lists from the main screen. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    companion object {
        /**
         * Kotlin builds a companion object on its first use, so the server starts once per class
         * and every test shares it; the request log therefore grows across tests.
         */
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    /**
     * JUnit makes a fresh test instance for each test method, so each test gets its own Screens
     * tracker.
     */
    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // Touching the companion property makes sure the server has started and the app points at
        // it before any activity opens. Some tests, such as delistedShopItemSaysSo, never read
        // server otherwise.
        server.hashCode()
        // Runs before screens.track(), so screens finished here are not among the ones this test
        // tracks and closes.
        AppActivityManager.finishAllActivity()
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    @Test
    fun searchShowsTheServersMachinesForTheTypedWord() {
        val main = openMain()
        // waitFor's result feeds the assertion, so a search bar that never appears fails with this
        // message rather than a null dereference on the next line.
        assertTrue("the home search bar is there", waitFor { main.findViewById<View>(R.id.topSearch) != null })
        loaded(main)
        tap(main.findViewById<View>(R.id.topSearch)!!)
        val search = next(SearchActivity::class.java)
        loaded(search)
        assertTrue("before a word, the history panel shows", search.findViewById<View>(R.id.oqi_search_hot_history)!!.isShown)
        assertFalse("and no 暂无数据", "暂无数据" in shownTexts(search.window.decorView))
        val hot = search.findViewById<View>(R.id.hot_flow_layout)!!
        // The `?.let { … } == true` form makes a missing 热门搜索 heading fail the check instead of
        // throwing. The top() comparison requires the heading to sit above the hot-word layout.
        assertTrue("热门搜索 above the server's hot words", waitFor { "海底小队" in shownTexts(hot) } && textView(search, "热门搜索")?.let { top(it) < top(hot) } == true)
        tap(textView(search, "海底小队")!!)
        assertTrue("a hot word by finger lists its machines", shows(search, "海底小队扭蛋"))
        search.findViewById<EditText>(R.id.et_search)!!.setText("星空")
        tap(search.findViewById<View>(R.id.tv_cancel)!!)
        assertTrue("the server's machine of the word is listed", shows(search, "星空猫扭蛋"))
        assertFalse("not the others", shownTexts(search.window.decorView).contains("海底小队扭蛋"))
        assertFalse("shop items are left out", shownTexts(search.window.decorView).contains("星空手办直购"))
        assertTrue("the server got the typed word", server.requests.any { it.startsWith("GET /v2/search/feed?") && it.contains("q=星空") })
        // A lambda, so each waitFor poll counts afresh. The checks want exactly 1 request after
        // the tab tap and 2 after 搜索; any extra box search with the word breaks them.
        val boxSearches = { server.requests.count { it.startsWith("GET /v2/yifan/search?") && it.contains("星空") } }
        tap(textView(search, "欧气赏")!!)
        assertTrue("the 欧气赏 tab searches its boxes for the word", waitFor { boxSearches() == 1 })
        tap(search.findViewById<View>(R.id.tv_cancel)!!)
        assertTrue("搜索 searches that tab again", waitFor { boxSearches() == 2 })
        tap(search.findViewById<View>(R.id.clearImg)!!)
        val history = search.findViewById<View>(R.id.history_flow_layout)!!
        val heading = textView(search, "搜索历史")
        // Checks the vertical order: the 搜索历史 heading shares a top with 清空历史, sits above the
        // history words, and the history sits above 热门搜索.
        assertTrue("搜索历史 with 清空历史 on its line, above the searched words, then 热门搜索", waitFor { "星空" in shownTexts(history) } && heading != null &&
            textView(search, "清空历史")?.let { top(it) == top(heading) } == true && top(heading) < top(history) && top(history) < top(textView(search, "热门搜索")!!))
    }

    @Test
    @Config(qualifiers = "h4000dp") // room for all the catalogue's machines
    fun gachaListShowsTheServersMachines() {
        val main = openMain()
        val open = { RouterUtils.startActivity(main, "sellevan://machines/index?title=扭蛋专区"); next(GachaRouterListActivity::class.java) }
        // The block runs inside AppScreens.held for the filter path. Its asserts check the screen
        // while the list is still pending: the wait layer is shown and only 返回 is readable. `also`
        // hands the same activity back as the list.
        val list = AppScreens.held(server, "/v2/gacha/filter") {
            open().also { loading ->
                assertTrue("the list is on its way", waitWithClock { views(loading.window.decorView).any { it.id == R.id.include_wait_dlg && it.isShown } })
                assertEquals("only the cover's 返回 reads", listOf("返回"), AppScreens.readTexts(loading.window.decorView))
            }
        }
        assertTrue("the link's title", shows(list, "扭蛋专区"))
        assertTrue(shows(list, "海底小队扭蛋"))
        assertTrue(shows(list, "森林动物扭蛋"))
        assertTrue("its cover", waitWithClock { showsPicture(near(textView(list, "森林动物扭蛋")!!, R.id.iv_content2)) })
        assertTrue("its price in yuan", shows(list, "15"))
        // Looks up the like marks near a named tile; the names must already be shown, or the `!!`
        // throws.
        val marks = { name: String -> AppScreens.likeMarks(textView(list, name)!!) }
        assertEquals("one like mark a tile", listOf(1, 1), listOf(marks("星空猫扭蛋").size, marks("海底小队扭蛋").size))
        assertFalse("a visitor sees no machine liked", views(list.window.decorView).any { it.id == R.id.iv_like && it.isShown && it.isSelected })
        assertFalse("shop items are left out", shownTexts(list.window.decorView).contains("直购手办"))
        assertTrue("the link's filter went to the server", server.requests.any { it.startsWith("GET /v2/gacha/filter?") && it.contains("title=扭蛋专区") })
        tap(list.findViewById<View>(R.id.sortLayout)!!)
        tap(textView(list, "价格从低到高")!!)
        // True only when the cheaper machine is found and comes first. If 森林动物扭蛋 is at index 2 and
        // 海底小队扭蛋 at 5, 2 lies in 0 until 5. A missing 海底小队扭蛋 gives 0 until -1, an empty range, so
        // the check fails.
        assertTrue("the cheaper first", waitFor { shownTexts(list.window.decorView).let { it.indexOf("森林动物扭蛋") in 0 until it.indexOf("海底小队扭蛋") } })
        val priceGroups = { screen: Activity -> tap(screen.findViewById<View>(R.id.filterLayout)!!); waitWithClock { shownTexts(screen.window.decorView).count { it == "30元以下" } == 1 } }
        assertTrue("its filter shows one price group", priceGroups(list))
        // Closes the list so open() starts a new GachaRouterListActivity, not the old one.
        list.onBackPressed()
        val again = open()
        assertTrue(shows(again, "海底小队扭蛋"))
        assertTrue("opened again, its filter still shows one price group", priceGroups(again))
        tap(textView(again, "30-99元")!!)
        tap(again.findViewById<View>(R.id.filterConfirm)!!)
        // After the 30-99元 band is confirmed, the list must read 暂无数据 and no longer hold 海底小队扭蛋.
        assertTrue("a band with no machine reads 暂无数据", waitWithClock { shownTexts(again.window.decorView).let { "暂无数据" in it && "海底小队扭蛋" !in it } })
    }

    @Test
    fun circleShowsTheServersPosts() {
        val main = openMain()
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val circle = next(PostActivity::class.java)
        assertTrue(shows(circle, "欧圈"))
        assertTrue("the poster", shows(circle, "蛋友小王"))
        assertTrue("the caption", waitFor { shownTexts(circle.window.decorView).any { it.contains("今天抽到隐藏款") } })
        // Looked up again on each call, taking the first shown count, so rebound rows are read
        // fresh.
        val likes = { views(circle.window.decorView).first { it.id == R.id.tv_like_count && it.isShown } as TextView } // the first post's
        assertEquals("3", likes().text)
        val mark = { (views(circle.window.decorView).first { it.id == R.id.iv_like && it.isShown } as ImageView).drawable?.current }
        val unliked = mark()
        tap(views(circle.window.decorView).first { it.id == R.id.con_post_like && it.isShown })
        assertTrue("the like shows", waitWithClock { likes().text == "4" })
        assertNotSame("the liked mark differs", unliked, mark())
        assertEquals(true, server.circlePost("31")!!.get("is_like").asBoolean)
        tap(views(circle.window.decorView).first { it.id == R.id.con_post_like && it.isShown })
        assertTrue("a second tap takes it back", waitWithClock { likes().text == "3" })
        assertEquals(false, server.circlePost("31")!!.get("is_like").asBoolean)
        val share = { views(circle.window.decorView).first { it.id == R.id.con_post_share && it.isShown } }
        tap(share())
        // With WeChat not installed, sharing only toasts 请先安装微信.
        assertTrue("分享 without WeChat", waitWithClock { ShadowToast.showedToast("请先安装微信") })
        LoginScreens.installWechat()
        tap(share())
        // The post's caption must arrive as the title extra of the intent sent to WeChat.
        assertEquals("分享 sends the post's card to WeChat", "今天抽到隐藏款", LoginScreens.sentToWechat()?.getStringExtra("_wxobject_title"))
    }

    @Test
    fun shopDetailShowsTitlePriceRangeAndFavourites() {
        val main = openMain()
        // Logs in before the route, so the favourites count reflects a signed-in user; collecting
        // takes it from 12 down to 11.
        logIn()
        RouterUtils.startActivity(main, "sellevan://shop/801")
        val shop = next(MachineBuyActivity2::class.java)
        assertTrue(shows(shop, "限定手办直购"))
        assertTrue(shows(shop, "12人已收藏"))
        assertTrue(shows(shop, "立即购买"))
        // The price shows as a range from the lowest to the highest product price, 19.9 to 29.9.
        assertTrue("min-max over the products", shows(shop, "¥ 19.9-29.9"))
        tap(shop.findViewById<View>(R.id.iv_collect)!!)
        assertTrue("收藏 takes the favourite back", shows(shop, "11人已收藏"))
    }

    @Test
    fun myCouponsAreCountedPerTab() {
        val main = openMain()
        logInOnScreen(main)
        AppScreens.tapMeMenu(main, "优惠券")
        val coupons = next(MeCouponActivity::class.java)
        // 全部(3) holds the common (1) and exclusive (1) tabs plus one coupon counted in neither.
        assertTrue(shows(coupons, "全部(3)"))
        assertTrue("exclusive and limited ones are not common", shows(coupons, "通用优惠券(1)"))
        assertTrue(shows(coupons, "专属优惠券(1)"))
        assertTrue(shows(coupons, "满10减2"))
        assertTrue(shows(coupons, "手办专属券"))
        // The empty text of the refresh layout must not show, so the coupons fill its content.
        assertFalse("the list is its refresh layout's content", coupons.getString(R.string.srl_content_empty) in shownTexts(coupons.window.decorView))
    }

    @Test
    @Config(qualifiers = "h4000dp") // the list lies below the no-data view: a tall screen gives it room
    fun myOrdersListTheServersOrders() {
        val main = openMain()
        logInOnScreen(main)
        RouterUtils.startActivity(main, "sellevan://orders/0")
        val orders = next(MineOrderActivity::class.java)
        assertTrue(shows(orders, "我的订单"))
        assertTrue(shows(orders, "9001"))
        assertTrue(shows(orders, "王小明"))
        // Finishes the first order screen before the second one opens, so next() returns the new
        // screen.
        orders.finish()
        RouterUtils.startActivity(main, "sellevan://orders/1")
        val waiting = next(MineOrderActivity::class.java)
        assertTrue("the tab of orders waiting to ship", shows(waiting, "9002"))
        assertFalse("not the shipped one", shownTexts(waiting.window.decorView).contains("9001"))
        assertTrue(server.requests.any { it.startsWith("GET /v1/orders?state=1") })
    }

    @Test
    fun delistedShopItemSaysSo() {
        val main = openMain()
        RouterUtils.startActivity(main, "sellevan://shop/802")
        val shop = next(MachineBuyActivity2::class.java)
        assertTrue(shows(shop, "已下架手办"))
        assertTrue(shows(shop, "该直购已下架"))
    }

    @Test
    fun searchWithoutAWordOnlyAsksForOne() {
        val main = openMain()
        loaded(main)
        tap(main.findViewById<View>(R.id.topSearch)!!)
        val search = next(SearchActivity::class.java)
        // Counted before the tap, so only a search request sent by tapping with no word would
        // change the count.
        val before = server.requests.count { it.startsWith("GET /v2/search/") }
        loaded(search)
        tap(search.findViewById<View>(R.id.tv_cancel)!!)
        assertTrue(waitFor { ShadowToast.showedToast("请输入关键字") })
        assertTrue("nothing is searched", server.requests.count { it.startsWith("GET /v2/search/") } == before)
    }
}
