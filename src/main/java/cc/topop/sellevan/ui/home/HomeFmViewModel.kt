/*
 * Holds the home screen's state and loads its banner, achievement float icon and configs from
 * network calls, one request per event. Each result replaces only its own field through setState
 * with copy, so results can arrive in any order without overwriting each other. Configs and
 * achievement requests await an async result on the IO dispatcher with no loading shown, while the
 * banner request goes through requestWithNet with loading shown.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.getAchieveFloatIconAsync
import cc.topop.sellevan.data.http.getBannerAsync
import cc.topop.sellevan.data.http.getConfigsAsync
import cc.topop.sellevan.data.http.requestWithNet
import cc.topop.sellevan.data.http.toRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

class HomeFmViewModel:BaseViewModel<HomeState, HomeEvent>(){
    override fun providerInitialState(): HomeState {
        // All three fields start null, meaning not yet loaded.
        return HomeState(null, null, null)
    }
    override fun viewModelInit() {

    }

    override fun handleEvent(event: HomeEvent) {
        when(event){
            HomeEvent.LoadBanner->{
                this@HomeFmViewModel.getBanner()
            }
            HomeEvent.LoadAchieve->{
                this@HomeFmViewModel.getAchieveData()
            }
            HomeEvent.LoadConfigs->{
                // The Deferred is created in viewModelScope when the event arrives; transform
                // awaits it so the flow emits the value itself.
                flowOf(getConfigsAsync(viewModelScope))
                    .transform { emit(it.await()) }
                    .flowOn(Dispatchers.IO)
                    .toRequest(this@HomeFmViewModel, isShowLoading = false) { configs ->
                        setState {
                            copy(
                                configs = configs
                            )
                        }
                    }
            }
        }
    }

    private fun getAchieveData() {
        flowOf(getAchieveFloatIconAsync(viewModelScope))
            .transform { emit(it.await()) }
            .flowOn(Dispatchers.IO)
            .toRequest(this@HomeFmViewModel, isShowLoading = false) { res ->
                setState {
                    copy(
                        achieveFloatIcon = res
                    )
                }
            }
    }

    private fun getBanner(){
        // Only this request passes isShowLoading = true.
        requestWithNet(getBannerAsync(viewModelScope), isShowLoading = true) { res ->
            setState {
                copy(
                    banner = res
                )
            }
        }
    }
}
