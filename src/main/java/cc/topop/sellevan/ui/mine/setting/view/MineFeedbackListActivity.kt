/*
 * Builds the feedback list screen with three tabs: all, accepted and replied. Each tab is backed
 * by its own list fragment filtered by a feedback status, and ViewPager2Delegate binds the pager
 * to the tab layout. The titles list sets both the tab labels and the number of fragments, so the
 * title order and the filter order must stay aligned.
 */
package cc.topop.sellevan.ui.mine.setting.view

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FeedBackStatus
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.bindCommonAdapter
import cc.topop.sellevan.databinding.ActivityMineFeedbackBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.SettingViewModel

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class MineFeedbackListActivity(private val layoutId: Int = R.layout.activity_mine_feedback) :
    NewBaseVMActivity<SettingViewModel, ActivityMineFeedbackBinding>() {
    /***
     * 用于指定显示TAB
     */
    private var initialTab = 0
    /**
     * Filled only by setupTabs; calling it a second time would append a second set of pages.
     */
    private val fragments: MutableList<NewBaseVmFragment<*, *>> = ArrayList()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun registerObserver() {}
    override fun initView() {
        setupTabs()
    }

    override fun onResume() {
        // The begin and end calls surround super.onResume so the instrumentation measures the
        // resume itself.
        QAPMAppInstrumentation.activityResumeBeginIns(MineFeedbackListActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }
    /**
     * 配置反馈列表的tab和viewpager2
     */
    private fun setupTabs() {
        val titles = ArrayList<String>()
        titles.add("全部")
        titles.add("已受理")
        titles.add("已回复")
        for (index in titles.indices) {
            val feedbackListFragment: MineFeedbackListFragment =
                MineFeedbackListFragment()
            // The index follows the titles order: 0 has no status filter, 1 filters accepted
            // feedback and 2 filters replied feedback.
            when (index) {
                0 -> {
                    feedbackListFragment.feedBackStatus = null
                }
                1 -> {
                    feedbackListFragment.feedBackStatus = FeedBackStatus.StatusHaveAccepted
                }
                2 -> {
                    feedbackListFragment.feedBackStatus = FeedBackStatus.StatusHaveReplied
                }
            }
            fragments.add(feedbackListFragment)
        }
        //tablayout初始化
        mBinding().feedbackTopTabLayout.addOqsTextView(this, titles)
        //viewpager2初始化
        mBinding().vpContent.apply {
            bindCommonAdapter(this@MineFeedbackListActivity, fragments)
        }
        //绑定viewpager2
        ViewPager2Delegate.install(
            mBinding().vpContent,
            mBinding().feedbackTopTabLayout
        )
        // A limit equal to the tab count (3) keeps every page alive, so switching tabs does not
        // rebuild a list.
        mBinding().vpContent.offscreenPageLimit = titles.size
        // initialTab is 0 in this class, so the screen opens on the all tab.
        mBinding().vpContent.currentItem = initialTab
    }

    /***
     * 初始化标题子类去重写并复制
     */
    override fun titleInit() {
        initTitle(title = "我的反馈")
    }
}
