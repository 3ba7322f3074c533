package cc.topop.sellevan.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.copy
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.ext.getSignH5Url
import cc.topop.sellevan.ui.conflate.ConflateActivity
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.function.FunctionCardMeActivity
import cc.topop.sellevan.ui.bradelia.view.MyToysStoreActivity
import cc.topop.sellevan.ui.bradelia.view.PostSaleCenterActivity
import cc.topop.sellevan.ui.bradelia.view.UserToysStoreActivity2
import cc.topop.sellevan.ui.login.view.GuideLoginActivity
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyActivity2
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine.catchfish.view.TaskCenterActivity
import cc.topop.sellevan.ui.mine.cjzx.AchiCenterActivity
import cc.topop.sellevan.ui.mine.collection.view.activity.MineCollectionActivity
import cc.topop.sellevan.ui.mine.eggguest.view.GachaGuestActivity2
import cc.topop.sellevan.ui.mine.exchange.ExchangeCollectActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeMoreActivity
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineActivity
import cc.topop.sellevan.ui.mine.order.view.MineOrderActivity
import cc.topop.sellevan.ui.mine.redeem.RedeemActivity
import cc.topop.sellevan.ui.mine.setting.view.ModifyUserInfoActivity
import cc.topop.sellevan.ui.mine.wallet.ConsumeDetailActivity
import cc.topop.sellevan.ui.mine_energy.EnergyActivity
import cc.topop.sellevan.ui.playegg.view.GachaponActivity2
import cc.topop.sellevan.ui.post.view.activity.PostActivity
import cc.topop.sellevan.ui.post.view.activity.PostDetailActivity2
import cc.topop.sellevan.ui.post.view.activity.PostTopicActivity
import cc.topop.sellevan.ui.publish.view.PublishActivity
import cc.topop.sellevan.ui.raffle.RaffleAssistActivity
import cc.topop.sellevan.ui.raffle.RaffleDetailActivity
import cc.topop.sellevan.ui.raffle.RaffleListActivity
import cc.topop.sellevan.ui.recharge.view.RechargeActivity
import cc.topop.sellevan.ui.recommend.view.GachaActivity
import cc.topop.sellevan.ui.search.view.SearchActivity
import cc.topop.sellevan.ui.sort.view.GachaRouterListActivity
import cc.topop.sellevan.ui.topic.view.MysticalTopicActivity
import cc.topop.sellevan.ui.user.CircleUserDetailActivity
import cc.topop.sellevan.ui.welfare.CostDetailsActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiActivity
import cc.topop.sellevan.ui.yifan.ouqi.view.activity.OuQiHotListActivity
import cc.topop.sellevan.ui.yifan.view.activity.OqiActivity

import cc.topop.sellevan.account.UserSession

import java.util.regex.Pattern

import cc.topop.sellevan.common.utils.UrlRouter.Route

/**
 * All members sit in the companion object, so callers use RouterUtils.startActivity and the route
 * constants without creating an instance.
 */
class RouterUtils {
    companion object{
        /**
         * Builds the map again on every call and asks UrlRouter to match url against it. The
         * nullable Route it returns is what openActivity starts or edits. EnergyActivity appears
         * under two keys, so both the luck and the welfare links open it.
         */
        private fun initRouter(context: Context, url: String): Route? {
            // Keys are the route constants below, several with placeholder segments such as
            // :EGG_ID or :id. A screen reached through openActivity, either from the fallback or
            // from the gacha branch, needs a pair here.
            val routerMap = mapOf(
                ROUTER_MACHINE to GachaponActivity2::class.java,
                ROUTER_SHOP to MachineBuyActivity2::class.java,
                ROUTER_CABINET to CabinetActivity::class.java,
                ROUTER_ORDRES to MineOrderActivity::class.java,
                ROUTER_COUPON to MeCouponActivity::class.java,
                ROUTER_BOX to OqiActivity::class.java,
                ROUTER_POST_DETAIL to PostDetailActivity2::class.java,
                ROUTER_POST_FIRSTPAGE to PostActivity::class.java,
                ROUTER_MAIN to GachaActivity::class.java,
                POINT_INDEX_PAGE to TaskCenterActivity::class.java,
                ROUTER_DEPOSIT to RechargeActivity::class.java,
                ROUTER_USER_CABINET to CircleUserDetailActivity::class.java,
                ROUTER_RAFFLES to RaffleListActivity::class.java,
                ROUTER_TOPIC_CABINET to PostTopicActivity::class.java,
                ROUTER_SEARCH to SearchActivity::class.java,
                ROUTER_POST_SEND to PublishActivity::class.java,
                ROUTER_FILTER_MACHINE to GachaRouterListActivity::class.java,
                ROUTER_FILTER_OUQI to OuQiActivity::class.java,
                ROUTER_MYSTICAL to MysticalTopicActivity::class.java,
                ROUTER_RAFFLE_DETAIL to RaffleDetailActivity::class.java,
                ROUTER_RAFFLE_ASSIST to RaffleAssistActivity::class.java,
                ROUTER_USER_INFO_EDIT to ModifyUserInfoActivity::class.java,
                ROUTER_STORE_MY to MyToysStoreActivity::class.java,
                ROUTER_MARKET_INDEX to PostSaleCenterActivity::class.java,
                ROUTER_STORE_USER to UserToysStoreActivity2::class.java,
                ROUTER_SIGN_IN to GuideLoginActivity::class.java,
                ROUTER_YIFAN_HOT to OuQiHotListActivity::class.java,
                ROUTER_REDEEM to RedeemActivity::class.java,
                ROUTER_OUHUANG_INDEX to GachaGuestActivity2::class.java,
                ROUTER_USER_ACHIEVE to AchiCenterActivity::class.java,
                ROUTER_ENERGY_CENTER to EnergyActivity::class.java,
                ROUTER_WELFARE to EnergyActivity::class.java,
                ROUTER_GACHA_MINE to MineActivity::class.java,
                ROUTER_COLLECTION to MineCollectionActivity::class.java,
                ROUTER_WELFARE_COST_DETAIL to CostDetailsActivity::class.java,
                ROUTER_COIN_COST_DETAIL to ConsumeDetailActivity::class.java,
                ROUTER_CONFLATE_INDEX to ConflateActivity::class.java,
                POINT_MORE to ExchangeMoreActivity::class.java,
                ROITER_MACHINE_COLLECT_ACTIVITY to ExchangeCollectActivity::class.java,
                ROUTER_FUN_CARD to FunctionCardMeActivity::class.java,
            )
            val route = UrlRouter.create(context, routerMap)
            return route.resolve(url)
        }

        //解析话题路由中的id与type参数
        private fun parseTopicUrl(router: Route, url: String): Route {
            val uri: Uri? = Uri.parse(url)
            var id = -1
            var type = -1
            uri?.apply {
                val paths = pathSegments
                if (paths != null) {
                    val router_paths = Uri.parse(ROUTER_TOPIC).pathSegments
                    if (router_paths.size == paths.size) {
                        for (index in paths.indices) {
                            // Segments that differ from the pattern are placeholders, and only the
                            // :id placeholder is read.
                            if (paths[index] != router_paths[index]){
                                when(router_paths[index]){
                                    ":id" ->{
                                        id = paths[index].toInt()
                                    }
                                }
                            }
                        }
                    }
                }
                val set = queryParameterNames
                if (set != null) {
                    for (key in set) {
                        if (key != null) {
                            var value: String?
                            when (key) {
                                "type" -> {
                                    value = getQueryParameter(key)
                                    type = value?.toInt() ?: 0
                                }
                            }
                        }
                    }
                }

                // Both extras are written even when nothing was found, so the target screen
                // receives -1 for a missing id or type.
                router.editIntent {
                    it.putExtra("type", type)
                    it.putExtra("id", id)
                }
            }

            // Returns the same Route, now carrying the extras, for the caller to start.
            return router
        }

        //判断是否为 yifan/index 的跳转链接
        fun isOqiActivity(url: String): Boolean {
            // Prefix test, so query parameters after yifan/index still match; startActivity relies
            // on this to pass them on to the yifan home screen.
            return url.startsWith(ROUTER_BOX)
        }

        //判断是否为mine
        fun isGachaMine(url: String): Boolean {
            // Prefix test against the mine route, so query parameters after it still match.
            return url.startsWith(ROUTER_GACHA_MINE)
        }

        /**
         * Resolves url through initRouter and starts the Route. Returns true only when a route
         * matched and starting it threw nothing.
         */
        private fun openActivity(context: Context, url: String): Boolean {

            context?.let { it ->
                initRouter(it,url)?.let {
                    // Exceptions from topic parsing or from start are caught here. The fold
                    // lambdas return from openActivity itself: true on success, false on failure.
                    runCatching {
                        //添加异常捕获，跳转异常时返回false
                        if (url.contains("topic")) {       //判断话题是否有参数
                            parseTopicUrl(it, url).start()
                        }else it.start()
                    }.fold(
                        onSuccess = {
                            return true
                        },
                        onFailure = {
                            return false
                        })
                }
                // Reached when initRouter finds no matching route.
                return false
            }
            return false
        }

        private fun openWeb(url: String, context: Context): Boolean {
            // Always reports success; DIntent opens the page whatever its host is.
            DIntent.showWebActivity(context, url)
            return true
        }

        //判断是否为欧气赏的筛选链接，如：新品上架等分类
        fun isOuQiFilter(url: String): Boolean {
            // Two checks are needed because yifan/new/list does not contain yifan/list.
            return url.contains(ROUTER_FILTER_OUQI) || url.contains(ROUTER_FILTER_NEW_OUQI)
        }

        /**
         * 普通跳转路由，url 包含需要携带的参数
         */
        fun startActivity(
            context: Context,
            mUrl: String,
            actionSuccess: ((Boolean) -> Unit)? = null
        ): Boolean {
            // Whitespace is trimmed before every check below, and empty or whitespace-only input
            // returns false.
            val url = mUrl.trim()
            TLog.d("router", "router url = $url")
            if (mUrl.isBlank()) return false

            // 如果不显示跳蚤市场
            var newUrl = if (!GlobalUtils.isShowBradeLia() && url.contains("bradeLia/")) {
                // With bradeLia hidden, any link containing bradeLia/ is replaced by the yifan
                // index. The replacement has no query, so the yifan home screen later receives an
                // empty map.
                ROUTER_BOX
            } else {
                url
            }

            // 如果不显示collect模块
            if (!GlobalUtils.isShowConflate() && newUrl.contains("product/")) {
                // Same redirect for product/ links when conflate is hidden. It runs on the
                // already-redirected value, so it also catches bradeLia/market/product/<id> links.
                newUrl = ROUTER_BOX
            }

            //跳转web 网址打开类型
            if (isWebUri(newUrl)) {
                return openWeb(newUrl, context)
            }

            //跳转 yifan 首页
            if (isOqiActivity(newUrl)) {
                val item = Uri.decode(newUrl)
                val map = parseJumpUrlParams(item)

                // parseJumpUrlParams returns null when the url has no query, hence the empty-map
                // fallback.
                DIntent.showOqiHomeActivity(context, map ?: HashMap())
                return true
            }

            //跳转扭蛋机界面
            if (isGacha(newUrl)) {
                val gachaRes = openActivity(context, newUrl)
                if (!gachaRes) {
                    ToastUtils.showShortToast("此版本暂不支持该链接，请升级至最新版本。")
                }
                return gachaRes
            }

            // 盲盒详情链接：仅校验id
            if (newUrl.startsWith(RouterUtils.ROUTER_MARKET_MANGHE)) {
                // Only checks that the last path segment parses as a Long, and opens no screen.
                // Example: .../manghe/15 gives true, while .../manghe/ has the last segment manghe
                // and gives false.
                return runCatching {
                    Uri.parse(newUrl).lastPathSegment?.toLong()
                }.getOrNull() != null
            }


            // 分享跳转
            if (isShare(newUrl)) {
                val item = parseJumpUrlParams(newUrl)
                val ShareTitle: String?= runCatching { item?.get("title") }.getOrNull()
                val description: String?= runCatching { item?.get("description") }.getOrNull()
                val cover: String?= runCatching { item?.get("cover") }.getOrNull()
                val path: String?= runCatching { item?.get("path") }.getOrNull()
                val webpageUrl: String?= runCatching { item?.get("webpageUrl") }.getOrNull()
                val shareData = ShareData(Uri.decode(ShareTitle), Uri.decode(description), Uri.decode(cover), Uri.decode(path), Uri.decode(webpageUrl))
                WeChatUtils.shareWechatMiniProject(context, shareData)
                return true
            }


            // 退出登录
            if (isLoginOut(newUrl)) {
                // The session is cleared before MainActivity starts. FLAG_ACTIVITY_NEW_TASK lets
                // the start work when context is not an Activity.
                UserSession.logout()
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            }

            //跳转跳蚤市场商品购买界面
            if (isBradeLiaProduct(newUrl)) {
                val item = parseJumpUrlParams(newUrl)
                val order_id: Int = runCatching { item?.get("source_type")?.toInt() }.getOrNull() ?: 0
                val source_type: Long =  runCatching { item?.get("product_id")?.toLong() }.getOrNull() ?: 0
                // The market id is the last path segment. With no id segment that segment is
                // product, which fails to parse and becomes 0.
                val market_id: Long = runCatching { Uri.parse(newUrl).pathSegments.lastOrNull()?.toLong() }.getOrNull() ?: 0


                DIntent.showPostSaleBuyActivity(
                    context,
                    BradeLiaBuyRequest(
                        market_id, order_id, source_type
                    )
                )
                return true
            }

            //跳蚤市场首页
            if (isBradeLiaIndex(newUrl)) {
                // Handled here, before the fallback, even though ROUTER_MARKET_INDEX is also a key
                // in the route map.
                DIntent.showPostSaleCenterActivity(context)
                return true
            }

            // 兑换列表详情
            if (isExchangeActivityDetail(newUrl)) {
                // Query names are machineId, prizeId, type and sourceType. prizeId, type and
                // sourceType each default to 0 when absent or non-numeric.
                val item = parseJumpUrlParams(newUrl)
                val machineId = runCatching { item?.get("machineId")?.toInt() }.getOrNull()
                val prizeId = runCatching {
                    item?.get("prizeId")?.toInt()
                }.getOrNull() ?: 0
                val type = runCatching { item?.get("type")?.toInt() }.getOrNull() ?: 0
                val source_type = runCatching { item?.get("sourceType")?.toInt() }.getOrNull() ?: 0
                // A type of 1 opens the coupon detail for prizeId. Any other value, including the
                // default 0, opens the product detail with prizeId and sourceType.
                if (type == 1)
                    DIntent.showExCouponDetailActivity(context, prizeId)
                else
                    DIntent.showExProductDetailActivity(context,prizeId,source_type, null)
                return true
            }

            //跳转到欧气赏详情页
            if (isYiFanDetail(newUrl)) {
                val item = parseJumpUrlParams(newUrl)
                var id = Uri.parse(newUrl).lastPathSegment
                TLog.d("path", "path = $id ,scheme = ${Uri.parse(newUrl).scheme} ,host = ${Uri.parse(newUrl).host} ,authority = ${Uri.parse(newUrl).authority}")
                val source: Long =  runCatching { id?.toLong() ?:0 }.getOrNull() ?: 0
                val redirect: String? = runCatching { item?.get("redirect") }.getOrNull()
                DIntent.showYiFanDetailActivity(context, source, redirect)
                return true
            }

            //copy
            if (isCopy(newUrl)) {
                // The copy runs only when text is present, and the toast only when tip is present.
                // True is returned even if neither is.
                val item = parseJumpUrlParams(newUrl)
                val text = item?.get("text")
                val tip = item?.get("tip")
                if (text != null) {
                    copy(text,context)
                }
                if (tip != null) {
                    ToastUtils.show(context,tip)
                }
                return true
            }
            //跳转至其他的小程序
            if (isJumpOtherMini(newUrl)) {

                val urlPair = getJumpOtherMiniParams(newUrl)
                val id = urlPair?.first
                val path = urlPair?.second
                TLog.d("router", "id=${id},path=${path} ")
                jumpMini(path,context,id)
                return true
            }

            //解析分享小程序路径并跳转
            val path = isJumpMinuUriAndGetJumpPath(newUrl)
            if (path != null) {
                jumpMini(path, context)
                return true
            }

            //跳转机器列表界面
            if (isMachineFilter(newUrl)) {
                // All query parameters, or null when there are none, go straight to the sort list
                // screen.
                val item = parseJumpUrlParams(newUrl)
                DIntent.showSortDetailActivity(context, item)
                return true
            }

            //跳转萌新界面
            if (isNoobIndex(newUrl)) {
                // The tab query value, or null when absent, is passed to the noob screen; true is
                // returned once the block call completes.
                gachaRuncatching {
                    val item = parseJumpUrlParams(newUrl)
                    val value = item?.get("tab")

                    TLog.d("noob", "router = $newUrl,key = tab, value = $value")
                    DIntent.showNoobActivity(context,value)
                }
                return true
            }
            //跳转欧气赏筛选列表
            if (isOuQiFilter(newUrl)) {
                // The empty-map fallback lets a default title be added when the link has no query.
                // A title already in the query is kept.
                val params = parseJumpUrlParams(newUrl) ?: HashMap()
                if (!params.containsKey("title")) {
                    params["title"] = if (newUrl.contains(ROUTER_FILTER_NEW_OUQI)) "新品上架" else "欧气赏"
                }
                DIntent.showOqiActivity(context, params)

                return true
            }
            if (isSignInPage(newUrl)) {
                // Opens the sign-in H5 page from getSignH5Url, not the link itself.
                return openWeb(getSignH5Url(), context)
            }
            if (isCustService(newUrl)) {
                DIntent.showCustServiceActivity(context, null)
                return true
            }
            // startsWith on a string that includes ?energy=1, so only links whose query begins
            // with energy=1 match. Other hot-list links fall through to the route map.
            if (isEnergyActi(newUrl)) {
                DIntent.showEnergyListActi(context)
                return true
            }
            //跳转到其他
            val res = openActivity(context, newUrl)

            if (!res) {
                ToastUtils.showShortToast("此版本暂不支持该链接，请升级至最新版本。")
            }

            return res
        }

        /**
         * Collects every query parameter into a map, taking the first value for a repeated key.
         * Example: ?a=1&b=2 gives {a=1, b=2}. Returns null instead of an empty map when there are
         * no parameters, so every caller must handle null.
         */
        private fun parseJumpUrlParams(url: String): HashMap<String, String>? {
            val uri: Uri? = Uri.parse(url)
            uri?.apply {
                val set = queryParameterNames
                if (set != null) {
                    val params = HashMap<String, String>()
                    for (key in set) {
                        if (key != null) {
                            var value = getQueryParameter(key)
                            value?.let {
                                params[key] = value
                            }
                        }
                    }
                    return if (params.size > 0) params else null
                }
            }
            return null
        }

        /**
         * Returns the first title query value, or 商品列表 when there is none.
         */
        private fun parseTitle(url: String): String {
            var title = "商品列表"
            val uri: Uri? = Uri.parse(url)
            uri?.let {
                val parameterNames = it.queryParameterNames
                if (parameterNames != null) {
                    for (key in parameterNames) {
                        if (key != null) {
                            var value: String?
                            when (key) {
                                "title" -> {
                                    value = it.getQueryParameter(key)
                                    value?.let { title = value }
                                    // The loop stops at the first title key.
                                    break
                                }
                            }
                        }
                    }
                }
            }
            return title
        }


        /**
         * Most predicates use contains, so a route string anywhere in the url, even inside a query
         * value, matches. That is why their order in startActivity matters.
         */
        private fun isExchangeActivityDetail(url: String) = url.contains(POINT_ACTIVITY_EXCHANGE_PAGE)
        private fun isCustService(url: String) = url.startsWith(ROUTER_CUST_SERVICE)
        private fun isEnergyActi(url: String) = url.startsWith(ROUTER_ENERGY_LIST)
        private fun isMachineFilter(url: String) = url.contains(ROUTER_FILTER_MACHINE)
        private fun isNoobIndex(url: String) = url.contains(ROUTER_NOOB)
        private fun isRechargeVip(url: String) = url.contains(ROUTER_RECHARGE_VIP)
        private fun isRechargeDefault(url: String) = url.contains(ROUTER_RECHARGE_DEFAULT)
        private fun isCopy(url: String) = url.contains(ROUTER_COPY)
        /**
         * The contains test already covers exact equality.
         */
        private fun isLoginOut(url: String) = url == ROUTER_LOTIN_OUT || url.contains(ROUTER_LOTIN_OUT)
        private fun isYiFanDetail(url: String) = url.contains(ROUTER_BOX_DETAIL)
        private fun isBradeLiaIndex(url: String) = url.contains(ROUTER_MARKET_INDEX)
        private fun isBradeLiaProduct(url: String) = url.contains(ROUTER_MARKET_PRODUCT)
        private fun isSignInPage(url: String) = url.contains(SIGNIN_PAGE)
        /**
         * The http prefix alone also matches https and any other string that begins with http.
         */
        private fun isWebUri(url: String) = url.startsWith("http") || url.startsWith("https")
        private fun isGacha(url: String) = url.contains(ROUTER_MACHINE_SCHEME)
        fun isShare(url: String) = url.startsWith("$ROUTER_SHARE?")

        /**
         * 解析分享小程序链接，返回小程序路径，不是小程序链接时返回null
         */
        private fun isJumpMinuUriAndGetJumpPath(url: String): String? {
            return kotlin.runCatching {
                if (url.contains(MINI_JUMP_LOWERCASE))
                    url.substring((MINI_JUMP_LOWERCASE + SLASH).length)
                else if (url.contains(MINI_JUMP_UPPERCASE))
                    url.substring((MINI_JUMP_UPPERCASE + SLASH).length)
                else null
            }.getOrNull()
        }

        /**
         * 判断是否为其他小程序id跳转
         */
        private fun isJumpOtherMini(url: String): Boolean {
            val matchRes = kotlin.runCatching { Pattern.compile("($MINI_JUMP_FROM_ID)(/\\w|[!@#$%^&*()+_]/)((\\d|\\D)+)").matcher(url).matches() }.getOrNull()

            return matchRes ?: false
        }

        /**
         * Does nothing when url is null; a null miniId selects the default WeChatUtils.miniId.
         */
        private fun jumpMini(url:String?, context: Context, miniId: String? = null){
            url?.let { it ->
                //跳发行版小程序
                if (miniId == null){
                    WeChatUtils.jumpMinProgrom(context, it, WeChatUtils.miniId)
                }
                else
                    WeChatUtils.jumpMinProgrom(context, it, miniId)
            }
        }

        /**
         * Takes the first path segment as the mini-program id and joins the remaining segments
         * with slashes, then appends ?query when there is one. Any exception gives null.
         */
        private fun getJumpOtherMiniParams(url: String):Pair<String?,String>? {
            return runCatching {
                val uri: Uri? = Uri.parse(url)
                val routerQuery = uri?.query
                var id:String? = null
                var path = ""
                uri?.pathSegments?.let {
                    for ((index, segments) in it.withIndex()) {
                        if (index == 0){
                            id = uri.pathSegments[0]
                        }else {
                            // No slash is added before the second segment, so the path is
                            // relative. Example: [wx123, pages, index] gives pages/index.
                            path += (if (index == 1) "" else "/") + segments
                        }
                    }
                }
                val jumpPath = if (routerQuery != null)"$path?$routerQuery" else path
                Pair(id, jumpPath)
            }.getOrNull()
        }


        /**
         * Every route constant is built on this scheme, so changing it changes every link the
         * predicates and the route map accept.
         */
        val OQI_SCHEME = "sellevan://"

        val SLASH = "/"
        /**
         * ..............................begin(乱七八糟的)................................................***
         */
        val ROUTER_MACHINE_SCHEME = "${OQI_SCHEME}machine/"

        /**
         * The :EGG_ID segment is a route-map placeholder. The shorter ROUTER_MACHINE_SCHEME prefix
         * is what selects the gacha branch.
         */
        val ROUTER_MACHINE = "${ROUTER_MACHINE_SCHEME}:EGG_ID"

        val ROUTER_SHOP = "${OQI_SCHEME}shop/:JUMP_MACHINE_ID"

        /**
         * 话题跳转，路径参数 id，查询参数 type
         */
        val ROUTER_TOPIC = "${OQI_SCHEME}topic/:id"

        /**
         * 欧气赏详情界面
         */
        val ROUTER_BOX_DETAIL = "${OQI_SCHEME}yifan/box"

        /**
         * 热门列表
         */
        val ROUTER_YIFAN_HOT = "${OQI_SCHEME}yifan/hot/list"

        /**
         * 扭蛋机列表界面
         */
        val ROUTER_FILTER_MACHINE = "${OQI_SCHEME}machines/index"

        /**
         * 欧气赏列表
         */
        val ROUTER_FILTER_OUQI = "${OQI_SCHEME}yifan/list"

        /**
         * 欧气赏新品上架
         */
        val ROUTER_FILTER_NEW_OUQI = "${OQI_SCHEME}yifan/new/list"

        /**
         * 订单界面,带参数对应订单类型position
         */
        val ROUTER_ORDRES = "${OQI_SCHEME}orders/:ORDER_POS"

        /**
         * 欧气赏首页
         */
        val ROUTER_BOX = "${OQI_SCHEME}yifan/index"

        /**
         * 扭蛋柜
         */
        val ROUTER_CABINET = "${OQI_SCHEME}cabinet"

        /**
         * 优惠券
         */
        val ROUTER_COUPON = "${OQI_SCHEME}coupon"

        /**
         * 话题首页
         */
        val ROUTER_TOUPIC = "${OQI_SCHEME}topics"

        /**
         * 首页
         */
        val ROUTER_MAIN = "${OQI_SCHEME}home"

        /**
         * 积分商城
         */
        val POINT_SHOP_PAGE = "${OQI_SCHEME}point/shop"

        /**
         * 任务中心
         */
        val POINT_INDEX_PAGE = "${OQI_SCHEME}point/index"

        /**
         * 积分商城兑换详情
         * 参数: machineId 机器号, prizeId 商品id, type(1 为优惠券), sourceType
         */
        val POINT_ACTIVITY_EXCHANGE_PAGE = "${OQI_SCHEME}point/detail"

        /**
         * 积分明细
         */
        val POINT_MORE = "${OQI_SCHEME}point/more"

        /**
         * 首页搜索
         */
        val ROUTER_SEARCH = "${OQI_SCHEME}search"

        /**
         * 充值页面
         */
        val ROUTER_DEPOSIT = "${OQI_SCHEME}deposit"

        /**
         * 圈子首页
         */
        val ROUTER_POST_FIRSTPAGE = "${OQI_SCHEME}circle/index"

        /**
         * 发布贴子
         */
        val ROUTER_POST_SEND = "${OQI_SCHEME}circle/send"

        /**
         * 用户界面 ：ID 用户id
         */
        val ROUTER_USER_CABINET = "${OQI_SCHEME}circle/user/:id"

        val ROUTER_EGG_MACHINE_BUY_SHOW =
            "${OQI_SCHEME}circle/machine/:id"

        /**
         * 话题详情
         */
        val ROUTER_TOPIC_CABINET =
            "${OQI_SCHEME}circle/topic/:ROUTER_TOPIC_POST_CONTENT"

        /**
         * 帖子详情
         */
        val ROUTER_POST_DETAIL =
            "${OQI_SCHEME}circle/post/:JUMP_POST_DETAIL_ID"

        /**
         * 萌新界面
         */
        val ROUTER_NOOB = "${OQI_SCHEME}noob/index"


        /**
         * 折扣列表
         */
        val ROUTER_DISCOUNT = "${OQI_SCHEME}discount/list"

        /**
         * 个人信息编辑
         */
        val ROUTER_USER_INFO_EDIT = "${OQI_SCHEME}user/info/edit"

        /**
         * 招行专区
         */
        val ROUTER_ZSBANK = "${OQI_SCHEME}special/cmb"

        /**
         * 神秘商店
         */
        val ROUTER_MYSTICAL = "${OQI_SCHEME}special/mystical"

        /**
         * 签到界面
         */
        val SIGNIN_PAGE = "${OQI_SCHEME}checkIn"

        /**
         * 分享列表
         */
        val ROUTR_SHARE_LIST = "${OQI_SCHEME}share/list"

        //分享跳转小程序路径：
        val MINI_JUMP_UPPERCASE = OQI_SCHEME + "miniApp"
        /**
         * Both spellings exist because the contains tests in isJumpMinuUriAndGetJumpPath are
         * case-sensitive. The lowercase form is tried first.
         */
        val MINI_JUMP_LOWERCASE = OQI_SCHEME + "miniapp"

        //跳转其他小程序id：
        val MINI_JUMP_FROM_ID: String = OQI_SCHEME + "miniAppById"

        //抽赏抽0元路径
        val MINI_JUMP_LOTTERY_ZERO: String = MINI_JUMP_LOWERCASE + SLASH + "pages/share/lotteryList/lotteryList"

        //抽赏列表
        val ROUTER_RAFFLES = "${OQI_SCHEME}raffle/list"
        /**
         * Like the other :id routes, this is resolved by the route map in initRouter.
         */
        val ROUTER_RAFFLE_DETAIL = "${OQI_SCHEME}raffle/detail/:id"
        val ROUTER_RAFFLE_ASSIST = "${OQI_SCHEME}raffle/assist/:id"
        //充值会员
        val ROUTER_RECHARGE_VIP = "${OQI_SCHEME}pay/vip"
        //默认充值
        val ROUTER_RECHARGE_DEFAULT = "${OQI_SCHEME}pay/deposit"

        //刷新web地址
        val WEB_REFRESH = "${OQI_SCHEME}web/refresh"

        //copy
        val ROUTER_COPY = "${OQI_SCHEME}pasteboard/copy"

        //退出登录
        val ROUTER_LOTIN_OUT = "${OQI_SCHEME}signOut"

        //我的店铺
        val ROUTER_STORE_MY = "${OQI_SCHEME}bradeLia/store/my"
        //用户的店铺
        val ROUTER_STORE_USER = "${OQI_SCHEME}bradeLia/store/user/:id"
        //跳蚤市场首页
        val ROUTER_MARKET_INDEX = "${OQI_SCHEME}bradeLia/market/index"
        //跳蚤市场详情
        val ROUTER_MARKET_MACHINE = "${OQI_SCHEME}bradeLia/market/machine/:source_id"
        //跳蚤市场盲盒详情
        val ROUTER_MARKET_MANGHE = "${OQI_SCHEME}bradeLia/market/manghe/"
        //跳蚤市场商品详情
        val ROUTER_MARKET_PRODUCT = "${OQI_SCHEME}bradeLia/market/product"

        //登录
        val ROUTER_SIGN_IN = "${OQI_SCHEME}signIn"
        //分享
        val ROUTER_SHARE = "${OQI_SCHEME}share"
        //福利-->集卡活动
        val ROITER_MACHINE_COLLECT_ACTIVITY = "${OQI_SCHEME}machine/collect/activity/list"
        //赏机券兑换页面
        val ROUTER_REDEEM = "${OQI_SCHEME}redeem"

        //个人中心
        val ROUTER_GACHA_MINE="${OQI_SCHEME}mine"

        // 盲盒详情
        val ROUTER_MANGHE_BOX="${OQI_SCHEME}manghe/box/:id"
        // 盲盒列表详情
        val ROUTER_MANGHE_DETAIL_BOX="${OQI_SCHEME}manghe/box/:id/detail/:boxId"
        // 欧横首页
        val ROUTER_OUHUANG_INDEX="${OQI_SCHEME}earn/index"

        // 成就中心
        val ROUTER_USER_ACHIEVE="${OQI_SCHEME}user/achievement"

        // 我的能量中心
        val ROUTER_ENERGY_CENTER = "${OQI_SCHEME}luck"
        //福利中心
        val ROUTER_WELFARE="${OQI_SCHEME}welfare"

        val ROUTER_COLLECTION = "${OQI_SCHEME}collection"

        val ROUTER_FUN_CARD = "${OQI_SCHEME}funcard"

        //客服页面
        val ROUTER_CUST_SERVICE = "${OQI_SCHEME}custService"

        //能量值活动列表
        val ROUTER_ENERGY_LIST = "${OQI_SCHEME}yifan/hot/list?energy=1"

        //福利消费明细
        val ROUTER_WELFARE_COST_DETAIL = "${OQI_SCHEME}welfare/cost/detail"
        //能量币消费明细
        val ROUTER_COIN_COST_DETAIL = "${OQI_SCHEME}coin/cost/detail"

        //Collect商品列表
        val ROUTER_CONFLATE_INDEX = "${OQI_SCHEME}product/fusion"

        /**
         * ..............................end(乱七八糟的)................................................***
         */

    }

}
