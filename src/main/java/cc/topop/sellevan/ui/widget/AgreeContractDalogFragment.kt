/*
 * Shows a notice dialog whose confirm button stays disabled until an agree checkbox is ticked.
 * initView configures the base dialog, runs its setup, widens the center view, swaps the
 * container's children for a layout with the checkbox and a web view, and loads the notice page.
 * One lambda keeps the checkbox and the confirm button in step.
 */
package cc.topop.sellevan.ui.widget

import android.net.http.SslError
import android.view.LayoutInflater
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.loadGachaUrl
import cc.topop.sellevan.common.ext.setGachaWebViewSetting
import cc.topop.sellevan.common.ext.setGray
import cc.topop.sellevan.common.utils.DensityUtil

class AgreeContractDalogFragment : AlertDialogFragment2() {

    override fun initView() {
        setTitleTxt("服务须知")
        showCancelBtn(false)
        setConfirmText("继续支付")
        super.initView()
        mCenterDlgView?.apply{
            layoutParams?.apply {
                // Screen width minus the medium interval on each side: a 1080 px screen with a 32
                // px interval gives 1016. Without a context the inset is 0.
                width = DensityUtil.getScreenW(this@AgreeContractDalogFragment.context) - ((this@AgreeContractDalogFragment.context?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0) * 2)
            }
        }
        // A no-op listener makes the content view clickable, so it consumes taps.
        mContentView?.setOnClickListener{  }
        mLinearLayoutContainer?.removeAllViews()
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.item_agree_contract, null)
        val checkBox = viewRoot.findViewById<SelectCheckView>(R.id.check_agree)
        val wvContract: WebView? = viewRoot.findViewById<WebView>(R.id.wv_contract)
        wvContract?.webViewClient = object: WebViewClient(){
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Any SSL error cancels the load rather than proceeding.
                handler.cancel()
            }
        }
        wvContract?.webChromeClient = object: WebChromeClient(){

        }
        val gacha_interval_medium = resources.getDimension(R.dimen.gacha_interval_medium).toInt()
        // Half the interval at the sides and the full interval at top and bottom, so 32 px gives
        // 16, 32, 16, 32.
        mLinearLayoutContainer?.setPadding(gacha_interval_medium / 2, gacha_interval_medium, gacha_interval_medium / 2, gacha_interval_medium)
        mLinearLayoutContainer?.addView(viewRoot, LinearLayout.LayoutParams(-1,-2))
        val updateCheckView: (Boolean) -> Unit = { isChecked ->
            checkBox?.setChecked(isChecked)
            mConfirmBtn?.isEnabled = isChecked
            mConfirmBtn?.setEnable(isChecked)
        }
        // Starts unchecked, so payment cannot be confirmed until the box is ticked.
        updateCheckView.invoke(false)
        checkBox?.setOnClickListener {
            // Toggles using the clicked view's selected state as the current value.
            if(it.isSelected) updateCheckView.invoke(false) else updateCheckView.invoke(true)
        }
        wvContract?.setGachaWebViewSetting()
        wvContract?.loadGachaUrl("https://api.gachashop.example/v1/notice/260")
    }

    override fun isShowStatusBar(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
