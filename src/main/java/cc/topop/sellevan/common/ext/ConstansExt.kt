/*
 * Builds links to H5 pages. Each public function picks a path and passes it to getH5Url, which
 * uses the h5Url host from ApiService.config, or to getFrontH5Url, which uses the frontH5Url host.
 * Both add a _ts parameter set to the current millisecond time, so repeated calls produce
 * different URLs. getWithTitleTargetUri adds an encoded title parameter, but only to strings that
 * contain the machine router filter.
 */
package cc.topop.sellevan.common.ext

import android.net.Uri
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.data.http.ApiService

/**
 * 获取签到 路径
 */
fun getSignH5Url(): String{
    // Delegates to getMineSignUrl, so both functions return the same front-end sign-in link.
    return getMineSignUrl()
}

/**
 * 获取获奖榜单
 */
fun getLuckRank(type: Int,machineID: String,sourceType: Int?=1): String {
    // type, machineID and sourceType are placed into the query as given, without URL encoding.
    return getH5Url("/activitys/dist/collectionList/index.html?type=${type}&machineId=${machineID}&app=1&sourceType=${sourceType}")
}

/**
 * 获取新手引导
 */
fun getNoobHelpH5Url(): String {
    return getH5Url("/v1/notice/181?app=1")
}

/**
 * 获取玩法说明
 */
fun getOhuangPlayTips(): String {
    // This path already has a query, so getH5Url appends _ts after "&", giving host +
    // "/v1/notice/77?app=1&_ts=<millis>".
    return getH5Url("/v1/notice/77?app=1")
}

/**
 * 获取今日任务说明
 */
fun getTodayTaskTips(): String {
    // This path has no query, so _ts is appended after "?", giving host +
    // "/v1/notice/412?_ts=<millis>".
    return getH5Url("/v1/notice/412")
}

/**
 * 获取预售协议
 */
fun getPreOrderContract(): String {
    return getH5Url("/v1/notice/261")
}


/**
 * 获取转售服务协议
 */
fun getBradeLiaSellContract(): String {
    return getH5Url("/v1/notice/197?app=1")
}

/**
 * 合并的提示
 */
fun getConflateTip(): String {
    return getH5Url("/v1/notice/634?app=1")
}

/**
 * 一番赏玩法说明
 */
fun getYiFanPlayLearnDesc(): String {
    return getH5Url("/v1/notice/262?app=1")
}

/**
 * 盲盒规则
 */
fun getMangHeRule(): String {
    return getH5Url("/v1/notice/336?app=1")
}

/**
 * 转售帮助说明
 */
fun getBradeLiaSellHelpContract(): String {
    return getH5Url("/v1/notice/263?app=1")
}
/**
 *  捕鱼活动页面
 */
fun getCatchFishH5Url(): String {
    return getH5Url("/activitys/dist/catchFish/index.html?app=1")
}
/**
 *  服务协议规则
 */
fun getUserPolicy(): String {
    return getH5Url("/v1/notice/260")
}

/**
 *  隐私政策
 */
fun getUserPrivacy(): String {
    return getH5Url("/v1/notice/658")
}

/**
 *  获取邮费规则页面
 */
fun getPostageRule(): String {
    return getH5Url("/v1/notice/276?app=1")
}

/**
 *  获取 vip 页面
 */
fun getVipUrl(): String {
    return getH5Url("/activitys/dist/monthlyCard/index.html?app=1")
}

/**
 *  获资质页面
 */
fun getQualPage(): String {
    return getH5Url("/v1/notice/488?app=1")
}

/**
 *  获抽抽乐 玩法模式头部正在说明
 */
fun getGachaponRulePage(): String {
    return getH5Url("/v1/notice/463?app=1")
}

/**
 *  获得vip权益说明
 */
fun getVipDesc(): String {
    return getH5Url("/v1/notice/221?app=1")
}

/**
 *  获得能量说明
 */
fun getEnergyTips(): String {
    return getH5Url("/v1/notice/403?app=1")
}
/**
 *  充卡提示协议
 */
fun getRechargeCardTip(): String {
    return getH5Url("/v1/notice/547?app=1")
}

/**
 *  充卡提示协议
 */
fun getRechargeCardTip2(): String {
    return getH5Url("/v1/notice/548?app=1")
}

/**
 * 获取签到
 */
fun getMineSignUrl(): String {
    // Uses the front-end host rather than the API-configured H5 host.
    return getFrontH5Url("/signIn/index.html?app=1")
}

/**
 * 获取抓娃娃机页面
 */
fun getMineDollMachine(): String {
    return getFrontH5Url("/clawMachine/clawMachine.html?app=1")
}

/**
 * 换选卡说明页；ruleType 指定规则类型
 */
fun getRepickH5Url(ruleType: Int? = null): String {
    // A null ruleType leaves out the type parameter. ruleType 2 gives
    // "/repick/index.html?type=2&app=1"; both forms end in app=1.
    return getFrontH5Url(if (ruleType == null) "/repick/index.html?app=1" else "/repick/index.html?type=$ruleType&app=1")
}

/**
 * 从api中获取h5链接
 */
private  fun getH5Url(path:String): String {
    // The host is read from ApiService.config on every call, so a config change takes effect on
    // the next link built.
    val host = ApiService.config.h5Url()
    // Paths that already have a query string get the cache-busting _ts joined with
    // "&"; any other path gets "?".
    return if (path.contains("?")){
        "$host$path&_ts=${System.currentTimeMillis()}"
    }else{
        "$host$path?_ts=${System.currentTimeMillis()}"
    }
}

/**
 * 获取前端Host地址  front
 */
private  fun getFrontH5Url(path:String): String {
    // Paths ending in "app=1" get _ts joined with "&", others with "?", against the front-end host.
    val host = ApiService.config.frontH5Url()
    // Every path passed in here ends in "app=1", so all of them take the "&" branch.
    return if (path.endsWith("app=1")){
        "$host$path&_ts=${System.currentTimeMillis()}"
    }else{
        "$host$path?_ts=${System.currentTimeMillis()}"
    }
}

//机台链接追加 title 参数
 fun String.getWithTitleTargetUri(title: String?): String{
   // Other strings are returned unchanged. For "x?a=1" containing the filter, title "A B" gives
   // "x?a=1&title=A%20B". Without an existing "?", the title starts the query instead.
   return if (contains(RouterUtils.ROUTER_FILTER_MACHINE)) "$this${if (this.contains("?")) "&" else "?"}title=${Uri.encode(title)}" else this
}
