/*
 * Base observer that turns a stream error into a BaseException through RxErrorHandler and then
 * decides how to react. onError asks the handler to convert the throwable. An unconverted error is
 * only logged. A token or 401 error opens the guide login screen and stops there. Any other error
 * is shown as a dialog or a message unless a subclass opts out. Subclasses tune this through
 * isNeedShowErrorDialog, isNeedRxHandlerShowException and processException, while onSubscribe and
 * onComplete do nothing.
 */
package cc.topop.sellevan.common.rx.subscriber

import android.content.Context
import android.util.Log

import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.rx.RxErrorHandler
import cc.topop.sellevan.common.utils.DIntent

import io.reactivex.disposables.Disposable

/**
 * 封装的统一处理事件回调处理
 */
abstract class ErrorHandlerSubscriber<T>(protected open var mContext: Context) : DefaultSubscriber<T>() {
    /**
     * Built from the context in init, so it is non-null after construction unless a subclass
     * resets it.
     */
    protected var mErrorHandler: RxErrorHandler? = null

    init {
        mErrorHandler = RxErrorHandler(mContext)
    }

    public override fun onSubscribe(d: Disposable) {

    }

    abstract override fun onNext(t: T)

    override fun onError(e: Throwable) {
        var ex: BaseException? = null
        if (mErrorHandler != null) {
            ex = mErrorHandler!!.handleError(e)
        }
        if (ex == null) {
            e.printStackTrace()
            Log.d("ErrorHandlerSubscriber", e.message ?: "")
        } else {
            // A login error returns here, so processException is skipped for it.
            if (!checkLogin(ex)) {
                return
            }
            if (mErrorHandler != null && isNeedRxHandlerShowException(ex)) {
                // A 400 code always gets a dialog whatever isNeedShowErrorDialog returns, and a
                // null displayMessage is replaced by a fixed text.
                if (ex.code == BaseException.ERROR_HTTP_400 || isNeedShowErrorDialog()) {
                    /**
                     * 带码的 使用弹框显示
                     */
                    mErrorHandler!!.showErrorDialog(if (null == ex.displayMessage) "error msg is empty" else ex.displayMessage!!)
                } else {
                    /**
                     * 否则，显示错误信息
                     */
                    mErrorHandler!!.showErrorMessage(ex)
                }
            }
        }
        // Receives null when the handler could not convert the throwable.
        processException(ex)
    }

    override fun onComplete() {
        // do nothing
    }

    protected open fun isNeedShowErrorDialog(): Boolean {
        return false
    }

    protected open fun isNeedRxHandlerShowException(ex: BaseException): Boolean {
        return true
    }

    protected open fun processException(ex: BaseException?) {
        //Error subscriberHandler extend
    }

    protected fun checkLogin(ex: BaseException): Boolean {
        //登录过期时跳转登录页
        if (isErrorLogin(ex)) {
            toLogin()
            return false
        }
        return true
    }

    fun isErrorLogin(baseException: BaseException): Boolean {

        // Either the token error code or HTTP 401 counts as an expired login.
        return (baseException.code == BaseException.ERROR_TOKEN
                || baseException.code == BaseException.ERROR_HTTP_401)
    }

    private fun toLogin() {
        DIntent.showGuideLoginActivity(mContext)
    }

}
