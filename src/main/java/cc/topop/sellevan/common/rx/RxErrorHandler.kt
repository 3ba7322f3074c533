/*
 * Turns any Throwable from a request into a BaseException with a numeric code and a display
 * message, then offers two ways to show that message to the user. handleError first picks the code
 * by exception type, reading the server's JSON error body for HTTP errors, then lets
 * ErrorMessageFactory supply text for that code. showErrorMessage toasts the result on the UI
 * thread, and showErrorDialog shows any string in a dialog over the current activity.
 */
package cc.topop.sellevan.common.rx

import android.content.Context
import android.text.TextUtils

import cc.topop.sellevan.bean.local.ErrorMsgBean
import cc.topop.sellevan.common.exception.ApiException
import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.exception.ErrorMessageFactory
import cc.topop.sellevan.common.exception.NoDataException
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.ErrorDialogFragment

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.adapter.rxjava2.HttpException

class RxErrorHandler(private val mContext: Context) {

    /**
     * Branches are tested top to bottom. ApiException and NoDataException keep their own code,
     * network failures collapse to socket codes, and anything unmatched becomes UNKNOWN_ERROR. For
     * example, a SocketTimeoutException yields SOCKET_TIMEOUT_ERROR, while a ConnectException
     * yields SOCKET_ERROR.
     */
    fun handleError(e: Throwable): BaseException {
        kotlin.runCatching { }
        var apiException = BaseException()
        when (e) {
            is ApiException -> apiException.code = e.code
            is JsonParseException -> apiException.code = BaseException.JSON_ERROR
            is UnknownHostException -> apiException.code = BaseException.SOCKET_ERROR
            is SocketTimeoutException -> apiException.code = BaseException.SOCKET_TIMEOUT_ERROR
            is ConnectException -> apiException.code = BaseException.SOCKET_ERROR
            is SocketException -> apiException.code = BaseException.SOCKET_ERROR
            is ConnectException -> apiException.code = BaseException.SOCKET_ERROR
            is NoDataException -> apiException.code = e.code
            is HttpException -> {
                apiException.code = e.code()
                // The error body may be null or unparsable; either case ends in the catch below,
                // which leaves displayMessage as it was so the later fallback applies.
                val body = e.response()?.errorBody()
                try {
                    // The server's error body carries the message to display
                    val errorMsgBean: ErrorMsgBean =
                        Constants.GLOBAL_GSON.fromJson<ErrorMsgBean>(body?.string(), ErrorMsgBean::class.java)
                    apiException.displayMessage = errorMsgBean.message
                } catch (ex: Exception) {
                    TLog.e("RxErrorHandler", " Error, msg = " + ex.localizedMessage)
                }
                TLog.e("RxErrorHandler", "${apiException.code} Error, msg = ${apiException.displayMessage}")
            }
            else -> apiException.code = BaseException.UNKNOWN_ERROR
        }

        // A non-empty message from the factory takes priority over the message read from the error
        // body.
        val errorMessage = ErrorMessageFactory.create(mContext, apiException)
        TLog.e("ssssssssssss","请求异常============$errorMessage")
        if (TextUtils.isEmpty(errorMessage)) {
            // With no mapped message, any message from the error body is kept; otherwise the
            // throwable's own message is shown, which may be null.
            if (TextUtils.isEmpty(apiException.displayMessage)) apiException.displayMessage = e.message
        } else {
            apiException.displayMessage = errorMessage
        }
        return apiException
    }

    /**
     * The button listeners are empty, so confirming only does what the dialog itself does. Any
     * exception while building or showing it, including a current activity that is missing or not
     * a BaseActivity, is caught and ignored, so no dialog appears.
     */
    fun showErrorDialog(msg: String) {
        try {
            val errorDialogFragment =
                ErrorDialogFragment().setCenterMsg(msg).showConfirmBtn(true)
                    .showCancelBtn(false)
                    .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                        override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        }

                        override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {}
                    })
            errorDialogFragment.showDialogFragment(AppActivityManager.getAppManager()?.currentActivity() as BaseActivity)

        } catch (e: Exception) {
        }
    }

    /**
     * Empty or null messages are skipped. The toast goes through runOnUiThread so this can be
     * called from any thread, but nothing is shown when asActivity() yields null.
     */
    fun showErrorMessage(e: BaseException) {
        if (!TextUtils.isEmpty(e.displayMessage)) {
            mContext?.asActivity()?.runOnUiThread {
                ToastUtils.showShortToast(e.displayMessage.toString())
            }
        }
    }
}
