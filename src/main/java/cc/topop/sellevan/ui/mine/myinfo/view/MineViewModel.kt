/*
 * Exposes the data for the mine screens as LiveData fields, each filled by a matching fetch
 * method. Every method builds a call on the inherited mApiService and hands it to the inherited
 * requestNet along with its target LiveData, always passing true as the first argument. Views call
 * a method and observe the matching field. Paged lists are split across two fields: page 0 goes to
 * the base field and any later page to the "more" field, so an observer can tell a refresh from an
 * append. No other state is kept, so the methods can be called in any order.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.PutForwardRequestBean
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.IncomeListResponse
import cc.topop.sellevan.bean.responsebean.IncomeRedeemResponse
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.bean.responsebean.MeShareCustomerResponse
import cc.topop.sellevan.bean.responsebean.MeShareMonthRedeemResponse
import cc.topop.sellevan.bean.responsebean.MeShareYesterdayResponse
import cc.topop.sellevan.bean.responsebean.MessageResponseBean
import cc.topop.sellevan.bean.responsebean.MineFunMenuData
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.bean.responsebean.PutforwardResponseBean
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class MineViewModel : NewBaseViewModel() {
    val mineMenuRes = MutableLiveData<ArrayList<MineFunMenuData>>()    //mine_top_menu的接口数据
    val userLevelPrizeListRes = MutableLiveData<ExperenceResponseBean>()   //等级奖品等级列表接口数据
    val mineTaskListRes = MutableLiveData<PointTasks>()     //我的任务列表
    val guestDetailRes = MutableLiveData<MachineGuestResponse>()    //最近来宾接口数据
    val incomeDetailRes = MutableLiveData<IncomeListResponse>()     //获取当前月收益明细列表的数据
    val moreIncomeDetailRes = MutableLiveData<IncomeListResponse>()     //获取当前月收益明细列表的数据-更多
    //-----------------------------分享赚钱奇币兑现页开始
    val shareRedeemRes = MutableLiveData<IncomeRedeemResponse>()     //兑现收益接口数据
    val shareCustomerRes = MutableLiveData<MeShareCustomerResponse>()    //我的客户列表接口数据
    val moreShareCustomerRes = MutableLiveData<MeShareCustomerResponse>()    //我的客户列表接口数据-更多
    val shareMonthRes = MutableLiveData<MeShareMonthRedeemResponse>()      //月度兑换的图表数据信息
    /**
     * Filled by getMeShareYesterday.
     */
    val shareYesterdayRes = MutableLiveData<MeShareYesterdayResponse>()
    /**
     * Filled by toApplyShareMoney with the server's answer to a redeem application.
     */
    val shareApplyMoneyRes = MutableLiveData<PutforwardResponseBean>()
    /**
     * Filled by toExchangeRedeem.
     */
    val redeemExchangeRes = MutableLiveData<BaseBeanNoData>()
    //-----------------------------分享赚钱奇币兑现页结束
    val noobConfigRes = MutableLiveData<NoobConfig>()
    val tipConfigRes = MutableLiveData<TipsConfigsResponse>()
    val messageListRes=MutableLiveData<MessageResponseBean>()
    val moreMessageListRes=MutableLiveData<MessageResponseBean>()

    /**
     * 获取当前新手或者扭蛋页面面的提示和弹框文案
     */
    fun getNoobConfig() {
        requestNet(true, { mApiService.getNoobConfig() }, noobConfigRes)
    }

    /**
     * 获取当前新手或者扭蛋页面面的提示和弹框文案
     */
    fun getTipsConfig() {
        // Although its doc text matches getNoobConfig, this method calls getTipsConfigs and fills
        // tipConfigRes, not noobConfigRes.
        requestNet(true, { mApiService.getTipsConfigs() }, tipConfigRes)
    }

    /**
     * 获取消息列表数据
     */
    fun getMessageList(page: Int, pageSize: Int) {
        // Routing depends only on page. For example, getMessageList(0, 20) fills messageListRes
        // and getMessageList(1, 20) fills moreMessageListRes. pageSize is forwarded unchanged.
        requestNet(
            true,
            { mApiService.getNotifications(page, pageSize) },
            if (page == 0) messageListRes else moreMessageListRes
        )
    }


     /**
     * 获取mine_top_menu的接口数据
     */

    fun getMineMenuList() {
        requestNet(true, { mApiService.getMineMenuProfile() }, mineMenuRes)
    }

    /**
     * 获取等级奖品等级列表接口数据
     */
    fun getLevelPrizeList() {
        requestNet(true, { mApiService.getLevels() }, userLevelPrizeListRes)
    }

    /**
     * 获取我的任务的数据
     */
    fun getFishPointTaskList(type: Int) {
        // Every type writes into the same mineTaskListRes, so an observer can match a result to
        // its type only by tracking the last type it requested.
        requestNet(true, { mApiService.getTasks(type) }, mineTaskListRes)
    }

    /**
     * 获取最近来宾数据
     */
    fun getGuestDetailConfig() {
        requestNet(true, { mApiService.getShareIndex() }, guestDetailRes)
    }

    /**
     * 获取当前月收益明细列表的数据-----分页版本
     */
    fun getIncomeDetailForMonth(date: String, page: Int) {
        // The date string goes to getShareMonthDetail as given. The same page-0 rule applies, so
        // page 0 of a month lands in incomeDetailRes and page 2 lands in moreIncomeDetailRes.
        requestNet(
            true,
            { mApiService.getShareMonthDetail(date, page) },
            if (page == 0) incomeDetailRes else moreIncomeDetailRes
        )
    }

    /**
     *兑现收益接口数据
     */
    fun getMeShareRedeem() {
        requestNet(true, { mApiService.getShareRedeemIncome() }, shareRedeemRes)
    }

    /**
     *获取我的客户列表的数据-----分页版本
     */
    fun getMeShareCustomer(page: Int) {
        // Page 0 goes to shareCustomerRes and any other page goes to moreShareCustomerRes.
        requestNet(
            true,
            { mApiService.getMeShareCustomer(page) },
            if (page == 0) shareCustomerRes else moreShareCustomerRes
        )
    }

    /**
     *月度兑换的图表数据信息
     */
    fun getMeShareMonth() {
        requestNet(true, { mApiService.getShareMonthRedeem() }, shareMonthRes)
    }

    fun getMeShareYesterday() {
        requestNet(true, { mApiService.getShareYesterday() }, shareYesterdayRes)
    }

    /**
     * 申请兑现
     */
    fun toApplyShareMoney(request: PutForwardRequestBean) {
        requestNet(true, { mApiService.postShareRedeem(request) }, shareApplyMoneyRes)
    }

    /**
     * 兑换码兑换请求
     */
    fun toExchangeRedeem(code: String) {
        // The code is wrapped in a one-entry map under the key "code" before redeemCode receives
        // it.
        val map = HashMap<String, String>()
        map["code"] = code
        requestNet(true, { mApiService.redeemCode(map) }, redeemExchangeRes)
    }



}
