/*
 * Robolectric tests that drive the app's product screens against the local backend from
 * BackendStandIn: the home feed, box detail, buying draws, the cabinet tab, the welfare tab and
 * the consignment market. Each test opens the main screen through the AppScreens helpers, taps
 * views and waits for server data to show. It then checks both the laid-out views and the state
 * the backend records, such as gold, cabinet contents, favourites and the request log. The backend
 * and its URL live in the companion and are shared by every test in the class. Each test starts
 * with all activities finished and ends with its tracked screens closed.
 */
package cc.topop.sellevan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.near
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.ui.RouterActivity
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.pop.YiFanBuyPop
import cc.topop.sellevan.ui.raffle.RaffleListActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import cc.topop.sellevan.ui.yifan.view.activity.YiFanDetailActivity2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** Products: the yifan home feed, box detail, buying draws, the cabinet, welfare, consignment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so each list lays out all its rows (no scrolling needed)
class ProductJobsTest {
    /**
     * Shared by all tests in the class, so purchases, likes and shipments made by one test stay on
     * the backend and can be seen by later tests.
     */
    companion object {
        val server = BackendStandIn()
        /**
         * The base URL returned here is what buyOnServer sends its direct HTTP calls to, bypassing
         * the app.
         */
        val url = server.startAndPointApp()
    }

    /**
     * JUnit makes a new test instance per method, so each test gets its own Screens tracker.
     */
    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        server.hashCode()
        // Finishing every activity left by the previous test means openMain starts from an empty
        // back stack.
        AppActivityManager.finishAllActivity()
        // Tracking starts before any screen opens, so closeAll in the @After method can reach
        // every screen this test opened.
        screens.track()
    }

    /** Closes this test's screens, so none of them keeps observing the app's state in the next test. */
    @After
    fun closeScreens() = screens.closeAll()


    @Test
    fun homeFeedShowsTheServersBoxes() {
        val main = openMain()
        assertNotNull("the block title", textView(main, "新品上架"))
        // The title's parent is the block's header row, and nothing image-like may show there.
        assertTrue("its row shows no empty picture or wheel", views(textView(main, "新品上架")!!.parent as View).none { (it is ImageView || it is ProgressBar) && it.isShown })
        // Takes the on-screen rectangles of the title and of the 查看更多 view nearest to it.
        val (title, more) = textView(main, "新品上架")!!.let { listOf(it, near(it, R.id.con_see_more)!!) }.map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        // Same line means the vertical ranges overlap: a title from 100 to 140 and a link from 110
        // to 130 overlap because 100 < 130 and 110 < 140.
        assertTrue("its 查看更多 on the title's line, right of it", title.right <= more.left && title.top < more.bottom && more.top < title.bottom)
        assertNotNull("the box from /v1/yifan/index/blocks", textView(main, "星空一番赏"))
        // The cover loads asynchronously, so the check is repeated under waitWithClock until a
        // picture shows.
        assertTrue("its cover, the server's picture", waitWithClock { showsPicture(near(textView(main, "星空一番赏")!!, R.id.iv_content)) })
        assertTrue("the banner's picture", waitWithClock { views(main.findViewById(R.id.headerBanner)!!).any { showsPicture(it) } })
        // The text is parsed with toInt, so an empty or non-numeric count fails the test instead
        // of passing.
        assertTrue("the liked box counts its like", waitWithClock { (near(textView(main, "星空一番赏")!!, R.id.tv_like_count) as TextView).text.toString().toInt() >= 1 })
    }

    /** A block's "查看更多" opens the block's target_uri (here the new-arrivals list). */
    @Test
    fun blockSeeMoreOpensItsList() {
        val main = openMain()
        assertNotNull(textView(main, "查看更多"))
        // The feed can hold several blocks, so the first shown see-more view is the one tapped.
        tap(views(main.window.decorView).first { it.id == R.id.con_see_more && it.isShown })
        // follow gives the OuQiActivity started from main; the !! fails the test if none opened.
        val list = follow(main, OuQiActivity::class.java)!!
        assertNotNull("the list the link names", textView(list, "新品上架"))
    }

    @Test
    fun boxDetailOpensFromTheFeedAndShowsEachPrizesChance() {
        val main = openMain()
        logIn()
        // The purchase goes straight to the backend before the detail screen opens, so the record
        // tab has a draw to list.
        buyOnServer() // a draw bought earlier, for the record tab
        tap(textView(main, "星空一番赏")!!)
        val detail = detail(main)
        assertNotNull("the box's name as title", textView(detail, "星空一番赏"))
        assertNotNull("its price in yuan", textView(detail, "29"))
        assertNotNull("its prizes", textView(detail, "A赏 星空手办"))
        // The first shown level badge whose trimmed text is A赏 must carry this exact colour.
        assertEquals("each level word on its level's colour", 0xFFFCA043.toInt(), AppScreens.badgeColour(views(detail.window.decorView).first { it.id == R.id.rewardText && it.isShown && (it as TextView).text.trim() == "A赏" }))
        assertTrue("with their pictures", waitWithClock { views(detail.window.decorView).any { it.id == R.id.proImg && showsPicture(it) } })
        val (liked, more) = textView(detail, "猜你喜欢")!!.let { listOf(it, near(it, R.id.tv_see_more)!!) }.map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("the 猜你喜欢 row's 查看更多 on the title's line, right of it", liked.right <= more.left && liked.top < more.bottom && more.top < liked.bottom)
        // Kept as a lambda so each call looks the rows up again, since list rows can be rebound
        // between calls.
        val chances = { views(detail.window.decorView).filter { it.id == R.id.proRewardPro && it.isShown }.map { it as TextView } }
        assertTrue(waitWithClock { chances().isNotEmpty() })
        // Each prize row's count reads like "3/10"; the part before the slash is the stock left.
        // For example, 3 and 7 left give a sum of 10.
        val left = chances().map { (it.parent as View).findViewById<TextView>(R.id.proRewardNum)!!.text.split("/")[0].toDouble() }
        // Continuing the example, 3 of 10 is expected as "30.00%" and 7 of 10 as "70.00%", in row
        // order.
        assertEquals("each prize's chance, its share of the stock left", left.map { "%.2f%%".format(it * 100 / left.sum()) }, chances().map { it.text.toString() })
        tap(textView(detail, "记录")!!)
        // The record tab loads on demand, so the wait repeats until the buyer's name appears in a
        // shown row.
        assertTrue("the record tab lists the draw with its buyer", waitWithClock { views(detail.window.decorView).any { it.id == R.id.tv_user && it.isShown && (it as TextView).text == "本地用户" } })
        assertEquals("and its level word on its colour", 0xFFFCA043.toInt(), AppScreens.badgeColour(near(textView(detail, "本地用户")!!, R.id.tv_reward)!!.findViewById<View>(R.id.rewardText)!!))
    }

    /** An ended box (opened by its link): "已结束", no buy buttons, and the next round opens. */
    @Test
    fun anEndedBoxLeadsToItsNextRound() {
        val main = openMain()
        // The deep link is bound to RouterActivity explicitly, so Robolectric starts that class
        // without resolving the intent; box 103 is the ended one.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sellevan://yifan/box/103")).setClass(main, RouterActivity::class.java)
        // The router hands on to the detail screen, which must show 已结束 before the helper returns
        // it.
        val detail = detail(start(link), "已结束")
        assertFalse("no buy buttons", detail.findViewById<View>(R.id.iv_buy_one)!!.isShown)
        tap(detail.findViewById(R.id.btn_to_new)!!)
        // nextStartedActivity takes the intent btn_to_new started from the application's queue of
        // started activities.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // 101 is the box id that buyOnServer buys from, the 星空一番赏 box.
        assertEquals("the next round", "101", next.getStringExtra("JUMP_YIFAN_ID"))
        // Starting the captured intent shows that the next round's detail loads.
        assertNotNull(textView(start(next), "星空一番赏"))
    }

    @Test
    fun buyingADrawPaysFromTheBalanceAndFillsTheCabinet() {
        val main = openMain()
        logIn()
        tap(textView(main, "星空一番赏")!!)
        val detail = detail(main)
        // Read before buying, so the later check can compare against the drop in gold.
        val gold = server.gold
        assertNotNull("the balance before", textView(detail, ConvertUtil.convertPrice(gold)))
        val cabinet = server.cabinetSize
        tap(detail.findViewById(R.id.iv_buy_five)!!)
        // Five draws at 29 yuan each settle to 145 yuan.
        assertTrue("the buy sheet settles five draws of ¥29", waitFor { textView(detail, "¥145") != null })
        val price = textView(detail, "¥145")!!
        tap(price)
        // Tapping inside the sheet, here on its price, must not dismiss it.
        assertTrue("a finger on the sheet's price leaves it open", price.isShown)
        tap(detail.findViewById(R.id.viewCheck)!!) // ticks the agreement
        tap(detail.findViewById(R.id.commit_btn_view)!!)
        // 145 yuan equals 14500 of the backend's gold units, so gold is kept in hundredths of a
        // yuan.
        assertTrue("the stand-in took five draws' price", waitFor { passTime(100); server.gold == gold - 14500 })
        assertEquals("the items went to the cabinet", cabinet + 5, server.cabinetSize)
        var result: View? = null
        // The dialog is a view inside the detail's window; the lambda stores it in result so the
        // next steps can reach it.
        assertTrue("the result dialog opens", waitFor { passTime(100); result = views(detail.window.decorView).firstOrNull { it is NewYiFanBuyResultDialog }; result != null })
        assertTrue("it shows the won item", waitFor { shownTexts(result!!).contains("A赏 星空手办") })
        tap(result!!.findViewById(R.id.ivTogoToy)!!)
        val cabinetScreen = follow(detail, CabinetActivity::class.java)!!
        // The cabinet screen's title carries the item count, now five more than before.
        assertNotNull("去玩具柜 opens the cabinet with them", textView(cabinetScreen, "玩具柜 (${cabinet + 5})"))
    }

    /** Buying: a guest is sent to log in; without the ticked agreement nothing is bought. */
    @Test
    fun buyingNeedsALoginAndTheAgreement() {
        // Logging out before the main screen opens makes the feed and detail load as a guest.
        UserSession.logout() // a guest
        val main = openMain()
        tap(textView(main, "星空一番赏")!!)
        val detail = detail(main)
        tap(detail.findViewById(R.id.iv_buy_one)!!)
        assertNotNull("a guest goes to the login guide", follow(detail, GuideLoginActivity::class.java))
        logIn()
        tap(detail.findViewById(R.id.iv_buy_one)!!)
        assertTrue("the buy sheet settles the price", waitFor { textView(detail, "¥29") != null })
        val check = detail.findViewById<View>(R.id.viewCheck)!!
        // Unticking an agreement that is still ticked makes the commit below fail on the missing
        // tick.
        if (check.isSelected) tap(check) // the tick is remembered for the day
        val gold = server.gold
        tap(detail.findViewById(R.id.commit_btn_view)!!)
        assertEquals("请阅读并勾选底部协议", ShadowToast.getTextOfLatestToast())
        // Time is let pass so any request the commit might have sent would have reached the
        // backend before the gold is compared.
        passTime(1000)
        assertEquals("nothing was bought", gold, server.gold)
    }

    /** A single draw may be paid through every channel, a multi-draw only by balance. */
    @Test
    fun multiDrawsArePaidOnlyByBalance() {
        val main = openMain()
        logIn()
        tap(textView(main, "星空一番赏")!!)
        val detail = detail(main)
        // After a close, an earlier sheet can linger in the hierarchy, so the last YiFanBuyPop is
        // taken as the open one.
        val payChannels = { shownTexts(views(detail.window.decorView).filterIsInstance<YiFanBuyPop>().last().findViewById<View>(R.id.yifanPayList)!!) }
        tap(detail.findViewById(R.id.iv_buy_five)!!)
        assertTrue("five draws: balance", waitFor { payChannels().contains("账户余额") })
        assertFalse("five draws: no WeChat Pay", payChannels().contains("微信支付"))
        tap(detail.findViewById(R.id.iv_close)!!)
        // Lets the closing sheet finish before the single-draw sheet opens.
        passTime(1000)
        tap(detail.findViewById(R.id.iv_buy_one)!!)
        assertTrue("one draw: balance and WeChat Pay", waitFor { payChannels().containsAll(listOf("账户余额", "微信支付")) })
    }

    @Test
    fun cabinetTabShowsTheWonItems() {
        val main = openMain()
        logIn()
        // Two more items are expected, one from the draw and one from the shop purchase below.
        val items = server.cabinetSize + 2
        buyOnServer() // a draw bought earlier
        // A shop purchase made straight on the backend, after the draw, so it is the newer item.
        AppScreens.earlier(server, "/v1/shop/804/buy", "{\"product_id\": 1012, \"count\": 1}") // and a shop item
        tap(textView(main, "玩具柜")!!)
        passTime(1000) // the main screen refreshes its counts 500 ms after a tab change
        assertNotNull("the title counts the items", textView(main, "玩具柜 ($items)"))
        val list = main.findViewById<View>(R.id.cabinetRecycle)!!
        assertTrue("the won item, labelled with its prize level", waitFor { shownTexts(list).any { it.trim() == "A赏" } })
        val level = views(list).first { it.id == R.id.rewardText && it.isShown && (it as TextView).text.trim() == "A赏" }
        assertEquals("the level word lies on its level's colour", 0xFFFCA043.toInt(), AppScreens.badgeColour(level))
        assertTrue("its picture", waitWithClock { views(list).any { it.id == R.id.iv_content && showsPicture(it) } })
        // Gives one list of trimmed texts per visible row, in the list's child order.
        val rows = { (list as ViewGroup).let { l -> (0 until l.childCount).map { shownTexts(l.getChildAt(it)).map(String::trim) } } }
        // Newest first: the first row must lack A赏 and the second must have it, which needs at
        // least two rows.
        assertTrue("最新获得 first: the shop item bought last leads, the draw's A赏 after it", waitWithClock { rows().let { it.size > 1 && "A赏" !in it[0] && "A赏" in it[1] } })
        // Opens the cabinet's filter, picks the 直购 option and confirms it.
        tap(main.findViewById<View>(R.id.cabinetSort)!!.findViewById(R.id.filterLayout)!!)
        tap(views(main.window.decorView).first { it.id == R.id.filterItemButton && it.isShown && (it as TextView).text == "直购" })
        tap(views(main.window.decorView).first { it.id == R.id.filterConfirm && it.isShown })
        assertTrue("only the shop items, each with its picture", waitWithClock {
            shownTexts(list).none { it.trim() == "A赏" } && views(list).filter { it.id == R.id.iv_content && it.isShown }.let { it.isNotEmpty() && it.all(::showsPicture) }
        })
        // The response's data.id names the new address, which the shipment below refers to.
        val address = AppScreens.earlier(server, "/v1/me/address", "{\"user_name\": \"王小明\", \"user_tel\": \"13800000000\", \"province\": \"浙江省\", \"city\": \"杭州市\", \"district\": \"西湖区\", \"detail\": \"人民路1号\"}")
        // The Kotlin list of JSON ids prints as "[1, 2]", which is also a valid JSON array, so
        // every cabinet item is shipped and the cabinet becomes empty.
        AppScreens.earlier(server, "/v1/order/submit", "{\"address_id\": ${address.getAsJsonObject("data").get("id")}, \"product_ids\": ${server.cabinet.map { it.asJsonObject.get("id") }}}") // every item shipped out
        // Leaving the tab and coming back makes the cabinet load again, now empty.
        tap(textView(main, "首页")!!)
        tap(textView(main, "玩具柜")!!)
        passTime(1000)
        assertTrue("the empty cabinet recommends machines", waitWithClock { "未开售扭蛋" in shownTexts(main.window.decorView) })
        // The recommendation list's first child is its header row.
        val header = (main.findViewById<View>(R.id.recommendRecycle) as ViewGroup).getChildAt(0)
        assertEquals("its header says the cabinet is empty and titles the machines", listOf("玩具柜空空如也", "为你推荐"), shownTexts(header))
        assertTrue("with no lock, 保护 or empty picture", views(header).none { it is ImageView && it.isShown })
        // Compares drawable constant states, so a changed like icon shows as a different value.
        val mark = { (near(textView(main, "未开售扭蛋")!!, R.id.iv_like) as ImageView).drawable?.current?.constantState }
        val unliked = mark()
        tap(near(textView(main, "未开售扭蛋")!!, R.id.like_layout)!!)
        // 502 is the machine id the backend records in its favourites.
        assertTrue("the like reaches the server", waitFor { 502L in server.favouriteMachines })
        assertTrue("and the machine's mark changes", waitWithClock { mark() != unliked })
        tap(near(textView(main, "未开售扭蛋")!!, R.id.like_layout)!!)
        // A second tap removes the like on the backend again.
        assertTrue(waitFor { 502L !in server.favouriteMachines })
        assertTrue("unliked, it shows the first mark again", waitWithClock { mark() == unliked })
    }

    @Test
    @Config(qualifiers = "h780dp") // a phone's height: the list scrolls, and past its sort bar a picture of the bar floats on top
    fun welfareTabShowsEnergyBoxesAndTheCookieStore() {
        val main = openMain()
        tap(textView(main, "福利")!!)
        val welfare = main.findViewById<View>(R.id.welfareList)!!
        assertTrue("the energy-special box from /v2/yifan/list", waitFor { shownTexts(welfare).contains("能量赏 第一弹") })
        val floating = main.findViewById<View>(R.id.sortLayoutBitmap)!!
        // Each retry scrolls the list 20 pixels until the floating picture of the sort bar becomes
        // shown.
        assertTrue("the floating sort bar", waitWithClock { welfare.scrollBy(0, 20); floating.isShown }) // a finger swipes the list up, by less than the sort bar's height
        assertTrue("the points-store goods from /v1/welfare/search", waitFor { shownTexts(welfare).contains("限定徽章") })
        assertTrue("each product row shows its picture", waitWithClock { views(welfare).filter { it.id == R.id.goodImg && it.isShown }.let { it.isNotEmpty() && it.all(::showsPicture) } })
        val bar = welfare.findViewById<View>(R.id.exchangeSort)!!
        val filter = bar.findViewById<View>(R.id.filterLayout)!!
        // across is the fraction of the width to tap at: a filter at left 600 and width 100 in a
        // bar 1000 wide gives (600 + 50) / 1000 = 0.65.
        tap(floating, across = (filter.left + filter.width / 2f) / bar.width) // on the picture's 筛选
        assertTrue("the floating 筛选 opens the filter", waitWithClock { views(main.window.decorView).any { it.id == R.id.filterConfirm && it.isShown } })
        tap(views(main.window.decorView).first { it.id == R.id.filterConfirm && it.isShown })
        tap(welfare.findViewById<View>(R.id.exchangeSort)!!.findViewById(R.id.sortLayout)!!)
        tap(textView(main, "小饼干从高到低")!!)
        // If 星空徽章 is missing its index is -1, the range is empty and the check fails, so both must
        // show with 限定徽章 first.
        assertTrue("the dearer first", waitWithClock { shownTexts(welfare).let { it.indexOf("限定徽章") in 0 until it.indexOf("星空徽章") } })
        // Exactly one 欧券 may show; a second one would be a reused row still carrying the coupon's
        // text.
        assertEquals("a product row reused after the coupon's shows none of its words", 1, shownTexts(welfare).count { it == "欧券" })
        // A row that has scrolled off and been recycled gives null here and is dropped, so the
        // size counts the rows on screen.
        val rows = { listOfNotNull(welfare.findViewById<View>(R.id.luckDogImg)?.parent as View?, welfare.findViewById<View>(R.id.exchangeSort)?.parent as View?) }
        // Each retry scrolls up 100 pixels until both the banner row and the sort-bar row are laid
        // out.
        assertTrue(waitWithClock { welfare.scrollBy(0, -100); rows().size == 2 }) // the finger swipes up to the banner above the sort bar
        assertTrue("no 收藏 or 查看全部 under the banner or the sort bar", rows().all { row -> views(row).none { (it.id == R.id.like_layout || it.id == R.id.lookAllBg) && it.isShown } })
        val grid = welfare.findViewById<View>(R.id.itemexchangeList)!!
        // The grid's bottom edge must meet its parent's height, which leaves no gap below it.
        assertEquals("no empty strip under the exchange grid", grid.bottom, (grid.parent as View).height)
        val banner = welfare.findViewById<View>(R.id.luckDogImg)!!
        assertTrue("the welfare banner from /v1/welfare/banners", waitWithClock { showsPicture(banner) })
        tap(banner)
        assertTrue("its target", follow(main, RaffleListActivity::class.java) != null)
        // The view only counts once some part of it is actually visible on screen.
        val seeAll = { main.findViewById<View>(R.id.energyList)?.findViewById<View>(R.id.lookAllBg)?.takeIf { it.getGlobalVisibleRect(Rect()) } }
        assertTrue(waitWithClock { welfare.scrollBy(0, -100); seeAll() != null }) // the finger swipes back up to the energy section's end
        assertTrue("the energy boxes keep their 收藏", views(main.findViewById<View>(R.id.energyList)!!).any { it.id == R.id.like_layout && it.isShown })
        tap(seeAll()!!) // its 查看全部: the section's whole list
        assertTrue(follow(main, OuQiHotListActivity::class.java) != null)
    }

    @Test
    fun consignmentTabListsTheMarketsItems() {
        val main = openMain()
        logIn()
        tap(textView(main, "寄售")!!)
        val market = main.findViewById<View>(R.id.fleaList)!!
        assertTrue("the consigned item from /v1/fleaMarket/filterGacha", waitFor { shownTexts(market).contains("寄售 星空手办") })
        // The consigned item's price is shown as 15, in yuan.
        assertTrue("its price in yuan", shownTexts(market).contains("15"))
        val likes = { near(textView(main, "寄售 星空手办")!!, R.id.tv_like_count) as TextView }
        // The like count starts at zero.
        assertEquals("0", likes().text)
        val mark = { (near(textView(main, "寄售 星空手办")!!, R.id.iv_like) as ImageView).drawable?.current?.constantState }
        val unliked = mark()
        // The tap goes to the like area of the tile nearest the item's name.
        tap(near(textView(main, "寄售 星空手办")!!, R.id.like_layout)!!)
        assertTrue("the first tap adds a like", waitWithClock { likes().text == "1" })
        assertNotEquals("the liked tile's mark differs", unliked, mark())
        tap(main.findViewById<View>(R.id.fleaSort)!!.findViewById(R.id.sortLayout)!!)
        tap(textView(main, "价格从高到低")!!)
        // The 海豚 item is dearer, so it must come before the 星空 item.
        assertTrue("the dearer first", waitFor { shownTexts(market).let { it.indexOf("寄售 海豚手办") in 0 until it.indexOf("寄售 星空手办") } })
        tap(main.findViewById<View>(R.id.fleaSort)!!.findViewById(R.id.filterLayout)!!)
        tap(views(main.window.decorView).first { it.id == R.id.filterItemButton && it.isShown && (it as TextView).text == "一番赏" })
        tap(views(main.window.decorView).first { it.id == R.id.filterConfirm && it.isShown })
        // The 一番赏 filter keeps the 海豚 item and drops the 星空 one.
        assertTrue("only the yifan prizes", waitFor { shownTexts(market).let { "寄售 海豚手办" in it && "寄售 星空手办" !in it } })
        tap(main.findViewById<View>(R.id.fleaSort)!!.findViewById(R.id.filterLayout)!!)
        tap(views(main.window.decorView).first { it.id == R.id.filterItemButton && it.isShown && (it as TextView).text == "一番赏" }) // unchecked
        (views(main.window.decorView).first { it.id == R.id.filterItemMax && it.isShown } as EditText).setText("20") // 最高价 typed
        // With the category cleared and a maximum of 20, the 15-yuan 星空 item stays and the 海豚 item
        // is left out.
        tap(views(main.window.decorView).first { it.id == R.id.filterConfirm && it.isShown })
        assertTrue("only up to 20 yuan", waitFor { shownTexts(market).let { "寄售 星空手办" in it && "寄售 海豚手办" !in it } })
    }

    /** A 最低价 too long to read as a number sets no lower bound: the list is asked again without one. */
    @Test
    fun aMinimumPriceTooLongToReadSetsNoBound() {
        // No login is needed to browse the market.
        val main = openMain()
        tap(textView(main, "寄售")!!)
        val market = main.findViewById<View>(R.id.fleaList)!!
        assertTrue(waitFor { shownTexts(market).contains("寄售 星空手办") })
        tap(main.findViewById<View>(R.id.fleaSort)!!.findViewById(R.id.filterLayout)!!)
        (views(main.window.decorView).first { it.id == R.id.filterItemMin && it.isShown } as EditText).setText("99999999999999999999") // 20 digits typed
        // The request count before confirming, so only requests sent after it are inspected.
        val asked = server.requests.size
        tap(views(main.window.decorView).first { it.id == R.id.filterConfirm && it.isShown })
        // The backend logs each request as a string that begins with its method and path.
        val lists = { server.requests.drop(asked).filter { it.startsWith("GET /v1/fleaMarket/filterGacha") } }
        assertTrue("the list is asked again", waitFor { lists().isNotEmpty() })
        // A bound would appear as a from= parameter, and none of the new list requests may carry
        // one.
        assertTrue("with no lower bound", lists().none { "from=" in it })
        assertTrue("so it keeps every item", waitFor { shownTexts(market).containsAll(listOf("寄售 星空手办", "寄售 海豚手办")) })
    }

    /** The box's detail screen, loaded ([shown] on it), past the guide its first visit shows (a tap on each step). */
    private fun detail(from: Activity, shown: String = "A赏 星空手办"): Activity {
        // The !! fails the test if no detail screen was started from the given screen.
        val detail = follow(from, YiFanDetailActivity2::class.java)!!
        assertNotNull(textView(detail, shown))
        // Taps through the first-visit guide so that later taps reach the screen itself.
        AppScreens.pastGuide(detail)
        return detail
    }

    /** A purchase the user made before (the stand-in's buy endpoint, with the session's token). */
    private fun buyOnServer() {
        // The token comes from the backend's session, so callers must have logged in first or the
        // !! fails.
        val request = Request.Builder().url("$url/v1/buy/yifan/101").header("X-Auth-Token", server.token!!)
            .post("{\"count\": 1}".toRequestBody("application/json".toMediaType())).build()
        // use closes the response, and the body must report code 1 for the purchase to count.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":1")) }
    }
}
