/*
 * Shows the logged-in user's referral earnings, links each figure to its detail screen, and builds
 * a shareable poster with a downloaded QR code. registerObserver requests the data, and
 * bindGuestDetail stores the response and derives the poster's image URL from it. Tapping the
 * create-poster button first asks for storage permission, then loadShareQrCode downloads that
 * image into an overlay. Tapping the download icon on the overlay renders it to a bitmap, saves it
 * to the gallery and shares it to WeChat. The lifecycle overrides wrap each super call with QAPM
 * tracing calls.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.common.ext.getOhuangPlayTips
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.databinding.FragmentGachaGuestBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import wxshare.ShareHelper
import java.io.File

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the system uses to create the activity; getLayoutId then returns the default layout.
 */
@QAPMInstrumented
class GachaGuestActivity2(private val layoutRes: Int = R.layout.fragment_gacha_guest) :
    NewBaseVMActivity<MineViewModel, FragmentGachaGuestBinding>() {

    /**
     * Null until the first response arrives, so the share-to-use and send-link taps do nothing
     * before then.
     */
    private var guestDetail: MachineGuestResponse? = null

    /**
     * Stays empty until a response carrying a poster path is bound; an empty value makes
     * loadShareQrCode show the network tip instead of downloading.
     */
    private var sharePicUrl =""
    override fun getLayoutId(): Int = layoutRes

    override fun initView() {

        mBinding().ivShareToUse.setOnClickListener {
            guestDetail?.let {
                DIntent.showPutForwardActivity(this, it)
            }
        }
        mBinding().tvUseDetail.setOnClickListener {
            DIntent.showIncomeExpenseActivity(this)
        }
        mBinding().lastDay.setOnClickListener {
            DIntent.showLastDayProfitActivity(this)
        }
        mBinding().overview.setOnClickListener {
            DIntent.showMonthTotalProfitActivity(this)
        }
        mBinding().mineke.setOnClickListener{
            DIntent.showMineGuestActivity(this)
        }
        mBinding().rechargeApply.setOnClickListener {
            DIntent.showWithDrawApplyActivity(this)
        }

        mBinding().sendShareLink.setOnClickListener {
            // Both the detail and its share_data must be non-null; the !! below relies on this
            // check.
            if (null != guestDetail && null != guestDetail?.share_data)
                guestDetail?.let { detail -> WeChatUtils.shareWechatMiniProject(this, detail.share_data!!) }
        }

        mBinding().createSharePic.setOnClickListener {
            // The first callback runs once the permission is granted; the second runs on denial
            // and shows a toast asking for storage permission.
            PermissionUtils.requestPermission({

                loadShareQrCode(sharePicUrl)

            }, {
                ToastUtils.showShortToast("请授予存储权限")
            })
        }
        // Consumes taps on the poster itself so they do not fall through to the overlay's
        // listener, which would hide it.
        mBinding().sharePicContent.setOnClickListener {
            //阻拦触摸
        }
        // Tapping the dimmed area around the poster closes the overlay.
        mBinding().downloadSharePicLayout.setOnClickListener {
            mBinding().downloadSharePicLayout.gone()
        }

        mBinding().ivDownloadSharePic.setOnClickListener {
            shareSharePicToWeChat()
        }
    }

    private fun shareSharePicToWeChat() {
        // When WeChat is missing, only a toast is shown and nothing is saved.
        if (!WeChatUtils.isWeChatAppInstalled(OQiApplication.getInstance())) {
            ToastUtils.showShortToast(getString(R.string.not_install_weixin))
        } else {
            val view = mBinding().sharePicLayout
            // Captures the poster as currently drawn, so the QR image must already be loaded into
            // the overlay.
            val bitmap = GlobalUtils.viewConversionBitmap(view)
            val bean = BitmapUtil.saveImageToGallery(bitmap) { ToastUtils.showShortToast("已保存到相册") }
            val options = BitmapFactory.Options()
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, halving the memory of the
            // decoded copy passed to the share call.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val bmp = BitmapFactory.decodeFile(BitmapUtil.saveBmpToFile(bitmap),options)
            ShareHelper.getInstance(OQiApplication.getInstance()).shareScaledImage(bmp, 1, 150, 150)
        }
    }

    override fun registerObserver() {
        // The fetch is started before observing; the result reaches bindGuestDetail through the
        // guestDetailRes LiveData.
        mModel().getGuestDetailConfig()
        mModel().guestDetailRes.observe(this) { eggGuestBean ->
            eggGuestBean.let {
                bindGuestDetail(it)
            }
        }
    }

    private fun bindGuestDetail(eggGuestBean: MachineGuestResponse) {
        this.guestDetail = eggGuestBean

        val converGuestNum =  ConvertUtil.converGuestPrice(eggGuestBean.available_commission)

        // The text shrinks as the formatted amount gets longer, so large balances still fit: 6
        // characters or fewer give 36, 7 or 8 give 28, 9 gives 24, and 10 or more give 20. For
        // example, "12345.67" has 8 characters and gets size 28.
        if (converGuestNum.length in 7..8){
            mBinding().tvUseNum.textSize = 28.0f
        }else if (converGuestNum.length == 9){
            mBinding().tvUseNum.textSize = 24.0f
        }else if (converGuestNum.length >= 10){
            mBinding().tvUseNum.textSize = 20.0f
        }else {
            mBinding().tvUseNum.textSize = 36.0f
        }
        mBinding().tvUseNum.text = converGuestNum
        mBinding().lastDayNum.text = "￥" + ConvertUtil.converGuestPrice(eggGuestBean.yesterday_commission)
        mBinding().overviewNum.text = "￥" + ConvertUtil.converGuestPrice(eggGuestBean.this_month_commission)
        mBinding().minekeNum.text = eggGuestBean.effect_user + "人"
        mBinding().rechargeApplyNum.text = "￥" + ConvertUtil.converGuestPrice(eggGuestBean.redeem_amount)

        // share_path is relative, so it is prefixed with the configured base URL; a missing
        // playbill or path leaves the URL empty.
        sharePicUrl = eggGuestBean.playbill?.share_path?.let { ApiService.config.getBaseUrl() + it } ?: ""

    }

    private fun loadShareQrCode(qrCodeUrl: String?) {

        // A null or blank URL shows the tip at once, with no loading state and no request.
        if (qrCodeUrl.isNullOrBlank()) {
            TipsPop(this, centerMsg = "网络异常，请稍后重试", cancelText = "").showOqsPop()
            return
        }

        showLoading()

        // Running on Main lets the result touch views directly, and lifecycleScope cancels the
        // work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                showLoading()
                // withTimeout throws on expiry instead of returning null; the failure handler below
                // dismisses the loading state and shows the network tip.
                val withTimeout = withTimeout(10000) {
                    // Downloads the image to a file named shareQr.jpg and waits for it, with the
                    // wait capped at 10000 ms.
                    Get<File>(qrCodeUrl) { setDownloadFileName("shareQr.jpg") }.await()
                }
                dismissLoading()

                if (withTimeout == null) {

                    TipsPop(this@GachaGuestActivity2, centerMsg = "网络异常，请稍后重试", cancelText = "").showOqsPop()

                } else {
                    // The overlay is shown first, and Glide then loads the downloaded file into
                    // the QR view.
                    mBinding().downloadSharePicLayout.visible()
                    Glide.with(mBinding().ivQrCode).load(withTimeout).into(mBinding().ivQrCode)
                }
            }.onFailure {
                dismissLoading()
                // The popup is skipped when the activity is finishing or destroyed, which can be
                // why the coroutine failed.
                if (!isFinishing && !isDestroyed) {
                    TipsPop(this@GachaGuestActivity2, centerMsg = "网络异常，请稍后重试", cancelText = "").showOqsPop()
                }
            }
        }
    }

    override fun titleInit() {
        // Guests are sent to the login guide and this screen closes; the return skips the title
        // setup.
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            finish()
            return
        }
        this.initTitle(
            title = "拉新收益",
            rightText = "规则"
        ) {
            // The right-hand rules action opens the route returned by getOhuangPlayTips.
            RouterUtils.startActivity(this, getOhuangPlayTips())
        }
    }

    // QAPM performance tracing hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(GachaGuestActivity2::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Logs the key press and then leaves handling to the base class unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, GachaGuestActivity2::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The restart, resume and start overrides bracket the super call with begin and end
        // markers, so each measures only the base class's own work.
        QAPMAppInstrumentation.activityRestartBeginIns(GachaGuestActivity2::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(GachaGuestActivity2::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is told about the start before super runs, and about the stop below,
        // so it can track whether the app is in the foreground.
        QAPMApplicationStateMonitor.getInstance().activityStarted(GachaGuestActivity2::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(GachaGuestActivity2::class.java.name)
        super.onStop()
    }
}
