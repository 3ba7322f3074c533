/*
 * Small reducers of CabinetFmState. Each subclass replaces exactly one field with copy and leaves
 * every other field unchanged, and the result is the new state. The typealias gives
 * ChangeEggProtect a short name within this package.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys

/** A change of [CabinetFmState] that a request helper pushes through CabinetFmViewModel.setViewState. */
abstract class ViewStateUpdate {
    /**
     * Builds the next state from the given one.
     */
    abstract fun reduce(state: CabinetFmState): CabinetFmState
}

/** Stores which machine's favourite changed and in which direction. */
open class MachineActionUpdate(private val action: CabinetFmEvent.ToggleFavorite) : ViewStateUpdate() {
    /**
     * Overwrites any earlier machineAction, so only the latest action is kept.
     */
    override fun reduce(state: CabinetFmState) = state.copy(machineAction = action)
}

/**
 * The EggFavorite is converted with toToggle, so the stored machineAction is a ToggleFavorite with
 * the same four fields.
 */
class MachineFavoriteSuccess(event: CabinetFmEvent.EggFavorite) : MachineActionUpdate(event.toToggle())

class CabinetResponseUpdate(private val cabinet: EggCabinetResponseBean) : ViewStateUpdate() {
    /**
     * Replaces the whole cabinet response and does not merge it with the old one.
     */
    override fun reduce(state: CabinetFmState) = state.copy(cabinet = cabinet)
}

class BradeLiaToysUpdate(private val toys: MyBradeLiaToys) : ViewStateUpdate() {
    override fun reduce(state: CabinetFmState) = state.copy(toys = toys)
}

typealias ChangeEggProtect = CabinetFmEvent.ChangeEggProtect
