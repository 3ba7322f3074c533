/*
 * Sends each purchase-screen request from MachineBuyModel through RxHttpReponseCompat's result
 * handler into a ProgressSubcriber. It then reports the answer to the view under every callback
 * name MachineBuyView declares for it, because each screen overrides only its own names. Between
 * calls, pageNum carries the page of the related-machine list. A refresh resets it, so a screen
 * should load the first page before asking for more. The alias methods each forward to one
 * implementation, and getSimilarMachines inverts its flag on the way. Every request casts the
 * context to BaseActivity, so the presenter needs one.
 */
package cc.topop.sellevan.ui.machinebuy.presenter

import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel

/** Loads a machine and its related machines, buys draws and pays presale balances. */
open class MachineBuyPresenterImpl(view: MachineBuyView, model: MachineBuyModel) :
    BasePresenter<MachineBuyView, MachineBuyModel>(view, model), MachineBuyPresenter {

    override fun loadEggDetail(machineId: Long) {
        model?.getEggDetail(machineId)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<EggDetailResponseBean>(context!!, view!!) {
                // The same bean goes to all three detail callbacks.
                override fun onNext(t: EggDetailResponseBean) {
                    view?.onEggDetailLoaded(t)
                    view?.onEggDetail(t)
                    view?.showEggDetail(t)
                }
            })
    }

    override fun loadMachineList(machineId: Long, isLoadMore: Boolean) {
        // Load-more steps the page forward and a refresh starts over. For example, a refresh asks
        // for page 0, and two load-mores after it ask for pages 1 and 2.
        if (isLoadMore) pageNum++ else pageNum = 0
        model?.getRelatedMachines(machineId, pageNum)
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<LocalMachineList>(context!!, view!!) {
                override fun onNext(t: LocalMachineList) {
                    view?.onMachineListLoaded(t, isLoadMore)
                    view?.onMachineListResult(t, isLoadMore)
                    view?.onMachineList(t, isLoadMore)
                    view?.onLocalMachineList(t)
                    view?.showLocalMachines(t, isLoadMore)
                    // showMachines takes a refresh flag rather than a load-more flag, so it gets
                    // the opposite value.
                    view?.showMachines(t, !isLoadMore)
                }

                override fun onError(e: Throwable) {
                    // Undoes the step forward so that the next load-more asks for the same page
                    // again. If page 2 fails, pageNum drops back to 1 and the retry requests page
                    // 2 again. A failed refresh leaves it at 0.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                }
            }.showProgress(false))
    }

    override fun getRelateMachines(machineId: Long, isLoadMore: Boolean) = loadMachineList(machineId, isLoadMore)

    /**
     * Here true means the first page, which is the opposite of loadMachineList's flag.
     */
    override fun getSimilarMachines(machineId: Long, refresh: Boolean) = loadMachineList(machineId, !refresh)

    override fun buyProduct(machineId: Long, count: Int, productId: Long, couponId: Int?) {
        // The request bean takes the product id as an Int and the coupon id as a Long, so both are
        // converted here; a null coupon stays null.
        model?.buyMachine(machineId, PlayEggRequestBean(count, productId.toInt(), couponId?.toLong()))
            ?.compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<PlayEggResponseBean>(context!!, view!!) {
                override fun onNext(t: PlayEggResponseBean) {
                    view?.onPlayEggResult(t)
                    view?.onPlayEggSuccess(t)
                    view?.onBuySuccess(t)
                    view?.showPlayEgg(t)
                }
            })
    }

    override fun buyMachineProduct(machineId: Long, count: Int, productId: Long, couponId: Int?) =
        buyProduct(machineId, count, productId, couponId)

    override fun buyCabinet(cabinetId: Long, couponId: Long?) {
        // couponId is passed on as given, null included.
        model?.completeCabinet(cabinetId, MachineBuyCompleteRequest(couponId))
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<Any?>(context!!, view!!) {
                // No-data requests carry no payload, so reaching onNext is taken as success.
                override fun onNext(t: Any?) {
                    view?.onComplete()
                }
            })
    }

    override fun favoriteMachine(machineId: Long, position: Int) {
        model?.favorite(machineId)
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<Any?>(context!!, view!!) {
                override fun onNext(t: Any?) {
                    // The position is the one the caller passed in, so the screen can update the
                    // row that was tapped.
                    view?.onFavoriteResult(position)
                    view?.favorite(position)
                }
            })
    }

    override fun unfavoriteMachine(machineId: Long, position: Int) {
        model?.unfavorite(machineId)
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(context as BaseActivity))
            ?.subscribe(object : ProgressSubcriber<Any?>(context!!, view!!) {
                override fun onNext(t: Any?) {
                    view?.onUnfavoriteResult(position)
                    view?.unFavorite(position)
                }
            })
    }
}
