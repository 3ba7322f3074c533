/*
 * Closes any open MachineBoxTryActivity through AppActivityManager when a
 * MachineBoxTryEndSuccessEvent arrives with isEnd set; events without that flag, errors and
 * completion do nothing.
 */
package cc.topop.sellevan.ui.machinebox

import cc.topop.sellevan.bean.local.MachineBoxTryEndSuccessEvent
import cc.topop.sellevan.common.utils.AppActivityManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MachineBoxTryEndObserver : Observer<MachineBoxTryEndSuccessEvent> {
    override fun onNext(event: MachineBoxTryEndSuccessEvent) {
        if (event.isEnd) {
            AppActivityManager.getAppManager().finishActivity(MachineBoxTryActivity::class.java)
        }
    }

    override fun onComplete() {}

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }
}
