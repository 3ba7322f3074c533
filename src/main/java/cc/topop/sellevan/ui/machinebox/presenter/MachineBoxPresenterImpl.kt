package cc.topop.sellevan.ui.machinebox.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.MangHeCellBoxResponse
import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxPresenter
import cc.topop.sellevan.ui.machinebox.contract.MachineBoxView
import cc.topop.sellevan.ui.machinebox.model.MachineBoxModel
import io.reactivex.Observable

/**
 * Takes, tips, shakes and buys the cells of a blind box for a MachineBoxView. A trial takes its
 * cell locally (MachineBoxTryController holds the trial); everything else goes to the server.
 */
class MachineBoxPresenterImpl(view: MachineBoxView, model: MachineBoxModel) :
    BasePresenter<MachineBoxView, MachineBoxModel>(view, model), MachineBoxPresenter {

    override fun loadCellBox(boxId: Long, cellId: Long?, isTrial: Boolean) {
        if (isTrial) {
            view?.onCellBoxLoaded(MangHeCellBoxResponse(cellId, false, null, null))
            return
        }
        val m = model ?: return
        // A cell that can't be had (taken, not on sale) offers the next box with the server's words.
        request(m.selectCell(boxId, cellId), { cellLoaded(boxId, it) }) { ex ->
            view?.showNextBoxDialog(ex?.displayMessage ?: "")
        }
    }

    override fun switchCellBox(boxId: Long, cellBoxId: Long) {
        val m = model ?: return
        // A failure shows the error, which puts the box back in place.
        request(m.switchCell(boxId, cellBoxId), { cellLoaded(boxId, it) })
    }

    /** A cell taken: it is shown, and the tips the server has for it are asked for. */
    private fun cellLoaded(boxId: Long, cell: MangHeCellBoxResponse) {
        view?.onCellBoxLoaded(cell)
        cell.id?.let { loadCellTips(boxId, it) }
    }

    override fun loadProducts(boxId: Long) {
        val m = model ?: return
        request(m.getProducts(boxId), { view?.onProductsLoaded(it) })
    }

    override fun loadCellTips(boxId: Long?, cellId: Long) {
        val m = model ?: return
        request(m.getCellTips(boxId, cellId), { view?.onBoxTipsLoaded(it) })
    }

    override fun checkQueue(boxId: Long) {
        val m = model ?: return
        // Polled quietly; losing the place shows the next-box dialog.
        request(m.checkQueue(boxId), {}, showProgress = false) { ex ->
            view?.showNextBoxDialog(ex?.displayMessage ?: "")
        }
    }

    override fun shakeCellBox(cellBoxId: Long) {
        val m = model ?: return
        request(m.shakeCell(cellBoxId), {}, showProgress = false)
    }

    override fun useTipCard(cellBoxId: Long) {
        val m = model ?: return
        request(m.useTipCard(cellBoxId), {
            if (it.id == 0L) view?.onCardUseIgnored(it) else view?.onTipCardUsed(it)
        })
    }

    override fun useDisplayCard(cellBoxId: Long) {
        val m = model ?: return
        request(m.useDisplayCard(cellBoxId), {
            if (it.id == 0L) view?.onCardUseIgnored(it) else view?.onDisplayCardUsed(it)
        })
    }

    override fun quitSelectBox(boxId: Long, cellBoxId: Long, closeActivity: Boolean, keepQueue: Boolean?) {
        val m = model ?: return
        // The user leaves even when the server can't be told.
        request(m.quitCell(boxId, cellBoxId, keepQueue), { view?.onSelectBoxResult(closeActivity, keepQueue) }) {
            view?.onSelectBoxResult(closeActivity, keepQueue)
        }
    }

    override fun payBox(cellBoxId: Long, payType: PayType, couponId: Long?) {
        val m = model ?: return
        request(m.buyCell(cellBoxId, payType, couponId), { view?.onEggPlayed(it) })
    }

    override fun getBoxDetail(machineId: Long) {
        val m = model ?: return
        request(m.getBoxDetail(machineId), { view?.onExchangeDetailLoaded(it) })
    }

    private fun <T> request(
        source: Observable<BaseBean<T>>,
        onResult: (T) -> Unit,
        showProgress: Boolean = true,
        onFailure: ((BaseException?) -> Unit)? = null
    ) {
        val v = view ?: return
        val ctx = context ?: return
        source.compose(RxHttpReponseCompat.compatResult<T>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<T>(ctx, v) {
                override fun onNext(t: T) {
                    onResult(t)
                }

                override fun isNeedRxHandlerShowException(ex: BaseException): Boolean {
                    return onFailure == null
                }

                override fun processException(ex: BaseException?) {
                    if (onFailure == null) {
                        super.processException(ex)
                    } else {
                        v.dismissLoading()
                        onFailure(ex)
                    }
                }
            }.showProgress(showProgress))
    }
}
