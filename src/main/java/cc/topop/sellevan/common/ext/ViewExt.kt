/*
 * Collects extension helpers used across screens: input checks that show a toast with the reason
 * and return false, text sizing and styling by length or state, WebView setup and authenticated
 * loading, spans for clickable agreement text and prices, and a shared popup launcher. The
 * functions are mostly independent. showTipsPop goes through showOqsPop. loadGachaUrl and
 * setLoginOnclickListener read UserSession. showOqsPop keeps a "popWindowShow" boolean in SPUtils
 * that is set just before each popup shows and cleared when it is dismissed.
 */
package cc.topop.sellevan.common.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DeviceUtils
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.PhoneUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.ImageWatcherDialog

import com.angcyo.tablayout.DslTabLayout
import com.freddy.silhouette.widget.button.SleTextButton
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.tencent.qapmsdk.impl.instrumentation.QAPMJavaScriptBridge

import cc.topop.sellevan.account.UserSession

/**
 * Runs the empty check before PhoneUtils.judgePhoneNumber, so the format check only sees non-empty
 * input. Each failure shows its own toast and returns false.
 */
fun Activity.checkPhoneNumber(phoneNumber: String?): Boolean {
    if (TextUtils.isEmpty(phoneNumber)) {
        ToastUtils.showShortToast(resources.getString(R.string.not_empty_phone_num))
        return false
    } else if (!PhoneUtils.judgePhoneNumber(phoneNumber)) {
        ToastUtils.showShortToast(resources.getString(R.string.illegal_phone_num))
        return false
    }
    return true
}

/**
 * Accepts any non-empty password of at least 8 characters. For example, a 7-character input shows
 * the "must be at least eight" toast and returns false. No other content rule is applied.
 */
fun Activity.checkPassword(pwd: String?): Boolean {
    if (TextUtils.isEmpty(pwd)) {
        ToastUtils.showShortToast(resources.getString(R.string.password_not_empty))
        return false
    }
    if (pwd?.length!! < 8) {
        ToastUtils.showShortToast(resources.getString(R.string.password_must_bigger_eight))
        return false
    }
    return true
}

/**
 * Rejects empty codes and codes shorter than 4 characters, each with its own toast. Anything of
 * length 4 or more passes, with no upper bound or digit check.
 */
fun Activity.checkVerifyCode(verifyCode: String?): Boolean {
    if (TextUtils.isEmpty(verifyCode)) {
        ToastUtils.showShortToast(resources.getString(R.string.vertify_code_no_empty))
        return false
    }
    if (verifyCode?.length!! < 4) {
        ToastUtils.showShortToast(resources.getString(R.string.vertify_code_error))
        return false
    }
    return true
}

/**
 * Applies the same rules as checkVerifyCode but shows no toast, so it can be called repeatedly
 * without messages.
 */
fun Activity.checkVerifyCodeEnable(verifyCode: String?): Boolean {
    if (TextUtils.isEmpty(verifyCode)) {
        return false
    }
    if (verifyCode?.length!! < 4) {
        return false
    }
    return true
}

// 将View绘制到白底的Bitmap上
fun View.createCaptureBitmap(): Bitmap {
    // The view must already be laid out. Bitmap.createBitmap throws for a zero width or height,
    // which is what an unmeasured view reports.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Filling with white first makes transparent parts of the view come out white in the capture
    // instead of transparent.
    canvas.drawColor(Color.WHITE)
    draw(canvas)
    return bitmap
}


/**
 * fitsSystemWindows(true) keeps content below the status bar, which takes the given color.
 * setFullScreen instead lets content run behind a transparent bar. Both leave fullScreen off and
 * pass the bar to SystemBarUtils.initStatusBar.
 */
inline fun AppCompatActivity.setNoFullScreen(color: Int) {
    val bar = ImmersionBar.with(this)
    bar.fitsSystemWindows(true)
        .statusBarColor(color)
        .fullScreen(false)
    SystemBarUtils.initStatusBar(bar)
}


inline fun AppCompatActivity.setFullScreen() {
    val bar = ImmersionBar.with(this)
    bar.fitsSystemWindows(false)
        .statusBarColorInt(Color.TRANSPARENT)
        .fullScreen(false)
    SystemBarUtils.initStatusBar(bar)
}

/**
 * Enables JavaScript, DOM storage, database storage and file access, and lets scripts open
 * windows. It also turns on pinch zoom without the on-screen controls and blocks mixed HTTP
 * content on HTTPS pages.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setGachaWebViewSetting() {
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
    settings.defaultTextEncodingName = "utf-8"
    settings.setJavaScriptEnabled(true)
    settings.allowFileAccess = true
    settings.setDatabaseEnabled(true)
    settings.domStorageEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.saveFormData = false
    settings.blockNetworkImage = false
    settings.cacheMode = WebSettings.LOAD_DEFAULT
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    settings.pluginState = WebSettings.PluginState.ON
    settings.setSupportZoom(true)
    settings.builtInZoomControls = true
    settings.displayZoomControls = false
    // Appends a fixed app suffix to whatever user agent the settings hold at the time of the call.
    settings.userAgentString = settings.userAgentString + "oqs/2.12.2"
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    // Exposes the QAPM bridge object to page scripts under the name QAPMAndroidJsBridge.
    addJavascriptInterface(QAPMJavaScriptBridge.getInstance(), "QAPMAndroidJsBridge")
    WebView.setWebContentsDebuggingEnabled(false)
}


/**
 * Adds one centered TextView per string, in list order, so the tab count and order follow
 * stringList.
 */
fun DslTabLayout.addOqsTextView(context: Context, stringList: List<String>) {
    stringList.forEach {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.text = it
        addView(textView)
    }
}

// 根据文本长度设置TextView的字号
fun TextView.setDynamicContent(content: String) {
    // Length 0–4 gets 16sp, 5–6 gets 12sp and 7 or more gets 10sp. For example, "abcdef" (6 chars)
    // is shown at 12sp.
    when {
        content.length in 5..6 -> {
            textSize = 12f
        }
        content.length >= 7 -> {
            textSize = 10f
        }
        else -> {
            textSize = 16f
        }
    }
    text = content
}

// 根据数量文本长度设置字号
fun TextView.setDynamicCount(content: String) {
    // The branches are checked top-down: length 8+ gets 8sp, exactly 7 gets 9sp, and 6 or fewer
    // gets 11sp. For example, "1234567" gets 9sp.
    when {
        content.length > 7 -> {
            textSize = 8f
        }
        content.length > 6 -> {
            textSize = 9f
        }
        else -> {
            textSize = 11f
        }
    }
    text = content
}

/**
 * Sizes the price and its separate label together so they stay matched: 16sp when the price text
 * has 7 or more characters, otherwise 20sp.
 */
fun TextView.setDynamicPrice(content: String, tv_price_label: TextView) {
    if (content.length >= 7) {
        textSize = 16f
        tv_price_label.textSize = 16f
    } else {
        textSize = 20f
        tv_price_label.textSize = 20f
    }
    text = content
}

fun ViewPager2.bindCommonAdapter(
    activity: AppCompatActivity,
    fragments: List<Fragment>,
) {
    // The adapter hands back the instances from the list for each position rather than creating
    // new ones. Item count follows the list size.
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}

/**
 * Marks the first occurrence of each of the two link strings from resources inside showText. Each
 * gets a click span that opens its page through RouterUtils, plus a blue color span. The end index
 * is the start plus the link text length, and spans are exclusive at both ends.
 */
fun getPrivacyContractText(context: Context, showText: String): SpannableStringBuilder {
    val spanStr = SpannableStringBuilder(showText)
    val userPrivacy = context.resources.getString(R.string.user_privacy_click_text)
    val userPolicy = context.resources.getString(R.string.user_contract_click_text)
    val index = showText.indexOf(userPrivacy)
    val endIndex = index + userPrivacy.length

    //设置用户隐私点击
    spanStr.setSpan(LabelClickableSpan { RouterUtils.startActivity(context, getUserPrivacy()) }, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val policyIndex = showText.indexOf(userPolicy)
    val policyEndIndex = policyIndex + userPolicy.length

    TLog.d("index", "index = $policyIndex end_index = $policyEndIndex")

    //设置用户政策点击
    spanStr.setSpan(LabelClickableSpan {
        RouterUtils.startActivity(
            context, getUserPolicy()
        )
    }, policyIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    //添加颜色
    spanStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spanStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)), policyIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spanStr
}

fun SleTextButton.setBackGround(level: Int) {
    // Failures are swallowed, for example when the background is not a StateListDrawable or state
    // 1 is not a GradientDrawable. In those cases the button keeps its current colors.
    kotlin.runCatching {
        val sDrawable = this.background as StateListDrawable
        val drawable = sDrawable.getStateDrawable(1) as GradientDrawable
        // Level 1, 2 and 3 map to their own reward color arrays. Any other level, including 0 or
        // negatives, falls to the last array.
        when (level) {
            1 -> {
                drawable.colors = this.resources.getIntArray(R.array.w_reward_colors)
            }
            2 -> {
                drawable.colors = this.resources.getIntArray(R.array.first_reward_colors)
            }
            3 -> {
                drawable.colors = this.resources.getIntArray(R.array.last_reward_colors)
            }
            else -> {
                drawable.colors = this.resources.getIntArray(R.array.chong_reward_colors)
            }
        }
    }

}

/**
 * 加载Webview 链接，需要加Auth信息
 */
fun WebView.loadGachaUrl(mUrl: String?) {
    // A null URL loads nothing. An empty token loads the URL with no extra headers. Otherwise the
    // request carries the token, client, device id and info headers.
    mUrl?.let {
        val token = UserSession.token()
        val header = if (token.isEmpty()) {
            null
        } else {
            hashMapOf(
                "X-Auth-Token" to token, "X-Client" to "android/" + "2.12.2", "X-Mid" to DeviceUtils.getBase64Mac(), "X-Info" to DeviceUtils.getGachaUploadXInfo()
            )
        }
        if (header != null) {
            loadUrl(it, header)
        } else {
            loadUrl(it)
        }
    }
}

/**
 * 根据是否可用设置登录文字颜色和可点击状态
 */
fun TextView.asLoginEnableStatus(isEnable: Boolean?) {
    // A null status is treated the same as false, both for the color and for isEnabled.
    if (isEnable == true) {
        setTextColor(resources.getColor(R.color.gacha_color_font_dark))
    } else {
        setTextColor(resources.getColor(R.color.gacha_color_font_disable_login_text_color))
    }
    this.isEnabled = isEnable ?: false
}

/**
 * Runs the listener right away, passing this view, when UserSession reports a login. Otherwise it
 * calls DIntent.showGuideLoginActivity with the view's context. No listener is registered on the
 * view.
 */
fun View.setLoginOnclickListener(listener: View.OnClickListener) {
    if (UserSession.isLogin()) {
        listener.onClick(this)
    } else {
        DIntent.showGuideLoginActivity(this.context)
    }
}

fun TextView.setGray(isGray: Boolean, grayColor: Int? = resources.getColor(R.color.gacha_color_gray)): TextView? {
    // Saturation 0 removes color and 1 restores the original. Only a BitmapDrawable background
    // gets the filter. A ColorDrawable background has its color replaced with grayColor, falling
    // back to the gray resource when null. The function returns this view, or null if anything
    // throws.
    return kotlin.runCatching {
        val cm = ColorMatrix()
        val value: Float = if (isGray) {
            0f
        } else {
            1f
        }
        cm.setSaturation(value)
        val cmcf = ColorMatrixColorFilter(cm)
        val bgDrawable = this.background
        if (bgDrawable is BitmapDrawable) {
            bgDrawable.colorFilter = cmcf
        } else if (bgDrawable is ColorDrawable) {
            bgDrawable.color = grayColor ?: resources.getColor(R.color.gacha_color_gray)
        }
        this
    }.getOrNull()
}

fun View.setGray(isGray: Boolean) {
    //设置灰色
    val paint = Paint()
    val cm = ColorMatrix()
    if (isGray) {
        val saturation = 0 // 去色的程度
        cm.setSaturation(saturation.toFloat())
        paint.colorFilter = ColorMatrixColorFilter(cm)
        // Grayscale is applied by drawing the view through a hardware layer whose paint carries
        // the zero-saturation filter.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    } else {
        val saturation = 0 // 去色的程度
        cm.setSaturation(saturation.toFloat())
        paint.colorFilter = ColorMatrixColorFilter(cm)
        // With the layer type set back to none, the view is drawn without an offscreen layer, so
        // the paint's filter no longer affects it.
        this.setLayerType(View.LAYER_TYPE_NONE, paint)
    }
}

fun TextView.setMsgCountText(count: Int) {
    // Counts of 100 and up are capped to "99+", while 99 and below are shown as the number,
    // including 0 and negatives.
    text = if (count > 99) {
        "99+"
    } else {
        "$count"
    }
}

/**
 * Returns the position of the first element that matches, or null when none does or the list is
 * empty. For example, [3, 8, 8] with { it == 8 } gives 1.
 */
fun <T> List<T>.getIndex(predicate: (T) -> Boolean): Int? {
    var index: Int = 0;
    for (it in this) {
        val matched: Boolean = predicate.invoke(it)
        if (matched) {
            return index
        }
        index = index.plus(1)
    }
    return null
}

/**
 * Builds a fresh rounded rectangle with a left-to-right gradient between the two official colors
 * and sets it as the background on each call.
 */
fun TextView.setOfficialDrawable() {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.cornerRadius = this.resources.getDimension(R.dimen.gacha_redius_small)
    shape.colors = intArrayOf(
        this.resources.getColor(R.color.gacha_color_post_official_bg_start),
        this.resources.getColor(R.color.gacha_color_post_official_bg_end)
    )
    shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    this.setBackgroundDrawable(shape)
}

/**
 * Shows the money label followed by the converted price. Only the price part is enlarged to the
 * font_large_20 dimension, and its position is found with indexOf.
 */
fun TextView.setPostCardPrice(price: Long) {
    val priceNumStr = ConvertUtil.convertPrice(price)
    val rawString = this.resources.getString(R.string.gacha_money_label) + priceNumStr
    val spanStr = SpannableStringBuilder(rawString)
    // If the span cannot be set, the text is still shown, just without the larger price size.
    kotlin.runCatching {
        val index = rawString.indexOf(priceNumStr)
        val endIndex = index + priceNumStr.length
        spanStr.setSpan(AbsoluteSizeSpan(context.resources.getDimension(R.dimen.font_large_20).toInt()), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spanStr
}


/**
 * 应用内的悬浮Pop框
 */
fun BasePopupView.showOqsPop(
    isDestroyOnDismiss: Boolean = true,
    isLightStatusBar: Boolean = true,
    dismissOnBackPressed: Boolean = true,
    dismissOnTouchOut: Boolean = true,
    hasStatusBar: Boolean = false,
    autoFocusEditText: Boolean = false,
    popupAnimation: PopupAnimation? = null,
    atView: View? = null,
    popupPosition: PopupPosition? = null,
    showCallback: (() -> Unit)? = null,
    dismissCallback: (() -> Unit)? = null,
    clickOutside: (() -> Unit)? = null
) {
    // The shadow background is always on. The other flags come from the parameters, so callers
    // only change what differs from the defaults.
    val builder: XPopup.Builder = XPopup.Builder(this.context).isDestroyOnDismiss(isDestroyOnDismiss).isLightStatusBar(isLightStatusBar).dismissOnBackPressed(dismissOnBackPressed).hasShadowBg(true).dismissOnTouchOutside(dismissOnTouchOut).autoFocusEditText(autoFocusEditText).hasStatusBar(hasStatusBar)
        .setPopupCallback(object : XPopupCallback {
            override fun onCreated(popupView: BasePopupView?) {}
            override fun onShow(popupView: BasePopupView?) {}
            override fun beforeShow(popupView: BasePopupView?) {
                // The flag is written before the popup appears and cleared in onDismiss, so while
                // a popup is up, readers of SPUtils see true.
                SPUtils.getInstance().putBoolean("popWindowShow", true)
                showCallback?.invoke()
            }


            override fun onDismiss(popupView: BasePopupView?) {
                SPUtils.getInstance().putBoolean("popWindowShow", false)
                dismissCallback?.invoke()
            }

            override fun beforeDismiss(popupView: BasePopupView?) {}
            override fun onClickOutside(popupView: BasePopupView?) {
                clickOutside?.invoke()
            }

            // Returning false leaves back-press handling to the popup's dismissOnBackPressed
            // setting.
            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return false
            }

            override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
            override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
        })
    if (atView != null) {
        builder.atView(atView)
    }
    // An explicit animation wins. Without one, TipsPop and ImageWatcherDialog get a center
    // scale-and-fade, and other popups keep the builder's default.
    if (popupAnimation != null) {
        builder.popupAnimation(popupAnimation)
    } else if (this is TipsPop || this is ImageWatcherDialog) {
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
    }
    if (popupPosition != null) {
        builder.popupPosition(popupPosition)
    }
    builder.asCustom(this).show()

}

/**
 * Builds a TipsPop with the given texts and shows it with every showOqsPop default.
 */
fun Context.showTipsPop(msg: String, title: String = "提示", cancelText: String = "") {
    TipsPop(
        context = this, title = title, centerMsg = msg, cancelText = cancelText
    ).showOqsPop()
}
