package cc.topop.sellevan.data.http

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.exception.ApiException
import cc.topop.sellevan.common.utils.Constants
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/*
 * Requests the view models start ahead of collecting them: each starts at once in the given scope
 * and its Deferred yields the data of the ApiService answer, or fails with an ApiException carrying
 * the server's code and message.
 */

private val api: ApiService get() = HttpCenter.getApi()

@Suppress("UNCHECKED_CAST")
private fun <T> BaseBean<T>.dataOrThrow(): T {
    if (!success()) throw ApiException(code, getError())
    if (hasReceives()) {
        LiveEventBus.get<Any>("SHOW_RECEIVE_POP").postDelay(getReceivesData(), 700)
    }
    return data as T
}

fun getConfigsAsync(scope: CoroutineScope) = scope.async { api.getHomeConfig().dataOrThrow() }

fun getBannerAsync(scope: CoroutineScope) = scope.async { api.getYiFanBanners().dataOrThrow() }

fun getAchieveFloatIconAsync(scope: CoroutineScope) = scope.async { api.getAchieveFloatIcon().dataOrThrow() }

fun getNoobConfigAsync(scope: CoroutineScope) = scope.async { api.getNoobConfig().dataOrThrow() }

/** type 0 counts the whole cabinet, any other the items about to expire. */
fun getToyCabinetCountAsync(scope: CoroutineScope, type: Int) =
    scope.async { (if (type == 0) api.getCabinetCountAll() else api.getExpiringCabinetCount()).dataOrThrow() }

fun getTotalNotifyAsync(scope: CoroutineScope) = scope.async { api.getUnreadCount().dataOrThrow() }

fun getTipsConfigsAsync(scope: CoroutineScope) = scope.async { api.getTipsConfigs().dataOrThrow() }

fun getOuCardAsync(scope: CoroutineScope) = scope.async { api.getVipBenefits().dataOrThrow() }

fun getMineMenu(scope: CoroutineScope) = scope.async { api.getMineMenuProfile().dataOrThrow() }

fun getNotifyMsg(scope: CoroutineScope) = scope.async { api.getUnreadCount().dataOrThrow() }

fun getUser(scope: CoroutineScope) = scope.async { api.getMyInfo().dataOrThrow() }

fun getBradeLiaConfig(scope: CoroutineScope) = scope.async { api.getBradeLiaPurchaseConfig().dataOrThrow() }

/** The debug screen's batch: a few config requests started together, each answer as JSON text. */
fun apiRequests(scope: CoroutineScope): List<Deferred<String>> = listOf(
    scope.async { Constants.GLOBAL_GSON.toJson(api.getHomeConfig().dataOrThrow()) },
    scope.async { Constants.GLOBAL_GSON.toJson(api.getTipsConfigs().dataOrThrow()) },
    scope.async { Constants.GLOBAL_GSON.toJson(api.getNoobConfig().dataOrThrow()) }
)

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun getAppBottomMenuAsync() = GlobalScope.async { api.getAppBottomMenu().dataOrThrow() }

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun checkAppVersionAsync() = GlobalScope.async { api.getAppVersion().dataOrThrow() }

/** Favourite / unfavourite a yifan box. */
fun addFavorite(scope: CoroutineScope, id: Long) = scope.async { api.yiFanFavorite(id).dataOrThrow() }

fun removeFavorite(scope: CoroutineScope, id: Long) = scope.async { api.yiFanUnfavorite(id).dataOrThrow() }

/** The welfare goods of one classify, a page (GET /v1/welfare/search); classify_id is [inferred]. */
fun fetchBoxList(scope: CoroutineScope, page: Int, classifyId: Int?) = scope.async {
    api.searchWelfare(page, HashMap<String, String>().apply { classifyId?.let { put("classify_id", it.toString()) } }).dataOrThrow()
}

/** The signed-in user (GET /v1/me/info), shown at the top of the welfare page. */
fun fetchHome(scope: CoroutineScope) = scope.async { api.getMyInfo().dataOrThrow() }

/** One page of yifan boxes (GET /v2/yifan/list) filtered by params, e.g. the energy-special ones. */
fun fetchLuckyList(scope: CoroutineScope, page: Int, params: HashMap<String, String>) =
    scope.async { YiFanResponse(api.getYiFanList(page, params).dataOrThrow().boxes) }

/** Exchanges points for the goods the request names. */
fun postExchange(scope: CoroutineScope, token: String, request: ExchangeRequest) =
    scope.async { api.redeemWelfareGoods(token, request).dataOrThrow() }

/** One page of the wallet (coin) log of a month, optionally of one action (GET /v1/me/log/wallet/month). */
fun CoroutineScope.fetchCoinDetails(page: Int, date: String, action: String?) =
    async { api.getWalletMonthLog(page, date, action).dataOrThrow() }

fun requestMachineFilterConfig(scope: CoroutineScope, params: HashMap<String, String>) =
    scope.async { api.getGachaFilterConfig(params).dataOrThrow() }

fun requestOuqiFilterConfig(scope: CoroutineScope) = scope.async { api.getYiFanFilterConfig().dataOrThrow() }

/** The filter config of the other list kinds (flea market). */
fun requestFilterConfig(scope: CoroutineScope) = scope.async { api.getBradeLiaFilterConfig().dataOrThrow() }

/** The user's cabinet (toy cabinet), one page, filtered by params. */
fun getCabinetList(scope: CoroutineScope, page: Int, params: HashMap<String, String>) =
    scope.async { api.getMyCabinet(page, params).dataOrThrow() }

fun getRecommendCabinetList(scope: CoroutineScope, page: Int) =
    scope.async { api.getRecommendCabinet(page).dataOrThrow() }

/** One page of the goods a user's shop (flea market) offers. */
fun getMachineShopList(scope: CoroutineScope, page: Int, userId: Long) =
    scope.async { api.getBradeLiaShopList(page, userId).dataOrThrow() }

/** The descriptions (favourite flags, ...) of the machines in a recommendation page. */
fun getDescribeMachines(scope: CoroutineScope, container: MachineContainer) = scope.async {
    api.postFeedExtra(ClassifyDescRequestBean().apply {
        ids = ArrayList(container.machines.map { it.id })
        source_type = ArrayList(container.machines.map { it.favoriteSrourceType })
    }).dataOrThrow()
}

/** The favourite flags of the yifan boxes whose ids request carries (POST /v1/yifan/extra). */
fun getClassifyDesc(scope: CoroutineScope, request: ClassifyDescRequestBean) =
    scope.async { api.getYiFanExtra(request).dataOrThrow() }

/** The favourite flags of the recommended machines whose ids request carries (POST /v2/feed/extra). */
fun CoroutineScope.asyncClassifyDesc(request: ClassifyDescRequestBean) = async { api.postFeedExtra(request).dataOrThrow() }

fun getEggDetail(scope: CoroutineScope, id: Long) = scope.async { api.getMyCabinetDetail(id).dataOrThrow() }

/** One page of the cabinet items matching key (GET /v1/cabinet/search). */
fun searchEggAsync(scope: CoroutineScope, key: String, page: Int) = scope.async { api.searchCabinet(key, page).dataOrThrow() }

fun changeEggProtect(scope: CoroutineScope, request: ProtectRequestBean) =
    scope.async { api.protectCabinet(request).dataOrThrow() }

fun getOuCard(scope: CoroutineScope) = scope.async { api.getVipBenefits().dataOrThrow() }

/** Favourite / unfavourite a manghe (blind box) machine: the machine favourite endpoints. */
fun addMangheFavorite(scope: CoroutineScope, id: Long) = scope.async { api.addFavoritesMachine(id).dataOrThrow() }

fun removeMangheFavorite(scope: CoroutineScope, id: Long) = scope.async { api.removeFavoritesMachine(id).dataOrThrow() }

/** The result of a yifan purchase paid through a third-party SDK, by its trade number. */
fun queryTradeAsync(scope: CoroutineScope, tradeNo: String) = scope.async { api.getYiFanBoughtEcho(tradeNo).dataOrThrow() }

/** The cookie (points) and energy (luck) logs, one page. */
fun CoroutineScope.fetchCookieDetails(page: Int) = async { api.getPointsLogs(page).dataOrThrow() }

fun CoroutineScope.fetchEnergyDetails(page: Int) = async { api.getLuckLogs(page).dataOrThrow() }

/** The status of a deposit order paid through a third-party SDK (GET /v1/pay/order/{tradeNo}/status). */
fun checkOrderAsync(scope: CoroutineScope, orderNo: String) = scope.async { api.getPayOrderStatus(orderNo).dataOrThrow() }

/** One page of gacha machines; page, limit, sort, topic and the category filters go as query parameters. */
fun fetchGachaList(scope: CoroutineScope, params: Map<String, Any>) =
    scope.async { api.getGachaFilter(HashMap(params.mapValues { it.value.toString() })).dataOrThrow() }

/** The descriptions (favourite state, labels) of the machines named in [request]. */
fun fetchMachineDescribe(scope: CoroutineScope, request: ClassifyDescRequestBean) =
    scope.async { api.postFeedExtra(request).dataOrThrow() }

/** The recommend blocks at the top of the home page. */
fun fetchHomeRecommend(scope: CoroutineScope) = scope.async { api.getHomeRecommend().dataOrThrow() }

/** One page of the yifan hot list: the ids of the hot boxes (GET /v1/yifan/hot/list). */
fun recommendRequest(scope: CoroutineScope, page: Int, pageSize: Int) =
    scope.async { api.getYiFanHotList(page, pageSize).dataOrThrow() }

/** The hot boxes of the home page: the first 4 hot ids, then their boxes (POST /v1/yifan/hot/resume). */
fun hotBoxesRequest(scope: CoroutineScope) = scope.async {
    val ids = api.getYiFanHotList(0, 4).dataOrThrow().hots ?: listOf()
    api.yiFanHotResume(ClassifyDescRequestBean().apply { this.ids = ids }).dataOrThrow()
}

/** The first page of the unfiltered yifan list (GET /v2/yifan/list). */
fun totalBoxesRequest(scope: CoroutineScope) = scope.async { api.getYiFanList(0, HashMap()).dataOrThrow() }

/** The user's favourite yifan boxes, first page (GET /v1/me/favorite/yifan). */
fun favoriteRequest(scope: CoroutineScope) = scope.async { api.getFavoriteYiFan(0).dataOrThrow() }

/** The home page blocks (GET /v1/yifan/index/blocks). */
fun refreshRequest(scope: CoroutineScope) = scope.async { api.getYiFanIndexBlocks().dataOrThrow() }

/**
 * The next page of the yifan list as recommend boxes: page 0 comes with totalBoxesRequest, so
 * load-more number [page] asks for list page page + 1.
 */
fun loadMoreRequest(scope: CoroutineScope, page: Int) = scope.async {
    cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse(
        totalBoxes = api.getYiFanList(page + 1, HashMap()).dataOrThrow().boxes
    )
}

/** One page of the yifan list filtered by [map] (GET /v2/yifan/list), as a YiFanResponse. */
fun getYiFanList(scope: CoroutineScope, page: Int, map: HashMap<String, String> = HashMap()) = scope.async {
    cc.topop.sellevan.bean.responsebean.YiFanResponse(api.getYiFanList(page, map).dataOrThrow().boxes)
}

/** The hot yifan boxes whose ids [request] carries (POST /v1/yifan/hot/resume). */
fun getYiFanByIds(scope: CoroutineScope, request: ClassifyDescRequestBean) =
    scope.async { api.yiFanHotResume(request).dataOrThrow() }
