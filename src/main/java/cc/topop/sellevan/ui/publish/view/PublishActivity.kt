/*
 * Screen for writing a post of text plus optional photos and sending it through the view models.
 * The send button is enabled when there is at least one photo or any text, and this is re-checked
 * after every text edit, photo deletion and photo pick. Submitting with no photos publishes at
 * once; with photos it first uploads them through the global view model, and the observer of that
 * upload result then publishes with the returned data. A successful publish shows a toast,
 * broadcasts a refresh event and closes the screen. The lifecycle overrides wrap the base calls in
 * QAPM tracing hooks.
 */
package cc.topop.sellevan.ui.publish.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.local.enumtype.PostGroupType
import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.utils.ImageUtil
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityPublishBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class PublishActivity(@LayoutRes private val layoutId: Int = R.layout.activity_publish) :
        NewBaseVMActivity<CircleViewModel, ActivityPublishBinding>() {
    /**
     * Filled by titleInit from the intent; initHint reads it, so if initView ran before titleInit
     * the hint would fall back to the default text.
     */
    private var postParams: PostIntentParams? = null

    /**
     * The text field can go past this length; the counter then turns red and submitPost refuses to
     * send.
     */
    private var maxWordCount = 140

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initHint()
        initWordCounter()
        // Sets the starting state of the send button, because the watcher and photo callbacks only
        // update it after a change.
        mBinding().btnCommitSend.setEnable(
                mBinding().addPhotoview.getData().isNotEmpty() || mBinding().etEvaluate.length() > 0)
        // 提交
        mBinding().btnCommitSend.setOnClickListener(this::submitPost)
        // 触摸图片列表时隐藏键盘，并把事件交给父布局
        mBinding().addPhotoview.mRvPhoto.setOnTouchListener(this::onEvaluateTouch)
        // 点击内容显示框隐藏键盘
        mBinding().conContainerInner.setOnClickListener(this::hideKeyboardOnClick)
        mBinding().addPhotoview.setOnDeletePhotoClickListener(this::updateSendButton)
        mBinding().addPhotoview.setAddPhotoClickListener(this::showPhotoSourceDialog)
        mBinding().addPhotoview.setOnItemPhotoClickListener(this::showImageWatcher)
    }

    private fun initWordCounter() {
        // Shows the current length over the limit, for example "12/140".
        mBinding().tvWordNumber.text = "${mBinding().etEvaluate.length()}/$maxWordCount"
        mBinding().etEvaluate.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // With 141 characters the counter reads "141/140" in red; at 140 or fewer it is
                // gray.
                override fun afterTextChanged(s: Editable?) {
                    mBinding().tvWordNumber.text =
                            "${mBinding().etEvaluate.length()}/$maxWordCount"
                    mBinding().btnCommitSend.setEnable(
                            mBinding().addPhotoview.getData().isNotEmpty() || mBinding().etEvaluate.length() > 0)
                    if (mBinding().etEvaluate.length() > maxWordCount) {
                        mBinding().tvWordNumber.setTextColor(resources.getColor(R.color.oqs_color_red))
                    } else {
                        mBinding().tvWordNumber.setTextColor(resources.getColor(R.color.gacha_color_gray))
                    }
                }
            }
        )
    }

    override fun titleInit() {
        // Any extra that is missing or of another type is ignored, so postParams stays null.
        val params = intent.getSerializableExtra(PostIntentParams.INTENT_KEY_PARAMS)
        if (params is PostIntentParams) {
            postParams = params
        }
        initTitle(title = "发布新动态")
    }

    override fun registerObserver() {
        // Continues the photo path of submitPost: once the upload returns, it publishes that
        // result together with the trimmed text as it reads at that moment, not at click time.
        globalViewModel.uploadImageListRes.observe(
            this,
            FunctionObserver {
                mModel().toPublishPost(
                    PostRequest(
                        it,
                        mBinding().etEvaluate.text.toString().trim(),
                        groupType = PostGroupType.POST_DEFAULT.value
                    )
                )
            }
        )

        mModel().pushPostRes.observe(
            this,
            FunctionObserver {
                ToastUtils.showShortToast("发布成功")
                // Listeners on the "PUBLISH_POST_REFRESH" channel receive "PUBLISH_POST_SUCCESS",
                // so the key and the payload must match on the receiving side.
                LiveEventBus.get<String>("PUBLISH_POST_REFRESH")
                    .post("PUBLISH_POST_SUCCESS")
                finish()
            }
        )

        // The request is made before the observer is attached, but LiveData hands its latest value
        // to an observer once the owner is active, so the tip is still shown.
        mModel().getTipsConfig()
        mModel().tipConfigRes.observe(this, FunctionObserver {
            mBinding().pushTipTv.text = it.circleText
        })
    }

    /**
     * Runs after the permission request succeeds and carries the count and source chosen in the
     * photo dialog through to the picker.
     */
    fun onPermissionGranted(maxSelectNum: Int, isCamera: Boolean, permissions: List<String>) {
        openPictureSelector(maxSelectNum, isCamera)
    }

    fun onPermissionDenied(permissions: List<String>) {
    }

    fun initHint() {
        // Order sets the priority: a topic wins over a title. A topic is entered as real text such
        // as "#name#", so it counts toward the limit and enables send. If params exist but have
        // neither field, the layout's own hint stays.
        when {
            postParams == null -> mBinding().etEvaluate.hint = getString(R.string.please_input_evaluate)
            postParams?.topic != null -> mBinding().etEvaluate.setText("#${postParams?.topic}#")
            postParams?.title != null -> mBinding().etEvaluate.hint =
                    "快和大家分享一下您的 ${postParams?.title} 玩具吧!"
        }
    }

    /**
     * 提交动态
     */
    private fun submitPost(view: View) {
        // The length check comes first, so an over-limit post never starts an upload.
        if (mBinding().etEvaluate.length() > maxWordCount) {
            ToastUtils.show(this, "字数超出上限")
            return
        }
        // Text-only post: published directly, with no upload step.
        if (mBinding().addPhotoview.getData().isEmpty()) {
            mModel().toPublishPost(
                PostRequest(
                    content = mBinding().etEvaluate.text.toString().trim(),
                    groupType = PostGroupType.POST_DEFAULT.value
                )
            )
        } else {
            // Photo post: publishing happens later in the uploadImageListRes observer registered
            // in registerObserver.
            globalViewModel.toUploadImageList(mBinding().addPhotoview.getData(), this)
        }
    }

    /**
     * 图片列表触摸事件
     */
    private fun onEvaluateTouch(view: View, event: MotionEvent): Boolean {
        /*内容滑动的时候隐藏键盘*/
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
        // Returns the parent's result; when that is true the listener consumes the event, so the
        // photo list does not handle it itself.
        return (view.parent as ViewGroup).onTouchEvent(event)
    }

    /**
     * 评价外布局点击事件
     */
    private fun hideKeyboardOnClick(view: View) {
        /*点击空白处收回软键盘*/
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
    }

    /**
     * 删除图片回调
     */
    private fun updateSendButton(position: Int) {
        // The deleted position is not needed; the button state is recomputed from the remaining
        // photos and text.
        mBinding().btnCommitSend.setEnable(
                mBinding().addPhotoview.getData().isNotEmpty() || mBinding().etEvaluate.length() > 0)
    }

    /**
     * 选择拍照
     */
    private fun showPhotoSourceDialog(maxSelectNum: Int) {
        // Both tabs lead to requestPermissionAndPick and differ only in the camera flag.
        BottomDialogFragment(this).addTabView("从相册选择") { view ->
            pickFromAlbum(maxSelectNum, view)
        }.addTabView("拍照") { view ->
            takePhoto(maxSelectNum, view)
        }.showOqsPop(popupAnimation = PopupAnimation.TranslateFromBottom)
    }

    /**
     * 从相册选择
     */
    private fun pickFromAlbum(maxSelectNum: Int, view: View) {
        requestPermissionAndPick(false, maxSelectNum)
    }

    /**
     * 拍照
     */
    private fun takePhoto(maxSelectNum: Int, view: View) {
        requestPermissionAndPick(true, maxSelectNum)
    }

    /**
     * isCamera chooses between camera and album, and is also passed as isCameraPermission.
     */
    fun requestPermissionAndPick(isCamera: Boolean, maxSelectNum: Int) {
        // Both callbacks run after the permission result; the grant path forwards maxSelectNum and
        // isCamera unchanged to openPictureSelector.
        PermissionUtils.requestPermission(
            { onPermissionGranted(maxSelectNum, isCamera, it) },
            { onPermissionDenied(it) }, isCamera
        )
    }

    /**
     * 查看图片
     */
    private fun showImageWatcher(view: ImageView, position: Int) {
        // Opens the viewer on the tapped photo's position within the full current list.
        ImageWatcherDialog(this).setImgDatas(
            mBinding().addPhotoview.getData().toArrayList(),
            position,
            alpha = 1.0f
        ).showOqsPop()
    }

    private fun openPictureSelector(maxSelectNum: Int, isCamera: Boolean) {
        // The picker result replaces what the photo view displays, and the button is then
        // re-checked because the list may have become empty or non-empty.
        ImageUtil.createPictureSelector(this, isCamera, maxSelectNum, false) {
            mBinding().addPhotoview.displayData(it)
            mBinding().btnCommitSend.setEnable(
                    mBinding().addPhotoview.getData().isNotEmpty() || mBinding().etEvaluate.length() > 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup, which includes the
        // initView and observer steps, falls inside the measured span.
        QAPMTraceEngine.startTracing(PublishActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PublishActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each begin hook runs before the super call and each end hook after it, so the measured
        // span is exactly the base lifecycle work.
        QAPMAppInstrumentation.activityRestartBeginIns(PublishActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PublishActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The started and stopped notices go out before super, so the state monitor sees the
        // change before the base lifecycle code runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(PublishActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PublishActivity::class.java.name)
        super.onStop()
    }
}
