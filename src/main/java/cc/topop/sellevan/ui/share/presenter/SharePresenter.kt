/*
 * Shares a page to WeChat. When the page has a picture, share loads it as a thumbnail on an io
 * thread. send then runs on the main thread: it checks the jump url and that WeChat is installed,
 * picks chat or Moments, and hands the message to ShareHelper. A missing or failed picture still
 * sends, without a thumbnail. The one pending load is kept in disposable, so a newer share or
 * detach cancels it.
 */
package cc.topop.sellevan.ui.share.presenter

import android.content.Context
import android.graphics.Bitmap
import cc.topop.sellevan.bean.local.ShareBean
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.share.contract.ShareView
import cc.topop.sellevan.ui.share.model.ShareModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import wxshare.ShareHelper

/** Shares a page (its jump url, title, text and picture) to a WeChat chat or to Moments. */
class SharePresenter(view: ShareView, model: ShareModel) : BasePresenter<ShareView, ShareModel>(view, model) {

    enum class Channels { wechat, moment }

    private var disposable: Disposable? = null

    fun share(channel: Channels, shareBean: ShareBean) {
        val ctx = context ?: return
        val imageUrl = shareBean.mImageUrl
        if (imageUrl.isNullOrEmpty()) {
            send(ctx, channel, shareBean, null)
            return
        }
        // A second share tapped before the first picture has loaded cancels that load, so only the
        // latest share is sent.
        disposable?.dispose()
        disposable = model?.loadThumb(ctx, imageUrl)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ send(ctx, channel, shareBean, it) }, { send(ctx, channel, shareBean, null) })
    }

    private fun send(context: Context, channel: Channels, shareBean: ShareBean, thumb: Bitmap?) {
        val jumpUrl = shareBean.mJumpUrl
        if (jumpUrl.isNullOrEmpty()) {
            view?.showError("暂无分享内容")
            return
        }
        val helper = ShareHelper.getInstance(context.applicationContext)
        if (!helper.api.isWXAppInstalled) {
            view?.showError("请先安装微信")
            return
        }
        val scene = if (channel == Channels.moment) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        if (thumb != null) {
            helper.shareWebpage(jumpUrl, shareBean.mShareTitle, thumb, shareBean.mShareText, scene)
        } else {
            helper.sendMessage(WXWebpageObject(jumpUrl), shareBean.mShareTitle, null, shareBean.mShareText, scene)
        }
        view?.onShareFinished()
    }

    /**
     * Cancels any pending picture load and drops the view, so a late result reaches no view.
     */
    fun detach() {
        disposable?.dispose()
        disposable = null
        view = null
    }
}
