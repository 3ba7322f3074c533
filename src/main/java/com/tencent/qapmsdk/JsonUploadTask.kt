/*
 * Sends one report's params JSON to the server as a single multipart form-data field, then records
 * the outcome and informs the optional callback. run builds the field and the closing delimiter
 * through a shared StringBuffer and joins them into one body. When the report needs encryption,
 * the whole body is encrypted, with the iv and key placed in the query string and the check code
 * in the headers. The body is written to a connection from createConnection and the reply is read.
 * A rejected reply reposts this task on the handler while retryCount is above zero, and a thrown
 * error is recorded in finally before the connection is disconnected.
 */
package com.tencent.qapmsdk

import android.os.Handler
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.common.logger.Logger
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.FileNotFoundException
import java.net.URL
import java.util.HashMap

/**
 * Uploads a report's JSON as multipart form data, encrypted when the report asks for it,
 * and retries later while retries are left.
 */
class JsonUploadTask internal constructor(private val url: String, private val resultObject: ReportData, private val callback: ReportUploader.UploadCallback?, private val handler: Handler)
    : RetryableTask(), Runnable {

    /**
     * Both builders clear this buffer before appending and return a new String, so an earlier
     * result is not changed by a later call.
     */
    private val buffer = StringBuffer(512)

    /**
     * Returns null when Codec.encode or SMUtils.encrypt throws, which makes run give up with no
     * upload, record or retry.
     */
    private fun encryptPayload(data: String): EncryptedPayload? {
        var payload: EncryptedPayload? = null
        try {
            payload = SMUtils.encrypt(Codec.encode(data))
        } catch (e: Exception) {
            Logger.w(TAG, "json upload encrypt fail, don't upload!")
        }
        return payload
    }

    /**
     * Despite its name, this builds the closing delimiter "--BOUNDARY--\r\n" that ends the
     * multipart body.
     */
    private fun buildBoundaryHeader(): String {
        buffer.delete(0, buffer.length)
        buffer.append("--").append(BOUNDARY).append("--\r\n")
        return buffer.toString()
    }

    /**
     * Builds the only form field, json_str: the opening delimiter, the disposition header, a blank
     * line, the params JSON text and a trailing CRLF.
     */
    private fun buildJsonBody(): String {
        buffer.delete(0, buffer.length)
        buffer.append("--").append(BOUNDARY).append("\r\n")
                .append("Content-Disposition: form-data; name=\"json_str\"\r\n\r\n")
                .append(resultObject.params.toString())
                .append("\r\n")

        return buffer.toString()
    }

    private fun retry() {
        // run calls this only when retryCount is positive, so each rejected reply spends one count
        // before this same Runnable is reposted.
        if (retryCount > 0) {
            retryCount = retryCount - 1

            // try again in 30 minutes
            handler.postDelayed(this, 1800000L)
        }
    }

    override fun run() {
        //纯基础
        if (SDKConfig.PURE_QAPM && TextUtils.isEmpty(BaseInfo.token)
                && !ConfigManager.getInstance().getBoolean(BaseInfo.userMeta.appKey, true)) {
            return
        }

        var plugin: Int
        try {
            // A params object without a "meta" object throws here and the report is discarded,
            // while a meta without "plugin" yields 0.
            plugin = resultObject.params.getJSONObject("meta").optInt("plugin")
        } catch (e: Exception) {
            Logger.w(TAG, "get plugin from meta may be fail, this report will be lose, ${e.message}")
            return
        }

        val jsonBody = buildJsonBody()
        val boundaryHeader = buildBoundaryHeader()

        // The JSON part is followed by the closing "--BOUNDARY--" delimiter.
        val uploadData = jsonBody + boundaryHeader

        var payload: EncryptedPayload? = null

        val request = if (resultObject.needEncrypt) {
            payload = encryptPayload(uploadData) ?: return

            // The iv and key go in the query string, joined with '&' onto whatever url already
            // holds.
            URL(url.plus("&iv=${payload.iv}&key=${Codec.keyToString(payload.key)}&needDecode=0&format=2"))

        } else {
            URL(url)
        }

        val headerMap = HashMap<String, String>()
        headerMap["Content-Type"] = "multipart/form-data;boundary=$BOUNDARY"
        headerMap["Authorize"] = BaseInfo.token

        // The checksum covers the plain params JSON, not the multipart body or the encrypted
        // bytes.
        headerMap["INTCode"] = Checksum.calculate(resultObject.params.toString().toByteArray()).toString()

        if (resultObject.needEncrypt) {
            headerMap["Check-Code"] = payload?.checkCode ?: ""
            headerMap["Content-Encoding"] = "gzip"
        }
        Logger.i(TAG, "[qapm_report] file url: $request jsonObj: ${resultObject.params}")

        val conn = createConnection(headerMap, request)
        // A missing connection is recorded as a failure with an empty "{}" reply, and the task
        // returns with no callback or retry.
        if (conn == null) {
            try {
                ReportRecorder.record(false, false, false, plugin, url, resultObject.params
                        .toString(), "{}", null, headerMap)
            } catch (exception: Exception) {
                Logger.exception(TAG, "fail to disconnect, ignore", exception)
            }
            return
        }
        // set once the upload has failed with an exception, so the failure is recorded before disconnecting
        var reportFailed = false
        try {
            val os = DataOutputStream(conn.outputStream)

            // Closing the stream here finishes the request body before the response is read.
            os.use {
                if (resultObject.needEncrypt) {
                    os.write(payload?.data)
                } else {
                    os.write(uploadData.toByteArray())
                }
            }
            val resp = BufferedInputStream(conn.inputStream).use {
                val resp = StreamUtils.readText(it, 8192)
                Logger.i(TAG, "[qapm_report]$resp")
                resp
            }


            handleResponse(plugin, resp, true)

            if (isSuccess(resp, true)) {
                Logger.i(TAG, "[plugin::$plugin] report success, resp:${resp}")
                ReportRecorder.record(true, false, false, plugin, url, resultObject.params.toString(), resp, null, headerMap)

                callback?.onSuccess(200, resultObject.reportId)

            } else {
                Logger.i(TAG, "[plugin::$plugin] report failed, resp:${resp}")
                // A retried run rebuilds the body and encrypts it again, so each attempt sends a
                // fresh payload.
                if (retryCount > 0) {
                    retry()
                } else {
                    ReportRecorder.record(false, false, false, plugin, url, resultObject.params.toString(), resp, null, headerMap)

                    handleFailure(plugin, conn.responseCode, resp, resultObject.extraInfo)

                    callback?.onFailure(700, resp, resultObject.reportId)
                }
            }
        } catch (fileNotFoundException: FileNotFoundException) {
            reportFailed = true
            Logger.e(TAG, "$fileNotFoundException: not found")
            Logger.i(TAG, "[plugin::$plugin] report failed, $fileNotFoundException")

            callback?.onFailure(601, "FileNotFoundError", resultObject.reportId)
        } catch (exception: Exception) {
            reportFailed = true
            Logger.exception(TAG, exception)
            Logger.i(TAG, "[plugin::$plugin] report failed, $exception")
            callback?.onFailure(700, exception.message, 0)
        } catch (throwable: Throwable) {
            reportFailed = true
            // Setting retryCount to zero stops later retries of this task, whereas the Exception
            // branch leaves the count as it is.
            retryCount = 0 //不重试
            Logger.exception(TAG, throwable)
            Logger.i(TAG, "[plugin::$plugin] report failed, $throwable")
            callback?.onFailure(700, throwable.message, 0)
        } finally {
            try {
                // Recording here, rather than in each catch, writes a single failure entry before
                // the disconnect.
                if (reportFailed) {
                    ReportRecorder.record(false, false, false, plugin, url, resultObject.params.toString(), "{}", null, headerMap)
                }
                conn.disconnect()
            } catch (exception: Exception) {
                Logger.exception(TAG, "fail to disconnect, ignore", exception)
            }
        }

    }

    companion object {

        /**
         * The same value appears in the Content-Type header and in both body delimiters, so it
         * must never occur inside the JSON text.
         */
        private const val BOUNDARY = "27182818284590452353602874713526"

        private const val TAG = "QAPM_base_JsonUploadRunnableWithNewProtocol"

    }
}
