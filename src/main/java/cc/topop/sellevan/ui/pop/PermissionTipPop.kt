/*
 * Full-screen popup explaining why a permission is requested. The body text comes from the caller,
 * and the camera flag picks between the camera and storage titles.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.databinding.PopPermissionTipsBinding

import com.lxj.xpopup.impl.FullScreenPopupView

class PermissionTipPop(
    val contex: Context,
    val permissionDesc: String,
    private val camera: Boolean
) : FullScreenPopupView(contex) {
    private lateinit var mBinding: PopPermissionTipsBinding

    override fun getImplLayoutId(): Int = R.layout.pop_permission_tips

    override fun onCreate() {
        super.onCreate()
        mBinding = PopPermissionTipsBinding.bind(popupImplView)
        // Pushes the content down by the status bar height so it does not sit under the bar.
        mBinding.content.setTopMarginCon(SystemBarUtils.getStatusBarHeight(contex))
        mBinding.permissionDesc.text = permissionDesc
        mBinding.title.text = if (camera) "相机权限使用说明" else "存储权限使用说明"
    }

    /**
     * Lets callers tell which permission this popup describes.
     */
    fun isCamera(): Boolean {
        return camera
    }
}
