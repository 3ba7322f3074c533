/*
 * Shows a tabbed ranking screen. init reads the target label id from the intent, creates the pager
 * adapter and presenter, then asks the presenter for labels. The activity, as RankLabelsListener,
 * receives them in showRankLabels, which builds one MachineRankFragment and one tab per label,
 * links navigation_view to view_pager and opens the tab whose id matches the target. The lifecycle
 * overrides only wrap their super calls in QAPM tracing calls.
 */
package cc.topop.sellevan.ui.recommend.view

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.OuQiTab
import cc.topop.sellevan.bean.responsebean.RankLabels
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.home.CategoryFragmentPageAdapter
import cc.topop.sellevan.ui.recommend.MachineRankFragment
import cc.topop.sellevan.ui.recommend.model.MachineRankModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.ui.recommend.contract.MachineRankPresenter
import cc.topop.sellevan.ui.recommend.contract.RankLabelsListener
import kotlinx.android.synthetic.main.activity_machine_rank.*
import cc.topop.sellevan.ui.recommend.presenter.MachineRankPresenterImpl

@QAPMInstrumented
class MachineRankActivity : BaseActivity(), RankLabelsListener {
    lateinit var mPresenter: MachineRankPresenter
    private var targetId: Int = 0
    private var pagerAdapter: CategoryFragmentPageAdapter? = null
    private val fragments = ArrayList<BaseFragment>()

    override fun showRankLabels(mRankLabels: RankLabels) {
        // Cleared first so a repeated callback replaces the pages instead of appending to the
        // earlier ones.
        fragments.clear()

        var i = 0

        mRankLabels.labels?.let {
            //默认选中哪个
            val tmpRankLabel = it.filter { it.id == targetId }
            // Index of the first label whose id equals targetId, e.g. ids [3, 7, 9] with targetId
            // 7 give 1; with no match indexOf(null) gives -1, and with null labels i stays 0.
            i = it.indexOf(tmpRankLabel.firstOrNull())
        }

        val mTitles = ArrayList<String>()

        val mTabs = ArrayList<OuQiTab>()
        //初始化
        mRankLabels.labels?.forEach {
            // A missing title falls back to the id as text, so id 5 shows "5" and a null id shows
            // "null".
            val title = it.title ?: it.id.toString()
            mTabs.add(OuQiTab(title = title))
            mTitles.add(title)
            //每个标签对应一个fragment
            fragments.add(MachineRankFragment.newInstance(id = it.id ?: 0))
        }
        navigation_view.setData(mTabs)
        // Relies on init having created pagerAdapter; it is filled before being attached to the
        // pager, and the pager is linked to navigation_view before a page is selected.
        pagerAdapter?.setFragments(fragments)
        pagerAdapter?.setPageTitles(mTitles)
        view_pager.adapter = pagerAdapter
        navigation_view.viewPager = view_pager
        view_pager.currentItem = i
    }

    override fun init(bundle: Bundle?) {
        // Without the extra, targetId is 0 and only a label with id 0 is preselected.
        targetId = intent.getIntExtra("id", 0)
        tv_title?.text = "排行"
        pagerAdapter = CategoryFragmentPageAdapter(supportFragmentManager)
        val model = MachineRankModel()
        this.mPresenter = MachineRankPresenterImpl(this, model)
        mPresenter.loadRankLabels()
    }

    override fun setLayout(): Int = R.layout.activity_machine_rank


    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole create phase runs before the end
        // marker.
        QAPMTraceEngine.startTracing(javaClass.name);
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name);
        return super.onKeyDown(keyCode, event);
    }
    
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name);
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }
    
    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name);
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop()
    }

}
