/*
 * Full-screen popup for the noob activity whose banner image and target come from SPUtils rather
 * than the caller. After onCreate binds the layout, initView picks the logged-in or logged-out
 * image, reads the target link and wires the taps; both taps end by dismissing.
 */
package cc.topop.sellevan.ui.noob.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.databinding.DialogFragmentNoobTipBinding
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView
import cc.topop.sellevan.account.UserSession

class NoobTipDialogFragment(contex: Context) : FullScreenPopupView(contex) {
    lateinit var binding: DialogFragmentNoobTipBinding
    var imageUrl = ""
    private var targetUri = ""

    private fun initView() {
        val ivClose: View = binding.ivClose
        val topImage: ImageView = binding.topimg

        // Any value assigned to imageUrl before the popup is created is replaced here; a missing
        // key yields an empty URL.
        imageUrl = if (UserSession.instance.isLogin()){
            SPUtils.getInstance().getString("noobLoginImg", "") // 获取图片链接
        }else{
            SPUtils.getInstance().getString("noobUnLoginImg", "") // 获取图片链接
        }

        targetUri = SPUtils.getInstance().getString("noobLoginUri", "") // 获取跳转地址
        Glide.with(context).load(imageUrl).into(topImage)

        topImage.setOnClickListener { onTopImgClick(it) }
        ivClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onTopImgClick(view: View?) {
        // Logged-in users are routed to the stored target only when it is non-blank; others are
        // sent to the login guide instead.
        if (UserSession.instance.isLogin()){
            if (targetUri.isNotBlank()) {
                RouterUtils.startActivity(activity, targetUri)
            }
        }else{
            DIntent.showGuideLoginActivity(activity)
        }
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogFragmentNoobTipBinding.bind(popupImplView)
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_fragment_noob_tip
}
