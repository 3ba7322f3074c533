/*
 * Reports the result of an Rx image-save stream: each emitted item shows a success toast, an error
 * shows a failure toast, and completion only logs.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SaveImageObserver : Observer<Any> {
    override fun onComplete() {
        TLog.e("ImageWatcher", "保存 onCompleted")
    }

    override fun onError(e: Throwable) {
        ToastUtils.showShortToast("保存失败")
    }

    override fun onNext(t: Any) {
        ToastUtils.showShortToast("保存成功")

    }

    override fun onSubscribe(d: Disposable) {
    }

}
