/*
 * Attaches a MenuVPAdapter built from the fragment and title lists to the ViewPager and returns it
 * for later use.
 */
package cc.topop.sellevan.common.ext.viewExt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import cc.topop.sellevan.ui.base.view.adapter.MenuVPAdapter

/**
 * 文件描述：ViewPager相关扩展
 *
 */
fun ViewPager.initVp(fragmentManager: FragmentManager, fragmentList: List<Fragment>, titleList: List<String>): MenuVPAdapter {
    val menuVPAdapter = MenuVPAdapter(fragmentManager)
    menuVPAdapter.setFragments(fragmentList)
    menuVPAdapter.setTitles(titleList)
    this.adapter = menuVPAdapter
    // Setting the limit to the page count keeps every fragment's page retained rather than
    // recreated.
    this.offscreenPageLimit = fragmentList.size
    return menuVPAdapter
}
