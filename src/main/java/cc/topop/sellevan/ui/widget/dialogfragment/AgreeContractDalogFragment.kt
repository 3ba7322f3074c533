/*
 * Shows a service-notice dialog whose content is a web page plus an agreement checkbox, and keeps
 * the confirm ("继续支付") button disabled until the box is ticked. After configuring the base title
 * and buttons, initView widens the dialog and swaps the base container's content for the inflated
 * item_agree_contract view. It then wires the WebView clients, sets the initial unchecked state
 * and loads the notice page.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.view.LayoutInflater
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.loadGachaUrl
import cc.topop.sellevan.common.ext.setGachaWebViewSetting
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.SelectCheckView

class AgreeContractDalogFragment : AlertDialogFragment2() {
    override fun initView() {
        setTitleTxt("服务须知")
        showCancelBtn(false)
        setConfirmText("继续支付")
        setCanceledOnTouchOutside(false)
        super.initView()
        mCenterDlgView?.layoutParams?.let{
            // Sets the width to the screen width minus the gacha_interval_medium margin on each
            // side; e.g. a 1080px screen with a 40px margin gives 1000px. If the resources are
            // unavailable, the margin becomes 0.
            it.width = DensityUtil.getScreenW(context) - (context?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0) * 2
        }
        mLinearLayoutContainer?.removeAllViews()
        var view = LayoutInflater.from(context).inflate(R.layout.item_agree_contract, null)
        var checkboxAgree = view.findViewById<SelectCheckView>(R.id.check_agree)
        var wvContract = view.findViewById<WebView>(R.id.wv_contract)
        wvContract?.webViewClient = object : WebViewClient(){

            override fun onReceivedSslError(
                webView: WebView,
                sslErrorHandler: SslErrorHandler,
                sslError: SslError
            ) {
                // Cancels the load on any SSL error, so a page with a certificate problem is not
                // shown.
                sslErrorHandler.cancel()
            }
        }

        wvContract?.webChromeClient = object : WebChromeClient(){
        }

        var padding20 = resources.getDimension(R.dimen.gacha_interval_medium).toInt()

        // Uses half the interval horizontally and the full interval vertically; e.g. 40px gives
        // 20, 40, 20, 40.
        mLinearLayoutContainer?.setPadding(padding20/2, padding20, padding20/2, padding20)
        mLinearLayoutContainer?.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Sets the checkbox state and the confirm button's enabled state together, so the two
        // always change as a pair.
        fun canUserButton(check: SelectCheckView?, alertDialogFragment: AgreeContractDalogFragment, checked: Boolean){
            check?.isChecked = checked
            alertDialogFragment?.mConfirmBtn?.isEnabled = checked
        }
        // Starts unchecked with confirm disabled, so the user must tick the box before continuing.
        canUserButton(checkboxAgree, this, false)
        checkboxAgree?.setOnClickListener {
            // The new state is chosen from the view's isSelected flag and applied through the
            // helper.
            if (checkboxAgree.isSelected){
                canUserButton(checkboxAgree, this, false)
            } else {
                canUserButton(checkboxAgree, this, true)
            }
        }
        // Applies the shared WebView settings before the page load below, so they are in effect
        // for it.
        wvContract?.let { it.setGachaWebViewSetting() }
        wvContract?.let { it.loadGachaUrl("https://api.shop.example/v1/notice/260") }


    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
