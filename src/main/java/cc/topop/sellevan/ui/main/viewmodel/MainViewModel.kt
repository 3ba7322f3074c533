package cc.topop.sellevan.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.data.http.getNoobConfigAsync
import cc.topop.sellevan.data.http.getToyCabinetCountAsync
import cc.topop.sellevan.data.http.getTotalNotifyAsync
import cc.topop.sellevan.data.http.requestWithNet
import cc.topop.sellevan.account.UserManager

class MainViewModel : BaseViewModel<CabinetFmState, CabinetFmEvent>() {

    override fun providerInitialState(): CabinetFmState {
        return CabinetFmState()
    }

    override fun viewModelInit() {
    }

    private fun getData() {
        val noobConfigDeferred = getNoobConfigAsync(viewModelScope)
        requestWithNet(noobConfigDeferred) { res ->
            setState {
                copy(
                    noobConfig = res
                )
            }
        }

        val toyCabinetCountDeferred = getToyCabinetCountAsync(viewModelScope, 0)
        requestWithNet(toyCabinetCountDeferred) { res ->
            setState {
                copy(
                    toyCabinetCount = res.count
                )
            }
        }
    }

    private fun observeLoginSuccess() {
        // Login events are received but not acted upon
        FlowBus.with<Int>("LOGIN_SUCCESS").register(viewModelScope) {
        }
    }

    override fun handleEvent(event: CabinetFmEvent) {
        when (event) {
            CabinetFmEvent.Init -> {
                if (UserManager.isLogin()) {
                    getData()
                }
                observeLoginSuccess()
            }

            CabinetFmEvent.TotalNotify -> {
                val totalNotifyDeferred = getTotalNotifyAsync(viewModelScope)
                requestWithNet(totalNotifyDeferred) { res ->
                    setState {
                        copy(
                            totalUnReadCount = res.totalUnReadCount
                        )
                    }
                }
            }

            else -> {
            }
        }
    }
}
