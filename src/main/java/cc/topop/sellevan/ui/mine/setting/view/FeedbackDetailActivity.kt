/*
 * Shows one feedback entry. The id read from the launching intent goes to the shared settings view
 * model, which runs the request. Each detail response it publishes then fills the status label,
 * type, content, timestamps, reply and acceptance blocks and an image grid. This screen only
 * renders, so it redraws whenever a new response arrives.
 */
package cc.topop.sellevan.ui.mine.setting.view

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FeedBackStatus
import cc.topop.sellevan.bean.responsebean.FeedbackDetailResponse
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.toArrayList
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.databinding.ActivityFeedbackDetailBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.mine.setting.adapter.FeedbackImageAdapter
import cc.topop.sellevan.ui.mine.setting.adapter.OnImageClickListener
import cc.topop.sellevan.ui.widget.ImageWatcherDialog

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class FeedbackDetailActivity(private val layoutId: Int = R.layout.activity_feedback_detail) :
    NewBaseVMActivity<SettingViewModel, ActivityFeedbackDetailBinding>() {

    /**
     * Stays null until titleInit reads the intent; feedbackDetail sends no request while it is
     * null.
     */
    private var feedbackId: Int? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // A placeholder layout; showFeedbackDetail swaps it for a five-column grid when the
        // response has images.
        mBinding().rvImageData.layoutManager = LinearLayoutManager(this)
        feedbackDetail()
    }

    override fun registerObserver() {
        mModel().feedbackDetailRes.observe(this) {
            showFeedbackDetail(it)
        }
    }

    fun showFeedbackDetail(mFeedbackDetailResponse: FeedbackDetailResponse) {
        // A response with a null detail leaves every view as it was.
        mFeedbackDetailResponse.detail?.run {
            // Hidden first so a redraw with a different status does not keep the previous label;
            // only the replied and accepted statuses show it again.
            mBinding().tvStatus.visibility = View.GONE
            when (status) {
                FeedBackStatus.StatusHaveReplied -> {
                    mBinding().tvStatus.text = "已回复"
                    mBinding().tvStatus.visibility = View.VISIBLE
                }
                FeedBackStatus.StatusHaveAccepted -> {
                    mBinding().tvStatus.text = "已受理"
                    mBinding().tvStatus.visibility = View.VISIBLE
                }
                else -> {}
            }
            mBinding().tvFeedbackType.text = type_name
            mBinding().tvFeedbackContent.text = content
            // Timestamps are multiplied by 1000 before formatting, and a null creation time
            // becomes 0.
            mBinding().tvFeedbackTime.text = TimeUtils.getTime((created_at ?: 0L) * 1000)

            // The reply block appears if either the reply text or its time exists. A missing text
            // or time is left empty.
            if (reply_content == null && replied_at == null) {
                mBinding().tvResultReplay.visibility = View.GONE
            } else {
                mBinding().tvResultReplay.visibility = View.VISIBLE
                mBinding().tvFirstContent.text =
                    "针对您提出的问题我们的回复是${reply_content ?: ""}"
                mBinding().tvFirstTime.text =
                    replied_at?.let { TimeUtils.getTime(1000 * it) } ?: ""
            }
            if (accepted_at == null) {
                mBinding().tvResultReplaySecond.visibility = View.GONE
            } else {
                mBinding().tvResultReplaySecond.visibility = View.VISIBLE
                mBinding().tvSecondContent.text = "您的反馈已受理，我们会尽快为您处理，请耐心等候，感谢您的反馈！"
                mBinding().tvSecondTime.text = TimeUtils.getTime(1000 * (accepted_at))
            }
            // isNullOrEmpty treats a null list and an empty list alike, hiding the grid in both
            // cases.
            if (!images.isNullOrEmpty()) {
                mBinding().rvImageData.visibility = View.VISIBLE
                mBinding().rvImageData.layoutManager =
                    GridLayoutManager(this@FeedbackDetailActivity, 5, RecyclerView.VERTICAL, false)
                // A new adapter is created on each redraw, so images from an earlier response are
                // not kept.
                val adapter = FeedbackImageAdapter()
                mBinding().rvImageData.adapter = adapter
                // Tapping an image opens a viewer over the whole list, starting at the tapped
                // position.
                adapter.mIImageListClickListener = OnImageClickListener { list, position ->
                    ImageWatcherDialog(this@FeedbackDetailActivity)
                        .setImgDatas(list.toArrayList(), position)
                        .showOqsPop()
                }
                adapter.setNewData(images)
            } else {
                mBinding().rvImageData.visibility = View.GONE
            }
            // The outer reply container is hidden only when all three reply fields are null, which
            // covers both inner blocks above.
            if (replied_at == null && accepted_at == null && reply_content == null) {
                mBinding().clReplay.visibility = View.GONE
            } else {
                mBinding().clReplay.visibility = View.VISIBLE
            }
        }
    }

    private fun feedbackDetail() {
        feedbackId?.let { mModel().feedbackDetail(it) }
    }

    /***
     * 初始化标题子类去重写并复制
     */
    override fun titleInit() {
        // With no "id" extra, getIntExtra returns -1 rather than null, so feedbackDetail still
        // sends a request with -1.
        feedbackId = intent.getIntExtra("id", -1)
        initTitle(title = "我的反馈")
    }

}
