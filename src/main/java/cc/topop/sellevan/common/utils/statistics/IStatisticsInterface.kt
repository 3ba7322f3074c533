/*
 * Declares the analytics contract the app reports through: start and end of page tracking, a
 * generic event call with an optional attribute map, and one method per business action such as
 * tab taps, purchases, deposits, shares and login. Implementations receive a context in
 * initStatistices, which the UMeng version needs before its calls that take no context. Two
 * members have default bodies: isDebug always returns false, and isAllowReadPhoneState checks the
 * phone-state permission.
 */
package cc.topop.sellevan.common.utils.statistics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.ui.recharge.payment.DirectPayType

interface IStatisticsInterface {

    fun statisticsEvent(event: Pair<String, String>, map: Map<String, Any>?)

    /**
     * The default map is a new empty HashMap on each call, and UMengStatistics sends an empty map
     * as a plain event with no attributes.
     */
    fun eventDefault(context: Context?, eventId: String, map: HashMap<String, Any> = HashMap())

    fun trackBeginPage(pageName: String)

    fun trackEndPage(pageName: String)

    /**
     * Tab点击
     */
    fun eventTab(context: Context?, tab: FragmentType)

    fun eventPlaceOrder(context: Context?)

    fun eventCabinetFilter(context: Context?, filterValue: String)

    fun eventCabinetOrder(context: Context?, orderValue: String)

    fun eventGetTaskPoint(context: Context?)

    fun eventGoToTheCircleDetailPage(context: Context?)

    fun eventCircleShare(context: Context?)

    fun eventCircleRelateTap(context: Context)

    fun eventHomeFoundMore(context: Context?, title: String)

    fun eventHomeDetail(context: Context?, detail: String?)

    fun eventHomeFunctionArea(context: Context?, title: String)

    fun eventHomeFunctionAdvertisingArea(context: Context?, title: String)

    fun eventHomeCategoryNavigation(context: Context?)

    fun eventRecommendMachine(context: Context?)

    fun eventRecommendMachineClick(context: Context?)

    fun eventCircleLike(context: Context?)

    fun eventReleaseCircle(context: Context?)

    fun eventReleaseCircleSuccessful(context: Context?)

    fun eventRecommendList(context: Context?)

    /**花火充值接口**/

    fun eventDeposit(context: Context, price: Long)

    /**直付充值接口**/

    fun eventDepositDirect(context: Context?, price: Long, directType: DirectPayType, payType: PayType)

    /**
     * UMengStatistics keeps this context for statisticsEvent, eventTab and onExitApp, so this must
     * run before any of them.
     */
    fun initStatistices(application: Context)

    fun isDebug() = false

    fun onExitApp()

    /**
     * Returns true when the app may read phone state, either because the API level predates
     * runtime permissions or because the permission is granted.
     */
    fun isAllowReadPhoneState(context: Context?): Boolean {
        // Below API 23 the permission is granted at install, so the result is true without a check
        // and the context is never read, even when it is null.
        var isAllow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        if (!isAllow) {
            // From API 23 on, a null context throws a NullPointerException here because of the !!
            // operator.
            isAllow = ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        }
        return isAllow
    }

    fun eventShare(context: Context, shareTpye: MtaShareTpye)

    fun eventSiginIn(context: Context?)

    fun eventBuyVip(context: Context)

    fun eventLogin(context: Context, userId: Int)

    fun eventLoginOut(context: Context)

    fun eventProductBuy(context: Context, count: Int, price: Int, type: MtaTargetType)

    fun eventGachaTopicList(context: Context?)

    fun eventProductDetail(context: Context?, productType: MtaProductType?, fromId: String?, targetType: MtaTargetType?)

    fun eventProductFavorite(context: Context?)

    fun eventTwistEggTryOne(context: Context, eggId: Int, count: Int, price: Int)

    fun eventOuQiCategoryNavigation(context: Context?, category: String)

    fun eventOuQiChannel(context: Context?, channel: String)

    fun eventOuQiGoodsSorting(context: Context?)

    fun eventOuQiFilterProduct(context: Context?)

    fun eventOuQiNavLabel(context: Context?, tagLabel: String)

    fun eventOuQiShare(context: Context?)

    fun eventOuQiGachaBuySuccess(context: Context?)


}
