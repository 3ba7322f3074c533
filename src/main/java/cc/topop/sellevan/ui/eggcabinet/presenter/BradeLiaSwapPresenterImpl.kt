/*
 * Every call except cancelSwap goes through request. request unwraps the answer with the
 * activity-bound compat when the context is a BaseActivity and with the application compat
 * otherwise. It then moves to the main thread and hands the data to a callback. Callbacks that
 * only BradeLiaSwapView declares are reached by a cast, so a plain FleaMarketSwapView gets none of
 * them. A missing model or context ends a call with no request and no answer.
 */
package cc.topop.sellevan.ui.eggcabinet.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.BradeLiaSwapRequest
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapPresenter
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapView
import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Serves both the swap list screens (BradeLiaSwapView) and the swap-out product pickers. */
class BradeLiaSwapPresenterImpl(view: FleaMarketSwapView, model: EggCabinetDataSource) :
    BasePresenter<FleaMarketSwapView, EggCabinetDataSource>(view, model), BradeLiaSwapPresenter,
    FleaMarketSwapPresenter {

    /**
     * A null page becomes page 1, and the machine argument is always null.
     */
    override fun getSwapData(cabinetId: Long, page: Int?, isUserOn: Boolean) {
        val m = model ?: return
        request(m.getSwapData(cabinetId, page ?: 1, isUserOn)) {
            (view as? BradeLiaSwapView)?.onGetSwapDataSuccess(it, null, isUserOn)
        }
    }

    override fun getSwapOutCabinetProducts(productId: Long?, cabinetId: Long?, swapType: Int) {
        val m = model ?: return
        request(m.getSwapOutCabinetProducts(productId, cabinetId, swapType)) {
            view?.onBradeLiaSwapOutCabinetSuccess(it)
        }
    }

    override fun loadSwapMachines(isLoadMore: Boolean) {
        val m = model ?: return
        // Paging starts at 0, and a failed load-more decrements the counter, so a retry asks for
        // the same page.
        if (isLoadMore) pageNum++ else pageNum = 0
        request(m.getSwapShopMachines(pageNum), { if (isLoadMore) pageNum-- }) {
            view?.onBradeLiaSwapMachinesSuccess(it, isLoadMore)
        }
    }

    override fun getBradeLiaSwapCabinetDetail(cabinetId: Long) {
        val m = model ?: return
        request(m.getSwapCabinetDetail(cabinetId)) {
            (view as? BradeLiaSwapView)?.onBradeLiaSwapCabinetDetailSuccess(it)
        }
    }

    /**
     * Post and modify both answer onBradeLiaSwapCabinetSuccess, so the view cannot tell them
     * apart.
     */
    override fun postBradeLiaSwapCabinet(swapRequest: BradeLiaSwapRequest) {
        val m = model ?: return
        request(m.postSwapCabinet(swapRequest)) {
            (view as? BradeLiaSwapView)?.onBradeLiaSwapCabinetSuccess()
        }
    }

    override fun modifyBradeLiaSwapCabinet(swapRequest: BradeLiaSwapRequest) {
        val m = model ?: return
        request(m.modifySwapCabinet(swapRequest)) {
            (view as? BradeLiaSwapView)?.onBradeLiaSwapCabinetSuccess()
        }
    }

    /**
     * Sends the changed wish list through the modify request (PUT).
     */
    override fun submitSwap(swapRequest: BradeLiaSwapRequest) = modifyBradeLiaSwapCabinet(swapRequest)

    override fun cancelSwap(cabinetId: Long) {
        val m = model ?: return
        val c = context ?: return
        // The DELETE answers with no data, so the no-data compats are used and the value onNext
        // gets is ignored.
        m.cancelSwapCabinet(cabinetId)
            .compose((c as? BaseActivity)?.let { RxHttpReponseCompat.compatResultWithNoData(it) } ?: RxHttpReponseCompat.compatResultWithNoDataApplication())
            .subscribe(object : ErrorHandlerSubscriber<Any?>(c) {
                override fun onNext(t: Any?) {
                    (view as? BradeLiaSwapView)?.onBradeLiaSwapCancel()
                }
            })
    }

    /**
     * onFail runs only on errors, before the shared error handling; onResult gets the unwrapped
     * data.
     */
    private fun <T> request(source: Observable<BaseBean<T>>, onFail: () -> Unit = {}, onResult: (T) -> Unit) {
        // Without a context nothing is subscribed, and the view hears nothing.
        val c = context ?: return
        // the swap sheets also open over NewBaseVMActivity screens (the cabinet, SwapBuyActivity2)
        source.compose((c as? BaseActivity)?.let { RxHttpReponseCompat.compatResult<T>(it) } ?: RxHttpReponseCompat.compatResultApplication<T>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlerSubscriber<T>(c) {
                override fun onNext(t: T) {
                    onResult(t)
                }

                // The rollback comes first, so the page counter is correct whatever the error
                // handling does.
                override fun onError(e: Throwable) {
                    onFail()
                    super.onError(e)
                }
            })
    }
}
