package cc.topop.sellevan.common.utils

import android.content.Context

/**
 * Counts how often a prompt was closed and when, in MMKV, so it can be held back for a while.
 */
object ClickCountManager {

    fun clickCountPlus1(context: Context?, key: String) {
        SPUtils.getInstance().putInt(key, hadClickCount(context, key) + 1)
    }

    fun hadClickCount(context: Context?, key: String): Int = SPUtils.getInstance().getInt(key, 0)

    fun resetClick(context: Context?, key: String) {
        SPUtils.getInstance().putInt(key, 0)
    }

    fun saveClickTime(context: Context?, timeKey: String) {
        SPUtils.getInstance().putLong(timeKey, System.currentTimeMillis())
    }

    fun resetTime(context: Context?, timeKey: String) {
        SPUtils.getInstance().putLong(timeKey, 0L)
    }

    /**
     * True when at least [days] days have passed since the time saved under [timeKey].
     */
    fun isPastDay(context: Context?, timeKey: String, days: Int): Boolean {
        val saved = SPUtils.getInstance().getLong(timeKey, 0L)
        return System.currentTimeMillis() - saved >= days * 24L * 60 * 60 * 1000
    }
}
