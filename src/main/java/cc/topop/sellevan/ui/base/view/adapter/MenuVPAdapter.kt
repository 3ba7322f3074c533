/*
 * Serves a list of fragments, with optional tab titles, to a pager. setFragments replaces the list
 * and refreshes the pager, while addItems appends in place. The page count follows the fragment
 * list and is 0 while that list is null.
 */
package cc.topop.sellevan.ui.base.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cc.topop.sellevan.common.utils.TLog

/**
 * fm must be non-null; the !! throws otherwise.
 */
class MenuVPAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

  private val TAG = MenuVPAdapter::class.java.simpleName

  private var fragments: List<Fragment>? = null
  private var titles: List<String>? = null

  fun setFragments(datas: List<Fragment>?) {
    this.fragments = datas
    TLog.e(TAG, "dataList.size() : " + this.fragments!!.size)
    notifyDataSetChanged()
  }

  fun setTitles(titles: List<String>?) {
    // Unlike setFragments, this does not call notifyDataSetChanged, so new titles appear only on
    // the next refresh.
    this.titles = titles
  }

  // Appends only when the current lists are mutable ArrayLists
  fun addItems(fragments: List<Fragment>, titles: List<String>) {
    (this.fragments as? ArrayList<Fragment>)?.addAll(fragments)
    (this.titles as? ArrayList<String>)?.addAll(titles)
    notifyDataSetChanged()
  }

  override fun getCount(): Int {
    return if (fragments == null) 0 else fragments!!.size
  }

  /**
   * Assumes setFragments has run; the pager only asks for positions below getCount.
   */
  override fun getItem(position: Int) = fragments!![position]

  override fun getPageTitle(position: Int): CharSequence? {
    // Falls back to the default title when titles is missing or too short. For example, with 2
    // titles, position 2 takes the super value.
    return if (titles != null && titles!!.isNotEmpty() && titles!!.size > position) {
      titles!![position]
    } else super.getPageTitle(position)
  }

}
