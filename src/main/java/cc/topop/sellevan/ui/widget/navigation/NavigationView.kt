/*
 * Builds one TextView per tab inside a horizontal LinearLayout and keeps a single selected index
 * that only selectTab changes. Tab clicks, setData and page changes of an attached ViewPager all
 * go through selectTab, and each click also moves the pager. That keeps the bold tab and the shown
 * page in step. setData has to build the tabs before any selection can show.
 */
package cc.topop.sellevan.ui.widget.navigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cc.topop.sellevan.bean.responsebean.OuQiTab

/**
 * A horizontal row of title tabs. A click on a tab selects it (a click on the tab already selected
 * counts as a double click); once a pager is attached, tabs and pages follow each other.
 */
class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    interface OnPagerTitleItemClickListener {
        fun onSingleClickItem(index: Int)
        fun onDoubleClickItem(index: Int)
    }

    private val tabContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var listener: OnPagerTitleItemClickListener? = null
    /**
     * -1 means no tab is selected; it stays -1 after setData when the list is empty or the pager's
     * page has no matching tab.
     */
    private var selectedIndex = -1

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            value?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectTab(position)
                }
            })
            // Selects the pager's current page at once, e.g. page 2 bolds the third tab if setData
            // has already built it; otherwise selectTab ignores it.
            value?.let { selectTab(it.currentItem) }
        }

    init {
        isHorizontalScrollBarEnabled = false
        addView(tabContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnPagerTitleItemClickListener(listener: OnPagerTitleItemClickListener?) {
        this.listener = listener
    }

    fun setData(tabs: List<OuQiTab>) {
        tabContainer.removeAllViews()
        selectedIndex = -1
        // 12dp converted to pixels, e.g. 36 at density 3, used as each tab's left and right
        // padding.
        val padding = (12 * resources.displayMetrics.density).toInt()
        tabs.forEachIndexed { index, tab ->
            val tv = TextView(context)
            tv.text = tab.title
            tv.gravity = Gravity.CENTER
            tv.setPadding(padding, 0, padding, 0)
            tv.setOnClickListener {
                // A click on the tab that is already selected fires only the double-click callback
                // and leaves the selection as it is.
                if (index == selectedIndex) {
                    listener?.onDoubleClickItem(index)
                } else {
                    selectTab(index)
                    listener?.onSingleClickItem(index)
                }
                // Runs in both branches; if the page really changes, the pager's onPageSelected
                // calls selectTab again with the same index.
                viewPager?.currentItem = index
            }
            tabContainer.addView(tv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        if (tabs.isNotEmpty()) selectTab(viewPager?.currentItem ?: 0)
    }

    fun selectTab(index: Int) {
        // Out-of-range indexes, such as a pager page beyond the last tab, change nothing, not even
        // selectedIndex.
        if (index < 0 || index >= tabContainer.childCount) return
        selectedIndex = index
        for (i in 0 until tabContainer.childCount) {
            // The cast holds because tabContainer is private and setData adds only TextViews to
            // it.
            val tv = tabContainer.getChildAt(i) as TextView
            tv.isSelected = i == index
            tv.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        val child = tabContainer.getChildAt(index)
        // Centres the chosen tab: for a 360-wide view and a tab at left 500 that is 80 wide, the
        // scroll goes to 500 - (360 - 80) / 2 = 360. The scroll is posted, so it runs later rather
        // than using the current sizes, which newly added tabs may not have yet.
        post { smoothScrollTo(child.left - (width - child.width) / 2, 0) }
    }
}
