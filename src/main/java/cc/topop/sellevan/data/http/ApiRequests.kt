package cc.topop.sellevan.data.http

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/*
 * Requests the view models start ahead of collecting them: each starts at once in the given scope
 * and its Deferred yields the ApiService answer.
 */

private val api: ApiService get() = HttpCenter.getApi()

fun getConfigsAsync(scope: CoroutineScope) = scope.async { api.getHomeConfig() }

fun getBannerAsync(scope: CoroutineScope) = scope.async { api.getYiFanBanners() }

fun getAchieveFloatIconAsync(scope: CoroutineScope) = scope.async { api.getAchieveFloatIcon() }

fun getNoobConfigAsync(scope: CoroutineScope) = scope.async { api.getNoobConfig() }

/** type 0 counts the whole cabinet, any other the items about to expire. */
fun getToyCabinetCountAsync(scope: CoroutineScope, type: Int) =
    scope.async { if (type == 0) api.getCabinetCountAll() else api.getExpiringCabinetCount() }

fun getTotalNotifyAsync(scope: CoroutineScope) = scope.async { api.getUnreadCount() }

fun getTipsConfigsAsync(scope: CoroutineScope) = scope.async { api.getTipsConfigs() }

fun getOuCardAsync(scope: CoroutineScope) = scope.async { api.getVipBenefits() }

fun getMineMenu(scope: CoroutineScope) = scope.async { api.getMineMenuProfile() }

fun getNotifyMsg(scope: CoroutineScope) = scope.async { api.getUnreadCount() }

fun getBradeLiaConfig(scope: CoroutineScope) = scope.async { api.getBradeLiaPurchaseConfig() }

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun getAppBottomMenuAsync() = GlobalScope.async { api.getAppBottomMenu() }

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun checkAppVersionAsync() = GlobalScope.async { api.getAppVersion() }

/** Favourite / unfavourite a yifan box. */
fun addFavorite(scope: CoroutineScope, id: Long) = scope.async { api.yiFanFavorite(id) }

fun removeFavorite(scope: CoroutineScope, id: Long) = scope.async { api.yiFanUnfavorite(id) }

fun requestMachineFilterConfig(scope: CoroutineScope, params: HashMap<String, String>) =
    scope.async { api.getGachaFilterConfig(params) }

fun requestOuqiFilterConfig(scope: CoroutineScope) = scope.async { api.getYiFanFilterConfig() }
