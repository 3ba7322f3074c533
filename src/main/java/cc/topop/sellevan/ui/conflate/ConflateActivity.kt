/*
 * Hosts two pages in a ViewPager2 linked to a tab layout, with a title bar that has a search
 * button on the left and a records link on the right. titleInit reads the starting tab from the
 * "ORDER_POS" intent extra into initialTabPos, and initView applies it to the pager, so the chosen
 * tab depends on titleInit having run first. The lifecycle and key overrides place QAPM monitoring
 * calls around each super call.
 */
package cc.topop.sellevan.ui.conflate

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.bindCommonAdapter
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.ConflateLeftSearchViewBinding
import cc.topop.sellevan.databinding.LayoutConflateBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lxj.xpopup.enums.PopupAnimation
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ConflateActivity(private val layoutId: Int = R.layout.layout_conflate) :
    NewBaseVMActivity<ConflateViewModel, LayoutConflateBinding>() {
    override fun getLayoutId() = layoutId


    /**
     * Index of the page shown on opening; 0 is the first tab.
     */
    var initialTabPos = 0

    override fun registerObserver() {

    }

    override fun initView() {
        val fragmentList = ArrayList<Fragment>()
        val list = ArrayList<String>()
        list.add("自由融合")
        list.add("经典合成")
        // Fragments are added in the same index order as the titles, so each tab label lines up
        // with its page.
        for (i in list.indices) {
            when (i) {
                0 -> {
                    fragmentList.add(FreeConflateFragment())
                }
                1 -> {
                    fragmentList.add(ClassicsConflateFragment())
                }
                else -> {
                }
            }
        }

        mBinding().orderTopTabLayout.addOqsTextView(this, list)
        mBinding().vpContent.bindCommonAdapter(this, fragmentList)
        // Setting the limit to the page count keeps every page within reach of the current one
        // created, so switching tabs does not rebuild them.
        mBinding().vpContent.offscreenPageLimit = list.size
        // Links the pager and the tab layout so that changing either one moves the other.
        ViewPager2Delegate.install(
            mBinding().vpContent,
            mBinding().orderTopTabLayout
        )
        // Set after the adapter is bound so the pager has pages to move to.
        mBinding().vpContent.currentItem = initialTabPos
    }

    override fun titleInit() {
        initialTabPos = intent.getIntExtra("ORDER_POS", 0)

        val binding = ConflateLeftSearchViewBinding.inflate(LayoutInflater.from(this), null, false)
        binding.imgSearchConflate.setOnClickListener {
            // Whether the first page is showing is read at click time, so the popup matches the
            // tab currently in view.
            ConflateSearchPop(this, isFree = mBinding().vpContent.currentItem == 0)
                .showOqsPop(
                    popupAnimation = PopupAnimation.ScaleAlphaFromCenter,
                    dismissCallback = {}
                )
        }

        initTitle(
            rightText = "合成记录",
            title = "合成专区",
            customView = binding.root,//自定义的左边搜索
            rightClick = {
                DIntent.showConflateRecordActi(this)
            }
        )
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(this::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the creation work falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(this::class.java.name)
        super.onStop()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key press is only reported; handling is left unchanged to super.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }
}
