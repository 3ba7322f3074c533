package cc.topop.sellevan

import android.app.Activity
import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.ui.post.view.activity.BuyerShowActivity
import cc.topop.sellevan.ui.post.view.activity.PostTopicActivity
import cc.topop.sellevan.ui.publish.view.PublishActivity
import cc.topop.sellevan.ui.report.ChooseReportTypeActivity
import cc.topop.sellevan.ui.report.PostReportActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import server.circleReports
import server.publishedPosts
import server.uploadedImages
import java.io.File
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.AppScreens.follow
import cc.topop.sellevan.AppScreens.launcherIntent
import cc.topop.sellevan.AppScreens.loaded
import cc.topop.sellevan.AppScreens.logInOnScreen
import cc.topop.sellevan.AppScreens.openMain
import cc.topop.sellevan.AppScreens.passTime
import cc.topop.sellevan.AppScreens.shownTexts
import cc.topop.sellevan.AppScreens.shows
import cc.topop.sellevan.AppScreens.showsPicture
import cc.topop.sellevan.AppScreens.start
import cc.topop.sellevan.AppScreens.tap
import cc.topop.sellevan.AppScreens.tapOnMe
import cc.topop.sellevan.AppScreens.textView
import cc.topop.sellevan.AppScreens.top
import cc.topop.sellevan.AppScreens.view
import cc.topop.sellevan.AppScreens.waitFor
import cc.topop.sellevan.AppScreens.waitWithClock
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.login.view.PasswordLoginAcitvity
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.mine.order.view.LogisticsActivity
import cc.topop.sellevan.ui.mine.order.view.MineOrderActivity
import cc.topop.sellevan.ui.mine.setting.view.BlackListActivity
import cc.topop.sellevan.ui.mine.setting.view.FeedBackSelectTypeActivity
import cc.topop.sellevan.ui.mine.setting.view.FeedbackActivity
import cc.topop.sellevan.ui.mine.setting.view.MineFeedbackListActivity
import cc.topop.sellevan.ui.mine.setting.view.SettingActivity
import cc.topop.sellevan.ui.user.CircleUserDetailActivity
import cc.topop.sellevan.ui.mine.collection.view.activity.MachineRelateActiviy
import cc.topop.sellevan.ui.mine.collection.view.activity.MineCollectionActivity
import cc.topop.sellevan.ui.mine.collection.view.activity.YiFanRelateActivity
import cc.topop.sellevan.ui.msg.view.NotificationActivity
import cc.topop.sellevan.ui.post.view.activity.PostActivity
import cc.topop.sellevan.ui.post.view.activity.PostDetailActivity2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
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
import server.BackendStandIn

/** The circle, notifications, collections, block list, logistics, referral. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so each list lays out all its rows
class CommunityJobsTest {
    /**
     * One server per test class, shared by every test method, because JUnit makes a new instance
     * for each test but the companion is static. Its recorded requests and stored data therefore
     * include what earlier tests did.
     */
    companion object {
        /**
         * The server is started as it is built, before any test opens a screen. blockOnServer and
         * the photo test later read its base URL from the sellevan.api.url system property.
         */
        val server = BackendStandIn().apply { startAndPointApp() }
    }

    /**
     * Per-test screen tracker. track() in freshStart and closeAll() in settle must stay paired
     * around each test.
     */
    private val screens = AppScreens.Screens()

    @Before
    fun freshStart() {
        // The result is discarded. The call only touches the companion's server so it exists
        // before this test's screens open.
        server.hashCode()
        // Closes whatever a previous test left open, so follow and the shown-text checks see only
        // this test's activities.
        AppActivityManager.finishAllActivity()
        // Starts tracking this test's screens. settle relies on it to close them.
        screens.track()
    }

    /** Lets the closed screens' last frames run while the app is still up, not in the next test's set-up. */
    @After
    fun settle() {
        // Activities are finished before the tracked screens are closed, and both happen before
        // the looper is idled. That way the frames they queue run here.
        AppActivityManager.finishAllActivity()
        screens.closeAll()
        // Advances Robolectric's main-looper clock by 200 ms and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    /**
     * Covers the whole post-detail loop on post 31: like, share, comment, reply, delete, block,
     * and deleting one's own post. Each step is checked on screen and in the server's stored data.
     */
    @Test
    fun aCommentAndALikeReachTheServerAndShow() {
        val main = openMain()
        logInOnScreen(main)
        // The route opens the circle list from the main screen. follow then returns the
        // PostActivity it started, and !! fails the test if none was started.
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val circle = follow(main, PostActivity::class.java)!!
        assertTrue(waitWithClock { shownTexts(circle.window.decorView).any { "今天抽到隐藏款" in it } })
        loaded(circle) // the list is laid out again when its loading ends
        // The list can hold several views with the caption. The first shown TextView that contains
        // it is tapped, which opens that post's detail screen.
        tap(AppScreens.views(circle.window.decorView).first { it is TextView && it.isShown && "今天抽到隐藏款" in it.text })
        val detail = follow(circle, PostDetailActivity2::class.java)!!
        // The server's post 31 starts at 3 likes. The tap on the like icon must take it to "4" on
        // screen and set is_like on the server's copy.
        assertTrue("the post's likes", waitWithClock { detail.view<TextView>(R.id.tv_post_like_count).text == "3" })
        tap(detail.view(R.id.iv_post_like))
        assertTrue("the like shows", waitWithClock { detail.view<TextView>(R.id.tv_post_like_count).text == "4" })
        assertEquals(true, server.circlePost("31")!!.get("is_like").asBoolean)
        LoginScreens.installWechat()
        // Several share icons can exist in the layout, so only the shown one is tapped. With
        // WeChat installed by the line above, the intent it sends must carry the post's caption as
        // its title extra.
        tap(AppScreens.views(detail.window.decorView).first { it.id == R.id.iv_post_share && it.isShown })
        assertEquals("分享 sends the post's card to WeChat", "今天抽到隐藏款", LoginScreens.sentToWechat()?.getStringExtra("_wxobject_title"))
        tap(detail.view(R.id.iv_post_comment))
        // Opening the comment input must not duplicate the bar's words. Each of 发送, 评论 and 分享 is
        // counted among the exact shown texts and must appear once.
        assertEquals("one of each", listOf(1, 1, 1), listOf("发送", "评论", "分享").map { w -> shownTexts(detail.window.decorView).count { it == w } })
        detail.view<EditText>(R.id.et_comment).setText("恭喜恭喜")
        tap(detail.view(R.id.tv_send))
        // An empty input is taken as the sign that the send finished. Only after that is the
        // server's comment list read.
        assertTrue("the input clears once sent", waitWithClock { detail.view<EditText>(R.id.et_comment).text.isEmpty() })
        assertEquals(listOf("恭喜恭喜"), server.circleComments("31"))
        assertTrue("the count follows", waitWithClock { detail.view<TextView>(R.id.tv_detail_post_comment_count).text == "1" })
        assertTrue(shows(detail, "评论(1)"))
        assertTrue("the post's date", waitWithClock { shownTexts(detail.window.decorView).any { it.startsWith("2025-01-01") } })
        val comments = detail.view<View>(R.id.recycle_comment)
        // Today's date in the device's default zone, as yyyy-MM-dd. A fresh comment's shown time
        // must start with it, while the post keeps the server's 2025-01-01 date.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        assertTrue("the comment's date", shownTexts(comments).any { it.startsWith(today) })
        // Reads the drawable state of the first comment's like icon. Two reads compare equal only
        // while the icon shows the same image, so a differing read proves the like changed it.
        val commentMark = { (AppScreens.views(comments).first { it.id == R.id.iv_like } as ImageView).drawable?.current?.constantState }
        val unliked = commentMark()
        tap(AppScreens.views(comments).first { it.id == R.id.con_post_like })
        assertTrue("the comment's like", waitWithClock { "1" in AppScreens.views(comments).filter { it.id == R.id.tv_like_count }.map { (it as TextView).text.toString() } })
        assertNotEquals("the liked comment's mark differs", unliked, commentMark())
        // Tapping the first comment row makes it the reply target. The next send therefore goes
        // out as a reply, and the server's list for post 31 must end with both texts in order.
        tap((comments as RecyclerView).getChildAt(0))
        detail.view<EditText>(R.id.et_comment).setText("说得对")
        tap(detail.view(R.id.tv_send))
        assertTrue("the reply reaches the server", waitFor { server.circleComments("31") == listOf("恭喜恭喜", "说得对") })
        // The reply row must show the replier's name with its colon and the quoted comment inside
        // one shown replyLayout.
        assertTrue("the reply quotes the comment", waitWithClock { AppScreens.views(comments).any { it.id == R.id.replyLayout && it.isShown && shownTexts(it).containsAll(listOf("@本地用户:", "恭喜恭喜")) } })
        // The long press is on row 0 and the check below expects the reply to be the one removed.
        // That only holds while the newest comment sits in row 0.
        AppScreens.longPress(comments.getChildAt(0))
        tap(textView(detail, "删除")!!)
        tap(textView(detail, "确认")!!)
        assertTrue("the reply is deleted", waitFor { server.circleComments("31") == listOf("恭喜恭喜") })
        // Finds the title bar's more button as the last shown, clickable ImageView that has no id.
        // This depends on no later view in the tree matching the same test.
        val more = { activity: Activity -> AppScreens.views(activity.window.decorView).lastOrNull { it is ImageView && it.id == View.NO_ID && it.hasOnClickListeners() && it.isShown } }
        tap(more(detail)!!)
        tap(textView(detail, "屏蔽")!!)
        tap(textView(detail, "确认")!!)
        // The circle list stays open behind the detail screen. Blocking the post's author, user 5,
        // must remove that caption from it.
        assertTrue("the blocked user's posts leave the list", waitWithClock { shownTexts(circle.window.decorView).none { "今天抽到隐藏款" in it } })
        blockOnServer(5, false) // the other tests see the user's posts
        // Publishes a post directly on the server. The post's id is read from the JSON reply's
        // data.id as a string so it can go into the route below.
        val mine = AppScreens.earlier(server, "/v1/circle/publish", "{\"content\": \"我的动态\"}").getAsJsonObject("data").get("id").asString
        RouterUtils.startActivity(circle, "sellevan://circle/post/$mine")
        val own = follow(circle, PostDetailActivity2::class.java)!!
        // The more button only appears once the post has loaded, so it is awaited before the tap.
        assertTrue(waitWithClock { more(own) != null })
        tap(more(own)!!)
        tap(textView(own, "删除")!!)
        tap(textView(own, "确认")!!)
        // circlePost returns null once the server no longer holds the post, which is the proof the
        // delete went through.
        assertTrue("the post is deleted", waitFor { server.circlePost(mine) == null })
    }

    /**
     * Adds two comments to the post with the 海豚手办开箱 caption (post 33 on the server) and deletes
     * the first one. Only that comment's row may go, and the second must stay on screen and on the
     * server.
     */
    @Test
    fun deletingAnOlderCommentRemovesItsOwnRow() {
        val main = openMain()
        logInOnScreen(main)
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val circle = follow(main, PostActivity::class.java)!!
        assertTrue(waitWithClock { shownTexts(circle.window.decorView).any { "海豚手办开箱" in it } })
        loaded(circle)
        tap(AppScreens.views(circle.window.decorView).first { it is TextView && it.isShown && "海豚手办开箱" in it.text })
        val detail = follow(circle, PostDetailActivity2::class.java)!!
        // A non-empty like count is taken as the sign that the detail has loaded.
        assertTrue(waitWithClock { detail.view<TextView>(R.id.tv_post_like_count).text.isNotEmpty() })
        val comments = detail.view<RecyclerView>(R.id.recycle_comment)
        // The input is reopened for each comment. Each text must show before the next is sent,
        // which keeps their order on the server.
        for (text in listOf("第一条", "第二条")) {
            tap(detail.view(R.id.iv_post_comment))
            detail.view<EditText>(R.id.et_comment).setText(text)
            tap(detail.view(R.id.tv_send))
            assertTrue("$text shows", waitWithClock { text in shownTexts(comments) })
        }
        // parent == comments limits the search to direct rows of the list. That way the long press
        // lands on the row holding 第一条, not on a nested view or the other row.
        AppScreens.longPress(AppScreens.views(comments).first { it.parent == comments && "第一条" in shownTexts(it) })
        tap(textView(detail, "删除")!!)
        tap(textView(detail, "确认")!!)
        assertTrue("the older comment's row leaves", waitWithClock { "第一条" !in shownTexts(comments) })
        assertTrue("the newer one stays", "第二条" in shownTexts(comments))
        assertEquals(listOf("第二条"), server.circleComments("33"))
    }

    /**
     * The notifications screen lists the server's notices per tab, and tapping a notice opens the
     * post it links to.
     */
    @Test
    fun notificationsListTheServersNoticesAndOpenTheirLink() {
        val main = openMain()
        logInOnScreen(main)
        tapOnMe(main, R.id.iv_mine_notify)
        val notices = follow(main, NotificationActivity::class.java)!!
        assertTrue(shows(notices, "消息通知"))
        assertTrue(shows(notices, "评论精选"))
        assertTrue(shows(notices, "你的动态被选为精选"))
        assertTrue("its date", shownTexts(notices.window.decorView).any { it.startsWith("2025-01-01") })
        // The server logs each request as "METHOD path?query". The first tab must have asked with
        // type=0.
        assertTrue("the notices tab asked for type 0", server.requests.any { it.startsWith("GET /v1/notifications?") && it.contains("type=0") })
        // Each tab tap must replace the list with that tab's notices, and each notice must carry
        // its sender's name.
        tap(textView(notices, "评论")!!)
        assertTrue("a reply, with who wrote it", shows(notices, "回复了你的评论") && shows(notices, "蛋友小王"))
        tap(textView(notices, "赞")!!)
        assertTrue("a like, with who gave it", shows(notices, "赞了你的评论") && shows(notices, "蛋友小美"))
        tap(textView(notices, "通知")!!)
        // Returning to the 通知 tab first puts the featured notice back on screen so it can be
        // tapped.
        tap(textView(notices, "评论精选")!!)
        val post = follow(notices, PostDetailActivity2::class.java)!!
        assertTrue("the link's post", waitWithClock { post.view<TextView>(R.id.tv_post_like_count).text.isNotEmpty() })
    }

    /**
     * Covers the favourites screen's four tabs, its cancel dialog's layout, and liking from the
     * similar-machines list. Each action is checked against the server's favourite sets.
     */
    @Test
    fun myCollectionsListTheFavouritesAndFindSimilar() {
        val main = openMain()
        logInOnScreen(main)
        // While held(...) runs its block, the favourites answer has not reached the screen. The
        // block checks the wait dialog and that only the cover's 返回 is readable, then returns the
        // activity.
        val collection = AppScreens.held(server, "/v1/me/favorite") {
            RouterUtils.startActivity(main, "sellevan://collection")
            follow(main, MineCollectionActivity::class.java)!!.also { loading ->
                assertTrue("the list is on its way", waitWithClock { AppScreens.views(loading.window.decorView).any { it.id == R.id.include_wait_dlg && it.isShown } })
                assertEquals("only the cover's 返回 reads", listOf("返回"), AppScreens.readTexts(loading.window.decorView))
            }
        }
        assertTrue(shows(collection, "我的收藏"))
        assertTrue("the favourite box", shows(collection, "星空一番赏"))
        tap(AppScreens.views(collection.window.decorView).first { it.id == R.id.tv_find_relate && it.isShown })
        val similar = follow(collection, YiFanRelateActivity::class.java)!!
        assertTrue(shows(similar, "找相似"))
        assertTrue("the server's similar box", shows(similar, "银河一番赏"))
        // Likes marks read per tile name. Each tile must have one mark, and the liked and unliked
        // boxes' marks must differ.
        val marks = { name: String -> AppScreens.likeMarks(textView(similar, name)!!) }
        assertEquals("one like mark a tile", listOf(1, 1), listOf(marks("银河一番赏").size, marks("能量赏 第一弹").size))
        assertNotEquals("the liked box's mark differs", marks("能量赏 第一弹"), marks("银河一番赏"))
        // Box 101 is the favourite 星空一番赏, the same id later removed from favouriteBoxes. Its
        // similar list is fetched by that id.
        assertTrue(server.requests.any { it.startsWith("GET /v1/yifan/box/101/recommend") })
        similar.finish()
        tap(AppScreens.views(collection.window.decorView).first { it.id == R.id.tv_cancel_collect && it.isShown })
        assertTrue(shows(collection, "确认取消收藏?"))
        // Destructures the four dialog TextViews in the order of the list: title, message, 否, 确认.
        val (title, ask, no, yes) = listOf("提示", "确认取消收藏?", "否", "确认").map { textView(collection, it)!! }
        // Vertical order of the dialog: title above message, message above the buttons, and both
        // buttons on one row.
        assertTrue("the pop reads 提示, its message, then 否 and 确认", top(title) < top(ask) && top(ask) < top(no) && top(no) == top(yes))
        assertTrue("on a ground of its own", AppScreens.onItsOwnGround(ask))
        // Reads a button's fill from its background. This assumes that background is a
        // GradientDrawable with a colour set, and takes the colour list's default.
        val fill = { word: TextView -> (word.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor }
        assertTrue("否 and 确认 stand apart", AppScreens.apart(no, yes))
        assertTrue("in two looks, each a shape with its word readable on it", fill(no) != fill(yes) && AppScreens.showsAsAButton(no) && AppScreens.showsAsAButton(yes))
        // The smallest of four gaps between the text and its view's edges: left, right, top
        // padding, and bottom. It must be at least 4 dp in pixels; at density 2, every gap needs 8
        // px or more.
        val clear = { w: TextView -> w.layout.let { minOf(w.totalPaddingLeft + it.getLineLeft(0), w.width - w.totalPaddingLeft - it.getLineRight(0), w.totalPaddingTop.toFloat(), w.height - w.totalPaddingTop - it.height.toFloat()) } >= 4 * w.resources.displayMetrics.density }
        assertTrue("each word inside its shape, clear of its edge", clear(no) && clear(yes))
        tap(yes)
        // The dialog's 确认 must first reach the server, then remove the row. The two are checked in
        // that order.
        assertTrue("the server no longer keeps it", waitFor { 101L !in server.favouriteBoxes })
        assertTrue("and the row is gone", waitWithClock { "星空一番赏" !in shownTexts(collection.window.decorView) })
        // The tab fragments are told apart by a true boolean argument under a key. The lookup runs
        // each time it is called, because a tab's fragment may only exist after its tab is tapped.
        val page = { key: String -> (collection as FragmentActivity).supportFragmentManager.fragments.first { it.arguments?.getBoolean(key) == true }.requireView() }
        tap(textView(collection, "出售")!!)
        // shows is given the lambda rather than a view, so the page is looked up again while
        // waiting.
        assertTrue("a favourite market product by its name", shows({ page("isBradeLia") }, "寄售 海豚手办"))
        tap(textView(collection, "收藏的店铺")!!)
        assertTrue(shows({ page("isShop") }, "限定手办直购"))
        // The shop row's price must equal its cheapest item's price, 19.9.
        assertEquals("a shop's price is its cheapest item's", "19.9", (AppScreens.near(textView(collection, "限定手办直购")!!, R.id.tv_price) as TextView).text.toString())
        assertFalse("no gacha machine among the shops", "星空猫扭蛋" in shownTexts(page("isShop")))
        // Counts exact 取消收藏 texts in the row that holds the name. A row with two would mean the
        // button shows twice.
        val cancels = { name: String -> shownTexts(textView(collection, name)!!.parent as View).count { it == "取消收藏" } }
        assertEquals("one 取消收藏 on a shop row", 1, cancels("限定手办直购"))
        tap(AppScreens.near(textView(collection, "限定手办直购")!!, R.id.oqs_btn_cancel_collect)!!)
        assertTrue("it asks before it cancels", shows(collection, "确认取消收藏?"))
        // Answering 否 must leave the shop favourited. Nothing later checks the server for it.
        tap(textView(collection, "否")!!)
        tap(textView(collection, "蛋机")!!)
        assertTrue(shows(collection, "星空猫扭蛋"))
        assertEquals("and on a machine row", 1, cancels("星空猫扭蛋"))
        tap(AppScreens.near(textView(collection, "星空猫扭蛋")!!, R.id.oqs_btn_similar)!!)
        val machines = follow(collection, MachineRelateActiviy::class.java)!!
        assertTrue("the server's similar machines", shows(machines, "直购手办"))
        // Both shops in the similar list show their cheapest item's price with a ¥ sign: 49 for
        // 直购手办, 19.9 for 限定手办直购.
        assertEquals("each shop at its cheapest item's price", listOf("¥49", "¥19.9"), listOf("直购手办", "限定手办直购").map { (AppScreens.near(textView(machines, it)!!, R.id.tv_price) as TextView).text.toString() })
        assertTrue("its 找相似 title above the rows", top(textView(machines, "找相似")!!) < top(textView(machines, "直购手办")!!))
        val like = { name: String -> AppScreens.near(textView(machines, name)!!, R.id.iv_like) as ImageView }
        // The liked row's mark serves as reference. An unliked row differs from it, and a liked
        // row matches it.
        val mark = { name: String -> like(name).drawable?.current?.constantState }
        assertNotEquals("each row's mark: an unliked one differs from the liked 限定手办直购", mark("直购手办"), mark("限定手办直购"))
        tap(like("直购手办"))
        // Machine 603 is 直购手办. The tap must send the favourite POST and add 603 to the server's
        // set, and a second tap must take it out again.
        assertTrue("a tap likes it", waitFor { server.requests.any { it.startsWith("POST /v1/machine/603/favorite") } && 603L in server.favouriteMachines })
        assertTrue("and its mark shows it", waitWithClock { mark("直购手办") == mark("限定手办直购") })
        tap(like("直购手办"))
        assertTrue("a second tap unlikes it", waitFor { 603L !in server.favouriteMachines })
        assertTrue(waitWithClock { mark("直购手办") != mark("限定手办直购") })
    }

    /**
     * Publishes a post, then checks the user's own page, then opens another user's page from the
     * circle list and blocks that user from it.
     */
    @Test
    fun theUserHomepageShowsTheUserAndBlocksThem() {
        val main = openMain()
        logInOnScreen(main)
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val mine = follow(main, PostActivity::class.java)!!
        loaded(mine)
        tap(AppScreens.views(mine.window.decorView).first { it.id == R.id.img_post && it.isShown })
        val publish = follow(mine, PublishActivity::class.java)!!
        publish.view<EditText>(R.id.et_evaluate).setText("我的动态")
        tap(publish.view(R.id.btn_commit_send))
        // The own page's post count is compared with the server's published posts, so a post is
        // published first.
        assertTrue(waitWithClock { ShadowToast.showedToast("发布成功") })
        mine.finish()
        tap(textView(main, "我的")!!)
        assertTrue(waitWithClock { main.findViewById<View>(R.id.mineHomePage)?.isShown == true })
        // The Me page must have scrolled the entry into view before the tap. That is why isShown
        // is awaited above.
        tap(main.view(R.id.mineHomePage)) // the user's own page: the Me page scrolls to it
        val own = follow(main, CircleUserDetailActivity::class.java)!!
        assertTrue(shows(own, UserSession.currentUser()!!.nickname + "的主页"))
        // The count comes from everything published on the shared server, including posts from
        // earlier tests in this run.
        assertTrue("the posts the user published", shows(own, "动态 (${server.publishedPosts().size})"))
        assertTrue(shows(own, "发帖"))
        tap(own.view(R.id.img_post))
        // The own page's 发帖 must open the publish form. The form is closed at once, because only
        // its opening is checked.
        follow(own, PublishActivity::class.java)!!.finish()
        own.finish()
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val circle = follow(main, PostActivity::class.java)!!
        assertTrue(shows(circle, "蛋友小王"))
        loaded(circle) // the list is laid out again when its loading ends
        // The first shown avatar in the list belongs to 蛋友小王's post, which opens that user's page.
        tap(AppScreens.views(circle.window.decorView).first { it.id == R.id.iv_avatar && it.isShown }) // the poster's avatar
        val home = follow(circle, CircleUserDetailActivity::class.java)!!
        assertTrue(shows(home, "蛋友小王的主页"))
        assertTrue(shows(home, "Lv4"))
        // Another user's page must not offer 发帖.
        assertFalse("no 发帖 on another user's page", "发帖" in shownTexts(home.window.decorView))
        tap(textView(home, "动态 (2)")!!)
        assertTrue("the user's posts", waitWithClock { shownTexts(home.window.decorView).any { "我的新收藏" in it } })
        assertFalse("no 暂无数据 over the posts", "暂无数据" in shownTexts(home.window.decorView))
        // Same more-button lookup as in the detail tests: the last shown, clickable ImageView that
        // has no id.
        val more = { AppScreens.views(home.window.decorView).lastOrNull { it is ImageView && it.id == View.NO_ID && it.hasOnClickListeners() && it.isShown } }
        assertTrue("the title's more button", waitWithClock { more() != null })
        tap(more()!!)
        tap(textView(home, "屏蔽")!!)
        assertTrue(shows(home, "屏蔽后将不再显示他的动态，确认屏蔽“蛋友小王”吗?"))
        tap(textView(home, "确认")!!)
        // The server's blocked list must hold exactly user 5.
        assertTrue("the server keeps the block", waitFor { server.blockedUsers == listOf(5L) })
        assertTrue("the page closes", waitWithClock { home.isFinishing })
        blockOnServer(5, false) // the other tests see the user's posts
    }

    /**
     * A block set up on the server beforehand must appear in the settings' block list and be
     * lifted by tapping the user.
     */
    @Test
    fun theBlockListShowsABlockedUserAndUnblocks() {
        val main = openMain()
        logInOnScreen(main)
        // The block is made through the API, not the screens, so the list has something to show
        // when it opens.
        blockOnServer(5) // a block the user made earlier
        tapOnMe(main, R.id.iv_mine_setting)
        val settings = follow(main, SettingActivity::class.java)!!
        loaded(settings)
        tap(settings.view(R.id.view_blacklist))
        val list = follow(settings, BlackListActivity::class.java)!!
        assertTrue(shows(list, "屏蔽列表"))
        tap(textView(list, "蛋友小王")!!)
        assertTrue(shows(list, "解除后可以看到他的欧圈动态，确认解除屏蔽?"))
        tap(textView(list, "确认")!!)
        assertTrue("the server lifted the block", waitFor { server.blockedUsers.isEmpty() })
        assertTrue("the list reloads without the user", waitWithClock { "蛋友小王" !in shownTexts(list.window.decorView) })
    }

    /**
     * Blocks user userId on the server when block is true, and lifts the block otherwise. Both use
     * the same JSON body, sent as POST or DELETE to /v1/circle/black.
     */
    private fun blockOnServer(userId: Long, block: Boolean = true) {
        // server.token is used as the auth header and !! fails the test if it is null. Every
        // caller here runs it after logInOnScreen.
        val request = Request.Builder().url(System.getProperty("sellevan.api.url") + "/v1/circle/black").header("X-Auth-Token", server.token!!)
            .method(if (block) "POST" else "DELETE", "{\"user_id\": $userId}".toRequestBody("application/json".toMediaType())).build()
        // A synchronous call whose response is closed by use. The body must contain the exact text
        // "code":1 with no spaces, or the test fails.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":1")) }
    }

    /**
     * Order 9001's tracking screen shows the courier and number from the server, and its copy
     * button puts the number on the system clipboard.
     */
    @Test
    fun anOrdersTrackingShowsTheExpressAndCopiesItsNumber() {
        val main = openMain()
        logInOnScreen(main)
        // The route opens the orders list at its first tab. 王小明 is the consignee shown on order
        // 9001's row.
        RouterUtils.startActivity(main, "sellevan://orders/0")
        val orders = follow(main, MineOrderActivity::class.java)!!
        assertTrue(shows(orders, "王小明"))
        tap(textView(orders, "物流信息")!!)
        val tracking = follow(orders, LogisticsActivity::class.java)!!
        assertTrue(shows(tracking, "顺丰速运"))
        assertTrue(shows(tracking, "快递单号: SF1234567890"))
        assertTrue(shows(tracking, "已签收，感谢使用顺丰"))
        assertTrue(server.requests.any { it.startsWith("GET /v2/order/9001/express") })
        tap(tracking.view(R.id.copy_order))
        assertTrue(ShadowToast.showedToast("复制成功"))
        // The clipboard is read back through the application's ClipboardManager. The first clip
        // item must be the tracking number alone.
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
        assertEquals("SF1234567890", clip!!.getItemAt(0).text.toString())
    }

    /**
     * The referral page sends a guest to log in. Once logged in, it shows the commission figures
     * and shares a link and a poster.
     */
    @Test
    fun theReferralOverviewNeedsALoginAndShowsTheCommission() {
        val main = openMain()
        // Logging out after the main screen opens makes the route below reach the page as a guest.
        UserSession.logout()
        RouterUtils.startActivity(main, "sellevan://earn/index")
        val guest = follow(main, GachaGuestActivity2::class.java)!!
        assertTrue("a guest is sent to log in", follow(guest, GuideLoginActivity::class.java) != null)
        // Waits for the home to finish reloading for the guest before logging in on screen again.
        loaded(main) // the home reloads for the guest
        logInOnScreen(main)
        tapOnMe(main, R.id.ivShareKe) // 拉新
        val earn = follow(main, GachaGuestActivity2::class.java)!!
        assertTrue(shows(earn, "拉新收益"))
        // These are the page's figures as the server supplies them; the exact strings must show.
        assertTrue("available, in yuan", shows(earn, "12.34"))
        assertTrue(shows(earn, "￥1.50"))
        assertTrue(shows(earn, "￥30.00"))
        assertTrue(shows(earn, "3人"))
        assertTrue(shows(earn, "￥10.00"))
        tap(earn.view(R.id.sendShareLink))
        // With WeChat not yet installed, the link share only shows this toast.
        assertTrue("the link's share goes to WeChat", ShadowToast.showedToast("请先安装微信"))
        LoginScreens.installWechat()
        tap(earn.view(R.id.sendShareLink))
        val sent = LoginScreens.sentToWechat()
        assertTrue("with WeChat, the link's card goes to it", sent != null)
        // The shared card's web page must point at the server's base URL, read from the same
        // property blockOnServer uses.
        assertTrue("its web page, on the stand-in", sent!!.getStringExtra("_wxminiprogram_webpageurl")!!.startsWith(System.getProperty("sellevan.api.url")!!))
        // Uninstalling WeChat again and granting storage sends the poster through its
        // save-and-share path. That path must end in its own no-WeChat toast.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).removePackage("com.tencent.mm")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(earn.view(R.id.createSharePic))
        // The poster's QR image must show a picture before its download and share button is
        // tapped.
        assertTrue("the poster with the playbill's code", waitWithClock { showsPicture(earn.view(R.id.ivQrCode)) })
        tap(earn.view(R.id.ivDownloadSharePic))
        assertTrue("the poster's share goes to WeChat", ShadowToast.showedToast("没有安装微信"))
    }

    /** The feedback form of the chosen type refuses empty content, then sends the text without photos. */
    @Test
    fun feedbackOfTheChosenTypeNeedsContentAndGoesOutWithoutPhotos() {
        val main = openMain()
        logInOnScreen(main)
        tapOnMe(main, R.id.iv_mine_setting)
        val settings = follow(main, SettingActivity::class.java)!!
        loaded(settings)
        // The settings entry opens the type list. After a type is tapped, the form opens with that
        // type's title.
        tap(settings.view(R.id.view_complain_feekback))
        val types = follow(settings, FeedBackSelectTypeActivity::class.java)!!
        assertTrue(shows(types, "请选择反馈类型"))
        assertTrue(waitWithClock { AppScreens.views(types.window.decorView).any { it.id == R.id.view_feedback_item && it.isShown } })
        // The condition never holds, so this only runs the clock for 1000 ms and ignores the
        // result.
        waitWithClock(1000) { false } // the list settles
        tap(textView(types, "功能建议")!!)
        val form = follow(types, FeedbackActivity::class.java)!!
        assertTrue("the chosen type", shows(form, "功能建议"))
        // Spaces only count as empty. The form must refuse and send nothing.
        form.view<EditText>(R.id.et_evaluate).setText("   ")
        tap(form.view(R.id.oqs_btn_publish))
        assertTrue(ShadowToast.showedToast("反馈内容不能为空"))
        // Time is run forward before checking, so a delayed send would also show up. Neither a
        // feedback POST nor an /oss/ request may appear.
        passTime(1000)
        assertTrue("nothing is sent", server.requests.none { it.startsWith("POST /v1/feedback") || it.startsWith("GET /oss/") })
        form.view<EditText>(R.id.et_evaluate).setText("希望多上新")
        tap(form.view(R.id.oqs_btn_publish))
        // With no photos, the form posts straight to /v1/feedback/new.
        assertTrue("sent without photos", waitWithClock { server.requests.any { it.startsWith("POST /v1/feedback/new") } })
        tap(textView(form, "我的反馈")!!)
        val mine = follow(form, MineFeedbackListActivity::class.java)!!
        assertTrue("the feedback sent is listed", shows(mine, "希望多上新"))
    }

    /** Picks [count] photos for [activity]'s photo grid as the picker hands them back: its add entry, "从相册选择", the picker's result. */
    private fun pickPhotos(activity: Activity, count: Int) {
        // Storage is granted so 从相册选择 goes to the picker instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val grid = activity.view<RecyclerView>(R.id.rv_photo)
        assertTrue("the add entry", waitWithClock { grid.childCount > 0 })
        // The add entry is taken to be the grid's last child.
        tap(grid.getChildAt(grid.childCount - 1))
        tap(textView(activity, "从相册选择")!!)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue("the picker opens", waitWithClock { app.peekNextStartedActivity()?.component?.className?.contains("PictureSelector") == true })
        // Pops the picker's intent off the started-activity queue so a later follow does not pick
        // it up.
        app.nextStartedActivity
        // No picker activity runs. The photos are handed straight to the result listener that the
        // app registered in the selector's shared config.
        val picker = SelectorProviders.getInstance().selectorConfig
        val png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
        // One temp file per photo, named photo1 to photoN. Each holds the same decoded bytes, so
        // count 2 gives two files.
        val photos = (1..count).map { File.createTempFile("photo$it", ".png").apply { writeBytes(png) } }
        picker.onResultCallListener.onResult(ArrayList(photos.map { LocalMedia().apply { realPath = it.path } }))
        // Lets 100 ms of clock run so the grid can take in the picked photos.
        passTime(100)
    }

    /** The circle's "+" → text and two photos, each uploaded with the credential to the Qiniu stand-in → "发布成功", and the post joins the list. */
    @Test
    fun aPostWithTwoPhotosIsUploadedPublishedAndListed() {
        // Set before the app opens, so uploads go to the server's /qiniu/upload path.
        System.setProperty("qiniu.upload.url", System.getProperty("sellevan.api.url") + "/qiniu/upload")
        val main = openMain()
        logInOnScreen(main)
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val circle = follow(main, PostActivity::class.java)!!
        assertTrue(shows(circle, "蛋友小王"))
        loaded(circle) // the list is laid out again when its loading ends
        tap(AppScreens.views(circle.window.decorView).first { it.id == R.id.img_post && it.isShown })
        val publish = follow(circle, PublishActivity::class.java)!!
        assertTrue(shows(publish, "发布新动态"))
        val send = publish.view<View>(R.id.btn_commit_send)
        // The form starts with no text and no photo, and send must be disabled.
        assertFalse("send is off with no text and no photo", send.isEnabled)
        val text = publish.view<EditText>(R.id.et_evaluate)
        // 141 characters is one over the limit. The counter must read 141/140 in red and send must
        // refuse with a toast.
        text.setText("好".repeat(141))
        val counter = publish.view<TextView>(R.id.tv_word_number)
        assertEquals("141/140", counter.text.toString())
        assertEquals("the counter turns red", publish.resources.getColor(R.color.oqs_color_red), counter.currentTextColor)
        tap(send)
        assertTrue(ShadowToast.showedToast("字数超出上限"))
        // Leading and trailing spaces are added here; the server's caption at the end must arrive
        // without them.
        text.setText("  晒一下今天的收获  ")
        pickPhotos(publish, 2)
        tap(send)
        assertTrue(waitWithClock { ShadowToast.showedToast("发布成功") })
        // Uploads must first fetch an upload credential with this exact request.
        assertTrue("the credential was asked for", server.requests.any { it == "GET /oss/v1/cred" })
        val post = server.publishedPosts().first()
        assertEquals("the trimmed text", "晒一下今天的收获", post.get("caption").asString)
        // Both photos must be attached to the post and also received by the upload path.
        assertEquals("both photos, uploaded", 2, post.getAsJsonArray("images").size())
        assertEquals(2, server.uploadedImages().size)
        assertTrue("the post is in the circle list", waitWithClock { shownTexts(circle.window.decorView).any { "晒一下今天的收获" in it } })
    }

    /** A topic link lists the topic's posts under its title; a box's buyer show lists the posts about that box. */
    @Test
    fun aTopicLinkAndABoxsBuyerShowListTheirPosts() {
        // No login is done here. The topic route is opened as is.
        val main = openMain()
        RouterUtils.startActivity(main, "sellevan://circle/topic/新品晒单")
        val topic = follow(main, PostTopicActivity::class.java)!!
        assertTrue("titled with the topic", shows(topic, "新品晒单"))
        assertTrue(waitWithClock { shownTexts(topic.window.decorView).any { "星空一番赏拿到A赏了" in it } })
        assertTrue(waitWithClock { shownTexts(topic.window.decorView).any { "银河一番赏的B赏也很好看" in it } })
        // Only the topic's posts may show, so a post outside it must be absent.
        assertTrue("only the topic's posts", shownTexts(topic.window.decorView).none { "今天抽到隐藏款" in it })
        // The topic must reach the server as the topic query of the posts request.
        assertTrue(server.requests.any { it.startsWith("GET /v1/circle/posts?") && "topic=新品晒单" in it })
        // a finger on a caption's #新品晒单# makes this call (the topic with its marks); Robolectric's text metrics put no touch on that span
        DIntent.showPostTopicActivity(topic, PostIntentParams(null, null, "#新品晒单#"))
        // Takes the next PostTopicActivity started. With the # marks included, it must still list
        // the same topic's posts.
        val tagged = AppScreens.next(PostTopicActivity::class.java)
        assertTrue("the caption's topic, sent with its # marks, lists its posts", waitWithClock { shownTexts(tagged.window.decorView).any { "星空一番赏拿到A赏了" in it } })

        // Box 101's buyer show must list posts about that box only, and leave out the other box's
        // post.
        DIntent.showPostRelateActivity(main, PostIntentParams(machineId = 101, postDesc = "星空一番赏")) // the box page's "买家秀"
        val show = follow(main, BuyerShowActivity::class.java)!!
        assertTrue(shows(show, "买家秀"))
        assertTrue(waitWithClock { shownTexts(show.window.decorView).any { "星空一番赏的隐藏款开箱" in it } })
        assertTrue(shownTexts(show.window.decorView).any { "星空一番赏拿到A赏了" in it })
        assertTrue("only that box's posts", shownTexts(show.window.decorView).none { "银河一番赏的B赏也很好看" in it })
    }

    /** Publishing from a topic page: its publish button opens the form with "#topic#" filled in, send is on, and the post goes out. */
    @Test
    fun aTopicPagesPublishStartsWithTheTopicAndSendsIt() {
        // Logged in so the publish button opens the form rather than a login.
        val main = openMain()
        logInOnScreen(main)
        RouterUtils.startActivity(main, "sellevan://circle/topic/新品晒单")
        val topic = follow(main, PostTopicActivity::class.java)!!
        loaded(topic)
        // The page has two img_post views, and the last shown one is the page's own.
        tap(AppScreens.views(topic.window.decorView).last { it.id == R.id.img_post && it.isShown }) // the page's own, after its list's "+"
        val publish = follow(topic, PublishActivity::class.java)!!
        assertEquals("#新品晒单#", publish.view<EditText>(R.id.et_evaluate).text.toString())
        val send = publish.view<View>(R.id.btn_commit_send)
        // The prefilled topic counts as text, so send starts enabled.
        assertTrue("send is on for the prefilled topic", send.isEnabled)
        tap(send)
        assertTrue(waitWithClock { ShadowToast.showedToast("发布成功") })
        // The caption reaches the server exactly as prefilled.
        assertEquals("#新品晒单#", server.publishedPosts().first().get("caption").asString)
    }

    /** A post's "举报" → the server's report types → the form → the report is kept; refused storage leaves no proof photos. */
    @Test
    fun aReportOfAPostReachesTheServer() {
        val main = openMain()
        logInOnScreen(main)
        RouterUtils.startActivity(main, "sellevan://circle/index")
        val circle = follow(main, PostActivity::class.java)!!
        assertTrue(waitWithClock { shownTexts(circle.window.decorView).any { "今天抽到隐藏款" in it } })
        // Opens post 31 from the circle list, which is the post the report must name.
        tap(AppScreens.views(circle.window.decorView).first { it is TextView && it.isShown && "今天抽到隐藏款" in it.text })
        val detail = follow(circle, PostDetailActivity2::class.java)!!
        val more = { AppScreens.views(detail.window.decorView).lastOrNull { it is ImageView && it.id == View.NO_ID && it.hasOnClickListeners() && it.isShown } }
        assertTrue("the title's more button", waitWithClock { more() != null })
        tap(more()!!)
        tap(textView(detail, "举报")!!)
        val types = follow(detail, ChooseReportTypeActivity::class.java)!!
        assertTrue(shows(types, "请选择举报类型"))
        assertTrue(waitWithClock { AppScreens.views(types.window.decorView).any { it.id == R.id.view_feedback_item && it.isShown } })
        waitWithClock(1000) { false } // the list settles
        tap(textView(types, "人身攻击")!!)
        val form = follow(types, PostReportActivity::class.java)!!
        assertTrue("the chosen type", shows(form, "人身攻击"))

        val grid = form.view<RecyclerView>(R.id.rv_photo)
        assertTrue(waitWithClock { grid.childCount > 0 })
        tap(grid.getChildAt(grid.childCount - 1))
        tap(textView(form, "从相册选择")!!)
        // Tapping 从相册选择 without a grant must make the form ask for storage.
        assertTrue("storage is asked for", waitWithClock { shadowOf(form).lastRequestedPermission != null })
        val asked = shadowOf(form).lastRequestedPermission
        assertTrue("storage is asked for", asked.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        // Answers the request by hand, with every permission denied, through the form's own
        // callback.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue("refused", waitWithClock { ShadowToast.showedToast("请授予存储权限") })
        // 设置 is the no-permission tip's only button, and here it just closes the tip. Note that no
        // photo is added.
        tap(textView(form, "设置")!!) // the no-permission tip's only button closes it

        form.view<EditText>(R.id.et_evaluate).setText("评论区恶意引战")
        tap(form.view(R.id.oqs_btn_publish))
        assertTrue(waitWithClock { ShadowToast.showedToast("举报成功，感谢您的反馈") })
        // The server must hold exactly one report: for post 31, with the number the form sends for
        // 人身攻击, and with the typed text as its description.
        val report = server.circleReports().single()
        assertEquals("31", report.get("post_id").asString)
        assertEquals(3, report.get("itemType").asInt)
        assertEquals("评论区恶意引战", report.get("description").asString)
    }
}
