/*
 * Hosts a WebView that opens the "url" intent extra and writes the login token as a cookie before
 * loading pages on the allowed domain. Every navigation the WebView attempts goes through
 * handleUrl, which loads http links itself, reloads the page, passes sellevan-js requests to
 * WebViewJsUtils and the view model, or hands other links to RouterUtils. Observers in
 * registerObserver send view-model results (user info, pay orders, recharge success, balance
 * changes) back to the page, using the last JS request URL saved in jsRequestUrl. Full-screen
 * video and orientation changes are handled by swapping a custom view into videoFullLayout and
 * toggling window full-screen flags.
 */
package cc.topop.sellevan.ui.web

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.Observer

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.loadGachaUrl
import cc.topop.sellevan.common.ext.setGachaWebViewSetting
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.web.HandleType
import cc.topop.sellevan.common.utils.web.WebViewJsUtils
import cc.topop.sellevan.databinding.ActivityCommonWebBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.web.model.WebViewModel
import cc.topop.sellevan.ui.widget.BalanceView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.tencent.qapmsdk.impl.instrumentation.QAPMWebViewClient

import cc.topop.sellevan.account.UserSession

import java.net.URL

@QAPMInstrumented
class CommonWebAcitvity(private val layoutId: Int = R.layout.activity_common_web) :
    NewBaseVMActivity<WebViewModel, ActivityCommonWebBinding>() {
    /**
     * Set only in titleInit from the intent, then read in initView, so titleInit has to run before
     * initView for the first page to load.
     */
    private var startUrl: String? = null
    /**
     * Last accepted sellevan-js URL; the refreshNotify, rechargeSuccessRes and userinfoRes
     * observers reply to this request, and each new request replaces it.
     */
    private var jsRequestUrl: String? = null
    /**
     * Full-screen video view that the chrome client has taken; non-null exactly while it sits
     * inside videoFullLayout.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Set again on every finished page; true when the finished URL contains "index".
     */
    private var indexPage = true
    /**
     * Built with this activity during construction; h5Pay is fed from payOrderRes, and its
     * rechargeSuccessRes is observed in registerObserver.
     */
    private val payViewModel = PayViewModel(this)

    /**
     * @description 用于web调用任意js函数的回调
     */

    private val webViewJsUtils = WebViewJsUtils()

    fun reloadPage() {
        mBinding().webView.reload()
    }

    /**
     * Always returns true, so the WebView never follows a link by itself: http(s) links are
     * reloaded explicitly after syncing the cookie, and any exception, such as a malformed URL in
     * URL(url), is printed and still returns true.
     */
    fun handleUrl(url: String) : Boolean {
        try {
            if (url.startsWith("http")) {
                val domain = URL(url).host
                syncCookies(domain, UserSession.getToken())
                mBinding().webView.loadUrl(url)
            } else if (url.startsWith(RouterUtils.WEB_REFRESH)) {
                reloadPage()
            } else if (url.startsWith("sellevan-js")) {
                // JS requests are only accepted while the current page's host is the cookie
                // domain; from any other host (or no URL, parsed as an empty string) they are
                // dropped but still reported as handled.
                if (!isCookieDomain(Uri.parse(mBinding().webView.url ?: "").host)) {
                    return true
                }
                jsRequestUrl = url
                webViewJsUtils.handleJsInfo(url) { data, jsUrl, type ->
                    when (type) {
                        HandleType.TypeGetUserInfo -> {//获取个人信息
                            mModel().getOpenPlatformUserInfo(data)
                        }
                        HandleType.TypeDeposit -> {
                            val path = data["path"]
                            val body = data["body"]
                            val channel = data["channel"]
                            // A deposit is forwarded only when both path and body are present and
                            // non-blank; channel can be null.
                            if (!path.isNullOrBlank() && !body.isNullOrBlank()) {
                                mModel().directPayFormH5(path, body, channel)
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                // Any other scheme goes to the app router, and the page reloads through the
                // callback passed to it.
                RouterUtils.startActivity(this, url) {
                    this.reloadPage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 向WebView注入登录Token的Cookie，返回Cookie是否已写入
     */
    fun syncCookies(domain: String, token: String) : Boolean {
        // No cookie is written for hosts outside the allowed domain, so the token never goes to
        // other sites.
        if (!isCookieDomain(domain)) {
            return false
        }
        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(mBinding().webView, true)
            // The cookie is always set with the fixed domain attribute, so it is shared by the
            // main domain and its subdomains, whichever host was passed.
            val tokenCookie = "X-Auth-Token=$token;"
            setCookie(
                domain,
                "$tokenCookie domain=shop.example; path=/"
            )
            // flush persists the cookie store at once, so the cookie is kept even if the process
            // dies soon after.
            flush()
        }
        // Reports whether the store holds any cookie for the domain after the write, not just the
        // token cookie.
        return !TextUtils.isEmpty(cookieManager.getCookie(domain))
    }

    /**
     * Case-insensitive match on the exact host or a dot-prefixed subdomain: "M.Shop.Example"
     * passes, "evilshop.example" fails because the suffix needs the leading dot, and null fails.
     */
    private fun isCookieDomain(host: String?): Boolean {
        val lowerHost = host?.lowercase() ?: return false
        return lowerHost == "shop.example" || lowerHost.endsWith(".shop.example")
    }

    override fun getLayoutId() = layoutId

    override fun initView() {
        mBinding().webView.setGachaWebViewSetting()
        mBinding().webView.webViewClient = object : QAPMWebViewClient(0) {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                // Reset first so that a page without "index" in its URL always leaves the flag
                // false.
                indexPage = false

                if (!TextUtils.isEmpty(url)
                        && (url.contains("index"))
                ) {
                    indexPage = true
                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // A null URL or a URL with no host becomes an empty string, which isCookieDomain
                // rejects, so no cookie is written.
                val domain = Uri.parse(url ?: "").host ?: ""
                syncCookies(domain, UserSession.getToken())
                super.onPageStarted(view, url, favicon)
            }

            override
            /**
             * 证书校验失败时取消请求
             */
            fun onReceivedSslError(
                webView: WebView,
                sslErrorHandler: SslErrorHandler,
                sslError: SslError
            ) {
                // Cancelling means a page with an invalid certificate never loads.
                sslErrorHandler.cancel()
            }

            // Older string-based callback; both overloads send the URL through handleUrl, so
            // behaviour is the same on every API level.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                return handleUrl(url)
            }
        }
        mBinding().webView.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // Ignores a hide request when nothing is shown, so the callback is not called
                // twice.
                if (customView == null) {
                    return
                }
                customView?.gone()
                mBinding().videoFullLayout.removeView(customView)
                customView = null
                mBinding().videoFullLayout.gone()
                // The WebView is told the view is hidden only after it has been removed and the
                // container hidden.
                customViewCallback?.onCustomViewHidden()
                TLog.e("ssss", "onHideCustomView")
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden; any lower value shows it with the current percentage.
                if (newProgress == 100) {
                    mBinding().pbProgressBar.visibility = View.GONE//加载完网页进度条消失
                } else {
                    mBinding().pbProgressBar.visible()
                    mBinding().pbProgressBar.progress = newProgress //开始加载网页时显示进度条
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                TLog.d("webChromeClient", title)
                // The page's document title becomes the activity title.
                initTitle(title = title)
            }

            override fun onShowCustomView(
                view: View?,
                callback: CustomViewCallback?
            ) {
                // Only one full-screen view at a time: a second request is refused at once by
                // reporting it hidden.
                if (customView != null) {
                    callback?.onCustomViewHidden()
                    return
                }
                customView = view
                customView?.visible()
                customViewCallback = callback
                mBinding().videoFullLayout.addView(customView)
                mBinding().videoFullLayout.visible()
                // Brings the container above the WebView so the video covers the page.
                mBinding().videoFullLayout.bringToFront()
                TLog.e("ssss", "onShowCustomView")
                super.onShowCustomView(view, callback)
            }
        }
        // A null or blank start URL loads nothing; the cookie is synced before loading so the
        // first request already carries the token.
        startUrl?.takeIf { it.isNotBlank() }?.let { url->
            val domain = URL(url).host
            syncCookies(domain, UserSession.getToken())
            mBinding().webView.loadGachaUrl(url)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN are opposites, so each branch clears one
        // before adding the other; landscape goes full screen for video and portrait returns to
        // normal.
        when (newConfig.orientation) {
            ORIENTATION_PORTRAIT -> {
                //清除全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                //设置为非全屏
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                TLog.e("ssss", "ORIENTATION_PORTRAIT")
            }
            ORIENTATION_LANDSCAPE -> {
                //清除非全屏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                //设置为全屏
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                TLog.e("ssss", "ORIENTATION_LANDSCAPE")
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base activity tears down.
        mBinding().webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        // Back goes through the page history first and leaves the activity only when there is no
        // page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding().webView.canGoBack()) {
            mBinding().webView.goBack()
            mBinding().webView.canGoBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one;
        // onResume resumes them.
        mBinding().webView.pauseTimers()
        super.onPause()

    }

    override fun onResume() {
        // The QAPM begin and end calls surround super.onResume so the monitor times the resume
        // itself.
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)

        super.onResume()
        mBinding().webView.resumeTimers()

        QAPMAppInstrumentation.activityResumeEndIns()


    }

    override fun registerObserver() {
        // Each user-info update pushes the current gold balance into the page.
        UserSession.getUserLiveData().observe(this, Observer { userInfo ->
            userInfo?.let {
                webViewJsUtils.sendNotificationForDepositInfo(
                    mBinding().webView,
                    it.gold
                )
            }
        })

        mModel().payOrderRes.observe(this, Observer { payOrder ->
            payViewModel.h5Pay(payOrder!!)
        })

        // Replies to the stored JS request with a false flag; the recharge observer below sends
        // true.
        mModel().refreshNotify.observe(this, Observer {
            if (jsRequestUrl != null) {
                webViewJsUtils.gachaSdkSendRequest(
                    mBinding().webView,
                    false,
                    jsRequestUrl ?: "", null
                )
            }
        })


        payViewModel.rechargeSuccessRes.observe(this, Observer {
            // After a successful recharge the user info is fetched again and the page is told the
            // request succeeded.
            globalViewModel.getMineInfo()
            if (jsRequestUrl != null) {
                webViewJsUtils.gachaSdkSendRequest(
                    mBinding().webView,
                    true,
                    jsRequestUrl ?: "", null
                )
            }
        })
        // User info is returned only when a JS request is stored, and goes back to that request's
        // URL.
        mModel().userinfoRes.observe(this, Observer { res ->
            this.jsRequestUrl?.let { url ->
                webViewJsUtils.uploadUserInfo(mBinding().webView, res!!, url)
            }
        })
    }

    override fun titleInit() {
        //页面启动
        startUrl = intent.getStringExtra("url")

        val balanceView = BalanceView(this)
        balanceView.useGrayBg(true)
        // When there is web history, back turns off the cache (LOAD_NO_CACHE) for later loads and
        // goes back one page; otherwise it closes the activity.
        initTitle(backAction = {
            if (!mBinding().webView.canGoBack()) {
                finish()
            } else {
                mBinding().webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存,包括过期的也不用
                mBinding().webView.goBack()
            }

        }, rightView = balanceView)
        // 指定公告页面隐藏余额
        if (startUrl!=null&&(startUrl!!.contains("notice/260")||startUrl!!.contains("notice/658"))){
            balanceView.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the monitor's measurement includes the base
        // class setup.
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)

        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}
