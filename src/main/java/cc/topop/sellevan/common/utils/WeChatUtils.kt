package cc.topop.sellevan.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * WeChat OpenSDK calls: open the app's mini program, share a page of it to a chat.
 */
object WeChatUtils {

    /** Original id (gh_…) of the app's own mini program. */
    const val miniId = "YOUR_WX_MINI_PROGRAM_ID"

    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
    private const val THUMB_MAX_BYTES = 128 * 1024
    private const val THUMB_SIZE = 300

    private fun api(context: Context): IWXAPI {
        return WXAPIFactory.createWXAPI(context.applicationContext, InitUtils.WX_APP_ID, false).apply {
            registerApp(InitUtils.WX_APP_ID)
        }
    }

    private fun isInstalled(context: Context?, packageName: String): Boolean {
        context ?: return false
        return runCatching { context.packageManager.getPackageInfo(packageName, 0); true }.getOrDefault(false)
    }

    @JvmStatic
    fun isWeChatAppInstalled(context: Context?): Boolean = isInstalled(context, WECHAT_PACKAGE)

    @JvmStatic
    fun checkAliPayInstalled(context: Context?): Boolean = isInstalled(context, ALIPAY_PACKAGE)

    /**
     * Opens [path] of the mini program [userName] (the release version).
     */
    @JvmStatic
    @JvmOverloads
    fun jumpMinProgrom(context: Context?, path: String, userName: String = miniId) {
        context ?: return
        if (!isWeChatAppInstalled(context)) {
            ToastUtils.showShortToast("请先安装微信")
            return
        }
        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        api(context).sendReq(req)
    }

    /**
     * Shares a mini program page to a WeChat chat; [bitmap] (a capture of the page) is the card
     * picture when given.
     */
    @JvmStatic
    @JvmOverloads
    fun shareWechatMiniProject(context: Context?, shareData: ShareData, bitmap: Bitmap? = null) {
        context ?: return
        if (!isWeChatAppInstalled(context)) {
            ToastUtils.showShortToast("请先安装微信")
            return
        }
        // Without a capture the share's cover is the card picture, loaded first (WeChat needs one).
        if (bitmap == null && !shareData.cover.isNullOrBlank()) {
            val app = context.applicationContext
            Thread {
                val cover = runCatching { Glide.with(app).asBitmap().load(shareData.cover).submit(THUMB_SIZE, THUMB_SIZE).get() }.getOrNull()
                Handler(Looper.getMainLooper()).post { sendMiniProject(app, shareData, cover) }
            }.start()
            return
        }
        sendMiniProject(context, shareData, bitmap)
    }

    private fun sendMiniProject(context: Context, shareData: ShareData, bitmap: Bitmap?) {
        val miniObject = WXMiniProgramObject().apply {
            webpageUrl = shareData.webpage_url ?: ""
            userName = miniId
            path = shareData.path ?: ""
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        }
        val msg = WXMediaMessage(miniObject).apply {
            title = shareData.title
            description = shareData.description
            bitmap?.let { thumbData = compress(it) }
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "miniProgram" + System.currentTimeMillis()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        api(context).sendReq(req)
    }

    /**
     * The share button of a product or post page: shares its [shareData] as a mini program card.
     */
    @JvmStatic
    @JvmOverloads
    fun share(
        activity: Activity?,
        type: MtaShareTpye,
        shareTip: String?,
        shareData: ShareData?,
        isArt: Boolean,
        hasBanner: Boolean = false
    ) {
        activity ?: return
        if (shareData == null) {
            ToastUtils.showShortToast("暂无分享内容")
            return
        }
        TLog.d("WeChatUtils", "share type = $type, tip = $shareTip, isArt = $isArt, hasBanner = $hasBanner")
        shareWechatMiniProject(activity, shareData)
    }

    /**
     * JPEG bytes under WeChat's 128 KB limit for a mini program card picture.
     */
    private fun compress(bitmap: Bitmap): ByteArray {
        var quality = 90
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > THUMB_MAX_BYTES && quality > 10)
        return bytes
    }
}
