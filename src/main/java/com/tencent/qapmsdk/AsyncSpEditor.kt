/*
 * Wraps a possibly null SharedPreferences.Editor so edits chain and commits run off the caller's
 * thread. Each put or remove forwards to the wrapped editor and returns this wrapper; with a null
 * editor they do nothing. commitAsync posts a CommitRunnable to a Handler on the looper from
 * HandlerThreadProvider.instance, and that runnable performs the blocking commit.
 */
package com.tencent.qapmsdk

import android.content.SharedPreferences
import android.os.Handler
import com.tencent.qapmsdk.common.logger.Logger

class AsyncSpEditor(val editor: SharedPreferences.Editor?) {

    companion object {
        private const val TAG = "QAPM_common_AsyncSPEditor"
    }

    /**
     * Runs on the looper's thread; an exception from commit is logged, not rethrown.
     */
    inner class CommitRunnable(val editor: SharedPreferences.Editor) : Runnable {
        override fun run() {
            try {
                editor.commit()
            } catch (e : Exception) {
                Logger.exception(TAG, e)
            }
        }
    }

    fun putBoolean(key: String, value: Boolean): AsyncSpEditor {
        // With a null editor, the elvis branch returns this wrapper unchanged.
        return editor?.run {
            putBoolean(key, value)
            this@AsyncSpEditor
        } ?: this
    }

    /**
     * Always returns true, even with a null editor; commit's own result is never seen.
     */
    fun commitAsync(): Boolean {
        editor?.run {
            // The !! throws on the calling thread if getLooper() returns null.
            Handler(HandlerThreadProvider.instance.getLooper()!!).post(CommitRunnable(this))
        }
        return true
    }

    fun putInt(key: String, value: Int): AsyncSpEditor {
        return editor?.run {
            putInt(key, value)
            this@AsyncSpEditor
        } ?: this
    }

    fun putLong(key: String, value: Long): AsyncSpEditor {
        return editor?.run {
            putLong(key, value)
            this@AsyncSpEditor
        } ?: this
    }

    fun putFloat(key: String, value: Float): AsyncSpEditor {
        return editor?.run {
            putFloat(key, value)
            this@AsyncSpEditor
        } ?: this
    }

    fun putString(key: String, value: String): AsyncSpEditor {
        return editor?.run {
            putString(key, value)
            this@AsyncSpEditor
        } ?: this
    }


    fun remove(key: String): AsyncSpEditor {
        return editor?.run {
            remove(key)
            this@AsyncSpEditor
        } ?: this
    }

    /**
     * Same as commitAsync, with its result dropped.
     */
    fun commit() {
        commitAsync()
    }
}
