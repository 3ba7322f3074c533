/*
 * Shows a horizontally scrolling row of fixed-width, rounded TextView tabs, one per TaskTab, with
 * one tab styled as selected. The init block installs a single LinearLayout container. setData
 * fills that container, and selectTab restyles its children by index. setData styles the new tabs
 * from the current selectPosition rather than resetting it. Taps and selectItem both restyle
 * through selectTab and then notify mTabClickListener.
 */
package cc.topop.sellevan.ui.noob.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.ui.noob.view.TaskTab

class TaskTabLayout(context: Context, attributeSet: AttributeSet?) :
    HorizontalScrollView(context, attributeSet) {
    /**
     * Not reset by setData, so a new list keeps highlighting the same index. For example, after
     * index 2 is selected, a fresh four-item list starts with its third tab selected.
     */
    var selectPosition = 0
    lateinit var mContainerLayout: LinearLayout
    var mTabClickListener: TabClickListener? = null
    var mDatas: List<TaskTab>? = null

    init {
        // Stretches the container to the viewport width when the tabs together are narrower than
        // the screen.
        this.isFillViewport = true
        setWillNotDraw(false)
        mContainerLayout = LinearLayout(context).apply {
            this.gravity = Gravity.CENTER_VERTICAL
        }
        addView(
            mContainerLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }


    /**
     * Restyles every child, casting each one to TextView since setData adds only TextViews.
     * Returns the view at position, or null when position lies outside the children, in which case
     * selectPosition is not changed here.
     */
    private fun selectTab(position: Int): TextView? {
        var result: TextView? = null
        val count = mContainerLayout.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = mContainerLayout.getChildAt(i) as TextView
                if (i == position) {
                    selectPosition = position
                    applySelectedStyle(child)
                    result = child
                } else {
                    applyUnselectedStyle(child)
                }
            }
        }
        return result
    }

    /**
     * The selected and unselected styles differ only in text color and fill. Both use a corner
     * radius equal to the dp_56 tab width, which gives the tabs their rounded shape.
     */
    private fun applySelectedStyle(view: TextView) {
        view.apply {
            setTextColor(resources.getColor(R.color.gacha_noob_machine_task_tab_select_textcolor))
            background = SimpleDrawable()
                .setSolid(Color.parseColor("#FFFFFF"))
                .setCornerRadius(resources.getDimension(R.dimen.dp_56))
                .build()
        }
    }

    private fun applyUnselectedStyle(view: TextView) {
        view.apply {
            setTextColor(resources.getColor(R.color.oqs_color_white))
            background = SimpleDrawable()
                .setSolid(Color.parseColor("#CB3438"))
                .setCornerRadius(resources.getDimension(R.dimen.dp_56))
                .build()
        }
    }

    /**
     * Programmatic selection: restyles the tabs, then notifies the listener with the matching item
     * from mDatas, so it behaves like a tap.
     */
    fun selectItem(position: Int) {
        selectPosition = position
        this.selectTab(position)
        mDatas?.get(position)?.let { mTabClickListener?.onClickItem(it, position) }
    }

    fun setData(datas: List<TaskTab>) {
        mDatas = datas
        mContainerLayout.removeAllViews()
        for ((index, tab) in datas.withIndex()) {
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER
                text = tab.title
                // The size is applied in raw pixels because getDimension already returns pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.gacha_font_title_2))
                if (selectPosition == index) {
                    applySelectedStyle(this)
                } else {
                    applyUnselectedStyle(this)
                }
                // Unlike in NoobTabLayout, tapping the tab that is already selected still notifies
                // the listener.
                setOnClickListener {
                    selectTab(index)
                    mTabClickListener?.onClickItem(tab, index)
                }
            }
            // Each tab is dp_56 wide and fills the height, with a gacha_interval_medium gap on its
            // right, including after the last tab.
            mContainerLayout.addView(
                textView, LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen.dp_56).toInt(),
                    LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    rightMargin =
                        resources.getDimension(R.dimen.gacha_interval_medium).toInt()


                }
            )
        }
    }

}
