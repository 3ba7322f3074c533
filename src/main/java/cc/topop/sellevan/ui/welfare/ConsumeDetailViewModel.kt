/*
 * Wraps four list requests for the welfare detail screens, each sent through requestNet and
 * published to LiveData for observers. Paged calls choose their target by page: page 0 goes to the
 * first-page LiveData and any later page goes to its "more" counterpart, so an observer can tell a
 * fresh load from a follow-on one.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.sellevan.bean.responsebean.WalletActions
import cc.topop.sellevan.bean.responsebean.WalletResponse
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class ConsumeDetailViewModel :NewBaseViewModel(){
    val detailListRes = MutableLiveData<GetFishPointDetailResponseBean>()
    val moreDetailListRes = MutableLiveData<GetFishPointDetailResponseBean>()

    val rechargeWalletInfoListRes        = MutableLiveData<WalletResponse>()
    val moreRechargeWalletInfoListRes    = MutableLiveData<WalletResponse>()
    val walletActionsRes                 = MutableLiveData<WalletActions>()


    fun getFishPointDetailList(currentPage: Int) {
        // The points log here and the luck log below share this LiveData pair, so a published
        // value carries no sign of which request produced it.
        requestNet(showLoading = true,requestFun = {mApiService.getPointsLogs(currentPage)},successData = if(currentPage==0) detailListRes else moreDetailListRes)
    }

    fun getEnergyDetailList(currentPage: Int) {
        requestNet(showLoading = true,requestFun = {mApiService.getLuckLogs(currentPage)},successData = if(currentPage==0) detailListRes else moreDetailListRes)

    }

    fun getWalletActions(){
        requestNet(showLoading = false,requestFun = {mApiService.getWalletActions()},successData = walletActionsRes)
    }

    fun getWalletInfoList(currentPage: Int,date:String,bizType: String?){
        requestNet(showLoading = true,requestFun = {mApiService.getWalletMonthLog(currentPage,date,bizType)},successData = if(currentPage==0)rechargeWalletInfoListRes else moreRechargeWalletInfoListRes)
    }
}
