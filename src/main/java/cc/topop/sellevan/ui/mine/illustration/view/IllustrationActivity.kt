/*
 * Builds a screen with a title bar and a tabbed pager of four IllustrationFragment pages, one for
 * each tab title. init sets up the title bar first and then the pager. In the pager, each fragment
 * gets a pageType from its tab index. The fragments and titles then go to the adapter, and the tab
 * strip is linked to the pager.
 */
package cc.topop.sellevan.ui.mine.illustration.view

import android.os.Bundle

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.adapter.MenuVPAdapter
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment

import kotlinx.android.synthetic.main.activity_illustration.*

/**
 *  @desc: 图鉴
 */
class IllustrationActivity : BaseActivity() {

    private var pagerAdapter: MenuVPAdapter? = null
    private var fragments: MutableList<BaseFragment>? = ArrayList()
    override fun getTrackPageName(): String = resources.getString(R.string.mine_illustration)
    override fun init(savedInstanceState: Bundle?) {
        initTitleBar()
        initViewPager()
    }

    override fun setLayout(): Int = R.layout.activity_illustration

    private fun initViewPager() {
        pagerAdapter = MenuVPAdapter(supportFragmentManager)
        vp_content.adapter = pagerAdapter
        val tabs = mutableListOf<String>()
        tabs.add(resources.getString(R.string.all))
        tabs.add(resources.getString(R.string.no_colllect_all))
        tabs.add(resources.getString(R.string.already_collect_all))
        tabs.add(resources.getString(R.string.already_out_date))
        // The tab index maps to pageType as index minus one, so index 0 gives -1 and index 3 gives
        // 2. The else branch is not reached because there are exactly four tabs.
        for (i in tabs.indices) {
            val fragment = IllustrationFragment()
            when (i) {
                0 -> fragment.pageType = -1
                1 -> fragment.pageType = 0
                2 -> fragment.pageType = 1
                3 -> fragment.pageType = 2
                else -> {
                }
            }
            fragments!!.add(fragment)
        }
        // Fragments and titles are passed in the same order, so the title at index i labels
        // fragment i.
        pagerAdapter!!.setFragments(fragments)
        pagerAdapter!!.setTitles(tabs)
        sliding_tabtrip.setupWithViewPager(vp_content)
        // The offscreen limit equals the tab count, so all four pages are kept once created
        // instead of being rebuilt when swiped away.
        vp_content.offscreenPageLimit = tabs.size
        vp_content.currentItem = 0
    }

    private fun initTitleBar() {
        // The back arrow closes this activity through AppActivityManager.
        iv_left.setOnClickListener { AppActivityManager.getAppManager().finishActivity(this) }
        tv_title.text = resources.getString(R.string.mine_illustration)
    }
}
