/*
 * Gives the app one singleton statistics entry point that hands calls to a single delegate
 * instance of the statistics package's UMengStatistics class. The delegate is built when this
 * object is first used. Almost every override passes its arguments unchanged to the delegate with
 * a safe call and adds no logic of its own. The exceptions are isDebug and isAllowReadPhoneState,
 * which answer from the interface's default bodies. Apart from that one delegate reference, this
 * object holds no state, so any call order or sequence of events is left to callers and the
 * delegate.
 */
package cc.topop.sellevan.common.utils.mta

import android.content.Context

import cc.topop.sellevan.bean.local.enumtype.FragmentType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.utils.statistics.IStatisticsInterface
import cc.topop.sellevan.ui.recharge.payment.DirectPayType

import java.util.HashMap

// Forwards every statistics call to the Umeng implementation.
object UMengStatistics : IStatisticsInterface {
    /**
     * The fully qualified name is needed because this object's own simple name, UMengStatistics,
     * would otherwise refer to itself. A constructor call cannot yield null, so every ?. call
     * below reaches this same instance even though the type is nullable.
     */
    private val mStatisticesInterface: IStatisticsInterface? = cc.topop.sellevan.common.utils.statistics.UMengStatistics()

    /**
     * Adds no guard of its own, so each call to init forwards to initStatistices again, whether or
     * not the delegate was already initialised.
     */
    fun init(application: Context) {
        initStatistices(application)
    }

    /**
     * Passes the event pair and the map by reference, and a null map goes through as null.
     */
    override fun statisticsEvent(event: Pair<String, String>, map: Map<String, Any>?) {
        mStatisticesInterface?.statisticsEvent(event, map)
    }
    /**
     * A private val gets no public getter, so this function is how callers reach the delegate.
     * Code that calls the delegate directly gets the delegate's own isDebug and
     * isAllowReadPhoneState, not this object's defaults.
     */
    fun getMStatisticesInterface(): IStatisticsInterface? {
        return mStatisticesInterface
    }

    /**
     * Uses the interface's default rather than the delegate's, so an override of isDebug in
     * statistics.UMengStatistics is not consulted through this object.
     */
    override fun isDebug(): Boolean {
        return super.isDebug()
    }

    /**
     * Like isDebug, this answers from the interface default, and the nullable context is handed to
     * that default as is.
     */
    override fun isAllowReadPhoneState(context: Context?): Boolean {
        return super.isAllowReadPhoneState(context)
    }

    /**
     * This is the one place the application Context reaches the delegate, both through init and
     * when called directly.
     */
    override fun initStatistices(application: Context) {
        mStatisticesInterface?.initStatistices(application)
    }

    override fun onExitApp() {
        mStatisticesInterface?.onExitApp()
    }

    /**
     * Only the page name is passed on. This object keeps no record of open pages, so it does not
     * match begin and end calls.
     */
    override fun trackBeginPage(pageName: String) {
        mStatisticesInterface?.trackBeginPage(pageName)
    }

    override fun trackEndPage(pageName: String) {
        mStatisticesInterface?.trackEndPage(pageName)
    }

    /**
     * The same java.util.HashMap instance is handed over, so any change the delegate makes to it
     * is visible to the caller.
     */
    override fun eventDefault(context: Context?, eventId: String, map: HashMap<String, Any>) {
        mStatisticesInterface?.eventDefault(context, eventId, map)
    }

    override fun eventRecommendList(context: Context?) {
        mStatisticesInterface?.eventRecommendList(context)
    }

    override fun eventProductFavorite(context: Context?) {
        mStatisticesInterface?.eventProductFavorite(context)
    }

    /**
     * Unlike most events here, this one requires a non-null Context, and the product id, count and
     * target type pass through unconverted.
     */
    override fun eventProductBuy(context: Context, productId: Int, count: Int, type: MtaTargetType) {
        mStatisticesInterface?.eventProductBuy(context, productId, count, type)
    }

    override fun eventRecommendMachine(context: Context?) {
        mStatisticesInterface?.eventRecommendMachine(context)
    }

    override fun eventRecommendMachineClick(context: Context?) {
        mStatisticesInterface?.eventRecommendMachineClick(context)
    }

    override fun eventGachaTopicList(context: Context?) {
       mStatisticesInterface?.eventGachaTopicList(context)
    }

    override fun eventGoToTheCircleDetailPage(context: Context?) {
        mStatisticesInterface?.eventGoToTheCircleDetailPage(context)
    }

    override fun eventCircleLike(context: Context?) {
        mStatisticesInterface?.eventCircleLike(context)
    }

    override fun eventCircleShare(context: Context?) {
        mStatisticesInterface?.eventCircleShare(context)
    }

    override fun eventReleaseCircle(context: Context?) {
        mStatisticesInterface?.eventReleaseCircle(context)
    }

    override fun eventReleaseCircleSuccessful(context: Context?) {
        mStatisticesInterface?.eventReleaseCircleSuccessful(context)
    }

    override fun eventPlaceOrder(context: Context?) {
        mStatisticesInterface?.eventPlaceOrder(context)
    }

    override fun eventOuQiNavLabel(context: Context?, tagLabel: String) {
        mStatisticesInterface?.eventOuQiNavLabel(context, tagLabel)
    }

    override fun eventOuQiCategoryNavigation(context: Context?, category: String) {
        mStatisticesInterface?.eventOuQiCategoryNavigation(context, category)
    }

    override fun eventOuQiChannel(context: Context?, channel: String) {
        mStatisticesInterface?.eventOuQiChannel(context, channel)
    }

    override fun eventOuQiGoodsSorting(context: Context?) {
        mStatisticesInterface?.eventOuQiGoodsSorting(context)
    }

    override fun eventOuQiFilterProduct(context: Context?) {
        mStatisticesInterface?.eventOuQiFilterProduct(context)
    }

    override fun eventOuQiGachaBuySuccess(context: Context?) {
        mStatisticesInterface?.eventOuQiGachaBuySuccess(context)
    }

    override fun eventOuQiShare(context: Context?) {
        mStatisticesInterface?.eventOuQiShare(context)
    }

    override fun eventHomeCategoryNavigation(context: Context?) {
        mStatisticesInterface?.eventHomeCategoryNavigation(context)
    }

    override fun eventHomeFoundMore(context: Context?, title: String) {
        mStatisticesInterface?.eventHomeFoundMore(context, title)
    }

    override fun eventHomeFunctionAdvertisingArea(context: Context?, title: String) {
        mStatisticesInterface?.eventHomeFunctionAdvertisingArea(context, title)
    }

    override fun eventHomeFunctionArea(context: Context?, title: String) {
        mStatisticesInterface?.eventHomeFunctionArea(context, title)
    }

    /**
     * The title may be null here, while the other home events require a non-null title.
     */
    override fun eventHomeDetail(context: Context?, title: String?) {
        mStatisticesInterface?.eventHomeDetail(context, title)
    }

    override fun eventCabinetFilter(context: Context?, filterValue: String) {
        mStatisticesInterface?.eventCabinetFilter(context, filterValue)
    }

    override fun eventCabinetOrder(context: Context?, orderValue: String) {
        mStatisticesInterface?.eventCabinetOrder(context, orderValue)
    }

    /**
     * Every parameter is nullable, and nulls are forwarded without defaults being filled in.
     */
    override fun eventProductDetail(context: Context?, productType: MtaProductType?, productId: String?, targetType: MtaTargetType?) {
        mStatisticesInterface?.eventProductDetail(context, productType, productId, targetType)
    }

    override fun eventTab(context: Context?, fragType: FragmentType) {
        mStatisticesInterface?.eventTab(context, fragType)
    }

    override fun eventLogin(context: Context, loginType: Int) {
        mStatisticesInterface?.eventLogin(context, loginType)
    }

    override fun eventLoginOut(context: Context) {
        mStatisticesInterface?.eventLoginOut(context)
    }

    override fun eventGetTaskPoint(context: Context?) {
        mStatisticesInterface?.eventGetTaskPoint(context)
    }

    override fun eventShare(context: Context, shareTpye: MtaShareTpye) {
        mStatisticesInterface?.eventShare(context, shareTpye)
    }

    /**
     * The price Long goes through with no unit conversion or range check here.
     */
    override fun eventDeposit(context: Context, price: Long) {
        mStatisticesInterface?.eventDeposit(context, price)
    }

    override fun eventBuyVip(context: Context) {
        mStatisticesInterface?.eventBuyVip(context)
    }

    override fun eventSiginIn(context: Context?) {
        mStatisticesInterface?.eventSiginIn(context)
    }

    override fun eventCircleRelateTap(context: Context) {
        mStatisticesInterface?.eventCircleRelateTap(context)
    }

    /**
     * The three Int values are forwarded in the same order they arrive, so swapping arguments at a
     * call site changes what the delegate records.
     */
    override fun eventTwistEggTryOne(context: Context, first: Int, second: Int, third: Int) {
        mStatisticesInterface?.eventTwistEggTryOne(context, first, second, third)
    }

    /**
     * Both the direct-pay type and the general pay type are forwarded together with the amount.
     * The amount is not checked here against either type.
     */
    override fun eventDepositDirect(context: Context?, amount: Long, directType: DirectPayType, payType: PayType) {
        mStatisticesInterface?.eventDepositDirect(context, amount, directType, payType)
    }
}
