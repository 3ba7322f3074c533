/*
 * Wraps an error-handled request in a loading indicator on the given BaseView. The indicator is
 * shown on subscribe when enabled and dismissed on completion, or before the inherited error
 * handling runs. showProgress only has effect if called before subscribing, because the flag is
 * read solely in onSubscribe.
 */
package cc.topop.sellevan.common.rx.subscriber

import android.content.Context

import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.utils.TLog

import cc.topop.sellevan.ui.base.view.BaseView

import io.reactivex.disposables.Disposable

abstract class ProgressSubcriber<T>(context: Context, private val mView: BaseView) : ErrorHandlerSubscriber<T>(context) {
    private var mIsShowProgress = true

    override fun onSubscribe(d: Disposable) {
        if (mIsShowProgress) {
            mView.showLoading()
            TLog.d("ProgressSubcriber", " 开始显示弹窗")
        }
    }

    /**
     * Loading is dismissed here on completion, and in onError on failure.
     */
    override fun onComplete() {
        mView.dismissLoading()
    }

    override fun onError(e: Throwable) {
        mView.dismissLoading()
        super.onError(e)
    }

    abstract override fun onNext(t: T)

    override fun processException(ex: BaseException?) {
        // Not reached for login errors, since the parent returns before calling processException.
        mView.showError("")
    }

    /**
     * Returns this so the call can be chained ahead of subscribe.
     */
    public fun showProgress(mIsShowProgress: Boolean): ProgressSubcriber<T> {
        this.mIsShowProgress = mIsShowProgress
        return this
    }
}
