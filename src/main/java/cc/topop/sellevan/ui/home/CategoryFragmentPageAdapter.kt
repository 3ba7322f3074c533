/*
 * Serves pages from a settable fragment list and title list. destroyItem hides fragments instead
 * of removing them, and instantiateItem shows them again. notifyDataSetChanged makes each page
 * report POSITION_NONE once, so the pager asks for every page again.
 */
package cc.topop.sellevan.ui.home

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment

class CategoryFragmentPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments:ArrayList<BaseFragment>? = null
    private var pageTitles: List<String>? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * Count of getItemPosition calls still owed POSITION_NONE; set to count on each notify.
     */
    private var refreshCount = 0

    init {
        fragmentManager = fm
    }

    /**
     * Returns null when no titles are set; an index past the list's end still throws.
     */
    override fun getPageTitle(position: Int) =
        if (pageTitles!=null){
            pageTitles?.get(position)
        } else {
            null
        }

    /**
     * Neither setter notifies; call notifyDataSetChanged afterwards.
     */
    fun setFragments(fragments: ArrayList<BaseFragment>?){
        this.fragments = fragments
    }

    fun setPageTitles(pageTitles: List<String>?){
        this.pageTitles = pageTitles
    }

    /**
     * super is skipped, so the fragment stays in the manager and is found again by the super call
     * in instantiateItem.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        //重写这个方法，只隐藏对应位置的Fragment，不销毁
        val fragment: Fragment = `object` as Fragment
        fragmentManager?.beginTransaction()?.hide(fragment)?.commitAllowingStateLoss()
    }

    override fun getCount() = fragments?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val fragment = fragments?.get(position)
        TLog.d("fragment_object_view_pager","fragment = $fragment")
        // Throws when no list is set or the entry is null.
        return fragment!!
    }

    override fun getItemPosition(`object`: Any): Int {
        // For example, with 3 pages a notify sets this to 3. The next three calls return
        // POSITION_NONE, and later calls fall back to super.
        if (refreshCount > 0) {
            refreshCount -= 1
            return POSITION_NONE
        }
        return super.getItemPosition(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentManager?.beginTransaction()?.show(fragment)?.commitAllowingStateLoss() //显示fragment
        return fragment
    }

    override fun notifyDataSetChanged() {
        // Must come before super, which triggers the getItemPosition calls that use this count.
        refreshCount = count
        super.notifyDataSetChanged()
    }
}
