/*
 * Every level logs a null message as "null", and only e also writes to the file. The file stays
 * unset until initLog runs. Until then, errors reach only logcat and readErrorLog returns an empty
 * string.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * App log: wraps android.util.Log and appends every error line to a file in the app's files dir,
 * which the debug screen (TestErrorLogActivity) reads and clears.
 */
object TLog {

    private const val ERROR_LOG_FILE = "error_log.txt"
    private var errorLogFile: File? = null

    @JvmStatic
    fun initLog(context: Context) {
        errorLogFile = File(context.filesDir, ERROR_LOG_FILE)
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        Log.v(tag, msg ?: "null")
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
        writeErrorLog(tag, msg)
    }

    /**
     * Pretty-prints a JSON object or array; anything else is logged as it is.
     */
    @JvmStatic
    fun logJson(json: String?) {
        val text = json?.trim() ?: return
        // Malformed JSON makes the parser throw, and the trimmed input is logged unchanged.
        val pretty = runCatching {
            when {
                // toString(2) indents each nesting level by two spaces.
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> text
            }
        }.getOrDefault(text)
        d("json", pretty)
    }

    @JvmStatic
    fun readErrorLog(): String {
        val file = errorLogFile ?: return ""
        return if (file.exists()) file.readText() else ""
    }

    @JvmStatic
    fun clearErrorLog() {
        // Deleting the file is enough, since the next error's appendText creates it again.
        errorLogFile?.delete()
    }

    /**
     * Synchronized on the object, so appends from concurrent e calls in this process do not
     * interleave.
     */
    @Synchronized
    private fun writeErrorLog(tag: String?, msg: String?) {
        val file = errorLogFile ?: return
        // Any IO failure is swallowed, so logging an error never throws.
        runCatching {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
            // time uses the device's locale and time zone.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            file.appendText("$time $tag: $msg\n")
        }
    }
}
