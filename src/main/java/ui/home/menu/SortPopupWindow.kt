/*
 * Shows a full-size, transparent popup holding a vertical list of sort options under an anchor
 * view. bindSortList fills the list, the listener setters return the window for chaining, and
 * showAtAnchor places the list below the anchor. Picking a row makes it the only checked Sort,
 * tells mSortItemClickListener and closes the popup, which fires dismissListener.
 */
package ui.home.menu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.TLog


class SortPopupWindow(context: Context) : PopupWindow(context) {

    var sortList: List<Sort>? = null
    var context: Context? = context
    var mSortItemClickListener: OnSortItemClickListener? = null
    var dismissListener: OnDismissListener? = null
    /**
     * Row views keyed by list index and kept across populateSortItems calls, so each position is
     * inflated only once.
     */
    val viewCache = SparseArray<View>()

    init {
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_sort, null)
        // Taps on the area around the list reach the content view and close the popup.
        contentView.setOnClickListener { v -> dismissOnBackgroundClick(v) }
    }

    private fun dismissOnBackgroundClick(v: View) {
        dismiss()
    }

    private fun dismissOnListClick(v: View) {
        dismiss()
    }

    /**
     * The sortList parameter is the list that was bound when the rows were built. The click
     * listener is called before dismiss, so it runs ahead of dismissListener.
     */
    private fun onSortItemSelected(sortList: List<Sort>?, sort: Sort, position: Int, v: View?) {
        if (sortList != null) {
            for (i in sortList.indices) {
                sortList[i].checked = false
            }
        }
        sort.checked = true
        if (mSortItemClickListener != null) {
            mSortItemClickListener!!.onSortItemClick(sort,position)
        }
        dismiss()
    }

    /**
     * dismissListener runs on every call of dismiss, whether from a row pick or a background tap,
     * before the window itself closes.
     */
    override fun dismiss() {
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
        super.dismiss()
    }

    /**
     * cache
     * @param list [Sort]
     */
    fun populateSortItems(list: List<Sort>?) {
        // Rows are cached by index and reused; each reuse rebinds the text and icon of the item at
        // that index.
        val ff = contentView.findViewById<LinearLayout>(R.id.ff_layout)!!
        ff.setOnClickListener { v -> dismissOnListClick(v) }
        // Cached rows are still children from the last call, so they must be detached here before
        // addView adds them again.
        ff.removeAllViews()
        var boldIndex: Int? = null
        if (list != null) {
            for (i in list.indices) {
                val sort =  list[i]
                // A new row is inflated only for an index not seen before; a shorter list leaves
                // the later cached rows unused.
                val item = viewCache[i] ?: createItemView(sort).also {
                    viewCache.put(i, it)
                }
                val text: TextView? = item.findViewById(R.id.tv_sort)
                text?.text = sort.name
                text?.setCompoundDrawablesWithIntrinsicBounds(0, 0, sort.rightDraw ?: 0, 0)
                // Every row is first reset to the normal typeface with its tip hidden; the
                // highlight is then applied to a single row.
                text?.setTypeface(Typeface.DEFAULT)
                val selectView:ImageView? = item.findViewById(R.id.iv_sort_select_tip)
                selectView?.visibility= View.GONE
                if(sort.checked){
                    // When several sorts are checked the last one wins: with items 1 and 3
                    // checked, row 3 is bolded.
                    boldIndex = i
                }
                item.setOnClickListener { v -> onSortItemSelected(list, sort, i,v) }
                ff.addView(item)
            }
            runCatching {
                    // with no checked item the first one is highlighted
                    viewCache[boldIndex ?: 0]?.let {
                        val boldText: TextView? =it.findViewById(R.id.tv_sort)
                        boldText?.setTypeface(Typeface.DEFAULT_BOLD)
                        val selectView:ImageView? = it.findViewById(R.id.iv_sort_select_tip)
                        selectView?.visibility= View.VISIBLE
                    }

            }
        }
    }

    /**
     * populateSortItems rebinds the text and icon on every use, so the binding here matters only
     * for a freshly inflated row.
     */
    fun createItemView(sort: Sort): View {
        val item = LayoutInflater.from(context).inflate(R.layout.item_popup_window_sort, null)
        val mName: TextView? = item.findViewById(R.id.tv_sort)
        val selectView:ImageView? = item.findViewById(R.id.iv_sort_select_tip)
        mName?.text = sort.name
        mName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, sort.rightDraw ?: 0, 0)
        return item
    }

    /**
     * Listeners set after this call still apply, because the row and background handlers read the
     * fields only when clicked.
     */
    fun bindSortList(sortList: List<Sort>?): SortPopupWindow {
        this.sortList = sortList
        populateSortItems(sortList)
        return this
    }

    fun withDismissListener(mDismissListener: OnDismissListener): SortPopupWindow {
        dismissListener = mDismissListener
        return this
    }

    fun setSortItemClickListener(listener: OnSortItemClickListener?): SortPopupWindow {
        mSortItemClickListener = listener
        return this
    }

    /**
     * Null offsets fall back to 0.
     */
    fun showAtAnchor(anchor: View, xOffset: Int? = 0, yOffset: Int? = 0) {
        TLog.d("popWindow","view_top = ${anchor.top}")
        // Before Android N a plain drop-down is used. From N on, the list's top margin is also set
        // so that it starts below the anchor inside the full-size popup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(anchor, xOffset ?: 0, yOffset ?: 0)
        } else {
            val anchorViewPos = IntArray(2)
            anchor.getLocationInWindow(anchorViewPos)
            val ff = contentView.findViewById<LinearLayout>(R.id.ff_layout)!!
            TLog.d("popWindow","anchorViewPos[1] = ${anchorViewPos[1]}")
            val ffLayoutParams = ff.layoutParams as LinearLayout.LayoutParams
            // Anchor bottom in window coordinates minus the status bar height: an anchor at y 300
            // with height 120 and a 60 status bar gives a margin of 360. ff's parent must give it
            // LinearLayout.LayoutParams, or the cast above throws.
            ffLayoutParams.topMargin = anchorViewPos[1] + anchor.measuredHeight - SystemBarUtils.getStatusBarHeight(context)
            ff.layoutParams = ffLayoutParams
            showAsDropDown(anchor, xOffset ?: 0, yOffset ?: 0)
        }

    }
}
