/*
 * Holds one LiveData per raffle request and fills each one through requestNet. Each public method
 * passes a lambda that calls mApiService, turns on the loading indicator, and names the LiveData
 * that receives the result. Screens therefore observe these fields rather than a return value.
 */
package cc.topop.sellevan.ui.raffle.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.RaffleJoinRequest
import cc.topop.sellevan.bean.responsebean.RaffleAssist
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.bean.responsebean.Raffles
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class RaffleViewModel : NewBaseViewModel() {
    /**
     * Receives page 0 of the raffle list, while moreRaffleListRes receives every later page, so
     * observers can tell a fresh list from an appended one.
     */
    val raffleListRes = MutableLiveData<Raffles>()

    val moreRaffleListRes = MutableLiveData<Raffles>()

    val joinRaffleRes = MutableLiveData<BaseBeanNoData?>()

    val raffleDetailRes = MutableLiveData<RaffleAssist?>()

    val raffleAssistRes = MutableLiveData<RaffleAssist>()

    val openRaffleBoxRes = MutableLiveData<RaffleAssistBoxPrize>()

    fun getRaffleDetail(raffleId: Long) {
        requestNet<RaffleAssist>(
            showLoading = true,
            requestFun = { mApiService.getRaffleDetail(raffleId) },
            successData = raffleDetailRes
        )
    }

    fun getRaffleInviteAssist(raffleId: Long) {
        requestNet<RaffleAssist>(
            showLoading = true,
            requestFun = { mApiService.getRaffleAssist(raffleId) },
            successData = raffleAssistRes
        )
    }

    fun getRaffleList(page: Int) {
        requestNet<Raffles>(
            showLoading = true,
            requestFun = { mApiService.getRaffles(page = page) },
            successData = if (page == 0) raffleListRes else moreRaffleListRes
        )
    }

    fun openRaffleBox(boxId: Long) {
        requestNet<RaffleAssistBoxPrize>(
            showLoading = true,
            requestFun = { mApiService.openRaffleBox(boxId) },
            successData = openRaffleBoxRes
        )
    }

    fun raffleJoin(raffleId: Long, request: RaffleJoinRequest) {
        requestNet<BaseBeanNoData>(
            showLoading = true,
            requestFun = { mApiService.joinRaffle(raffleId, request) },
            successData = joinRaffleRes
        )
    }
}
