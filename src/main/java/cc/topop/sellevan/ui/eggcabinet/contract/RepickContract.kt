package cc.topop.sellevan.ui.eggcabinet.contract

import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickRecordResponse
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * The repick-card (重抽卡) screens. The screens come from several versions and name the same
 * answers differently (onRepickConfig / showConfig / onRepickConfigResult, ...); each answer has
 * every name here, with an empty default, and the presenter reports under all of them.
 */
interface RepickView : BaseView {
    fun onRepickConfig(mRepickConfigResponse: RepickConfigResponse) {}
    fun showConfig(mRepickConfigResponse: RepickConfigResponse) {}
    fun onRepickConfigResult(mRepickConfigResponse: RepickConfigResponse) {}

    /** The repick card info and the cabinet items it can be used on. */
    fun onRepickResponse(ismore: Boolean, mRepickResponse: RepickResponse) {}
    fun showRepickInfo(isRefresh: Boolean, mRepickResponse: RepickResponse) {}
    fun onRepickResult(isSuccess: Boolean, mRepickResponse: RepickResponse) {}

    fun onRecordsLoaded(mRepickRecordResponse: RepickRecordResponse, ismore: Boolean) {}
    fun showRecords(mRepickRecordResponse: RepickRecordResponse, isRefresh: Boolean) {}

    /** The redraw made with a repick card. */
    fun onPlayEggResult(mPlayEggResponseBean: PlayEggResponseBean) {}
    fun showPlayResult(mPlayEggResponseBean: PlayEggResponseBean) {}
}

interface RepickPresenter {
    fun onFetchRepickConfig()

    /** The repick card info with the cabinet items it applies to; [isMore] asks for the next page. */
    fun getRepickInfo(isMore: Boolean)

    fun getRepickCabinets(isMore: Boolean)

    /** The user's repick cards. */
    fun getRepickRecords(isMore: Boolean)

    /** Uses a repick card on the cabinet item [cabinetId]. */
    fun useRepick(cabinetId: Long)
}
