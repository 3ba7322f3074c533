/*
 * Asks the data source for one page of a cabinet item's products and sends the answer on according
 * to isLoadMore: the first page goes to showBradeLiaData and later pages go to showOtherRecomd.
 * The page counter is BasePresenter's pageNum, and it is rolled back when a load-more fails.
 */
package cc.topop.sellevan.ui.bradelia.presenter

import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaBuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaBuyView
import cc.topop.sellevan.ui.bradelia.model.BradeLiaBuyDataSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The first page shows the cabinet item's sellers followed by the other machines; a further page
 * appends its machines as other recommendations.
 */
class BradeLiaBuyPresenterImpl(view: BradeLiaBuyView, model: BradeLiaBuyDataSource) :
    BasePresenter<BradeLiaBuyView, BradeLiaBuyDataSource>(view, model), BradeLiaBuyPresenter {

    override fun getBradeLiaBuyData(cabinetId: Long, page: Int?, isLoadMore: Boolean) {
        // Returns without a request when the model or the context is gone.
        val m = model ?: return
        val c = context ?: return
        // For example, pageNum 2 with isLoadMore becomes 3; a fresh load with page null starts at
        // 1.
        pageNum = if (isLoadMore) pageNum + 1 else (page ?: 1)
        // An activity context uses the activity variant of compatResult; any other context falls
        // back to the application variant.
        m.getBradeLiaBuyData(cabinetId, pageNum)
            .compose((c as? BaseActivity)?.let { RxHttpReponseCompat.compatResult<BradeLiaMachineProducts>(it) } ?: RxHttpReponseCompat.compatResultApplication<BradeLiaMachineProducts>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlerSubscriber<BradeLiaMachineProducts>(c) {
                override fun onNext(t: BradeLiaMachineProducts) {
                    if (isLoadMore) {
                        view?.showOtherRecomd(t.machines)
                    } else {
                        // Null products become an empty seller list, and no machine is passed.
                        view?.showBradeLiaData(t.products ?: emptyList(), t.machines, null)
                    }
                }

                override fun onError(e: Throwable) {
                    // Undoes the increment so the next load-more asks for the same page again.
                    if (isLoadMore) pageNum--
                    super.onError(e)
                }
            })
    }
}
