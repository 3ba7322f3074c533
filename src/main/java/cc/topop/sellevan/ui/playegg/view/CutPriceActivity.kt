/*
 * A screen shows a title bar and a ViewPager holding one CutPriceFragment. init builds the title
 * bar first, then the pager. The back icon closes the activity through AppActivityManager, and
 * getTrackPageName gives a fixed label for page tracking.
 */
package cc.topop.sellevan.ui.playegg.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.adapter.MenuVPAdapter
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.playegg.view.fragment.CutPriceFragment
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class CutPriceActivity : BaseActivity() {
    private lateinit var pagerAdapter: MenuVPAdapter
    /**
     * This holds the pager's pages and gets exactly one entry in initViewPager.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()

    private fun initViewPager(){
        pagerAdapter = MenuVPAdapter(supportFragmentManager)
        val cutPriceFragment = CutPriceFragment()
        fragments.add(cutPriceFragment)


        pagerAdapter.setFragments(fragments)
        // Every view lookup here and in initTitleBar uses !!, so it throws if the layout from
        // setLayout lacks that id.
        findViewById<ViewPager>(R.id.vp_content)!!.currentItem = 0
        findViewById<ViewPager>(R.id.vp_content)!!.adapter = pagerAdapter
    }

    private fun initTitleBar() {
        val leftIv = findViewById<ImageView>(R.id.iv_left)!!
        leftIv.setOnClickListener { onBackClick(it) }

        findViewById<TextView>(R.id.tv_title)!!.text = resources.getString(R.string.mine_cut_price)
    }

    private fun onBackClick(view: View) {
        // This closes the activity through the shared manager rather than calling finish()
        // directly.
        AppActivityManager.getAppManager().finishActivity(this)
    }

    override fun getTrackPageName(): String {
        return "砍价列表"
    }

    override fun init(savedInstanceState: Bundle?) {
        initTitleBar()
        initViewPager()
    }

    override fun setLayout(): Int {
        return R.layout.activity_cut_price
    }

}
