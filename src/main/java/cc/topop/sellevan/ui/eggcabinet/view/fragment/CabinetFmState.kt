package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.common.mvi_core.UIState

/** The cabinet tab's state in [CabinetFmViewModel]; a null field is not loaded yet. */
data class CabinetFmState(
    val cabinet: EggCabinetResponseBean?,
    val recommend: LocalMachineList?,
    val refreshRecommend: LocalMachineList?,
    val changePageRecommend: LocalMachineList?,
    val protect: CabinetFmEvent.ChangeEggProtect?,
    val secondProtect: CabinetFmEvent.ChangeEggProtect?,
    val detail: CabinetDetailProductResponse?,
    val machineAction: CabinetFmEvent.ToggleFavorite?,
    val toys: MyBradeLiaToys?
) : UIState()
