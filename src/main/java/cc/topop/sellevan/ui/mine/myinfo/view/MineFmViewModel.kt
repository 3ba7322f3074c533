/*
 * Holds the state of the mine screen and loads its data when events arrive. The state starts with
 * user, notifyMsg, ouCard and menu all null. LoadInfo starts three separate loads (user,
 * notification and card), and LoadMenu starts one. Each load wraps its call in a one-element flow,
 * awaits the result on the IO dispatcher, and hands the flow to a request helper in its own
 * coroutine. The reducer classes here each replace one state field, and applyState is the public
 * way to apply such a reducer.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.getMineMenu
import cc.topop.sellevan.data.http.getNotifyMsg
import cc.topop.sellevan.data.http.getOuCard
import cc.topop.sellevan.data.http.getUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MineFmViewModel : BaseViewModel<MineFmState, MineFmEvent>() {
    /**
     * Every section starts null, so the view must handle missing data until a reducer fills that
     * section in.
     */
    override fun providerInitialState(): MineFmState {
        return MineFmState(
            user = null,
            notifyMsg = null,
            ouCard = null,
            menu = null
        )
    }

    override fun handleEvent(event: MineFmEvent) {
        // Any event other than LoadInfo or LoadMenu goes to the empty else branch and is ignored.
        when (event) {
            is MineFmEvent.LoadInfo -> {
                toGetMineInfo()
            }
            is MineFmEvent.LoadMenu -> {
                toGetMineMenu()
            }
            else -> {}
        }
    }

    //请求个人信息
    private fun toGetMineInfo() {
        //获取个人信息
        val userFlow = flowOf(getUser(viewModelScope))
            .map {
                // getUser runs as soon as flowOf is built. Only this await is moved onto IO, by
                // the flowOn below.
                it.await()
            }
            .flowOn(Dispatchers.IO)

        // Each load gets its own viewModelScope coroutine. The loads run independently and are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch { mineInfoRequest(userFlow, this@MineFmViewModel, true) }

        //获取通知
        val msgFlow = flowOf(getNotifyMsg(viewModelScope))
            .map {
                it.await()
            }
            .flowOn(Dispatchers.IO)

        viewModelScope.launch { notifyMsgRequest(msgFlow, this@MineFmViewModel, true) }

        val ouCardFlow = flowOf(getOuCard(viewModelScope))
            .map {
                it.await()
            }
            .flowOn(Dispatchers.IO)

        viewModelScope.launch { toGetMineInfoRequest(ouCardFlow, this@MineFmViewModel, true, this@MineFmViewModel) }
    }

    //məñū
    private fun toGetMineMenu(){
        val menuFlow = flowOf(getMineMenu(viewModelScope))
            .map { it.await() }
            .flowOn(Dispatchers.IO)

        // Unlike the three info loads, this one builds a request object and calls run on it.
        viewModelScope.launch { ToGetMineMenuRequest(menuFlow, this@MineFmViewModel, true, this@MineFmViewModel).run() }
    }

    /**
     * Empty, so nothing loads until a LoadInfo or LoadMenu event is handled.
     */
    override fun viewModelInit() {
    }

    /** Applies one of the Set*State reducers to the current state. */
    fun applyState(reducer: (MineFmState) -> MineFmState) = setState(reducer)

}
