/*
 * Encrypts a report payload, writes it to an HTTP connection and turns the outcome into an upload
 * callback. run first builds the encrypted payload and then encrypts its key. The iv and key
 * travel in the query string, the check code travels in a header, and the encrypted body is
 * written to the connection. The response status then chooses between onSuccess and onFailure. If
 * either encryption step yields null, run returns early without any callback, and every callback
 * call tolerates a null callback.
 */
package com.tencent.qapmsdk

import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.common.logger.Logger
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.net.URL
import java.util.HashMap

class AthenaJsonUploadTask(val url: String, val payload: ReportData, val callback: ReportUploader.UploadCallback?) : BaseTask(), Runnable {

    companion object {
        private const val TAG = "QAPM_base_AthenaJsonUploadWithEncryptRunnable"
        private const val CHECK_CODE = "Check-Code"
    }

    override fun run() {
        // When isEncrypted() is true, the JSON text is encoded and passed to SMUtils.encrypt.
        // Otherwise the payload supplies its own encryptedPayload().
        val encryptedPayload = if (payload.isEncrypted()) {
            val bytes = Codec.encode(payload.json().toString())
            SMUtils.encrypt(bytes, true)
        } else {
            payload.encryptedPayload()
        }
        if (encryptedPayload == null) {
            Logger.w(
                TAG, "athena json upload encrypt fail, don't upload!"
            )
            return
        }
        val encryptedKey = SMUtils.encryptKey(encryptedPayload.keyBytes())
        if (encryptedKey == null) {
            Logger.w(
                TAG,
                "key encrypt fail, don't upload!"
            )
            return
        }

        // The parameters are joined with "&", so url must already carry a query: for example
        // "base?a=1" becomes "base?a=1&iv=…&key=…&needDecode=0".
        val realUrl =
            "$url&iv=${encryptedPayload.iv()}&key=${Codec.encodeToString(encryptedKey)}&needDecode=0"
        val url = URL(realUrl)

        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/octet-stream"
        headers["Accept"] = "application/octet-stream"
        headers["Content-Encoding"] = "gzip"
        headers[CHECK_CODE] = encryptedPayload.checkCode()

        Logger.i(TAG, "[athena_report] json url: " + url + " jsonObj: " + payload.json())
        // A null connection ends the run with no callback.
        val connection = openConnection(headers, url) ?: return

        try {
            DataOutputStream(connection.getOutputStream()).use { out ->
                out.write(encryptedPayload.body())
                out.flush()
            }

            val responseBody = StreamUtils.read(BufferedInputStream(connection.inputStream), 8 * 1024)
            Logger.i(TAG, responseBody)

            val responseCode = connection.responseCode
            if (responseCode == 200) {
                // onSuccess fires only when handleResponse accepts the body. A 200 that
                // handleResponse rejects produces no callback at all.
                if (handleResponse(responseBody, false)) {
                    callback?.onSuccess(200, 0)
                }
            } else if (responseCode == 500) {
                // a 500 answered by the Athena gateway itself is not reported as a failure
                val serverName = connection.getHeaderField("server")
                // A 500 with no server header also triggers no callback.
                if (serverName != null && serverName != "AthenaEntrance") {
                    callback?.onFailure(800, encryptedPayload.toString(), 0)
                }
            } else if (responseCode == 503 || responseCode == 504) {
                callback?.onFailure(800, encryptedPayload.toString(), 0)
            } else {
                callback?.onFailure(700, responseBody, 0)
            }
        } catch (e: OutOfMemoryError) {
            try {
                callback?.onFailure(600, "OutOfMemoryError", 0)
                Logger.error(TAG, "$e: param is " + payload.json() + " \n", e)
            } catch (e2: Exception) {
                Logger.error(TAG, "$e2: param is " + payload.json() + " \n", e2)
            } catch (e2: OutOfMemoryError) {
                Logger.error(TAG, "$e2: param is " + payload.json() + " \n", e2)
            }
        } catch (throwable: Throwable) {
            // For any other throwable, the error is logged and the finally block works out the
            // outcome from the connection itself. A 500 here reports failure even when the server
            // header is missing.
            try {
                Logger.error(TAG, "$throwable: param is " + payload.json() + " \n", throwable)
            } finally {
                try {
                    val code = connection.responseCode
                    if (code == 503 || code == 504) {
                        callback?.onFailure(800, encryptedPayload.toString(), 0)
                    } else if (code == 500) {
                        val serverName = connection.getHeaderField("server")
                        if (serverName != "AthenaEntrance") {
                            callback?.onFailure(800, encryptedPayload.toString(), 0)
                        }
                    } else if (code != 200) {
                        // A missing error stream yields an empty failure body.
                        val errorBody = connection.errorStream?.let { StreamUtils.read(BufferedInputStream(it), 8 * 1024) } ?: ""
                        callback?.onFailure(700, errorBody, 0)
                    }
                } catch (e: Exception) {
                    // If the status cannot be read, the payload is still handed back with 800.
                    Logger.error(TAG, "fail to get response, save data now \n", e)
                    callback?.onFailure(800, encryptedPayload.toString(), 0)
                }
                // Disconnect errors are logged and ignored so they cannot mask the callback
                // already made.
                try {
                    connection.disconnect()
                } catch (e: Exception) {
                    Logger.error(TAG, "fail to disconnect, ignore", e)
                }
            }
        }
    }
}
