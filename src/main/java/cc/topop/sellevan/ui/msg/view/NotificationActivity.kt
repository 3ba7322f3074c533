/*
 * Builds the tabbed message screen: a notify tab is always present, plus comment and zan tabs when
 * ChannelUtils.isExamine() is false. Each tab is backed by its own fragment in a ViewPager2 linked
 * to the tab layout. Unread counts arrive as sticky NotifyMsgResponseBean events on
 * MESSAGE_COUNT_UPDATE and show as tab badges, and selecting a page clears that tab's badge. The
 * lifecycle overrides only add QAPM calls around super.
 */
package cc.topop.sellevan.ui.msg.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.bindCommonAdapter
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.databinding.ActivityMessageBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class NotificationActivity(private val layoutId: Int = R.layout.activity_message) :
    NewBaseVMActivity<MineViewModel, ActivityMessageBinding>() {

    private var currentTabIndex = 0
    /**
     * Fragments are kept in the same order as the titles, so tab index and page index line up: 0
     * notify, 1 comment, 2 zan.
     */
    private var fragments = ArrayList<NewBaseVmFragment<*, *>>()

    private fun initTabs() {
        var titles = ArrayList<String>()
        titles.add(resources.getString(R.string.notify))
        if (!ChannelUtils.isExamine()) {
            titles.add(resources.getString(R.string.comment))
            titles.add(resources.getString(R.string.zan))
        }
        fragments.add(NotificationFragment())
        if (!ChannelUtils.isExamine()) {
            // The comment tab uses message type 2 and the zan tab uses type 1, the same numbers
            // updateBadges passes to getTargetNofityCount for those tabs.
            fragments.add(CommentZanFragment().setMessageType(2))
            fragments.add(CommentZanFragment().setMessageType(1))
        }
        mBinding().messageTopTabLayout.addOqsTextView(this, titles)
        mBinding().vpContent.bindCommonAdapter(this, fragments)
        ViewPager2Delegate.install(mBinding().vpContent, mBinding().messageTopTabLayout)
        // The limit equals the tab count, 1 or 3, so no tab's fragment is dropped for being off
        // screen. It is always at least 1 because the notify tab is always added.
        mBinding().vpContent.offscreenPageLimit = titles.size
        // currentTabIndex is never changed here, so the screen always opens on the notify tab.
        mBinding().vpContent.currentItem = currentTabIndex
        mBinding().vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                QAPMActionInstrumentation.onPageSelectedEnter(position, this)
                // Passing null, as updateBadges does for a zero count, clears the badge of the
                // page just opened.
                mBinding().messageTopTabLayout.updateTabBadge(position, null)
                QAPMActionInstrumentation.onPageSelectedExit()
            }
        })
    }


    private fun updateBadges(bean: NotifyMsgResponseBean) {
        // Counts of 0 or below become 0 and then a null badge. For example, counts 3, 0 and -1
        // give a badge of "3" and two empty badges.
        val notifyCount = if ((bean.getTargetNofityCount(0) > 0)) bean.getTargetNofityCount(
            0
        ) else 0
        val commentCount = if ((bean.getTargetNofityCount(2) > 0)) bean.getTargetNofityCount(
            2
        ) else 0
        val zanCount = if ((bean.getTargetNofityCount(1) > 0)) bean.getTargetNofityCount(1) else 0


        mBinding().messageTopTabLayout.updateTabBadge(0, if (notifyCount != 0) notifyCount.toString() else null)
        // Tabs 1 and 2 exist only outside the examine channel, so their badges are skipped there.
        if (!ChannelUtils.isExamine()) {
            mBinding().messageTopTabLayout.updateTabBadge(1, if (commentCount != 0) commentCount.toString() else null)
            mBinding().messageTopTabLayout.updateTabBadge(2, if (zanCount != 0) zanCount.toString() else null)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        initTabs()
    }

    override fun registerObserver() {
        // observeSticky also delivers the last posted counts, so the badges are correct even when
        // the event was posted before this screen opened.
        LiveEventBus.get<NotifyMsgResponseBean>("MESSAGE_COUNT_UPDATE").observeSticky(this) {
            updateBadges(it)
        }
    }


    override fun titleInit() {
        initTitle(
            title = "消息通知"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(NotificationActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, NotificationActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(NotificationActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(NotificationActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(NotificationActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(NotificationActivity::class.java.name)
        super.onStop()
    }

}
