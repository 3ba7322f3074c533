/*
 * Shows short and centered toasts, plus a full-screen loading fragment that blocks taps until it
 * is dismissed after a delay. The loading fragment lives in a shared weak reference, so calls
 * reuse one instance while it is still reachable. Dismissal clears that reference so the next call
 * creates a new fragment.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import cc.topop.sellevan.ui.widget.ToastLoadingFragment
import java.lang.ref.WeakReference

object ToastUtils {
    private var mToastCache: WeakReference<Toast>? = null

    /**
     * 加载中的提示
     */
    internal var mToastFrag: WeakReference<ToastLoadingFragment>? = null

    private val sHandler = Handler(Looper.getMainLooper())

    private val MAIN_THREAD_ID = Looper.getMainLooper().thread.id

    /**
     * Cancels whatever toast the weak cache still holds, then drops the reference.
     */
    fun dismiss() {
        mToastCache?.get()?.cancel()
        mToastCache = null
    }

    fun show(context: Context, resId: Int) {
        show(context, context.getString(resId))
    }

    fun show(context: Context, text: CharSequence) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.show()
    }

    fun showCenter(context: Context, msg: String, isShort: Boolean = true) {
        val toast = Toast.makeText(context, msg, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Returns at once on empty text and does nothing if no activity is current. Going through
     * runOnUiThread lets any thread call this.
     */
    fun showShortToast(text: CharSequence) {
        if (text.isEmpty()) return
        AppActivityManager.currentActivity()?.let {
            it.runOnUiThread {
                Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    const val loadingTxt: String = "加载中..."

    /**
     *设置 全屏的 loading ，避免用户乱点按钮
     */
    fun showToastDelay(toast: String,delayMillis: Int = 5000) {
        // A fragment is created only when none is recorded, so repeated calls reuse the current
        // one.
        if (mToastFrag == null) {
            mToastFrag = WeakReference(ToastLoadingFragment())
        }
        var title=""
        if(toast==loadingTxt){
            title="加载中"
        }else{
            title=toast
        }
        var dotCount = 0
        val mHandler=Handler(Looper.getMainLooper())
        if(toast==loadingTxt){
            //加个动画，看着不是一动不动的
            val task: Runnable = object : Runnable {
                override fun run() {
                    val dot = "."
                    val dots = dot.repeat(dotCount)
                    mToastFrag?.get()?.setTitle(title + dots)
                    dotCount = (dotCount + 1) % (3 + 1)
                    mHandler.postDelayed(this, 600)
                }
            }
            mHandler.post(task)
            //delayMillis  如果超过指定时间 还没有结果的话，就默认取消
            mHandler.postDelayed(Runnable {
                mHandler.removeCallbacks(task)
                mToastFrag?.get()?.dismiss()
                mToastFrag = null
            }, delayMillis.toLong())
        }else{
            mHandler.post { mToastFrag?.get()?.setTitle(title) }
            mHandler.postDelayed(Runnable {
                mToastFrag?.get()?.dismiss()
                mToastFrag = null
            }, delayMillis.toLong())
        }

        val fragmentManager =
            (AppActivityManager.currentActivity()
                ?.supportFragmentManager)
        // A null or collected reference yields null, which is not false, so the fragment is shown
        // only if it exists and is not already added.
        if (fragmentManager != null && mToastFrag?.get()?.isAdded == false) {
            mToastFrag!!.get()?.show(
                fragmentManager,
                "toastLoading"
            )
        }
    }
}
