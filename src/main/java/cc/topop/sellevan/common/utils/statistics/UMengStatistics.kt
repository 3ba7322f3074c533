/*
 * Sends the app's analytics to UMeng's MobclickAgent. Most business methods pick a fixed event ID
 * or use a caller string as the ID, build an optional attribute map, and pass through
 * eventDefaultWithDebug to eventDefault, which chooses a call with or without attributes.
 * statisticsEvent and eventTab take another path: they add eventType, eventName and userId and
 * report with the stored application context. That context is a lateinit set by initStatistices,
 * so initStatistices must run before statisticsEvent, eventTab or onExitApp. One shared instance
 * lives in the companion.
 */
package cc.topop.sellevan.common.utils.statistics

import android.content.Context

import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.ui.recharge.payment.DirectPayType

import com.umeng.analytics.MobclickAgent

import cc.topop.sellevan.account.UserManager

class UMengStatistics : IStatisticsInterface {

    /**
     * Reading this before initStatistices throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppContext: Context

    override fun trackBeginPage(pageName: String) {
        MobclickAgent.onPageStart(pageName)
    }

    override fun trackEndPage(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }

    override fun eventTab(context: Context?, fragType: FragmentType) {
        TLog.d("Gacha_UMeng", "统计-TAB")
        fragType.run {
            // Each tab maps to a pair from TrackData.ClickTrackData, and any FragmentType not
            // listed here falls back to homeTab.
            val curTab = when (this) {
                FragmentType.TYPE_CABINET -> {
                    TrackData.ClickTrackData.eggCabinetTab
                }
                FragmentType.TYPE_JISHOU -> {
                    TrackData.ClickTrackData.jiShouTab
                }
                FragmentType.TYPE_GACHA -> {
                    TrackData.ClickTrackData.niuDanTab
                }
                FragmentType.TYPE_WELFARE -> {
                    TrackData.ClickTrackData.welfareTab
                }
                FragmentType.TYPE_MINE -> {
                    TrackData.ClickTrackData.mineTab
                }
                else -> {
                    TrackData.ClickTrackData.homeTab
                }
            }
            // This goes through statisticsEvent with no extra attributes, so it reports with
            // mAppContext and the passed context is not used.
            statisticsEvent(curTab, null)
        }
    }



    override fun statisticsEvent(event: Pair<String, String>, map: Map<String, Any>?) {
        // The event type is the ID's text before its first underscore, so an ID such as
        // "click_tab_home" gives "click"; an ID with no underscore is used whole.
        val eventType = event.first.split("_")[0]
        // Every event carries the current user id from UserManager, and the pair's second value is
        // sent as eventName.
        val newMap = hashMapOf<String, Any>(
            "eventType" to eventType,
            "eventName" to event.second,
            "userId" to UserManager.getUserId()
        )
        // Caller entries are added last, so a caller key named eventType, eventName or userId
        // replaces the built value; a null or empty map adds nothing.
        if (!map.isNullOrEmpty()) {
            newMap.putAll(map)
        }
        MobclickAgent.onEventObject(mAppContext, event.first, newMap)

    }

    override fun eventDefault(context: Context?, eventId: String, map: HashMap<String, Any>) {
        // An empty map goes out as a plain onEvent with no attributes, while any entry switches to
        // onEventObject with the map as attributes. The context is passed through unchecked.
        if (map.size <= 0) {
            MobclickAgent.onEvent(context, eventId)
        } else {
            MobclickAgent.onEventObject(context, eventId, map)
        }
    }

    override fun initStatistices(application: Context) {
        mAppContext = application
    }

    override fun onExitApp() {
        MobclickAgent.onKillProcess(mAppContext)
    }

    override fun eventPlaceOrder(context: Context?) {
        // A null context drops the event entirely, unlike most methods here, which pass the
        // context on.
        context?.let {
            eventDefaultWithDebug(it, "place_order")
            TLog.d("Gacha_UMeng", "统计下单}")
        }
    }

    override fun eventCabinetFilter(context: Context?, filterValue: String)
    {
        // The filter value itself becomes the event ID, so each distinct value is counted as a
        // separate event, and the same holds for the other methods that forward a caller string.
        eventDefault(context, filterValue)
    }

    override fun eventCabinetOrder(context: Context?, orderValue: String)
    {
        eventDefault(context, orderValue)
    }

    override fun eventGetTaskPoint(context: Context?)
    {
        eventDefaultWithDebug(context,"get_task_point")
    }

    override fun eventGoToTheCircleDetailPage(context: Context?)
    {
        eventDefault(context,TrackData.Circle.goToTheDoughnutDetailsPage)
    }

    override fun eventCircleShare(context: Context?)
    {
        eventDefault(context,TrackData.Circle.circleSharing)
    }

    override fun eventCircleRelateTap(context: Context)
    {
        eventDefaultWithDebug(context, "circle_relate_tap")
        TLog.d("Gacha_UMeng", " 欧圈label 点击")
    }

    override fun eventHomeFoundMore(context: Context?,title :String)
    {
        eventDefault(context,title)
    }

    override fun eventHomeDetail(context: Context?,detail: String?)
    {
        // A null detail records nothing.
        detail?.let { eventDefault(context,it) }
    }

    override fun eventHomeFunctionArea(context: Context?,title :String)
    {
        eventDefault(context,title)
    }

    override fun eventHomeFunctionAdvertisingArea(context: Context?,title :String)
    {
        eventDefault(context,title)
    }

    override fun eventHomeCategoryNavigation(context: Context?)
    {
        eventDefault(context,TrackData.Home.categoryNavigation)
    }

    override fun eventRecommendMachine(context: Context?)
    {
        eventDefaultWithDebug(context,"show_gacha_popup")
    }

    override fun eventRecommendMachineClick(context: Context?)
    {
        eventDefaultWithDebug(context,"from_gacha_popup")
    }

    override fun eventCircleLike(context: Context?)
    {
        eventDefaultWithDebug(context,"circle_like")
    }

    override fun eventReleaseCircle(context: Context?)
    {
        eventDefault(context,TrackData.Circle.clickToReleaseTheDonut)
    }
    override fun eventReleaseCircleSuccessful(context: Context?)
    {
        eventDefault(context,TrackData.Circle.successfullyReleasedTheDonut)
    }

    override fun eventRecommendList(context: Context?)
    {
        eventDefault(context,TrackData.List.recommendedList)
    }

    override fun eventDeposit(context: Context, price: Long) {
        // This sends amount as a string plus one key that joins user id, channel, price and
        // today's date with underscores. For example, user 42 on channel abc paying 600 gives
        // 42_abc_600_ followed by the formatted date.
        eventDefaultWithDebug(
            context, "deposit",
            hashMapOf(
                "amount" to price.toString(),
                "userid_channel_amount_date" to "${UserManager.getUserId()}_${ChannelUtils.getChannel()}_${price}_${
                    TimeUtils.getCurrentTimeInString(
                        TimeUtils.DATE_FORMAT_DATE
                    )
                }"
            )
        )
        TLog.d("Gacha_UMeng", "充值金额统计 amount=$price")
    }

    override fun eventDepositDirect(context: Context?, price: Long, directType: DirectPayType, payType: PayType) {
        eventDefaultWithDebug(
            context, "pay_success",
            hashMapOf("price" to price, "value" to price.toString(), "source" to directType.value, "agent" to payType.value,
                "userid_channel_price_date" to "${UserManager.getUserId()}_${ChannelUtils.getChannel()}_${price}_${
                    TimeUtils.getCurrentTimeInString(
                        TimeUtils.DATE_FORMAT_DATE
                    )
                }"
            )
        )
        TLog.d("Gacha_UMeng", "直付充值金额统计 amount=$price")
    }

    /**
     * This only forwards to eventDefault, and the default empty map makes the call an event with
     * no attributes.
     */
    private fun eventDefaultWithDebug(context: Context?, name: String, map: HashMap<String, Any> = HashMap()) {
        eventDefault(context, name, map)
    }

    override fun eventShare(context: Context, shareTpye: MtaShareTpye) {
        when (shareTpye) {
            MtaShareTpye.Common -> {
                eventDefaultWithDebug(context, "share")
            }
            MtaShareTpye.RedBag -> {
                eventDefaultWithDebug(context, "share_hongbao")
            }
            MtaShareTpye.Discount -> {
                eventDefaultWithDebug(context, "share_discount")
            }
        }
    }

    override fun eventSiginIn(context: Context?) {
        eventDefaultWithDebug(context, "sigin_in")
    }

    override fun eventBuyVip(context: Context) {
        eventDefaultWithDebug(
            context, "buy_vip",
            hashMapOf(
                "userid_channel_amount_date" to "${UserManager.getUserId()}_${ChannelUtils.getChannel()}_${TimeUtils.getCurrentTimeInString(
                    TimeUtils.DATE_FORMAT_DATE)}"
            )
        )
        TLog.d("Gacha_UMeng", "充值 VIP ")
    }

    override fun eventLogin(context: Context, userId: Int) {
        // The UMeng profile sign-in takes the id as a string, and eventLoginOut ends that profile.
        MobclickAgent.onProfileSignIn("$userId")
    }

    override fun eventLoginOut(context: Context) {
        MobclickAgent.onProfileSignOff()
    }

    override fun eventProductBuy(context: Context, count: Int, price: Int, type: MtaTargetType) {
        // All three attributes are sent as strings, with the target type as the text of its value.
        val mutableMapOf = hashMapOf<String, Any>(
            "count" to count.toString(),
            "price" to price.toString(),
            "type" to type.value.toString()
        )
        // PAGE_YIFAN purchases are counted under yifan_buy, and every other target type shares
        // product_buy with the same attributes.
        when (type) {
            MtaTargetType.PAGE_YIFAN -> {
                eventDefaultWithDebug(context, "yifan_buy", mutableMapOf)
            }
            else -> {
                eventDefaultWithDebug(context, "product_buy", mutableMapOf)
            }
        }
        TLog.d("Gacha_UMeng", "统计购买详情, count = $count，price = $price ,targetTypd =${type.value}")
    }

    override fun eventGachaTopicList(context: Context?)
    {
        eventDefault(context, TrackData.List.listOfTopics)
    }

    override fun eventProductDetail(context: Context?, productType: MtaProductType?, fromId: String?, targetType: MtaTargetType?) {
        // Nothing is recorded for a null context. Otherwise each null argument is left out of the
        // map, so with all three null the event goes out with no attributes.
        if (context != null) {
            val mutableMapOf = HashMap<String, Any>()
            // Stores the product type's value under from_type when it is not null.
            productType?.value?.let { mutableMapOf["from_type"] = it }
            fromId?.let { mutableMapOf["from_id"] = it }
            targetType?.let { mutableMapOf["type"] = it.value.toString() }
            eventDefaultWithDebug(context, "product_detail", mutableMapOf)
            TLog.d("Gacha_UMeng", "统计商品详情, from_type = ${productType?.value}，from_id = $fromId ,targetTypd =${targetType?.value}")
        }
    }

    override fun eventProductFavorite(context: Context?) {
        eventDefaultWithDebug(context, "product_favorite")
    }

    override fun eventTwistEggTryOne(context: Context, eggId: Int, count: Int, price: Int) {
        // Count, price and egg id are sent as strings, in the same attribute style as
        // eventProductBuy.
        eventDefaultWithDebug(
            context, "try_play_egg",
            hashMapOf(
                "count" to count.toString(),
                "price" to price.toString(),
                "eggId" to eggId.toString()
            )
        )
    }

    override fun eventOuQiCategoryNavigation(context: Context?,category :String) {
        eventDefault(context,category)
    }

    override fun eventOuQiChannel(context: Context?,channel :String) {
        eventDefault(context,channel)
    }

    override fun eventOuQiGoodsSorting(context: Context?) {
        eventDefault(context,TrackData.Ichiban.goodsSorting)
    }

    override fun eventOuQiFilterProduct(context: Context?) {
        eventDefault(context,TrackData.Ichiban.filterProducts)
    }

    override fun eventOuQiNavLabel(context: Context?,tagLabel :String) {
        eventDefault(context,tagLabel)
    }

    override fun eventOuQiShare(context: Context?) {
        eventDefault(context,TrackData.Ichiban.shareTheEuropeanSpirit)
    }

    override fun eventOuQiGachaBuySuccess(context: Context?) {
        eventDefault(context, TrackData.Ichiban.buyTheGachaWithIchiban)
    }

    companion object {
        /**
         * Created when the companion loads, this is the object getInstance returns; it still needs
         * initStatistices before any call that uses the stored context.
         */
        val instance: UMengStatistics = UMengStatistics()

        /** The shared instance, as Kotlin callers name it. */
        @JvmName("sharedInstance")
        fun getInstance(): UMengStatistics = instance
    }
}
