/*
 * Wraps Android system services and runtime info. The keyboard calls use InputMethodManager, and
 * the clipboard and package calls use their own services. Screen and bar sizes are delegated to
 * DensityUtil and SystemBarUtils. A null context or view makes a call return early or give an
 * empty result.
 */
package cc.topop.sellevan.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUtils {

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        // If the safe cast fails, imm is null and the call is skipped.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyBoard(view: View?) {
        view ?: return
        // The view must be focusable and hold focus before showSoftInput, which otherwise shows
        // nothing for it.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = DensityUtil.getScreenW(context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = DensityUtil.getScreenH(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = SystemBarUtils.getStatusBarHeight(context)

    @JvmStatic
    fun px2dip(pxValue: Float): Int {
        // Adding 0.5 before truncating rounds to nearest: 47 px at density 3.0 is 15.67, plus 0.5
        // gives 16.17, so 16.
        return (pxValue / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun putTextIntoClip(context: Context?, text: String?) {
        context ?: return
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // A null text is stored as an empty string under the label "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun getLocalVersionName(context: Context?): String {
        context ?: return ""
        return runCatching {
            // getPackageInfo throws NameNotFoundException for an unknown package. runCatching
            // turns that into an empty string, and so does a null versionName.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }.getOrDefault("")
    }

    @JvmStatic
    fun getApplicationName(context: Context?): String {
        context ?: return ""
        return runCatching {
            val info = context.packageManager.getApplicationInfo(context.packageName, 0)
            context.packageManager.getApplicationLabel(info).toString()
        }.getOrDefault("")
    }

    /**
     * Heap the VM may grow to, in MB.
     */
    @JvmStatic
    fun getMaxAppMemory(): Long = Runtime.getRuntime().maxMemory() / (1024 * 1024)

    /**
     * Heap currently allocated to the app, in MB.
     */
    @JvmStatic
    fun getCurAppMemory(): Long = Runtime.getRuntime().totalMemory() / (1024 * 1024)

    /**
     * A thread without a looper gets null here, which never equals the main looper, so the result
     * is false.
     */
    @JvmStatic
    fun isCurrentMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
