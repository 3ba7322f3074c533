/*
 * Filter bar with a row of sort options in con_left_sort and a single cycling filter button in
 * con_filter_all. Each sort child is tagged with its index. Clicking one deselects the previous
 * choice, selects the clicked child and reports the Sort at that index. Each filter click advances
 * mCurFilterPos around mFilterList, reports the new element and shows its name. setData supplies
 * both lists, and the first sort child starts selected.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.ext.getEleSafe
import cc.topop.sellevan.common.ext.viewExt.loopChildView

/**
 * 扭蛋柜筛选控件
 */
class EggCabinetFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read by child index in the click handler; null until setData, in which case clicks report
     * null.
     */
    private var mSortList: List<Sort>? = null
    private var mFilterList: List<Sort>? = null

    var mOnSortItemClickListener: ((sort: Sort?) -> Unit)? = null
    var mOnFilterItemClickListener: ((sort: Sort?) -> Unit)? = null

    /**
     * Index of the selected sort child; it starts at 0 to match selectItemView(0, true) in init.
     */
    private var mPreLeftFilterPos = 0

    /**
     * Index of the filter shown on the button; it starts at 0, so the first click moves to index
     * 1.
     */
    private var mCurFilterPos = 0


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_egg_cabinet_filter_view, this, true)

        val itemClickListener = View.OnClickListener { v: View ->
            val position = v.tag as Int
            selectItemView(mPreLeftFilterPos, false)
            selectItemView(v, true)
            mOnSortItemClickListener?.invoke(mSortList?.get(position))
            // This is updated only after reporting, so the next click deselects this child.
            mPreLeftFilterPos = position
        }

        findViewById<ConstraintLayout>(R.id.con_left_sort)!!.loopChildView { index, view ->
            view.tag = index
            view.setOnClickListener(itemClickListener)
        }


        findViewById<ConstraintLayout>(R.id.con_filter_all)!!.setOnClickListener {
            mOnFilterItemClickListener?.invoke(getNextFilterEle())
            // The label is refreshed after the index has advanced; with a null list it stays
            // unchanged.
            mFilterList?.getEleSafe(mCurFilterPos)?.let(::setFilterItemText)
        }

        selectItemView(0, true)

    }

    /**
     * Wraps around the list. With size 3, index 0 goes to 1 and index 2 goes back to 0; a negative
     * index restarts at 0. A null list returns null and leaves the index as it is.
     */
    private fun getNextFilterEle(): Sort? {
        return mFilterList?.run {
            if (mCurFilterPos >= 0) {
                if (mCurFilterPos + 1 < size) {
                    mCurFilterPos++
                } else {
                    mCurFilterPos = 0
                }
            } else {
                // 视为第一个
                mCurFilterPos = 0
            }
            mFilterList?.getEleSafe(mCurFilterPos)
        }
    }

    private fun getSortChildViewByPos(pos: Int): View = findViewById<ConstraintLayout>(R.id.con_left_sort)!!.getChildAt(pos)
    /**
     * Expects each sort child to be a ConstraintLayout whose first child is a TextView; otherwise
     * the casts throw.
     */
    private fun getSortChildViewTv(view: View) = (view as ConstraintLayout).getChildAt(0) as TextView
    private fun getSortChildViewTvByPos(pos: Int) = getSortChildViewTv(getSortChildViewByPos(pos))

    private fun selectItemView(pos: Int, isSelect: Boolean) {
        selectItemView(getSortChildViewByPos(pos), isSelect)
    }


    /**
     * Both the container and its text get the selected state, so selectors on either one react.
     */
    private fun selectItemView(view: View, isSelect: Boolean) {
        view.isSelected = isSelect
        getSortChildViewTv(view).isSelected = isSelect
    }

    private fun setFilterItemText(sort: Sort) {
        findViewById<TextView>(R.id.tv_filter_all)!!.text = sort.name
    }

    private fun setSortItemText(pos: Int, sort: Sort) {
        getSortChildViewTvByPos(pos).text = sort.name
    }


    fun setData(sortList: List<Sort>?, filterList: List<Sort>?): EggCabinetFilterView {
        mSortList = sortList
        mFilterList = filterList

        // Labels are written only for lists of at most three entries; a list of four leaves every
        // sort label as it was.
        if (sortList != null && sortList.size in 0..3) {
            (0..sortList.size - 1).forEach {
                setSortItemText(it, sortList[it])
            }
        }
        // An empty list leaves the label unchanged, as first() would throw on it.
        if (!filterList.isNullOrEmpty()) {
            setFilterItemText(filterList.first())
        }
        // Returns this so callers can chain the call.
        return this
    }

}
