/*
 * Shows the user's avatar at large size and lets them replace it. initView follows UserSession's
 * user LiveData, loading a resized image URL and binding a tap that opens a viewer. The title's
 * right action opens a bottom sheet offering gallery or camera. After permission is granted, the
 * picked image goes to globalViewModel.toUploadImage. The uploadImageRes result is forwarded to
 * modifyUserImage, and userImgModifyRes then triggers a toast and a fresh getMineInfo request.
 */
package cc.topop.sellevan.ui.mine.setting.view

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.ImageUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityPhotoBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment

import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import cc.topop.sellevan.account.UserSession

/** 个人信息页面上头像界面 */
@QAPMInstrumented
class MyPhotoActivity(private val layoutId: Int = R.layout.activity_photo) :
    NewBaseVMActivity<SettingViewModel, ActivityPhotoBinding>() {
    override fun getLayoutId() = layoutId


    /**
     * Reassigned with a new dialog each time the title's right action is tapped.
     */
    private lateinit var mBottomDia: BottomDialogFragment

    override fun initView() {
        // Runs on every user emission, so both the image and the click listener follow the latest
        // avatar. For example, ".../1/w/150" becomes ".../2/w/1080", and URLs without that segment
        // load unchanged.
        UserSession.userLiveData().observe(this, { user ->
            // Show the large version of the avatar instead of the thumbnail
            LoadImageUtils.loadImage(
                mBinding().ivImage,
                user?.image?.replace("1/w/150", "2/w/1080")
            )
            mBinding().ivImage.setOnClickListener {
                // The viewer gets the unmodified image URL as a one-item list, opened at index 0.
                ImageWatcherDialog(this@MyPhotoActivity).setImgDatas(
                    arrayListOf(user!!.image.orEmpty()), 0, false,
                    1f
                ).showOqsPop()

            }
        })
    }


    override fun registerObserver() {
        globalViewModel.uploadImageRes.observe(this) {
            // Forwards the uploaded image result to the setting model so the avatar change is
            // requested.
            mModel().modifyUserImage(it!!)
        }
        mModel().userImgModifyRes.observe(this) {
            ToastUtils.show(this, "成功修改头像")
            // Requests the user's info again after a successful change.
            globalViewModel.getMineInfo()
        }
    }

    override fun titleInit() {
        initTitle(
            title = "编辑头像", rightText = "更换图片",
            rightClick = {
                mBottomDia = BottomDialogFragment(this)
                    .addTabView("从相册选择") {

                        openImagePicker(false)
                    }
                    .addTabView("拍照") {
                        openImagePicker(true)
                    }
                mBottomDia.showOqsPop(popupAnimation = PopupAnimation.TranslateFromBottom)
            }
        )
    }

    private fun openImagePicker(isCamera: Boolean) {
        // The isCamera flag is passed through, so the permission request depends on which tab was
        // chosen.
        PermissionUtils.requestPermission(
            { onPermissionGranted(isCamera, it) },
            { onPermissionDenied(it) },
            isCamera
        )
    }

    private fun onPermissionGranted(isCamera: Boolean, permissions: List<String>) {
        // Asks for one image; only the first path is uploaded, and an empty selection uploads
        // nothing.
        ImageUtil.createPictureSelector(this, isCamera, 1, true) { selectList ->
            selectList.firstOrNull()?.let { imagePath ->
                globalViewModel.toUploadImage(imagePath, this)
            }
        }
    }

    private fun onPermissionDenied(permissions: List<String>) {
        // Both the gallery and camera paths share this callback, so either denial shows this same
        // toast.
        ToastUtils.showShortToast("请授予存储权限")
    }
}
