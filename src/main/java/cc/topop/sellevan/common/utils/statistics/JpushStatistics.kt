/*
 * Supplies an implementation of IStatisticsInterface, overriding the setup hook that takes a
 * Context, the app-exit hook and the trackBeginPage/trackEndPage pair keyed by page name. It also
 * overrides the event hooks for login, logout, deposits and VIP purchase, circle actions, product,
 * cabinet and home-screen taps, and sharing. As an interface implementation it receives the same
 * Context, event pair, map and enum arguments that the interface defines for every implementation.
 */
package cc.topop.sellevan.common.utils.statistics

import android.content.Context
import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.ui.recharge.payment.DirectPayType
import java.util.HashMap

class JpushStatistics : IStatisticsInterface {
    override fun initStatistices(application: Context) {
        TODO("Not yet implemented")
    }

    override fun statisticsEvent(event: Pair<String, String>, map: Map<String, Any>?) {
        TODO("Not yet implemented")
    }

    override fun onExitApp() {
        TODO("Not yet implemented")
    }

    override fun trackBeginPage(pageName: String) {
        TODO("Not yet implemented")
    }

    override fun trackEndPage(pageName: String) {
        TODO("Not yet implemented")
    }

    override fun eventLogin(context: Context, loginType: Int) {
        TODO("Not yet implemented")
    }

    override fun eventLoginOut(context: Context) {
        TODO("Not yet implemented")
    }

    override fun eventBuyVip(context: Context) {
        TODO("Not yet implemented")
    }

    override fun eventDeposit(context: Context, amount: Long) {
        TODO("Not yet implemented")
    }

    override fun eventDefault(context: Context?, eventId: String, map: HashMap<String, Any>) {
        TODO("Not yet implemented")
    }

    override fun eventCircleLike(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventCircleRelateTap(context: Context) {
        TODO("Not yet implemented")
    }

    override fun eventCircleShare(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventReleaseCircle(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventReleaseCircleSuccessful(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventProductBuy(
        context: Context,
        productType: Int,
        productId: Int,
        type: MtaTargetType,
    ) {
        TODO("Not yet implemented")
    }

    override fun eventGachaTopicList(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventSiginIn(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventTab(context: Context?, fragType: FragmentType) {
        TODO("Not yet implemented")
    }

    override fun eventProductDetail(
        context: Context?,
        productSource: MtaProductType?,
        productId: String?,
        mtaTargetType: MtaTargetType?,
    ) {
        TODO("Not yet implemented")
    }

    override fun eventProductFavorite(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventCabinetOrder(context: Context?, orderValue: String) {
        TODO("Not yet implemented")
    }

    override fun eventCabinetFilter(context: Context?, filterValue: String) {
        TODO("Not yet implemented")
    }

    override fun eventRecommendMachine(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventGetTaskPoint(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiShare(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiGoodsSorting(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiNavLabel(context: Context?, tagLabel: String) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiCategoryNavigation(context: Context?, category: String) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiGachaBuySuccess(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventGoToTheCircleDetailPage(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiFilterProduct(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventRecommendList(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventOuQiChannel(context: Context?, channel: String) {
        TODO("Not yet implemented")
    }

    override fun eventTwistEggTryOne(
        context: Context,
        machineType: Int,
        machineId: Int,
        machineCode: Int,
    ) {
        TODO("Not yet implemented")
    }

    override fun eventDepositDirect(
        context: Context?,
        amount: Long,
        directType: DirectPayType,
        payType: PayType,
    ) {
        TODO("Not yet implemented")
    }

    override fun eventPlaceOrder(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventRecommendMachineClick(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventHomeFoundMore(context: Context?, title: String) {
        TODO("Not yet implemented")
    }

    override fun eventHomeFunctionArea(context: Context?, title: String) {
        TODO("Not yet implemented")
    }

    override fun eventHomeFunctionAdvertisingArea(context: Context?, title: String) {
        TODO("Not yet implemented")
    }

    override fun eventHomeDetail(context: Context?, category: String?) {
        TODO("Not yet implemented")
    }

    override fun eventHomeCategoryNavigation(context: Context?) {
        TODO("Not yet implemented")
    }

    override fun eventShare(context: Context, shareTpye: MtaShareTpye) {
        TODO("Not yet implemented")
    }

}
