/*
 * Handles two events for a list fragment: toggling an item's favourite status, and refreshing
 * favourite flags for a set of ids. Each network call runs upstream on Dispatchers.IO. Its outcome
 * reaches state only through a small reducer object passed to setState, so state changes only
 * after the request delivers a result.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.addFavorite
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.data.http.removeFavorite
import cc.topop.sellevan.data.http.getClassifyDesc
import cc.topop.sellevan.data.http.toRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

class BaseOqsRecyFmViewModel :
    BaseViewModel<BaseOqsRecyFmState, BaseOqsRecyFmEvent>() {
    override fun providerInitialState(): BaseOqsRecyFmState {
        // Starts with neither a response nor a recorded event. The refresh path emits nothing
        // while response is null.
        return BaseOqsRecyFmState(null, null)
    }

    override fun viewModelInit() {
    }

    override fun handleEvent(event: BaseOqsRecyFmEvent) {
        // Dispatches on the event's runtime class. Any other event type falls to the empty else
        // branch and is ignored.
        when (event::class) {
            BaseOqsRecyFmEvent.LoadItemEvent::class -> {
                val loadEvent = event as BaseOqsRecyFmEvent.LoadItemEvent
                // isFavorite is the item's current flag, so the request inverts it. For example,
                // isFavorite=true with id 7 calls removeFavorite for 7, and false calls
                // addFavorite.
                if (loadEvent.isFavorite)
                    removeFavorite(viewModelScope, loadEvent.id).asFlow()
                        .flowOn(Dispatchers.IO)
                        .toRequest(this) {
                            // Both branches store the triggering event in state once the request
                            // completes, through reducers that do the same copy.
                            setState(SetEventStateLambda(loadEvent))
                        }
                else
                    addFavorite(viewModelScope, loadEvent.id).asFlow()
                        .flowOn(Dispatchers.IO)
                        .toRequest(this) {
                            setState(SetEventStateReducer(loadEvent))
                        }
            }
            BaseOqsRecyFmEvent.RefreshItemsEvent::class -> {
                // The cast is safe because the class was matched on the line above.
                toRefreshItem((event as BaseOqsRecyFmEvent.RefreshItemsEvent).ids)
            }
            else -> {}
        }
    }

    /**
     * Fetches descriptions for the given ids and merges their favourite flags into the response
     * already held in state. If that response is null when the result arrives, the transform emits
     * nothing and state stays unchanged.
     */
    private fun toRefreshItem( list: ArrayList<Long>) {
        getClassifyDesc(viewModelScope, ClassifyDescRequestBean().apply {
            this.ids = list
        }).asFlow().flowOn(Dispatchers.IO)
            .transform<DescribeMachineContainer, YiFanResponse> { container ->
                // Copy the refreshed favourite flags onto the boxes of the current response
                currentState.response?.let { response ->
                    FavoriteMergingCollector(this, response).emit(container)
                }
            }
            .toRequest(this) { response ->
                setState(SetResponseStateLambda(response))
            }
    }
}
