/*
 * Renders a single UI state into a BaseVMFragment and then stops the collection it belongs to.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector<State : UIState, Event : UIEvent>(
    private val fragment: BaseVMFragment<State, Event>,
    private val bundle: Bundle?,
    private val scope: CoroutineScope
) : FlowCollector<UIState> {
    /**
     * The cast to State is unchecked because of erasure. After renderState and afterStateRendered,
     * cancelling the collecting coroutine's scope ends collect, so only the first state is
     * rendered: if states A and then B are emitted, only renderState(A) is called.
     */
    override suspend fun emit(value: UIState) {
        fragment.renderState(
            bundle,
            value as State
        )
        fragment.afterStateRendered()
        scope.cancel()
    }
}
