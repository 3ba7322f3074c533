package cc.topop.sellevan.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.data.http.getNoobConfigAsync
import cc.topop.sellevan.data.http.getToyCabinetCountAsync
import cc.topop.sellevan.data.http.getTotalNotifyAsync
import cc.topop.sellevan.data.http.requestWithNet
import cc.topop.sellevan.account.UserManager

class MainViewModel : BaseViewModel<MainState, MainEvent>() {

    override fun providerInitialState(): MainState {
        return MainState()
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

    override fun handleEvent(event: MainEvent) {
        when (event) {
            MainEvent.Init -> {
                if (UserManager.isLogin()) {
                    getData()
                }
                observeLoginSuccess()
            }

            MainEvent.TotalNotify -> {
                val totalNotifyDeferred = getTotalNotifyAsync(viewModelScope)
                requestWithNet(totalNotifyDeferred) { res ->
                    setState {
                        copy(
                            totalUnReadCount = res.totalNofityCount
                        )
                    }
                }
            }

            else -> {
            }
        }
    }
}
