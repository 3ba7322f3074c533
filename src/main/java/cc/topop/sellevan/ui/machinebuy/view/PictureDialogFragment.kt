/*
 * Shows one image from a URL in a full-screen dialog with a black status and navigation bar. The
 * image uses PhotoView, a tap on it closes the dialog, and a separate button saves the image from
 * the same URL. Call setImageUrl before showing, because initView reads imageUrl once when the
 * view is built. onStart then stretches the dialog window to fill the screen.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.common.utils.BitmapUtil

import uk.co.senab.photoview.PhotoView

class PictureDialogFragment : BaseDialogFragment() {

    private var imageUrl: String? = null

    /**
     * Returns this so it can be chained straight into showInActivity.
     */
    fun setImageUrl(imageUrl: String): PictureDialogFragment {
        this.imageUrl = imageUrl
        return this
    }

    fun showInActivity(activity: BaseActivity) {
        this.show(activity.supportFragmentManager, "fragment_alert_dialog")
    }

    /**
     * 布局的id
     */
    override fun getLayout(): Int {
        return R.layout.coll_list_dlg_layout
    }

    override fun statusBarColor(): Int {
        return R.color.black
    }

    override fun navigationBarColor(): Int? {
        return R.color.black
    }

    /**
     * 控件的初始化信息
     */
    override fun initView(){
        val photoView = mContentView.findViewById<PhotoView>(R.id.photo_view)!!
        val saveImageView = mContentView.findViewById<ImageView>(R.id.saveImage)

        val show = photoView?.layoutParams
        // Adding the status bar height lets the image area reach under the status bar, not just
        // the usable screen height.
        show?.height = DensityUtil.getScreenH(context) + SystemBarUtils.getStatusBarHeight(context)
        LoadImageUtils.loadImage(photoView, imageUrl)
        saveImageView?.setOnClickListener {
            // A null URL makes the save button do nothing.
            imageUrl?.let { url -> BitmapUtil.saveImageWithPath(context!!, url) }
        }
        photoView.setOnClickListener {
            // Unlike dismiss, this does not throw when the host's state is already saved.
            dismissAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists only from onStart, so the match-parent size is applied here. It
        // is written back through win.attributes so the window picks it up.
        dialog?.window!!.let { win ->
            val lp = win.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            win.attributes = lp
            win.attributes.windowAnimations = R.style.PictureDialog
            win.setGravity(Gravity.CENTER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
