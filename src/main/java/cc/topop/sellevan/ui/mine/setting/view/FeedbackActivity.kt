/*
 * Screen for writing and sending user feedback with optional photos and a feedback type. The type
 * comes from the "type" intent extra read in titleInit, or from a "CHOOSE_FEEDBACK_TYPE" bus event
 * sent after the type picker opens. Sending is a chain of callbacks: the publish click checks the
 * text and uploads the photos. The upload result then triggers commitFeedBack with the photo list,
 * the trimmed text and the type id. The commit result opens a thanks popup that closes the screen
 * when dismissed.
 */
package cc.topop.sellevan.ui.mine.setting.view

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.FeedBackRequest
import cc.topop.sellevan.bean.responsebean.FeedbackType
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ImageUtil
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityFeedback2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupAnimation

class FeedbackActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_feedback2) :
    NewBaseVMActivity<SettingViewModel, ActivityFeedback2Binding>() {

    private var feedbackType: FeedbackType? = null
    /**
     * Used only to build the counter label; nothing here limits how much text can be typed.
     */
    private val maxWordCount = 200

    override fun getLayoutId(): Int  = layoutId

    override fun initView() {
        bindListeners()
        bindWordCounter()
    }

    private fun bindListeners() {
        //跳转 反馈类型页
        mBinding().conFeedBackContainer.setOnClickListener {
            DIntent.showFeedBackSelectTypeActivity(this, true)
        }
        //触摸图片列表时收起软键盘，并把事件交给父布局
        mBinding().addPhotoview.mRvPhoto.setOnTouchListener { v, event ->
            SystemUtils.hideSoftInput(mBinding().etEvaluate)
            (v.parent as ViewGroup).onTouchEvent(event)
        }

        //发布
        mBinding().oqsBtnPublish.setOnClickListener {
            // Text made only of whitespace trims to "" and is rejected. A null text makes the
            // comparison false, so that case passes the check.
            if (mBinding().etEvaluate.text?.toString()?.trim()?.isEmpty() == true) {
                ToastUtils.showShortToast("反馈内容不能为空")
                return@setOnClickListener
            }
            // Nothing is sent here; the request is built once uploadImageListRes emits in
            // registerObserver.
            globalViewModel.toUploadImageList(mBinding().addPhotoview.data, this)
        }

        // num is passed through to the picker as its maxCount.
        mBinding().addPhotoview.setAddPhotoClickListener { num ->
            BottomDialogFragment(this).addTabView("从相册选择") {
                requestImagePermission(false, num)//检测权限
            }.addTabView("拍照") {
                requestImagePermission(true, num)//检测权限
            }.showOqsPop(popupAnimation = PopupAnimation.TranslateFromBottom)
        }

        mBinding().addPhotoview.setOnItemPhotoClickListener { _, position ->
            ImageWatcherDialog(this)
                .setImgDatas(mBinding().addPhotoview.data.toArrayList<String>(), position, alpha = 1f)
                .showOqsPop()
        }

        //显示传入的反馈类型名称
        feedbackType?.let {
            // Shows the name only if titleInit has already filled feedbackType from the intent by
            // the time this runs.
            mBinding().tvFeedbackContent.text = it.name
        }

        //显示用户手机号
        UserSession.userLiveData().observe(this@FeedbackActivity, {
            // With no user or no mobile number, the field is left empty.
            mBinding().tvPhoneNum.text = it?.mobile.orEmpty()
        })
    }

    /** 动态改变文字的数量 */
    private fun bindWordCounter() {
        mBinding().etEvaluate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against the limit, e.g. 15 characters typed gives
                // "15/200".
                mBinding().tvWordNumber.text = "${mBinding().etEvaluate.length()}/$maxWordCount"
            }

        })
    }

    /**
     * 打开图片选择器
     */
    private fun openPictureSelector(num: Int, isCamera: Boolean) {
        ImageUtil.createPictureSelector(
            context = this,
            isCamera = isCamera,
            maxCount = num,
            useCrop = false
        ) {
            // The selected images are handed to the photo view through displayData.
            mBinding().addPhotoview.displayData(it)
        }
    }

    /**
     * 检测图片权限
     * isCamera true：有拍照功能
     * 是否进入拍照
     */
    private fun requestImagePermission(isCamera: Boolean, num: Int) {
        // isCamera chooses which permission is requested and, on success, whether the picker opens
        // the camera.
        PermissionUtils.requestPermission(
            successAction = {
                //申请成功
                openPictureSelector(num, isCamera)
            }, denyAction = {
                //申请失败
                ToastUtils.showShortToast("请授予存储权限")
            }, isCameraPermission = isCamera
        )
    }

    override fun registerObserver() {
        LiveEventBus.get<FeedbackType>("CHOOSE_FEEDBACK_TYPE").observe(this, { type ->
            feedbackType = type
            mBinding().tvFeedbackContent.text = type.name
        })

        // Reads the text again at upload time, so edits made during the upload are what get sent.
        globalViewModel.uploadImageListRes.observe(this, { images ->
            val content = mBinding().etEvaluate.text.toString().trim()
            // If no type was chosen, the request carries a null type id.
            mModel().commitFeedBack(FeedBackRequest(images, content, feedbackType?.id?.toInt()))
        })

        mModel().commitFeedbackRes.observe(this, {
            showThanksPop()
        })
    }

    private fun showThanksPop() {
        // Confirming opens the user's feedback list. Any dismissal then finishes this screen
        // through the dismiss callback.
        TipsPop(this,
            centerMsg = "感谢您提出的意见与反馈，请到【我的反馈】中查看反馈进度",
            confirmText = "我的反馈",
            cancelText = "知道了",
            confirmLis = { DIntent.showMineFeedbackActivity(this) }
        )
            .showOqsPop(dismissCallback = { finish() })
    }

    override fun titleInit() {

        // A missing extra or one of another type makes the cast throw; the catch turns that into
        // null, so the screen opens with no preselected type.
        feedbackType = try {
            intent.getSerializableExtra("type") as FeedbackType
        } catch (e: Throwable) {
            null
        }
        initTitle(title = "意见反馈")
    }
}
