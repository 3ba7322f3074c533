/*
 * Sends one report as a single multipart/form-data POST: its JSON parameters plus the bytes of
 * every file listed in the "data" array. run() checks authorization and reads the plugin id from
 * "meta". prepareFiles() then loads each file, encrypting it if needed, into fileBytes and adds
 * checksum fields to that file's JSON entry. The body is written as a json_str part, one
 * octet-stream part per file, then the closing boundary. The response leads to success, a delayed
 * retry through handler, or a final failure passed to callback.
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
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class FileUploadTask(
    private val url: URL,
    private val resultObject: ReportData,
    val callback: ReportUploader.UploadCallback?,
    private val handler: Handler
) : RetryableTask(), Runnable {

    companion object {
        private const val TAG = "QAPM_base_FileUploadRunnableWithNewProtocol"
        /**
         * Marks the start of each part and ends the body; the same value goes into the
         * Content-Type header so the server can split the body.
         */
        private const val BOUNDARY = "27182818284590452353602874713526"
    }

    /**
     * Shared by the three part builders, which each reset it first and return a new String, so
     * their results stay valid after the next call.
     */
    private val buffer: StringBuffer = StringBuffer(512)
    /**
     * Keyed by the file path taken from file_key; the keys say which parts are sent and which
     * files are deleted afterwards.
     */
    private val fileBytes: HashMap<String, ByteArray?> = HashMap()

    /**
     * Returns null if the file cannot be read or encryption throws; a null argument hits the !!
     * and is caught the same way.
     */
    fun encryptFile(needEncryptFile: File?): EncryptedPayload? {
        var encryptedPayload: EncryptedPayload? = null
        try {
            val bytesFile = StreamUtils.readFileBytes(needEncryptFile!!.absolutePath)
            if (bytesFile != null) {
                encryptedPayload = SMUtils.encrypt(bytesFile)
            }
        } catch (ignored: Exception) {
            Logger.w("QAPM_base_FileUploadRunnableWithNewProtocol", "json upload encrypt fail, don't upload!")
        }
        return encryptedPayload
    }

    fun deleteUploadedFiles() {
        for ((k) in fileBytes) {
            File(k).delete()
        }
    }

    /**
     * Mirrors the opening delimiter, with a trailing "--" after the boundary to end the body.
     */
    fun closingBoundary(): String {
        buffer.setLength(0)
        buffer.append("--").append(BOUNDARY).append("--").append("\r\n")
        return buffer.toString()
    }

    /**
     * Serializes params at call time, so it must run after prepareFiles() has added the checksum
     * and key fields.
     */
    fun jsonPart(): String {
        buffer.setLength(0)
        buffer.append("--").append(BOUNDARY).append("\r\n")
                .append("Content-Disposition: form-data; name=\"json_str\"\r\n\r\n")
                .append(resultObject.params.toString()).append("\r\n")
        return buffer.toString()
    }

    /**
     * Uses the full file path as both the form field name and the filename.
     */
    fun fileHeader(fileName: String): String {
        buffer.setLength(0)
        buffer.append("--").append(BOUNDARY).append("\r\n")
                .append("Content-Disposition: form-data; name=\"$fileName\"; filename=\"").append(fileName)
                .append("\"").append("\r\n")
                .append("Content-Type: application/octet-stream").append("\r\n\r\n")
        return buffer.toString()
    }

    @Throws(JSONException::class)
    fun prepareFiles() {

        // With org.json a missing "data" key throws JSONException, which run() catches and logs.
        val dataArray = resultObject.params.getJSONArray("data")
        if (dataArray != null) {
            for (i in 0 until dataArray.length()) {
                // Each entry has its own try, so a bad entry skips only itself.
                try {
                    val fileObject = dataArray.getJSONObject(i)
                    val fileKey = fileObject.getString("file_key")
                    val needUploadFile = File(fileKey)
                    // Missing paths and directories are skipped and never uploaded or deleted.
                    if (needUploadFile.isFile) {
                        if (true == resultObject.needEncrypt) {
                            val encryptedPayload = encryptFile(needUploadFile)
                            if (null != encryptedPayload) {
                                // The checksum covers "size&path" of the encrypted bytes, e.g.
                                // 1024 bytes from /x/a.log gives "1024&/x/a.log".
                                val intCode = Checksum.compute(("${encryptedPayload.data?.size}" + '&' + fileKey).toByteArray())
                                fileObject.put("INT_Code", intCode.toString())
                                fileObject.put("iv", encryptedPayload.iv)
                                fileObject.put("key", Codec.encode(encryptedPayload.key))
                                fileObject.put("format", "1")
                                fileObject.put("Check-Code", encryptedPayload.checkCode)
                                // If encryption returned null, the entry stays unchanged and the
                                // file is left out.
                                fileBytes[fileKey] = encryptedPayload.data
                            }
                        } else {
                            // Plain files use their on-disk length in the same "size&path" form.
                            val intCode = Checksum.compute(("${needUploadFile.length()}" + '&' + fileKey).toByteArray())
                            fileObject.put("INT_Code", intCode.toString())
                            StreamUtils.readFileBytes(fileKey)?.let { fileBytes[fileKey] = it }
                        }
                    }
                } catch (ignored: Exception) {
                    Logger.w(TAG, "get file_key from data failed,,")
                }
            }
        }
    }

    /**
     * Each call uses one retry and reposts this task after 1,800,000 ms (30 minutes); with no
     * retries left it does nothing.
     */
    fun scheduleRetry() {
        if (mRemainRetryCounter > 0) {
            mRemainRetryCounter--
            handler.postDelayed(this, 1800000L)
        }
    }

    override fun run() {
        // Upload is skipped only in pure mode with an empty authorization and the app's config
        // flag set to false; the flag defaults to true.
        if (SDKConfig.PURE_QAPM && TextUtils.isEmpty(BaseInfo.dataAuthorize)
                && !ConfigManager.getInstance().getBoolean(BaseInfo.userInfo.appKey, true)) {
            return
        }
        // A report without meta.plugin is dropped without calling the callback.
        var sPlugin = -1
        try {
            val metaObject: JSONObject = resultObject.params.getJSONObject("meta")
            sPlugin = metaObject.getInt("plugin")
        } catch (e: Exception) {
            Logger.w(TAG, "get plugin from meta may be fail, this report will be lose, ${e.message}")
            return
        }

        try {
            prepareFiles()
        } catch (e: Exception) {
            Logger.e(TAG, "prepare upload file failed, may be this report will lose, plugin = [${sPlugin}]")
        }
        // When no file bytes were collected, fail with 601 without opening a connection.
        if (fileBytes.isEmpty()) {
            if (null != callback) {
                callback.onFailure(601, "not found file", resultObject.dbId)
            }
            return
        }

        val headers = HashMap<String, String>()
        headers["Content-Type"] =
                "multipart/form-data;boundary=$BOUNDARY"
        headers["Authorize"] = BaseInfo.dataAuthorize
        // Checksums params after prepareFiles() has changed them, so the header matches the JSON
        // sent in the body.
        val check = resultObject.params.toString().toByteArray()
        headers["INTCode"] = Checksum.compute(check).toString()

        Logger.i(TAG, "[qapm_report] file url: $url jsonObj: ${resultObject.params}")

        var statusCode: Int
        var result = "{}"
        // Cleared once the outcome has been recorded, so the finally block does not record it again
        var needReportInfo = true
        // If this is null the try body is skipped; needReportInfo stays true, so finally records a
        // failure, but the callback is not called.
        val conn = openConnection(headers, url)

        try {
            if (null != conn) {
                // The request body must be fully written and the stream closed before the response
                // is read.
                DataOutputStream(conn.outputStream).use {
                    it.write(jsonPart().toByteArray(Charset.forName("utf-8")))
                    for ((k) in fileBytes) {
                        it.write(fileHeader(k).toByteArray(Charset.forName("utf-8")))
                        // The !! holds because the key was just taken from the same map.
                        it.write(fileBytes[k]!!)
                        it.write("\r\n".toByteArray(Charset.forName("utf-8")))
                    }
                    it.write(closingBoundary().toByteArray(Charset.forName("utf-8")))
                }
                BufferedInputStream(conn.inputStream).use { bis ->
                    result = StreamUtils.readString(bis, 8192)
                    Logger.i(TAG, "[qapm_report]$result")
                }
                afterReport(sPlugin, result, true)
                if (isSuccess(result, true)) {
                    Logger.i(TAG, "[plugin::$sPlugin] report success, resp:$result")

                    ReportRecorder.record(true, false, false, sPlugin, url.toString(), resultObject.params.toString(), result, fileBytes, headers)
                    callback?.onSuccess(HttpURLConnection.HTTP_OK, resultObject.dbId)
                    needReportInfo = false
                } else {
                    Logger.i(TAG, "[plugin::$sPlugin] report failed, resp:$result")
                    // Only when no retries remain is the failure final, with the HTTP status
                    // recorded; otherwise a retry is queued and the callback is not called.
                    if (mRemainRetryCounter <= 0) {
                        ReportRecorder.record(false, false, false, sPlugin, url.toString(), resultObject.params.toString(), result, fileBytes, headers)
                        statusCode = conn.responseCode
                        updateErrorInfo(sPlugin, statusCode, result, resultObject.extraInfo)
                        callback?.onFailure(700, result, resultObject.dbId)
                        needReportInfo = false
                    } else {
                        scheduleRetry()
                        needReportInfo = false
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            Logger.i(TAG, "[plugin::$sPlugin] report failed")
            Logger.e(TAG, "$e: $fileBytes not found")
            callback?.onFailure(601, "FileNotFoundError", resultObject.dbId)
        } catch (e: Exception) {
            Logger.i(TAG, "[plugin::$sPlugin] report failed, $e")
            Logger.exception(TAG, e)
            callback?.onFailure(700, e.message, 0)
        } catch (t: Throwable) {
            Logger.i(TAG, "[plugin::$sPlugin] report failed, $t")
            mRemainRetryCounter = 0
            Logger.exception(TAG, t)
            callback?.onFailure(700, t.message, 0)
        } finally {
            try {
                if (needReportInfo) {
                    ReportRecorder.record(false, false, false, sPlugin, url.toString(), resultObject.params.toString(), result, fileBytes, headers)
                }

                // Files are deleted here after every connection attempt, including when a retry
                // was scheduled.
                deleteUploadedFiles()
                conn?.disconnect()
            } catch (e: Exception) {
                Logger.exception(TAG, "fail to disconnect, ignore", e)
            }
        }
    }
}
