/*
 * Keeps one process-wide stack of activities that callers push with addActivity and take out with
 * removeActivity or the finishActivity overloads. The newest entry is treated as the current
 * screen. Every method reads or changes the same stack. finishAllActivity finishes every entry and
 * then empties the stack, and AppExit runs it before InitUtils.appExit.
 */
package cc.topop.sellevan.common.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.sobot.chat.utils.LogUtils
import java.util.Stack

/**
 * Activity管理器
 */
object AppActivityManager {
    /**
     * Ordered oldest to newest, so lastOrNull and lastElement both read the most recently added
     * activity.
     */
    private val activityStack = Stack<Activity>()

    fun AppExit() {
        try {
            // Activities are finished before InitUtils.appExit runs; if either call throws, the
            // message is logged and the rest is skipped.
            finishAllActivity()
            InitUtils.appExit()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }


    /**
     * 从集合中添加Activity
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 获取当前Activity
     */
    fun currentActivity(): AppCompatActivity? {
        // Returns null if the stack is empty. After dropping one finishing entry the next one is used
        // without checking it too.
        var activity = activityStack.lastOrNull() ?: return null
        if (activity.isFinishing) {
            activityStack.remove(activity)
            activity = activityStack.lastOrNull() ?: return null
        }
        // A newest entry that is a plain Activity, not an AppCompatActivity, gives null even
        // though the stack is not empty.
        if (activity is AppCompatActivity) {
            return activity
        }
        return null
    }


    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        var i = 0
        // The size is read once and the stack is cleared in one step only after every entry has
        // been asked to finish.
        val size = activityStack.size
        while (i < size) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
            i++
        }
        activityStack.clear()
    }


    /**
     * 获取最后一个Activity
     */
    fun getLastActivity(): Activity? {
        return if (activityStack.size > 0) {
            activityStack.lastElement()
        } else null
    }

    /**
     * 获取堆栈内Activity个数
     */
    val size: Int
        get() = activityStack.size


    /**
     * Singleton-style accessors used by the Java-era call sites.
     */
    fun getAppManager(): AppActivityManager = this

    val activityStackSize: Int
        get() = activityStack.size

    /**
     * 结束当前Activity
     */
    fun finishActivity() {
        // Does nothing on an empty stack; otherwise the newest entry is removed and finished, even
        // if it is already finishing.
        getLastActivity()?.let { finishActivity(it) }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定类（及其子类）的所有Activity
     */
    fun finishActivity(cls: Class<*>) {
        // filter first copies the matches into a new list, so finishActivity can remove entries
        // from the stack without changing the collection being looped over. isInstance also
        // matches subclasses.
        activityStack.filter { cls.isInstance(it) }.forEach { finishActivity(it) }
    }

    /**
     * 移除Activity
     */
    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }
}
