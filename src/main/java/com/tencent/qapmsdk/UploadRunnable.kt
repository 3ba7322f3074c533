/*
 * Uploads one report as an encrypted multipart POST and retries it later through the Handler. The
 * file or zipped directory is read, encrypted with SMUtils, and its iv and encoded key go into the
 * query string. The body is written as a file part, a delimiter, then the JSON part with the
 * closing boundary. The outcome goes to the callback with codes 200, 601, 700 or 600. A failed
 * attempt reposts this same Runnable while retryCount stays above zero, and each retry runs the
 * whole path again, re-zipping if needed.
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
import java.net.URL

internal class UploadRunnable(val url: String,
                              val resultObject: ReportData,
                              val callback: ReportUploader.UploadCallback?,
                              val handler: Handler,
                              val originalPath: String) : RetryableTask(), Runnable {

    /**
     * Each header builder clears and refills this one buffer and returns a String snapshot, so in
     * partHeader(fileHeader(name)) the inner result is already copied before partHeader clears the
     * buffer.
     */
    val buffer = StringBuffer(512)
    fun partHeader(disposition: String): String {
        buffer.delete(0, buffer.length)
        // For example, the disposition D gives "--" + BOUNDARY + CRLF + D + CRLF CRLF, with the
        // blank line separating the part headers from the part body.
        buffer.append("--").append(BOUNDARY).append("\r\n").append(disposition).append("\r\n\r\n")
        return buffer.toString()
    }

    fun fileHeader(fileName: String): String {
        buffer.delete(0, buffer.length)
        buffer.append("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\"")
                .append(fileName)
                .append("\"")
        return buffer.toString()
    }

    /**
     * Ends with "--" + BOUNDARY + "--", the closing boundary, so this must be the last part
     * written to the stream.
     */
    fun jsonPart(): String {
        buffer.delete(0, buffer.length)
        buffer.append("Content-Disposition: form-data; name=\"_json\"\r\n\r\n")
                .append(resultObject.json().toString())
                .append("\r\n--")
                .append(BOUNDARY)
                .append("--\r\n")
        return buffer.toString()
    }

    /**
     * A readable file is uploaded as is. A readable directory is zipped into out_<millis>.zip
     * inside its parent directory. Anything else, or a failed zip, yields an empty string, which
     * run treats as "not found".
     */
    fun resolveUploadPath(): String {
        if (originalPath.isEmpty())
            return ""

        val file = File(originalPath)
        var uploadFilePath = ""
        if (file.isFile && file.canRead()) {
            uploadFilePath = originalPath
        } else if (file.isDirectory && file.canRead()) {
            uploadFilePath = File(file!!.parent, "out_" + System.currentTimeMillis() + ".zip").absolutePath
            if (!StreamUtils.zipDirectory(originalPath, uploadFilePath!!)) {
                uploadFilePath = ""
            }// if zip fail, will drop it
        }
        return uploadFilePath
    }

    /**
     * The count is decremented before reposting. The delay 30 * 60 * 1000 is 1,800,000 ms.
     */
    fun scheduleRetry() {
        // retry after 30 minites
        if (retryCount > 0) {
            retryCount--
            handler.postDelayed(this, 30 * 60 * 1000)
        }
    }

    override fun run() {
        // Returns silently, with no callback, when in pure mode with no token and the config key
        // is disabled.
        if (SDKConfig.PURE_QAPM && TextUtils.isEmpty(BaseInfo.token) && !ConfigManager.config().isEnabled(BaseInfo.meta.configKey, true)) {
            return
        }

        val uploadFilePath = resolveUploadPath()
        if (uploadFilePath.length == 0) {
            callback?.onFailure(601, "not found file", resultObject.reportId())
            return
        }

        val uploadFile = File(uploadFilePath)
        // On a read or encrypt exception, uploadFile is deleted, and that may be the caller's
        // original file rather than a temporary zip.
        val uploadBean = try {
            val content = StreamUtils.readFile(uploadFile.absolutePath)
            content?.run {
                SMUtils.encrypt(this)
            }
        } catch (e: Exception) {
            uploadFile.delete()
            Logger.w(TAG, "prepareEncryptMeta fail, don't upload")
            return
        }

        if (uploadBean == null) {
            uploadFile.delete()
            Logger.e(TAG, "encrypt $uploadFilePath failed, so drop it!")
            return
        }

        // Only the key is passed through Codec.encode; the iv is appended as returned.
        val fileUrl = URL(url + "&iv=" + uploadBean.iv() + "&key=" + Codec.encode(uploadBean.key()) + "&needDecode=0&format=1")
        val header = HashMap<String, String>()
        header["Content-Type"] = "multipart/form-data;boundary=" + BOUNDARY
        header["Authorize"] = BaseInfo.token
        header["Check-Code"] = uploadBean.checkCode()

        Logger.i(TAG, "[qapm_report] file url: $fileUrl jsonObj: ${resultObject.json()}")

        // If openConnection returns null, nothing is sent and no callback fires; the finally block
        // still removes a temporary zip.
        val connection = openConnection(header, fileUrl)
        try {
            if (connection != null) {
                DataOutputStream(connection.outputStream).use { outputStream ->
                    outputStream.write(partHeader(fileHeader(uploadFile.name)).toByteArray(charset("utf-8")))
                    outputStream.write(uploadBean.data())
                    outputStream.write(delimiter().toByteArray(charset("utf-8")))
                    outputStream.write(jsonPart().toByteArray(charset("utf-8")))
                }
                val response = BufferedInputStream(connection.inputStream).use {
                    val response = StreamUtils.readStream(it, 8192)
                    Logger.i(TAG, "[qapm_report]$response")
                    response
                }
                // On success, the uploaded file is deleted, whether it is the original or the zip.
                // On failure with retries left, a retry is scheduled and no callback fires.
                // Otherwise the failure is reported and the callback gets 700 with the response
                // text.
                if (handleResponse(response, false)) {
                    callback?.onSuccess(200, resultObject.reportId())
                    if (uploadFile.isFile)
                        uploadFile.delete()
                } else if (retryCount > 0) {
                    scheduleRetry()
                } else {
                    reportFailure(
                            resultObject.json().getInt("plugin"),
                            connection.responseCode, response, resultObject.reportType()
                    )
                    callback?.onFailure(700, response, resultObject.reportId())
                }
            }
        } catch (e: OutOfMemoryError) {
            // Zeroing retryCount stops any later retry, and this failure carries report id 0
            // rather than the report's id.
            retryCount = 0
            callback?.onFailure(600, "OutOfMemoryError", 0)
        } catch (e: FileNotFoundException) {
            Logger.e(TAG, "$e: ${uploadFile.path} not found")
            if (uploadFile.isFile)
                uploadFile.delete()
            callback?.onFailure(601, "FileNotFoundError", resultObject.reportId())
        } catch (e: Exception) {
            Logger.logThrowable(TAG, e)
            // Other exceptions reschedule while retries remain, and only the final attempt reports
            // 700 with the exception text.
            if (retryCount > 0) {
                scheduleRetry()
            } else {
                callback?.onFailure(700, e.toString(), resultObject.reportId())
            }
        } catch (e: Throwable) {
            retryCount = 0
            Logger.logThrowable(TAG, e)
        } finally {
            // Deletes only a generated zip, whose path differs from originalPath, so a scheduled
            // retry zips the directory again.
            if (uploadFilePath != originalPath && uploadFile.isFile)
                uploadFile.delete()
            try {
                connection?.disconnect()
            } catch (e: Exception) {
                Logger.logThrowable(TAG, "fail to disconnect, ignore", e)
            }
        }
    }


    /**
     * Separates the encrypted file bytes from the JSON part: a CRLF ends the file body, then comes
     * the next boundary line.
     */
    fun delimiter(): String {
        buffer.delete(0, buffer.length)
        buffer.append("\r\n--").append(BOUNDARY).append("\r\n")
        return buffer.toString()
    }

    companion object {
        private const val BOUNDARY = "27182818284590452353602874713526"
        private const val TAG = "QAPM_base_FileUploadWithEncryptRunnable"
    }

}
