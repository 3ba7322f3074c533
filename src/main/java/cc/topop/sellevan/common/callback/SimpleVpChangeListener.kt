package cc.topop.sellevan.common.callback

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager page listener with empty callbacks; override the ones needed.
 */
open class SimpleVpChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
