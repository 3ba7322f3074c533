package cc.topop.sellevan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coupon.wrapper.CouponWrapper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cc.topop.sellevan.AppScreens.byId
import cc.topop.sellevan.AppScreens.earlier
import cc.topop.sellevan.AppScreens.logIn
import cc.topop.sellevan.AppScreens.near
import cc.topop.sellevan.AppScreens.next
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.roots
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.texts
import cc.topop.sellevan.AppScreens.views
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.bean.local.MachineBoxTryController
import cc.topop.sellevan.bean.responsebean.AllowResource
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.machinebox.MachineBoxActivity
import cc.topop.sellevan.ui.machinebox.MachineBoxTryActivity
import cc.topop.sellevan.ui.machinebox.MysteryBoxActivity
import cc.topop.sellevan.ui.machinebox.MysteryBoxTryActivity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.playegg.view.GachaResultActivity
import cc.topop.sellevan.ui.playegg.view.GachaponActivity2
import cc.topop.sellevan.ui.topic.view.MysticalTopicActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiHotListActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.BackendStandIn
import server.heldCells
import server.lastCabinetItemName
import server.publishedPosts

/**
 * Prize-box lists, mystical machines, a coupon at checkout,
 * the blind box, its trial, the result screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class BoxJobsTest {
    companion object {
        val server = BackendStandIn()
        val url = server.startAndPointApp()
    }

    /**
     * A new test-class instance is made per test, so each test gets its own Screens tracker.
     */
    private val screens = AppScreens.Screens()

    /**
     * Runs before each test, so the tracker knows which screens belong to the test that is
     * starting.
     */
    @Before
    fun freshStart() = screens.track()

    /**
     * Runs after each test, even a failed one, so screens left open do not affect the next test.
     */
    @After
    fun closeScreens() = screens.closeAll()


    /**
     * Returns true once the text is among the activity's texts within waitWithClock's wait.
     * Otherwise false.also prints the texts it did see and the last eight requests, then yields
     * false, so the caller's assert fails with that context in the log.
     */
    private fun shows(activity: Activity, text: String) =
        waitWithClock { text in texts(activity) } || false.also { println("no '$text' among: " + texts(activity) + "\nasked: " + server.requests.takeLast(8)) }

    /** How the system ends a screen that finished: pause, stop, destroy. */
    private fun close(activity: Activity) {
        // performStop is found by its parameter types, so the first argument is declared as the
        // primitive boolean type, paired with false; the second is the String "closed".
        val stop = arrayOf(ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "closed"))
        // Each step is wrapped in its own runCatching, so a throw from one step is dropped and the
        // later steps still run, in lifecycle order.
        runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause") }
        runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performStop", *stop) }
        runCatching { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performDestroy") }
    }

    // ---- prize-box lists ----

    @Test
    fun prizeBoxListsFromTheHomeTabAndTheirLinks() {
        // No logIn here yet, so the like state checked below is that of a visitor.
        val main = openMain()
        assertNotNull(textView(main, "查看更多"))
        // A function rather than a value, so each call looks up the like-count view next to the
        // box title afresh instead of keeping one view instance.
        val likes = { near(textView(main, "星空一番赏")!!, R.id.tv_like_count)!! }
        // The count starts as "0"; waiting for any other text shows that the server's likes were
        // bound.
        assertTrue("the box's likes arrive", waitWithClock { (likes() as TextView).text != "0" })
        // Both the count text and the like icon beside it must be unselected.
        assertFalse("a visitor sees no box liked", likes().isSelected || near(likes(), R.id.iv_like)!!.isSelected)
        // Several views can carry con_see_more; only the first one actually shown is tapped.
        tap(views(main.window.decorView).first { it.id == R.id.con_see_more && it.isShown })
        val newList = next(OuQiActivity::class.java)
        assertTrue("the new-arrivals title", shows(newList, "新品上架"))
        assertTrue("the new box", shows(newList, "盲盒赏 新品"))
        assertFalse("only the new ones", "能量赏 第一弹" in texts(newList))

        // The tag in the query selects the tagged list; the same OuQiActivity class shows it.
        RouterUtils.startActivity(main, "sellevan://yifan/list?tag=手办")
        val tagged = next(OuQiActivity::class.java)
        assertTrue(shows(tagged, "手办赏 一期"))
        assertTrue(shows(tagged, "手办赏 无限池"))

        RouterUtils.startActivity(main, "sellevan://yifan/hot/list")
        val hot = next(OuQiHotListActivity::class.java)
        assertTrue(shows(hot, "热卖赏"))
        assertTrue("the hot boxes", shows(hot, "手办赏 一期"))
        assertFalse("no energy-only box", "能量赏 第一弹" in texts(hot))
        // The request count is taken before the pull, so only requests made after it are searched.
        val beforePull = server.requests.size
        hot.findViewById<cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.autoRefresh()
        // The hot list's refresh asks page 0 of the v1 hot path.
        assertTrue("a pull asks the first page again", waitWithClock { server.requests.drop(beforePull).any { it.startsWith("GET /v1/yifan/hot/list?page=0") } })
        assertTrue(shows(hot, "手办赏 一期"))
        // The toast is the only sign checked that this refresh ran.
        tap(hot.findViewById(R.id.iv_refresh)!!)
        assertTrue("the refresh button asks the shown boxes again", waitWithClock { ShadowToast.showedToast("刷新成功") })

        // The energy=1 query turns the same hot-list screen into the energy-only list, with a
        // different title and set of boxes.
        RouterUtils.startActivity(main, "sellevan://yifan/hot/list?energy=1")
        val energy = next(OuQiHotListActivity::class.java)
        assertTrue(shows(energy, "能量值专场"))
        assertTrue("the energy-only box", shows(energy, "能量赏 第一弹"))
        assertFalse("only energy boxes", "手办赏 一期" in texts(energy))

        // a pull on the tagged list asks for its first page again, with its tag, and the list stays
        val asked = server.requests.size
        // The tagged list, opened earlier, is still alive behind the later screens and can be
        // refreshed directly.
        tagged.findViewById<cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.autoRefresh()
        // Unlike the hot list, the tagged list asks the v2 list path, and the request must still
        // carry its tag.
        assertTrue("the pull went to the server", waitWithClock { server.requests.drop(asked).any { it.startsWith("GET /v2/yifan/list?page=0") && it.contains("tag=手办") } })
        assertTrue(shows(tagged, "手办赏 无限池"))
    }

    // ---- mystical machines ----

    @Test
    fun mysticalMachinesOpenTheirDetail() {
        val main = openMain()
        RouterUtils.startActivity(main, "sellevan://special/mystical")
        val list = next(MysticalTopicActivity::class.java)
        assertTrue(shows(list, "神秘扭蛋机"))
        assertTrue("the server's machine", shows(list, "星空猫扭蛋"))
        // The count in this text comes from the machine's two products on the server.
        assertTrue("its products counted", shows(list, "查看全部 2 款"))
        tap(list.findViewById(R.id.container_bg)!!)
        val detail = next(GachaponActivity2::class.java)
        assertTrue("the machine's detail", shows(detail, "星空猫扭蛋 共2款"))
    }

    // ---- a coupon at checkout ----

    @Test
    fun aChosenCouponLowersTheGachaPriceNoneClearsItAndABuyUsesItUp() {
        // logIn happens after the home screen opens; the coupon sheet and the balance purchase
        // below run as this user.
        val main = openMain()
        logIn()
        RouterUtils.startActivity(main, "sellevan://machine/503")
        val detail = next(GachaponActivity2::class.java)
        assertTrue(shows(detail, "优惠扭蛋 共2款"))
        tap(detail.findViewById(R.id.gachaBtnOne)!!)
        // The buy sheet must show the full ¥29 before any coupon is chosen.
        assertTrue("the buy sheet settles the price", shows(detail, "¥29"))
        tap(detail.findViewById(R.id.tv_coupon_price)!!)
        val coupons = next(MeCouponSelectActivity::class.java)
        assertTrue(shows(coupons, "可用优惠券"))
        assertTrue(shows(coupons, "满10减2"))
        assertTrue(shows(coupons, "不可用优惠券"))
        assertTrue("below the exclusive coupon's threshold", shows(coupons, "未达到可使用额度哦！"))
        assertTrue("a limited coupon is not for this machine", shows(coupons, "该商品不可使用此优惠券哦！"))
        // texts is read once and the two indices compared. If either coupon were missing, its
        // index would be -1 and the comparison would not hold as intended.
        val order = texts(coupons)
        assertTrue("usable ones first", order.indexOf("满10减2") < order.indexOf("手办专属券"))
        tap(textView(coupons, "满10减2")!!)
        // Checked right after the tap, with no wait, so choosing a coupon finishes the selection
        // screen at once.
        assertTrue(coupons.isFinishing)
        // The chosen coupon takes 2 off: 29 − 2 = 27.
        assertTrue("the coupon lowers the price", shows(detail, "¥27"))

        tap(detail.findViewById(R.id.tv_coupon_price)!!)
        val again = next(MeCouponSelectActivity::class.java)
        // Picking the no-coupon entry clears the choice, and the sheet returns to the full ¥29.
        tap(textView(again, "不使用")!!)
        assertTrue(again.isFinishing)
        assertTrue(shows(detail, "不使用优惠券"))
        assertTrue("back to the full price", shows(detail, "¥29"))

        // bought with the coupon: the balance pays what the sheet showed, and the coupon is used up
        tap(detail.findViewById(R.id.tv_coupon_price)!!)
        // The same coupon is chosen again for the purchase.
        tap(textView(next(MeCouponSelectActivity::class.java), "满10减2")!!)
        assertTrue(shows(detail, "¥27"))
        val check = detail.findViewById<View>(R.id.viewCheck)!!
        // Tapped only when not already selected, so a second tap never undoes it.
        if (!check.isSelected) tap(check)
        val gold = server.gold
        tap(detail.findViewById(R.id.commit_btn_view)!!)
        // The balance is counted in hundredths of the shown price: ¥27 is 2700. The wait is longer
        // here than elsewhere.
        assertTrue("¥27 from the balance", waitWithClock(15000) { server.gold == gold - 2700 })
        // Looked up on each call, because the button exists only once the result is shown.
        val goOn = { views(detail.window.decorView).firstOrNull { it.id == R.id.toGoBuy && it.isShown } } // the result's "buy on"
        assertTrue(waitWithClock { goOn() != null })
        tap(goOn()!!)
        // Reopening the sheet and the coupon list checks the coupon state after the purchase.
        tap(detail.findViewById(R.id.gachaBtnOne)!!)
        tap(detail.findViewById(R.id.tv_coupon_price)!!)
        val later = next(MeCouponSelectActivity::class.java)
        assertTrue(shows(later, "手办专属券"))
        // The exclusive coupon is still offered, but the one just spent is gone from every
        // section.
        assertFalse("the coupon is used up", "满10减2" in texts(later))
    }

    /** CouponWrapper's partition: usable first (exclusive ones, then by deduct), the others with their reason. */
    @Test
    fun couponPartitionRules() {
        // Builds a coupon with only the fields the partition reads; a resource restriction is
        // added only when a source is given.
        fun coupon(id: Int, type: Int, condition: Int, deduct: Long, source: Long? = null) = CouponResponseBean.CouponsBean().apply {
            this.id = id; this.type = type; this.condition = condition; this.deduct = deduct
            source?.let { allow_resource = mutableListOf(AllowResource(1, it)) }
        }
        val response = CouponResponseBean().apply {
            coupons = mutableListOf(
                coupon(1, 23, 1000, 200), coupon(2, 23, 0, 500), coupon(3, 4, 0, 100, 501),
                coupon(4, 4, 0, 900, 999), coupon(5, 23, 9000, 800), coupon(6, 102, 0, 300),
            )
        }
        // Traced: coupon 3 (type 4, source 501, matching the condition's 501) is usable and comes
        // first. Coupon 2 (deduct 500) comes before coupon 1 (deduct 200, threshold 1000 ≤ 2900).
        // Coupon 5's threshold 9000 exceeds 2900, coupon 4's source 999 does not match, and coupon
        // 6 has type 102, so those three are unusable with the reasons listed.
        val (usable, unusable) = CouponWrapper().partitionMachineCoupons(response, CouponCondition(true, 2900, 501, 1))
        assertEquals("exclusive first, then by deduct", listOf(3, 2, 1), usable.map { it.id })
        assertEquals(mapOf(4 to "该商品不可使用此优惠券哦！", 5 to "未达到可使用额度哦！", 6 to "该商品不可使用此优惠券哦！"),
            unusable.associate { it.id to it.description })
        // With the condition's first flag false, the type-23 coupons drop out and only the
        // source-matched coupon 3 stays usable.
        val (noCommon, _) = CouponWrapper().partitionMachineCoupons(response, CouponCondition(false, 2900, 501, 1))
        assertEquals("common ones need allowCommon", listOf(3), noCommon.map { it.id })
    }

    // ---- blind boxes and the result screen ----

    /** Logged in, with an item won earlier from blind box [boxId] (labelled [level] in the cabinet), its cabinet dialog's "查看盒机". */
    private fun machineBoxFromCabinet(boxId: Long = 7101, level: String = "盲盒"): MachineBoxActivity {
        val main = openMain()
        logIn()
        val cell = earlier(server, "/v1/manghe/box/$boxId/select").getAsJsonObject("data").get("id").asLong
        val won = server.cabinetSize
        earlier(server, "/v1/manghe/cell/$cell/buy?pay_type=gold", "{\"count\": 1}")
        // The purchase must add exactly one item to the cabinet before the UI is used.
        assertEquals(won + 1, server.cabinetSize)
        tap(textView(main, "玩具柜")!!)
        // Gives the cabinet tab time to load before its list is searched.
        passTime(1000)
        val list = main.findViewById<RecyclerView>(R.id.cabinetRecycle)!!
        // The item is found by its level label, trimmed, such as 盲盒 or 限定.
        assertTrue("the item is listed", waitWithClock { shownTexts(list).any { it.trim() == level } })
        tap(views(list).first { it is TextView && it.isShown && it.text.trim() == level })
        // The dialog opened by the item offers this text, which leads to the machine screen.
        tap(textView(main, "查看盒机")!!)
        return next(MachineBoxActivity::class.java)
    }

    /** The cells of the machine screen that can be taken (free cells listen for taps). */
    private fun freeCells(activity: Activity): List<View> {
        val box = activity.findViewById<ViewGroup>(R.id.iv_box_content)!!
        // Waits until at least one child listens for taps; the wait's result is not checked here.
        waitWithClock { (0 until box.childCount).any { box.getChildAt(it).hasOnClickListeners() } }
        // Keeps only children that have a click listener, in child order.
        return (0 until box.childCount).map { box.getChildAt(it) }.filter { it.hasOnClickListeners() }
    }

    @Test
    fun blindBoxCellTakenTippedAndBoughtWithTheBalance() {
        val machine = machineBoxFromCabinet()
        assertTrue(shows(machine, "星空盲盒机"))
        // the target end box: this machine's target is no gacha machine or shop
        tap(machine.findViewById(R.id.iv_box_target)!!)
        // The toast text is compared exactly, right after the tap.
        assertEquals("没有目标端盒", ShadowToast.getTextOfLatestToast())

        // Taking a free cell opens the box screen for it.
        tap(freeCells(machine).first())
        val box = next(MysteryBoxActivity::class.java)
        // the first opening shows the shake guide over the box; a touch closes it
        val guide = { ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstOrNull { it.findViewById<View>(R.id.tv_guide_i_know) != null } }
        assertTrue("the shake guide shows", waitWithClock { guide() != null })
        val words = shownTexts(guide()!!)
        assertTrue("the guide's words: $words", "摇一摇" in words && "我知道了" in words)
        tap(guide()!!.findViewById(R.id.tv_guide_i_know)!!)
        assertTrue("a touch closes the guide", waitWithClock { guide() == null })
        assertTrue(shows(box, "星空盲盒机"))
        assertTrue("the cell is taken", waitFor { server.heldCells().isNotEmpty() })
        // The pattern matches the tips request for any numeric cell id.
        assertTrue("its tips are asked for", waitWithClock { server.requests.any { it.matches(Regex("GET /v1/manghe/cell/\\d+/tips.*")) } })
        // a tip card rules out a product the box does not hold
        val tipCard = box.findViewById<View>(R.id.card_tip)!!
        // The tip card may appear only after the box loads, so its visibility is waited on.
        assertTrue("the tip card is offered", waitWithClock { tipCard.isShown })
        tap(tipCard)
        tap(byId(box, R.id.btn_use)!!)
        assertTrue("the tip", waitWithClock { texts(box).any { it.startsWith("这里不是星空猫") } })

        // Gold and cabinet size are taken before paying, so each channel's effect can be compared.
        val gold = server.gold
        val items = server.cabinetSize
        // a channel is chosen by its row: Alipay's order, left unpaid, buys nothing
        tap(box.findViewById(R.id.tv_select_it)!!)
        tap(byId(box, R.id.cl_ali)!!)
        // The pay-button text must appear exactly once among the shown texts.
        assertEquals("立即付款 shows once, on the pay button", 1, texts(box).count { it == "立即付款" })
        tap(byId(box, R.id.tv_commit)!!)
        assertTrue(waitWithClock { ShadowToast.getTextOfLatestToast() == "订单未支付" })
        // The unpaid attempt still sent a buy request with that channel's pay_type.
        assertTrue(server.requests.any { it.endsWith("/buy?pay_type=alipay") })
        assertEquals("nothing paid", gold, server.gold)
        assertEquals(items, server.cabinetSize)
        // then 账户余额's row pays
        tap(box.findViewById(R.id.tv_select_it)!!)
        val balance = byId(box, R.id.cl_balance)!!
        assertTrue("账户余额" in shownTexts(balance))
        tap(balance)
        tap(byId(box, R.id.tv_commit)!!)
        assertTrue(waitWithClock { ShadowToast.getTextOfLatestToast() == "付款成功" })
        // 5900 came off the balance and one item was added, so only the balance row's purchase
        // counted.
        assertEquals("the box's price came off the balance", gold - 5900, server.gold)
        assertEquals("the item went to the cabinet", items + 1, server.cabinetSize)
        val result = next(GachaResultActivity::class.java)
        assertTrue("the won item", shows(result, server.lastCabinetItemName()))
        // assertFalse over a three-second wait means the text never appeared during that whole
        // time.
        assertFalse("the box's queue, still polled, keeps the user: no 提示 over the result", waitWithClock(3000) { "下一盒" in texts(result) })
    }

    @Test
    fun blindBoxTrialStaysLocalAndClearsWithItsScreen() {
        // The trial is reached from the same machine screen as a real purchase.
        val machine = machineBoxFromCabinet()
        // the machine's own try button (its cells hold views of the same id), once the machine is loaded
        val tryButton = { views(machine.findViewById(R.id.mbcv_box_cat)!!).firstOrNull { it.id == R.id.iv_machine_box_try && it.hasOnClickListeners() } }
        assertTrue(waitWithClock { tryButton() != null })
        tap(tryButton()!!)
        val trial = next(MachineBoxTryActivity::class.java)
        assertTrue(shows(trial, "请选择盒子"))
        // Requests are counted here, so only trial-time requests are checked later.
        val sent = server.requests.size
        tap(freeCells(trial).first())
        val tryBox = next(MysteryBoxTryActivity::class.java)
        assertTrue(shows(tryBox, "试一试"))
        // sellList is static state on MachineBoxTryController; it fills when the trial box is set
        // up.
        assertTrue("the trial picks what the box holds", waitWithClock { MachineBoxTryController.sellList.isNotEmpty() })
        tap(tryBox.findViewById(R.id.tv_select_it)!!)
        val result = next(GachaResultActivity::class.java)
        assertTrue("shown as a trial", shows(result, "去开盲盒"))
        assertTrue(shows(result, result.getString(R.string.test_egg_msg_simple)))
        assertFalse("not as a draw", "再选一个盲盒" in texts(result))
        // Only requests sent since the trial began are checked for any POST under /v1/manghe/.
        val asked = server.requests.drop(sent)
        assertFalse("no cell taken or bought on the server: $asked", asked.any { it.startsWith("POST /v1/manghe/") })
        // "再试一次" goes back to pick another box
        tap(result.findViewById(R.id.common_btn_again_try)!!)
        assertTrue(waitWithClock { result.isFinishing })
        tap(freeCells(trial).first())
        tap(next(MysteryBoxTryActivity::class.java).findViewById(R.id.tv_select_it)!!)
        val again = next(GachaResultActivity::class.java)
        assertTrue(shows(again, "去开盲盒"))
        // "去开盲盒" ends the trial: its screen closes and the trial is cleared
        tap(again.findViewById(R.id.common_btn_again)!!)
        // Ending the trial only marks its screen as finishing.
        assertTrue(waitWithClock { trial.isFinishing })
        // close runs pause, stop and destroy on the trial screen; after that, the static sellList
        // must be empty.
        close(trial)
        assertTrue(MachineBoxTryController.sellList.isEmpty())
    }

    @Test
    fun blindBoxTrialOfThreeCellsOfATwoProductBox() {
        // Box 7301 appears in the cabinet under the 限定 label and holds two products.
        val machine = machineBoxFromCabinet(7301, "限定")
        val tryButton = { views(machine.findViewById(R.id.mbcv_box_cat)!!).firstOrNull { it.id == R.id.iv_machine_box_try && it.hasOnClickListeners() } }
        assertTrue(waitWithClock { tryButton() != null })
        tap(tryButton()!!)
        val trial = next(MachineBoxTryActivity::class.java)
        val shown = mutableListOf<List<String>>()
        // three different boxes in turn, "再试一次" between: the third finds both products shown already
        for (round in 0 until 3) {
            tap(freeCells(trial)[round])
            val tryBox = next(MysteryBoxTryActivity::class.java)
            assertTrue(shows(tryBox, "试一试"))
            // The tip card shows "1" once the tried box is set up.
            assertTrue("box ${round + 1} is set up: its tip card counts what is left", waitWithClock { "1" in shownTexts(tryBox.findViewById(R.id.card_tip)!!) })
            tap(tryBox.findViewById(R.id.tv_select_it)!!)
            val result = next(GachaResultActivity::class.java)
            assertTrue(shows(result, "去开盲盒"))
            // Only texts naming a 限定猫 product are kept for each round.
            shown.add(texts(result).filter { it.startsWith("限定猫") })
            tap(result.findViewById(R.id.common_btn_again_try)!!)
            assertTrue(waitWithClock { result.isFinishing })
        }
        // Sorting the flattened list ignores which round showed which product. Two names across
        // three rounds means one round showed none.
        assertEquals("each product once, then none: $shown", listOf("限定猫 金", "限定猫 隐藏款"), shown.flatten().sorted())
    }

    @Test
    fun resultScreenShowsTheItemPostsItToTheCircleAndLeadsToTheCabinet() {
        System.setProperty("qiniu.upload.url", "$url/qiniu/upload")
        val machine = machineBoxFromCabinet(7301, "限定")
        assertTrue(shows(machine, "限定盲盒机"))
        tap(freeCells(machine).first())
        val box = next(MysteryBoxActivity::class.java)
        assertTrue("the cell is taken", waitFor { server.heldCells().isNotEmpty() })
        tap(box.findViewById(R.id.tv_select_it)!!)
        // Commits with whatever channel the sheet preselects; no row is tapped.
        tap(byId(box, R.id.tv_commit)!!)
        val result = next(GachaResultActivity::class.java)
        val item = server.lastCabinetItemName()
        assertTrue("the won item", shows(result, item))
        assertTrue(shows(result, "再选一个盲盒"))
        // a rare or hidden item is offered for the circle ("晒")
        val rarity = if ("隐藏款" in item) "隐藏款" else "稀有款"
        assertTrue(shows(result, "恭喜抽到" + rarity + "，快去欧圈晒一晒吧"))
        // The post count is taken before sending, so exactly one new post can be checked.
        val posted = server.publishedPosts().size
        tap(result.findViewById(R.id.iv_send)!!)
        assertTrue(waitWithClock { ShadowToast.showedToast("发布成功") })
        assertEquals(posted + 1, server.publishedPosts().size)
        val post = server.publishedPosts().first()
        assertEquals(rarity, post.get("caption").asString)
        assertEquals("the result's picture, uploaded", 1, post.getAsJsonArray("images").size())
        // Tapping the message area opens the cabinet screen.
        tap(result.findViewById(R.id.con_msg)!!)
        assertNotNull(next(CabinetActivity::class.java))
    }
}
