/*
 * Full-screen popup for the returning-user activity that reuses the noob tip layout. The caller
 * supplies the image and target through setImageAndTarget before showing it, since initView reads
 * both when onCreate runs. Tapping the image opens the target if it is non-blank, and tapping
 * either control dismisses the popup.
 */
package cc.topop.sellevan.ui.noob.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.databinding.DialogFragmentNoobTipBinding
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 用户回流活动弹窗
 **/
class UserBackTipDialogFragment(contex: Context) : FullScreenPopupView(contex) {
    lateinit var binding: DialogFragmentNoobTipBinding
    var imageUrl = ""
    private var targetUri = ""

    private fun initView() {
        val ivClose: View = binding.ivClose
        val topImage: ImageView = binding.topimg

        Glide.with(topImage).load(imageUrl).into(topImage)

        topImage.setOnClickListener { onTopImgClick(it) }
        ivClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Returns this popup for chaining; the image is only loaded in onCreate, so a later call
     * changes the tap target but not the shown picture.
     */
    fun setImageAndTarget(imgUrl:String,target:String) : UserBackTipDialogFragment{
        this@UserBackTipDialogFragment.imageUrl = imgUrl
        this@UserBackTipDialogFragment.targetUri = target

        return this@UserBackTipDialogFragment
    }

    private fun onTopImgClick(view: View?) {
        if (targetUri.isNotBlank()) {
            RouterUtils.startActivity(activity, targetUri)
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
