/*
 * Loads the repick config, a paged list of repick cabinets and a paged list of repick records, and
 * uses a repick card on one cabinet. The cabinet list pages with the inherited pageNum and the
 * record list with its own recordPage, so the two lists page independently. Each counter is reset
 * to 0 on a fresh load, increased on a load-more, and moved back if that request fails. The config
 * and list requests subscribe with showProgress(false); useRepick does not call it.
 */
package cc.topop.sellevan.ui.eggcabinet.presenter

import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickRecordResponse
import cc.topop.sellevan.bean.local.RepickRequestBody
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.contract.RepickPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.RepickView
import cc.topop.sellevan.ui.eggcabinet.model.RepickModel

/** Loads the repick config, card info and records, and redraws a cabinet item with a card. */
class RepickPresenterImpl(view: RepickView, model: RepickModel) :
    BasePresenter<RepickView, RepickModel>(view, model), RepickPresenter {

    /**
     * Page of the record list, starting at 0. It is kept apart from pageNum so that paging the
     * cabinets never shifts the records.
     */
    private var recordPage = 0

    override fun onFetchRepickConfig() {
        model?.getRepickConfig()
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<RepickConfigResponse>(context!!, view!!) {
                // The same config object reaches all three callbacks, in this order.
                override fun onNext(t: RepickConfigResponse) {
                    view?.onRepickConfig(t)
                    view?.showConfig(t)
                    view?.onRepickConfigResult(t)
                }
            }.showProgress(false))
    }

    /**
     * Only forwards to getRepickCabinets with the same flag.
     */
    override fun getRepickInfo(isMore: Boolean) = getRepickCabinets(isMore)

    override fun getRepickCabinets(isMore: Boolean) {
        // The counter is set before the request. For example, after pages 0 and 1 have loaded, a
        // load-more asks for page 2, while a fresh load asks for page 0 again.
        if (isMore) pageNum++ else pageNum = 0
        model?.getRepickCabinets(pageNum)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<RepickResponse>(context!!, view!!) {
                override fun onNext(t: RepickResponse) {
                    view?.onRepickResponse(isMore, t)
                    // showRepickInfo receives the inverted flag, which is true on a fresh load.
                    view?.showRepickInfo(!isMore, t)
                    view?.onRepickResult(true, t)
                }

                override fun onError(e: Throwable) {
                    // Undoes the increment so the next load-more asks for the same page. For
                    // example, if page 2 fails, pageNum goes back to 1 and the next load-more asks
                    // for 2 again. A failed fresh load leaves the counter at 0.
                    if (isMore) pageNum--
                    super.onError(e)
                }
            }.showProgress(false))
    }

    override fun getRepickRecords(isMore: Boolean) {
        // Uses the same reset-or-increment scheme as getRepickCabinets, applied to recordPage.
        if (isMore) recordPage++ else recordPage = 0
        model?.getRepickRecords(recordPage)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<RepickRecordResponse>(context!!, view!!) {
                override fun onNext(t: RepickRecordResponse) {
                    view?.onRecordsLoaded(t, isMore)
                    view?.showRecords(t, !isMore)
                }

                override fun onError(e: Throwable) {
                    // Moves recordPage back after a failed load-more, so the next retry asks for
                    // the same page.
                    if (isMore) recordPage--
                    super.onError(e)
                }
            }.showProgress(false))
    }

    override fun useRepick(cabinetId: Long) {
        // The cabinet id is wrapped in a RepickRequestBody, and the PlayEggResponseBean result
        // goes to both result callbacks.
        model?.useRepick(RepickRequestBody(cabinetId))
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<PlayEggResponseBean>(context!!, view!!) {
                override fun onNext(t: PlayEggResponseBean) {
                    view?.onPlayEggResult(t)
                    view?.showPlayResult(t)
                }
            })
    }
}
