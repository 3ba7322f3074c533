/*
 * Builds and sends a report about a circle from a type, a description and optional photos, through
 * ReportViewModel.commitCircleReport. titleInit reads the circle id and a JSON-encoded
 * FeedbackType from the intent. The type can be changed later: the chooser is opened in pick mode
 * and its answer arrives on the "CHOOSE_REPORT_TYPE" bus. Publishing takes one of two paths.
 * Without photos the report is sent at once. With photos they are first uploaded through
 * globalViewModel, and the report is sent when uploadImageListRes emits, with the upload result as
 * proof. When reportRes emits, a toast is shown, "reportCircle" is posted on
 * "PUBLISH_POST_REFRESH" and the screen closes.
 */
package cc.topop.sellevan.ui.report

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.FeedBackRequest
import cc.topop.sellevan.bean.responsebean.FeedbackType
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ImageUtil
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityReportBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.widget.ImageWatcherDialog
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession

@QAPMInstrumented
class PostReportActivity(private val layoutId: Int=R.layout.activity_report) : NewBaseVMActivity<ReportViewModel, ActivityReportBinding>()  {
    override fun getLayoutId() = layoutId


    /**
     * Used as the denominator of the counter, so 37 typed characters show as "37/200".
     */
    private val maxWordCount = 200
    private var circleId: String = ""
    /**
     * Stays null when the intent has no "reportType" extra; the request then carries a null
     * itemType.
     */
    private var feedbackType: FeedbackType? = null

    override fun titleInit() {
        circleId = intent.getStringExtra("cirlceId")?:""
        val feedbackTypeJson = intent.getStringExtra("reportType")
        if (feedbackTypeJson != null) {
            // Gson throws on malformed JSON, and this happens in titleInit, before any view is set
            // up.
            feedbackType = Gson().fromJson(feedbackTypeJson, FeedbackType::class.java)
        }
        initTitle(title = "反馈详情")
    }

    override fun initView() {
        feedbackType?.let {
            mBinding().tvFeedbackContent.text = it.name
        }
        mBinding().conFeedBackContainer.setOnClickListener {
            onFeedbackContainerClick()
        }
        mBinding().etEvaluate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Takes the count from the field's length after every edit, so paste and delete
                // update it too.
                mBinding().tvWordNumber.text =
                    "${mBinding().etEvaluate.length()}/$maxWordCount"
            }
        })
        mBinding().addPhotoview.mRvPhoto.setOnTouchListener { v, event ->
            onEvaluateTouch(v, event)
        }
        mBinding().addPhotoview.setAddPhotoClickListener { maxSelectCount ->
            onAddPhotoClick(maxSelectCount)
        }
        mBinding().addPhotoview.setOnItemPhotoClickListener { view, position ->
            onPhotoItemClick(view, position)
        }
        // Observed for as long as the activity lives, so the phone field follows later changes to
        // the user.
        val userLiveData = UserSession.userLiveData()
        userLiveData.observe(this) {
            // With no user or no mobile number, the field is left empty.
            mBinding().tvPhoneNum.text = it?.mobile.orEmpty()
        }
        mBinding().oqsBtnPublish.setOnClickListener {
            onPublishClick(it)
        }
    }

    private fun onFeedbackContainerClick() {
        // Passes an empty circle id, which ChooseReportTypeActivity treats as pick mode. It then
        // posts its choice back to registerObserver instead of opening another report screen.
        DIntent.showChooseReportTypeActivity(this, "")
    }

    // Hides the keyboard and hands the touch on to the photo list's parent
    private fun onEvaluateTouch(view: View, event: MotionEvent): Boolean {
        SystemUtils.hideSoftInput(mBinding().etEvaluate)
        // Assumes the photo list sits inside a ViewGroup; the boolean returned is that parent's
        // answer to whether it used the touch.
        return (view.parent as ViewGroup).onTouchEvent(event)
    }

    private fun onAddPhotoClick(maxSelectCount: Int) {
        BottomDialogFragment(this)
            .addTabView("从相册选择") { view -> onPickFromAlbum(maxSelectCount, view) }
            .addTabView("拍照") { view -> onTakePhoto(maxSelectCount, view) }
            .showOqsPop(popupAnimation = PopupAnimation.TranslateFromBottom)
    }

    private fun onPickFromAlbum(maxSelectCount: Int, view: View) {
        // The album and camera paths differ only in the openCamera flag they pass on.
        requestStoragePermission(false, maxSelectCount)
    }

    private fun onTakePhoto(maxSelectCount: Int, view: View) {
        requestStoragePermission(true, maxSelectCount)
    }

    private fun onPhotoItemClick(view: ImageView, position: Int) {
        // Collects only entries whose imgurl is not null and not blank.
        val photoList = ArrayList<String>()
        val adapter = mBinding().addPhotoview.getmAdapter()
        // When the view has no adapter, no viewer opens.
        if (adapter != null) {
            adapter.data.forEach { entity ->
                if (entity != null && entity.imgurl.isNotBlank()) {
                    var uri = Uri.parse(entity.imgurl)
                    // Local paths have no host; view them as file URIs
                    if (uri.host == null) {
                        val path = uri.path!!
                        uri = Uri.parse("file://$path")
                    }
                    photoList.add(uri.toString())
                }
            }
            ImageWatcherDialog(this)
                .setImgDatas(photoList, position)
                .showOqsPop()
        }
    }

    private fun pickImages(maxSelectCount: Int, openCamera: Boolean) {
        // The selected file paths are handed to the add-photo view for display.
        ImageUtil.createPictureSelector(this, openCamera, maxSelectCount, false) { filePaths ->
            mBinding().addPhotoview.displayData(filePaths)
        }
    }

    private fun requestStoragePermission(openCamera: Boolean, maxSelectCount: Int) {
        // Both callbacks ignore the permission list they receive. On grant the picker opens with
        // the same openCamera flag and limit; on denial only a toast is shown.
        val permissionGranted: (List<String>) -> Unit = { pickImages(maxSelectCount, openCamera) }
        val permissionDenied: (List<String>) -> Unit = {
            ToastUtils.showShortToast("请授予存储权限")
        }
        PermissionUtils.requestPermission(permissionGranted, permissionDenied, openCamera)
    }

    private fun onPublishClick(view: View) {
        // With no photos the report goes out now. Otherwise this only starts the upload, and the
        // uploadImageListRes observer sends the report.
        if (mBinding().addPhotoview.data.isEmpty()) {
            mModel().commitCircleReport(
                circleId,
                FeedBackRequest(
                    description = mBinding().etEvaluate.text.toString().trim(),
                    itemType = feedbackType?.id?.toInt()
                )
            )
        } else {
            globalViewModel.toUploadImageList(mBinding().addPhotoview.data, this)
        }
    }

    private fun onReportTypeChosen(type: FeedbackType) {
        feedbackType = type
        mBinding().tvFeedbackContent.text = type.name
    }

    override fun registerObserver() {
        LiveEventBus.get<Any>("CHOOSE_REPORT_TYPE").observe(this) {
            // The bus channel is typed Any, so the cast depends on ChooseReportTypeActivity
            // posting a FeedbackType; anything else posted here throws.
            val type = it as FeedbackType
            onReportTypeChosen(type)
        }
        // The description and type are read when the upload finishes, so edits made during the
        // upload are included.
        globalViewModel.uploadImageListRes.observe(this) { uploadImgList ->
            mModel().commitCircleReport(
                circleId,
                FeedBackRequest(
                    proof = uploadImgList,
                    description = mBinding().etEvaluate.text.toString().trim(),
                    itemType = feedbackType?.id?.toInt()
                )
            )
        }
        // Any emission is treated as success: the toast, the refresh post and finish all follow.
        mModel().reportRes.observe(this) {
            ToastUtils.showShortToast("举报成功，感谢您的反馈")
            LiveEventBus.get<String>("PUBLISH_POST_REFRESH").post("reportCircle")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the base setup, including titleInit and
        // initView, falls inside it.
        QAPMTraceEngine.startTracing(PostReportActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PostReportActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PostReportActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PostReportActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is notified before the superclass handles start and stop.
        QAPMApplicationStateMonitor.getInstance().activityStarted(PostReportActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PostReportActivity::class.java.name)
        super.onStop()
    }
}
