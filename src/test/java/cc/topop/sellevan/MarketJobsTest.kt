/*
 * Drives the consignment market, my toy store, the fusion zone and the swap sheets under
 * Robolectric against one local HTTP server. Every check is made against both the screens and the
 * server's books: gold, cookie points, cabinet items, consignment prices and swap wishes. Private
 * helpers set up server state by calling the store's own endpoints directly with OkHttp and the
 * logged-in session's token, so a test must log in before using them. Other helpers find cabinet
 * cells, store rows, posters, sheets and the publish keypad. The server and its base URL live in
 * the companion object and are shared by all tests. Each test starts with every activity finished.
 */
package cc.topop.sellevan

import android.Manifest
import android.app.Activity
import android.inputmethodservice.KeyboardView
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.bradelia.BradeLiaSwapResultDialogFragment
import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectProductDialogFragment
import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectUserDialogFragment
import cc.topop.sellevan.ui.bradelia.view.PostSaleBuyActivity2
import cc.topop.sellevan.ui.bradelia.view.MyToysStoreActivity
import cc.topop.sellevan.ui.bradelia.view.PosterFragment
import cc.topop.sellevan.ui.bradelia.view.SellPublishActivity
import cc.topop.sellevan.ui.bradelia.view.SwapBuyActivity2
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.conflate.ConflateActivity
import cc.topop.sellevan.ui.conflate.ConflateDetailActivity
import cc.topop.sellevan.ui.conflate.ConflateRecordActivity
import cc.topop.sellevan.ui.conflate.ConflateSearchPop
import cc.topop.sellevan.ui.conflate.FreeConflateDetailActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetDialogFragment
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetSwapCommitDialogFragment
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetSwapSelectDialogFragment
import cc.topop.sellevan.ui.yifan.view.NewYiFanBuyResultDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.BackendStandIn
import server.cabinetNames
import server.swaps

/** The consignment market (buying, my toy store, repricing, cancelling), the swap market and the fusion zone (lists, fusing, records). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so each list lays out all its rows
class MarketJobsTest {
    companion object {
        val server = BackendStandIn()
        /**
         * The return value is the server's base URL, which the OkHttp helpers below prepend to
         * each path.
         */
        val url = server.startAndPointApp()
    }

    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        server.hashCode()
        // Activities left open by an earlier test are finished, so follow and textView see only
        // this test's screens.
        AppActivityManager.finishAllActivity()
        screens.track()
    }

    @After
    fun closeScreens() = screens.closeAll()

    /** Waits, as a user does, till no loading layer has shown over [screen] for a moment. */

    @Test
    fun buyAConsignedItemWithTheBalance() {
        val main = openMain()
        logIn()
        loaded(main)
        // Switches the main screen's tab to the consignment market. The second loaded waits for
        // its list before an item is tapped.
        tap(textView(main, "寄售")!!)
        loaded(main)
        tap(textView(main, "寄售 星空手办")!!)
        val buy = follow(main, PostSaleBuyActivity2::class.java)!!
        assertTrue("the seller", shows(buy, "卖家小李"))
        val gold = server.gold
        val cabinet = server.cabinetSize
        tap(views(buy.window.decorView).first { it.id == R.id.oqs_common_btn_go_buy && it.isShown })
        var ask: AlertDialogFragment2? = null
        assertTrue("the cookie fee is confirmed first", waitWithClock {
            // The buy button first asks for confirmation in an AlertDialogFragment2. It counts
            // only once its view exists, because its contents are read right after.
            ask = (buy as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment2>().firstOrNull(); ask?.view != null
        })
        assertTrue(shows({ ask!!.requireView() }, "继续购买"))
        assertTrue(shownTexts(ask!!.requireView()).any { it.contains("额外扣除5个小饼干") })
        tap(ask!!.requireView().findViewById(R.id.oqs_double_right_confirm_btn_view)!!)
        // The sheet states the 5-cookie fee and the user's remaining points, read from the server
        // at the time of the check.
        assertTrue("the buy sheet names the fee", shows(buy, "本次购买需扣除小饼干5个，当前小饼干剩余${server.points}个"))
        assertTrue("the seller's price", shows(buy, "15"))
        tap(views(buy.window.decorView).first { it.id == R.id.oqs_commit_btn_buy_view && it.isShown })
        // 1500 fen, the 15-yuan seller's price, leaves the user's gold.
        assertTrue("the stand-in took the seller's price", waitWithClock { server.gold == gold - 1500 })
        assertEquals("the item went to the cabinet", cabinet + 1, server.cabinetSize)
        assertTrue("the result shows the item", waitWithClock {
            views(buy.window.decorView).filterIsInstance<NewYiFanBuyResultDialog>().any { shownTexts(it).contains("寄售 星空手办") }
        })
        // Every remaining shown buy button still reads 去购买, so buying one item does not relabel
        // the others.
        assertTrue("each buy button left says so", views(buy.window.decorView).filter { it.id == R.id.oqs_common_btn_go_buy && it.isShown }.all { "去购买" in shownTexts(it) })
    }

    @Test
    fun fusionZoneListsBothKindsAndSearches() {
        val main = openMain()
        // The tab bar must have drawn before the router link is followed. This test stays logged
        // out.
        assertTrue(waitWithClock { textView(main, "我的") != null })
        RouterUtils.startActivity(main, "sellevan://product/fusion")
        val zone = follow(main, ConflateActivity::class.java)!!
        assertTrue("free fusion, from /v2/fusion/list", shows(zone, "融合 星空徽章"))
        loaded(zone)
        tap(textView(zone, "经典合成")!!)
        assertTrue("classic fusion, from /v1/fusion/list", shows(zone, "经典 星空挂件"))
        // The free-fusion list is requested with sort=4.
        assertTrue(server.requests.any { it.startsWith("GET /v2/fusion/list?") && it.contains("sort=4") })
        tap(textView(zone, "自由融合")!!)
        tap(zone.findViewById<View>(R.id.imgSearchConflate)!!)
        var pop: ConflateSearchPop? = null
        assertTrue(waitWithClock { pop = views(zone.window.decorView).filterIsInstance<ConflateSearchPop>().firstOrNull(); pop?.isShown == true })
        tap(pop!!.findViewById(R.id.tv_search)!!)
        assertTrue("an empty word is refused", ShadowToast.showedToast("请输入关键字"))
        // An empty keyword stops at the toast, and no search request reaches the server.
        assertFalse(server.requests.any { it.startsWith("GET /v2/fusion/search") })
        pop!!.findViewById<EditText>(R.id.et_search)!!.setText("麒麟")
        tap(pop!!.findViewById(R.id.tv_search)!!)
        assertTrue("no match reads its message", shows({ pop!!.findViewById(R.id.freeConflateSearchRecy)!! }, "暂无合成相关商品，火速派送中"))
        // The no-match message must fit on a single line of its TextView.
        assertEquals("on one line", 1, views(pop!!).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "暂无合成相关商品，火速派送中" }.lineCount)
        pop!!.findViewById<EditText>(R.id.et_search)!!.setText("星空")
        tap(pop!!.findViewById(R.id.tv_search)!!)
        assertTrue("the word went to the server", waitWithClock { server.requests.any { it.startsWith("GET /v2/fusion/search?") && it.contains("q=星空") } })
        assertTrue(shows({ pop!!.findViewById(R.id.freeConflateSearchRecy)!! }, "融合 星空徽章"))
        zone.onBackPressed()
        // The pop counts as closed once it is detached from the view tree. The zone must still be
        // open and showing its 合成记录 entry.
        assertTrue("back after a search closes the pop, not the zone", waitWithClock { pop!!.parent == null } && !zone.isFinishing && shows(zone, "合成记录"))
    }

    @Test
    fun fusionRecords() {
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "sellevan://product/fusion")
        val zone = follow(main, ConflateActivity::class.java)!!
        loaded(zone)
        tap(textView(zone, "合成记录")!!)
        val records = follow(zone, ConflateRecordActivity::class.java)!!
        assertTrue(shows(records, "融合 星空徽章"))
        assertTrue(shows(records, "消耗3个商品"))
        // The record shows x1 for what the fusion gave and x3 for what it took.
        assertTrue("what it gave and what it took", shownTexts(records.window.decorView).containsAll(listOf("x1", "x3")))
        // Each record's time ends with " 合成获得".
        assertTrue(shownTexts(records.window.decorView).any { it.endsWith(" 合成获得") })
    }

    /** [count] draws of box 101 the user bought before (the store's buy call, with the session's token). */
    private fun drawsOnServer(count: Int) {
        // token!! throws if no one is logged in, so callers log in first. The server answers with
        // code 1 for a successful buy.
        val request = Request.Builder().url("$url/v1/buy/yifan/101").header("X-Auth-Token", server.token!!)
            .post("{\"count\": $count}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":1")) }
    }

    /** A won item (bought earlier) the user put up for [price] fen: the store's own calls with the session's token. */
    private fun consignOnServer(price: Long): Long {
        // Posts JSON with the session token and returns the parsed response object. Both calls
        // below go through it.
        val post = { path: String, json: String ->
            val request = Request.Builder().url(url + path).header("X-Auth-Token", server.token!!)
                .post(json.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        }
        val bought = post("/v1/buy/yifan/101", "{\"count\": 1}")
        // The won item's cabinet id is read from data.result[0].id of the buy response.
        val id = bought.getAsJsonObject("data").getAsJsonArray("result")[0].asJsonObject.get("id").asLong
        // Putting the item on sale must be answered with code 1, or the store would have nothing
        // to list.
        assertEquals(1, post("/v1/fleaMarket/consignment", "{\"id\": $id, \"price\": $price}").get("code").asInt)
        return id
    }

    /** Logged in, with a won item on sale for 25 yuan: the store by its link (or as [open] reaches it). Returns the store and the item's cabinet id. */
    private fun openMyStore(main: Activity = openMain().also { logIn() }, open: () -> Unit = { RouterUtils.startActivity(main, "sellevan://bradeLia/store/my") }): Pair<Activity, Long> {
        // 2500 fen is the 25 yuan the store is expected to show as the asking price.
        val id = consignOnServer(2500)
        open()
        val store = follow(main, MyToysStoreActivity::class.java)!!
        // The store shows its rows only after the server answers, so the wait comes before loaded.
        assertTrue(waitWithClock { itemRows(store).isNotEmpty() })
        loaded(store)
        return store to id
    }

    /** On [main]'s 玩具柜 tab, once its won items show, taps the newest (the first A赏 row), or the [lastInSight] cell, to open its cabinet pop. */
    private fun tapCabinetItem(main: Activity, lastInSight: Boolean = false) {
        tap(textView(main, "玩具柜")!!)
        // One second of clock time lets the tab switch finish before the list is looked up.
        passTime(1000)
        val list = main.findViewById<View>(R.id.cabinetRecycle)!!
        assertTrue(waitWithClock { shownTexts(list).any { it.trim() == "A赏" } })
        loaded(main)
        // Rows are matched on trimmed text, since the reward label may carry surrounding spaces.
        tap(if (lastInSight) lastCellInSight(list) else views(list).first { it is TextView && it.isShown && it.text.trim() == "A赏" })
    }

    /** The cell of [list] a user sees last: the lowest, then rightmost, of the item cells whose top lies within the list. */
    private fun lastCellInSight(list: View) =
        views(list).filter { it.parent == list && it.top < list.height && it.findViewById<View>(R.id.rewardText) != null }.maxWith(compareBy({ it.top }, { it.left }))

    /** The rows of my store showing the won item; the one just put on sale is the last. */
    private fun itemRows(store: Activity) = views(store.window.decorView).filter { it is android.widget.TextView && it.isShown && it.text.toString() == "A赏 星空手办" }

    @Test
    fun myToyStoreListsMyConsignments() {
        val main = openMain().also { logIn() }
        tap(textView(main, "玩具柜")!!)
        // The store is reached through the cabinet tab's store icon, not through its link.
        val store = openMyStore(main) { tap(main.findViewById<View>(R.id.iv_mine_toys_store)!!) }.first // the cabinet's 我的玩具店
        assertTrue(shows(store, "我的玩具店"))
        assertTrue(shows(store, "正在寄售"))
        assertTrue("my consigned item", shows(store, "A赏 星空手办"))
        // Spaces are removed before matching, so a price laid out as "￥ 25" still ends in 25.
        assertTrue("its asking price", shownTexts(store.window.decorView).any { it.replace(" ", "").endsWith("25") })
        // The remaining time reads as 02 or 03 days plus two-digit hours and minutes, because a
        // consignment just made has close to three days left.
        assertTrue("three days left on sale", waitWithClock { shownTexts(store.window.decorView).any { it.matches(Regex("0[23]天\\d\\d小时\\d\\d分")) } })
        // With WeChat marked installed, the share button hands the store card to WeChat instead of
        // doing nothing.
        LoginScreens.installWechat()
        tap(store.findViewById<View>(R.id.oqs_btn_share_friends)!!)
        assertNotNull("the store's card goes to WeChat", LoginScreens.sentToWechat())
        tap(store.findViewById<View>(R.id.oqs_btn_poster_generation)!!)
        assertTrue("the poster with my item's picture and the store's QR", waitWithClock {
            // Each poster must show both the item cover and the QR image.
            views(store.window.decorView).filterIsInstance<PosterFragment>().any { p -> listOf(R.id.iv_cover, R.id.iv_result).all { id -> views(p).any { it.id == id && showsPicture(it) } } }
        })
        savePoster(store)
        tap(textView(store, "A赏 星空手办")!!)
        var dialog: CabinetDialogFragment? = null
        assertTrue("the cabinet dialog opens", waitWithClock { dialog = views(store.window.decorView).filterIsInstance<CabinetDialogFragment>().firstOrNull(); dialog != null })
        assertTrue("it offers to cancel or reprice", shows({ dialog!! }, "取消寄售") && shows({ dialog!! }, "修改价格"))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone: 玩具柜 shows its first row, the third cell the last in sight, partly
    fun cancelAConsignment() {
        // on 玩具柜, the last cell in sight consigned through its pop, then back over its pop: with the confirm up it closes the confirm only; once the confirm is gone, the cabinet pop
        val main = openMain().also { logIn() }
        // The draws add three new cabinet items. Drawn first, the oldest of them is the third
        // cell, the one lastCellInSight picks on this phone-sized screen.
        drawsOnServer(3) // three fresh items; the first drawn, third newest, is the last cell in sight
        // Only a cabinet dialog that reports itself shown counts, so a dismissed one still
        // attached is ignored.
        val pop = { views(main.window.decorView).filterIsInstance<CabinetDialogFragment>().firstOrNull { it.isShow } }
        // A back key is sent as a down and an up event, as a real press would be, followed by a
        // second of clock time so the dismissal runs.
        val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }; passTime(1000) }
        val leaveTabAndComeBack = { tap(textView(main, "首页")!!); passTime(1000); tap(textView(main, "玩具柜")!!) }
        tapCabinetItem(main, lastInSight = true)
        val list = main.findViewById<View>(R.id.cabinetRecycle)!!
        // The cell is looked up again each time, because reloading the list replaces its views.
        val row = { lastCellInSight(list) }
        assertTrue(waitWithClock { pop() != null && "寄售" in shownTexts(pop()!!) })
        tap(views(pop()!!).first { it is TextView && it.isShown && it.text == "寄售" })
        val publish = follow(main, SellPublishActivity::class.java)!!
        // Types 25 on the keypad, then its done key.
        press(publish, "25\n")
        assertTrue(waitWithClock { shownTexts(publish.window.decorView).contains("商品寄售提示") })
        // The last shown confirm button belongs to the newest dialog, the consignment notice, not
        // to any screen below it.
        tap(views(publish.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue(waitWithClock { ShadowToast.showedToast("寄售成功") })
        assertTrue(waitWithClock { views(main.window.decorView).any { it is PosterFragment && it.isShown } })
        // The newest close icon closes the success poster, which would otherwise cover the tab.
        tap(views(main.window.decorView).last { it.id == R.id.iv_close && it.isShown }) // the success poster closed
        leaveTabAndComeBack() // Robolectric resumes no screen the publish screen leaves: the tab, left and come back to, reloads the rows in sight
        assertTrue("once the list reloads its cell reads 寄售中", waitWithClock { "寄售中" in shownTexts(row()) })
        tapCabinetItem(main, lastInSight = true)
        assertTrue("its cabinet pop offers to cancel the sale", waitWithClock { pop() != null && textView(main, "取消寄售") != null })
        tap(textView(main, "取消寄售")!!)
        assertTrue(shows(main, "确认取消寄售吗?"))
        back()
        // The first back press closes only the confirmation, and the cabinet pop stays open.
        assertTrue("back closes the confirm only", textView(main, "确认取消寄售吗?") == null && pop() != null)
        tap(textView(main, "取消寄售")!!)
        assertTrue(shows(main, "确认取消寄售吗?"))
        tap(views(main.window.decorView).last { it.id == R.id.cancel_btn_view && it.isShown })
        // Cancelling the confirmation has the same effect as back.
        assertTrue(textView(main, "确认取消寄售吗?") == null && pop() != null)
        back()
        assertTrue("then back closes the cabinet pop", pop() == null)
        // Closing the pop with back must not also reach the main screen's double-back exit.
        assertFalse("and does not ask to leave the app", ShadowToast.showedToast("再按一次退出程序") || main.isFinishing)
        tapCabinetItem(main, lastInSight = true)
        assertTrue(waitWithClock { pop() != null && textView(main, "取消寄售") != null })
        tap(textView(main, "取消寄售")!!)
        assertTrue(shows(main, "确认取消寄售吗?"))
        tap(views(main.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue(waitWithClock { ShadowToast.showedToast("取消寄售成功") })
        assertTrue("once the list reloads its cell reads no 寄售中", waitWithClock { pop() == null && "寄售中" !in shownTexts(row()) })
        leaveTabAndComeBack()
        // The wait gives the label 5000 ms to come back, and it must never do so.
        assertFalse("nor once the tab, left and come back to, has reloaded its rows", waitWithClock(5000) { "寄售中" in shownTexts(row()) })
        // Clears the recorded toasts, so the 取消寄售成功 check below cannot pass on the toast shown
        // earlier in this test.
        ShadowToast.reset()

        val (store, id) = openMyStore(main)
        val onSale = itemRows(store).size
        // The newest row is the item just put on sale by openMyStore.
        tap(itemRows(store).last())
        tap(textView(store, "取消寄售")!!)
        assertTrue("it asks first", shows(store, "确认取消寄售吗?"))
        tap(views(store.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue(waitWithClock { ShadowToast.showedToast("取消寄售成功") })
        // A cancelled consignment has no price on the server.
        assertEquals("the server took it off sale", null, server.consignmentPrice(id))
        // The store reloads its list and shows exactly one fewer row.
        assertTrue("the store reloads without it", waitWithClock { itemRows(store).size == onSale - 1 })
    }

    /** Saves the poster open on [screen] with its 保存图片, storage allowed: the saved view holds the QR. */
    private fun savePoster(screen: Activity) {
        // Granting storage permission up front lets the save go ahead without any permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val poster = views(screen.window.decorView).filterIsInstance<PosterFragment>().last()
        // Only the views inside shareContentLayout are saved, so the QR has to be among them.
        assertTrue("the QR is in the saved view", views(poster.findViewById<View>(R.id.shareContentLayout)!!).any { it.id == R.id.iv_result && showsPicture(it) })
        tap(views(poster).first { it.id == R.id.tv_share_download && it.isShown })
        assertTrue("the poster is saved", waitWithClock { ShadowToast.showedToast("保存成功") })
    }

    /** Presses [keys] on the publish screen's own keypad, as a finger on its key view would ("\n" is its done key, -4). */
    private fun press(sell: Activity, keys: String) {
        val pad = sell.findViewById<KeyboardView>(R.id.kv_key_board)!!
        // The listener is read through reflection because getOnKeyboardActionListener is protected
        // on KeyboardView.
        val listener = ReflectionHelpers.callInstanceMethod<KeyboardView.OnKeyboardActionListener>(pad, "getOnKeyboardActionListener")
        // Each character is sent as its char code, so '3' goes as 51. A newline goes as -4, the
        // keypad's done key.
        keys.forEach { listener.onKey(if (it == '\n') -4 else it.code, null) }
    }

    @Test
    fun consignAnItemThenChangeTheAskingPrice() {
        // a won item consigned from its cabinet dialog: "寄售成功", then the success poster with my store's items
        val main = openMain()
        logIn()
        drawsOnServer(1)
        tapCabinetItem(main)
        // Looked up again on every call, across every cabinet dialog's views, because the dialog
        // appears only after the tap.
        val consign = { views(main.window.decorView).filterIsInstance<CabinetDialogFragment>().flatMap { views(it) }.firstOrNull { it is TextView && it.isShown && it.text == "寄售" } }
        assertTrue("the cabinet dialog offers to consign", waitWithClock { consign() != null })
        tap(consign()!!)
        val publish = follow(main, SellPublishActivity::class.java)!!
        // First-time consignment terms: a 10-cookie charge next to the user's current total.
        assertTrue("the terms' cookies and the user's", shows(publish, "10小饼干（总共${server.points}）"))
        press(publish, "30\n")
        assertTrue(waitWithClock { shownTexts(publish.window.decorView).contains("商品寄售提示") })
        val points = server.points
        tap(views(publish.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue(waitWithClock { ShadowToast.showedToast("寄售成功") })
        // The cookies are deducted only when the consignment is confirmed, so points is read just
        // before that tap.
        assertEquals("consigning took 10 cookies", points - 10, server.points)
        assertTrue("the success poster lists my store's items", waitWithClock { views(main.window.decorView).filterIsInstance<PosterFragment>().any { "A赏 星空手办" in shownTexts(it) } })
        assertTrue("and shows its QR", waitWithClock { views(main.window.decorView).filterIsInstance<PosterFragment>().any { p -> views(p).any { it.id == R.id.iv_result && showsPicture(it) } } })
        savePoster(main)

        val (store, id) = openMyStore(main)
        tap(itemRows(store).last())
        assertTrue("the time left on sale", waitWithClock {
            views(store.window.decorView).filterIsInstance<CabinetDialogFragment>().any { d -> shownTexts(d).any { it.matches(Regex("0[23]天\\d\\d小时\\d\\d分")) } }
        })
        tap(textView(store, "修改价格")!!)
        val sell = follow(store, SellPublishActivity::class.java)!!
        // Repricing an existing consignment charges 0 cookies.
        assertTrue("the consignment terms", shows(sell, "A赏 星空手办") && shows(sell, "0小饼干（总共${server.points}）"))
        press(sell, "90\n")
        // 90 is over twice the item's value, so the screen refuses it with a warning, which the
        // following tap dismisses.
        assertTrue("over twice the value is refused", waitWithClock { shownTexts(sell.window.decorView).any { it.startsWith("您设置的价格大幅高于商品价值") } })
        tap(views(sell.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        passTime(1000)
        // The field is emptied so that the next keys start a fresh amount.
        sell.findViewById<EditText>(R.id.et_offering_price_label)!!.setText("")
        press(sell, "30\n")
        assertTrue("the price, no cookie charge, the 5% fee", waitWithClock {
            // The notice lists the new price, the 0-cookie charge and a fee of 5% of 30, which is
            // 1.5.
            shownTexts(sell.window.decorView).containsAll(listOf("商品寄售提示", "￥30", "0", "￥1.5(5%手续费)"))
        })
        // The server still holds the original 2500 fen until the change is confirmed.
        assertEquals("nothing sent yet", 2500L, server.consignmentPrice(id))
        tap(views(sell.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue(waitWithClock { ShadowToast.showedToast("寄售修改成功") })
        // 30 yuan is now stored as 3000 fen.
        assertEquals("the server keeps the new price", 3000L, server.consignmentPrice(id))
    }

    @Test
    fun aFreeFusionAndAClassicFusionComplete() {
        val main = openMain()
        logIn()
        val owned = server.cabinetSize
        // Four drawn items feed the classic fusion, which needs three.
        drawsOnServer(4) // four won items of the material
        // Three of the free fusion's material are bought through the shop endpoint directly, with
        // the user's session.
        AppScreens.earlier(server, "/v1/shop/804/buy", "{\"count\": 3, \"product_id\": 1012}") // three of the free fusion's material, bought in the shop
        RouterUtils.startActivity(main, "sellevan://product/fusion")
        val zone = follow(main, ConflateActivity::class.java)!!
        loaded(zone)
        tap(textView(zone, "融合 星空徽章")!!)
        val free = follow(zone, FreeConflateDetailActivity::class.java)!!
        // Each material item is worth 10 wishes toward a target that needs 30.
        assertTrue("a material's wishes toward the 30 of the target", waitWithClock { views(free.window.decorView).any { it.id == R.id.xinTv && it.isShown && (it as TextView).text == "10" } })
        loaded(free)
        tap(views(free.window.decorView).first { it.id == R.id.toGetConflate && it.isShown })
        val count = { views(free.window.decorView).lastOrNull { it.id == R.id.et_vaule && it.isShown } as EditText? }
        assertTrue("the count pop", waitWithClock { count() != null })
        // 3 items at 10 wishes each make 30, which fills the target exactly.
        count()!!.setText("3")
        tap(views(free.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue("three of 10 wishes fill the 30", shows(free, "30/30"))
        tap(free.findViewById<View>(R.id.conflateBtn)!!)
        assertTrue("it asks first", waitWithClock { shownTexts(free.window.decorView).any { it.startsWith("确定消耗3个商品，合成1个") } })
        tap(views(free.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue("the free fusion went to the server", waitWithClock { server.requests.contains("POST /v2/fusion/product") })
        assertTrue("the result", shows(free, "恭喜获得"))
        assertTrue("the fused badge is the user's", "融合 星空徽章" in server.cabinetNames())
        tap(textView(zone, "经典合成")!!)
        assertTrue("the list row's stock", shows(zone, "剩余5件 限购2"))
        tap(textView(zone, "经典 星空挂件")!!)
        val detail = follow(zone, ConflateDetailActivity::class.java)!!
        assertTrue(shows(detail, "经典 星空挂件"))
        assertTrue("the stock line", shows(detail, "剩余5件 限购2件/人"))
        assertTrue("the material: owned/needed", waitWithClock { shownTexts(detail.window.decorView).any { it.startsWith("数量") && it.endsWith("/3") && it != "数量0/3" } })
        assertTrue(shows(detail, "立即合成"))
        loaded(detail)
        tap(detail.findViewById<View>(R.id.conflateBtn)!!)
        assertTrue("it asks first", waitWithClock { shownTexts(detail.window.decorView).any { it.startsWith("确定消耗3个商品，合成1个") } })
        tap(views(detail.window.decorView).last { it.id == R.id.confirm_btn_view && it.isShown })
        assertTrue("the fusion went to the server", waitWithClock { server.requests.contains("POST /v1/fusion/product") })
        assertTrue("the result", shows(detail, "恭喜获得") && shows(detail, "x1"))
        // Worked through: owned + 4 drawn + 3 bought − 3 for the free fusion + 1 badge − 3 for the
        // classic fusion + 1 pendant = owned + 3.
        assertEquals("three items went into one, twice", owned + 4 + 3 - 3 + 1 - 3 + 1, server.cabinetSize)
    }

    /** A won item of the capsule machine 601 (a draw bought earlier), as the cabinet's item detail hands it to the swap sheets. */
    private fun wonItemOfMachine601(): CabinetDetailProduct {
        val request = Request.Builder().url("$url/v1/buy/machine/601").header("X-Auth-Token", server.token!!)
            .post("{\"count\": 1}".toRequestBody("application/json".toMediaType())).build()
        // Buys one draw of machine 601 with the session token. The first item of data.result is
        // then decoded by Gson into the shape the swap sheets take.
        val bought = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return Gson().fromJson(bought.getAsJsonObject("data").getAsJsonArray("result")[0], CabinetDetailProduct::class.java)
    }

    /** The bottom sheet of class [cls] newest on [activity], once its view is there. */
    private fun <T : Fragment> sheet(activity: FragmentActivity, cls: Class<T>, other: Fragment? = null): T? =
        activity.supportFragmentManager.fragments.filterIsInstance(cls).lastOrNull()?.takeIf { it !== other && it.view != null }

    /** No built screen opens the swap sheets (the older cabinet dialog that did is left out): the test opens them as its "交换" and "修改交换" did. */
    @Test
    fun publishAndChangeASwapThenSeeItInTheSwapMarketAndTrade() {
        val main = openMain()
        logIn()
        val item = wonItemOfMachine601()
        assertEquals("the machine's most stocked product", "海底小队 章鱼", item.title)
        RouterUtils.startActivity(main, "sellevan://cabinet")
        val cabinet = follow(main, CabinetActivity::class.java)!! as FragmentActivity
        CabinetSwapSelectDialogFragment().setCabinetProduct(item).showBottomDialogFragment(cabinet)
        var select: CabinetSwapSelectDialogFragment? = null
        val listed = waitWithClock {
            select = sheet(cabinet, CabinetSwapSelectDialogFragment::class.java); select != null && shownTexts(select!!.requireView()).containsAll(listOf("星空 蓝", "星空 红", "星空 金"))
        }
        // The failure message carries the sheet's shown texts, which helps when the list differs.
        assertTrue("the machine's other products to wish for: ${select?.view?.let { shownTexts(it) }}", listed)
        assertFalse("not its own product", shownTexts(select!!.requireView()).contains("海底小队 章鱼"))
        val pick = select!!.requireView().findViewById<View>(R.id.gbv_button)!!
        // With no product wished for, the publish button stays disabled.
        assertFalse("nothing wished yet, nothing to publish", pick.isEnabled)
        tap(select!!.requireView().findViewById(R.id.scv_select)!!)
        // Select-all picks all three of the machine's other products.
        assertTrue(shows({ select!!.requireView() }, "全选(已选3款)"))
        tap(pick)
        var confirm: CabinetSwapCommitDialogFragment? = null
        assertTrue(waitWithClock { confirm = sheet(cabinet, CabinetSwapCommitDialogFragment::class.java); confirm != null })
        assertTrue(shows({ confirm!!.requireView() }, "确认发布交换"))
        assertTrue("the terms from the server", shows({ confirm!!.requireView() }, "发布交换需消耗30小饼干，交换达成前可修改想要的商品"))
        val points = server.points
        tap(confirm!!.requireView().findViewById(R.id.tv_cabinet_swap_commit_dialog_commit)!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("发布成功") })
        // The server records the swap wishes under the item's id: product ids 11, 12 and 13.
        assertEquals("on swap for all three", listOf(11L, 12L, 13L), server.swaps[item.id])
        assertEquals("the swap cost 30 cookies", points - 30, server.points)

        // The same sheet opened in modify mode is preloaded with the current wishes and confirms
        // with 确认修改.
        CabinetSwapSelectDialogFragment().setCabinetProduct(item).setModifySwapEnable(true).showBottomDialogFragment(cabinet)
        var change: CabinetSwapSelectDialogFragment? = null
        assertTrue(waitWithClock { change = sheet(cabinet, CabinetSwapSelectDialogFragment::class.java, select); change != null && shownTexts(change!!.requireView()).contains("星空 蓝") })
        assertTrue(shows({ change!!.requireView() }, "确认修改"))
        // Tapping the first row toggles it, and the server then keeps product 11 alone.
        tap(views(change!!.requireView()).first { it.id == R.id.container })
        tap(change!!.requireView().findViewById(R.id.gbv_button)!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("修改成功") })
        assertEquals("now wished for the first only", listOf(11L), server.swaps[item.id])
        // The points stay 30 below the earlier total, so changing a swap is free.
        assertEquals("a change costs nothing", points - 30, server.points)

        DIntent.showSwapBuyActivity(cabinet, 601, 1, 1)
        val market = follow(cabinet, SwapBuyActivity2::class.java)!! as FragmentActivity
        assertTrue("another user's swap", shows(market, "星空 红"))
        assertTrue("and mine", shows(market, "海底小队 章鱼"))

        // A second draw gives the user something to trade without touching the item already on
        // swap.
        wonItemOfMachine601()
        val before = server.cabinetNames
        // A row is a direct child of a RecyclerView whose shown texts include the given text.
        val rowOf = { root: View, text: String -> views(root).first { it.parent is androidx.recyclerview.widget.RecyclerView && shownTexts(it).contains(text) } }
        tap(rowOf(market.window.decorView, "星空 红"))
        var give: BradeLiaSwapSelectProductDialogFragment? = null
        assertTrue("what I can give for it", waitWithClock {
            give = sheet(market, BradeLiaSwapSelectProductDialogFragment::class.java); give != null && shownTexts(give!!.requireView()).contains("海底小队 章鱼")
        })
        tap(views(give!!.requireView()).first { it.id == R.id.container && it.isShown })
        var users: BradeLiaSwapSelectUserDialogFragment? = null
        assertTrue("who offers it", waitWithClock {
            users = sheet(market, BradeLiaSwapSelectUserDialogFragment::class.java); users != null && shownTexts(users!!.requireView()).contains("交换小王")
        })
        tap(rowOf(users!!.requireView(), "交换小王"))
        var result: BradeLiaSwapResultDialogFragment? = null
        assertTrue("swapped", waitWithClock { result = sheet(market, BradeLiaSwapResultDialogFragment::class.java); result != null })
        assertTrue(shows({ result!!.requireView() }, "星空 红"))
        val after = server.cabinetNames
        // The cabinet holds as many items as before, because one left for each that came in.
        assertEquals("one of mine went for theirs", before.size, after.size)
        assertTrue("theirs came", "星空 红" in after && "星空 红" !in before)
    }
}
