/*
 * Sends favorite add and remove requests for a machine and then records the handled event in
 * screen state. handleEvent matches on the event's runtime class. For a GachaFavoriteEvent it
 * picks the add or remove request from isCancel. It runs that request flow on the IO dispatcher
 * through toRequest, and the block passed there gives setState a reducer that applies withEvent to
 * the current state.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.data.http.addMangheFavorite
import cc.topop.sellevan.data.http.removeMangheFavorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class BaseGachaRecyFmViewModel : BaseViewModel<BaseGachaRecyFmState, BaseGachaRecyFmEvent>() {
    override fun providerInitialState(): BaseGachaRecyFmState {
        // Initial state is built with null as its single argument before any event is handled.
        return BaseGachaRecyFmState(null)
    }

    override fun viewModelInit() {

    }

    override fun handleEvent(event: BaseGachaRecyFmEvent) {
        // Matching on event::class compares exact runtime classes, so a subclass of
        // GachaFavoriteEvent would not match, and any other event kind does nothing.
        when (event::class) {
            BaseGachaRecyFmEvent.GachaFavoriteEvent::class -> {
                // The cast is required because matching on a KClass value does not smart-cast
                // event.
                event as BaseGachaRecyFmEvent.GachaFavoriteEvent
                // Both branches call the same add and remove requests; type only chooses which
                // reducer class receives the event.
                if(event.type == Machine.SOURCE_TYPE_MANGHE){
                    if (!event.isCancel) {
                        // Requests are started with viewModelScope, and flowOn moves the upstream
                        // work to the IO dispatcher.
                        addMangheFavorite(viewModelScope, event.id)
                            .asFlow()
                            .flowOn(Dispatchers.IO)
                            .toRequest(this, true) {
                                // setState receives a reducer rather than a finished state, so
                                // withEvent applies to whichever state is current when the block
                                // runs.
                                setState(StateUpdateA(event))
                            }
                    } else {
                        removeMangheFavorite(viewModelScope, event.id)
                            .asFlow()
                            .flowOn(Dispatchers.IO)
                            .toRequest(this, true) {
                                setState(StateUpdateB(event))
                            }
                    }
                }else{
                    if (!event.isCancel) {
                        addMangheFavorite(viewModelScope, event.id)
                            .asFlow()
                            .flowOn(Dispatchers.IO)
                            .toRequest(this, true) {
                                setState(StateUpdateC(event))
                            }
                    } else {
                        removeMangheFavorite(viewModelScope, event.id)
                            .asFlow()
                            .flowOn(Dispatchers.IO)
                            .toRequest(this, true) {
                                setState(StateUpdateD(event))
                            }
                    }
                }
            }
        }
    }
}
