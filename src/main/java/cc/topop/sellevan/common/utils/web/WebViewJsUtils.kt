/*
 * Links native code with an H5 page in a WebView. Outgoing data is wrapped in a GachaGameRequest
 * or a notification map, serialised with the shared Gson and injected as a call on the page's
 * sellevanSDK object. Incoming URLs are parsed into a query map and sorted into a HandleType, and
 * a caller-supplied handler then receives the map, the URL and that type.
 */
package cc.topop.sellevan.common.utils.web

import android.net.Uri
import android.webkit.WebView
import cc.topop.sellevan.bean.local.GachaGameRequest
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog

class WebViewJsUtils {

    /**
     * 原生发送数据至h5页面中
     */
    private fun gachaSDKSendRequest(mWebView: WebView, gachaGameRequest: GachaGameRequest) {
        val json = Constants.GLOBAL_GSON.toJson(gachaGameRequest)
        // The JSON is spliced in unquoted, so it reaches the page as an object literal argument.
        var javascript = "javascript:sellevanSDK.handleRequest($json);"
        TLog.d("javascript", "javascript ->$javascript")
        try {
            mWebView.evaluateJavascript(javascript) { value ->
                TLog.d("call_back", "value ->$value")
            }
        } catch (e: Throwable) {
            TLog.d("error", "error-> ${e.message}")
        }

    }

    /**
     * 提供外部可以使用的方法
     */
    fun gachaSdkSendRequest(
        webView: WebView,
        data: Any?,
        url: String, error: String? = null
    ){
        gachaSDKSendRequest(webView, GachaGameRequest(error, data, url))
    }


    /**
     * 解析URL并且保存在HashMap
     */
    private fun parserUrlAndGetHashMap(url: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        val parse = Uri.parse(url)
        // Only parameters with a non-null value are kept; for a repeated name, getQueryParameter
        // returns the first value.
        for (name in parse.queryParameterNames) {
            try {
                val queryParameter = parse.getQueryParameter(name)
                if (queryParameter != null) {
                    map[name] = queryParameter
                }
            } catch (e: Throwable) {
                // a parameter that cannot be read is skipped
            }
        }
        return map
    }

    /**
     * 处理URL 解析部分单独拿出来存储起来
     */
    fun handleJsInfo(
        url: String,
        handleInfo: (map: HashMap<String, String>, url: String, handleType: HandleType) -> Unit
    ) {
        val map = parserUrlAndGetHashMap(url)
        TLog.d("javascript", "map = $map/**/")
        // The checks run in order, so a URL containing both "getUserInfo" and "pay/direct" is
        // treated as TypeGetUserInfo.
        val handleType = if (url.contains("getUserInfo")) {
            HandleType.TypeGetUserInfo
        } else if (url.contains("pay/direct")) {
            HandleType.TypeDeposit
        } else HandleType.TypeDefault
        return handleInfo(map, url, handleType)
    }

    /**
     * 充值成功后发出通知
     */
    fun sendNotificationForDepositInfo(mWebView: WebView, cent: Long) {
        // 发送通知 充值信息
        val map = hashMapOf("key" to "gold.change", "data" to cent)
        // With cent = 150 this gives an object carrying key "gold.change" and data 150.
        val json = Constants.GLOBAL_GSON.toJson(map)
        TLog.d("javascript", json)
        val javascript = "javascript:sellevanSDK.sendNotification($json);"
        TLog.d("javascript", "javascript ->$javascript")
        // Unlike gachaSDKSendRequest, no result callback is set and any exception here reaches the
        // caller.
        mWebView.evaluateJavascript(javascript, null)
    }


    fun uploadUserInfo(mWebView: WebView, mAny: Any, url: String) {
        gachaSDKSendRequest(mWebView, GachaGameRequest(null, mAny, url))
    }
}
