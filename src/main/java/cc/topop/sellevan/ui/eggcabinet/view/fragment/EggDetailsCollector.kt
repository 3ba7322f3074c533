/*
 * Takes each detail product response, sets its posi to the requested position, and sends it to the
 * view model as a detail update.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import kotlinx.coroutines.flow.FlowCollector

class EggDetailsCollector(
    private val getEggDetails: CabinetFmEvent.RequestDetail,
    private val model: CabinetFmViewModel
	) : FlowCollector<CabinetDetailProductResponse> {
	override suspend fun emit(value: CabinetDetailProductResponse) {
		// The position is stored as text, so position 3 becomes "3".
		value.posi = getEggDetails.position.toString()
		model.setViewState(CabinetFmViewModel.DetailProductUpdate(value))
	}
}
