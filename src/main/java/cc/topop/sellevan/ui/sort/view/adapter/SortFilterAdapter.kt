/*
 * Shows a list of filter rows, each with a title, an optional "more" link and a three-column grid
 * of selectable chips; price rows also get min and max text inputs. Each bind builds a fresh inner
 * chip adapter whose click handler changes the `checked` flags on the row's `Sort` items and, for
 * price rows, fills the inputs from the clicked chip. The adapter-wide fields `minPrice`,
 * `maxPrice`, the two changed flags and `priceCleared` are shared by every price row's watchers
 * and chips. Entered values are multiplied by 100 when stored and divided by 100 when shown.
 * `resetFilters` clears all of this and rebinds.
 */
package cc.topop.sellevan.ui.sort.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Filter
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.ui.home.FilterConfigManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Rows are `Filter` items; the chips in each row come from `Filter.list`.
 */
class SortFilterAdapter : BaseQuickAdapter<Filter, BaseViewHolder>(R.layout.item_layout_sort_filter) {

    /**
     * Receives "more" clicks by row position, and a callback after every chip click (`null` after
     * `resetFilters`).
     */
    var mOnSortMoreClickListener: OnSortMoreClickListener? = null

    /**
     * The typed minimum times 100, as a decimal string, or null when the input is empty or not a
     * valid Long; typing "15" stores "1500".
     */
    private var minPrice: String? = null

    private var maxPrice: String? = null

    /**
     * Set to false just before inputs are filled from code and set to true at the end of each
     * min-watcher run. So the first text change after a fill keeps the chip selection, and later
     * edits clear it.
     */
    private var minPriceChanged: Boolean = false

    private var maxPriceChanged: Boolean = false

    /**
     * While true, binding an unchecked price chip empties both inputs.
     */
    private var priceCleared: Boolean = false

    /**
     * `item` must not be null; `!!` throws if it is.
     */
    override fun convert(holder: BaseViewHolder?, item: Filter?) {
        // This filter is skipped in that channel check, so its row is hidden.
        if (item!!.name == "售卖方式" && ChannelUtils.isXiaoMiExamine()) {
            holder?.itemView?.visibility = View.GONE
            return
        }
        holder?.itemView?.visibility = View.VISIBLE

        // The grid layout manager is replaced on every bind.
        val recyclerView = holder?.getView<RecyclerView>(R.id.glRecy)
        recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 3)
        }
        holder?.setText(R.id.name_tv, item.name)

        val clPrice = holder?.getView<ConstraintLayout>(R.id.cl_price)
        val etMin = holder?.getView<EditText>(R.id.et_price_min)
        val etMax = holder?.getView<EditText>(R.id.et_price_max)
        val filter = item

        // Only price rows show the inputs; other rows hide them and attach no watchers.
        if (FilterConfigManager.isPriceFilter(filter)) {
            clPrice?.visibility = View.VISIBLE
            // Zero means unset and becomes null, so the input is left empty; an `editMinPrice` of
            // 1500 shows as "15".
            minPrice = filter.editMinPrice.takeIf { it != 0L }?.toString()
            maxPrice = filter.editMaxPrice.takeIf { it != 0L }?.toString()

            // The watchers of the last bind, kept in the fields' tags, are removed before setText,
            // so a rebound row neither runs nor stacks them.
            (etMin?.tag as? TextWatcher)?.let { etMin?.removeTextChangedListener(it) }
            (etMax?.tag as? TextWatcher)?.let { etMax?.removeTextChangedListener(it) }
            // 只有非默认值的时候，才需要填充到输入框中
            if (minPrice != "" && minPrice != null) {
                // Integer division drops the remainder, so a stored 1550 shows as 15.
                etMin?.setText("${minPrice?.toLong()?.div(100)}")
            }else {
                etMin?.setText("")
            }

            if (maxPrice != "" && maxPrice != null) {
                etMax?.setText("${maxPrice?.toLong()?.div(100)}")
            }else {
                etMax?.setText("")
            }

            // Any editor action hides the keyboard and is consumed, because the handler returns
            // true.
            etMin?.setOnEditorActionListener { v, actionId, event ->
                SystemUtils.hideSoftInput(etMin)
                true
            }
            // 我输入的数字是元
            etMin?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // This also runs for `setText` calls made by binding and by `fillPriceInputs`.
                // When the flag is already set, the edit counts as the user's own and unchecks the
                // row's chips. The text is then stored times 100, and the row's `editMinPrice` is
                // updated, with 0 when the text is empty or does not parse.
                override fun afterTextChanged(s: Editable?) {
                    if (getMinPriceChanged()) {
                        priceCleared = false
                        // A null clicked view means no chip is spared: every visible chip in this
                        // row is unchecked.
                        clearOtherSelections(recyclerView, null, item.list)
                    }

                    val minPrice = s.toString()
                    if ("" == minPrice) {
                        setMinPrice(null)
                    } else {
                        // "20" becomes "2000"; text that is not a number, or is too large for a
                        // Long, gives null and so an `editMinPrice` of 0.
                        setMinPrice(minPrice.toLongOrNull()?.times(100)?.toString())
                    }

                    item.apply {
                        editMinPrice = getMinPrice()?.toLongOrNull() ?: 0L
                    }

                    minPriceChanged = true
                }
            }.also { etMin?.tag = it })
            etMax?.setOnEditorActionListener { v, actionId, event ->
                SystemUtils.hideSoftInput(etMax)
                true
            }

            // 我输入的数字是元
            etMax?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Mirrors the min watcher, using the max fields and `editMaxPrice`.
                override fun afterTextChanged(s: Editable?) {
                    if (getMaxPriceChanged()) {
                        priceCleared = false
                        clearOtherSelections(recyclerView, null, item.list)
                    }
                    val maxPrice = s.toString()
                    if ("" == maxPrice) {
                        setMaxPrice(null)
                    } else {
                        setMaxPrice(maxPrice.toLongOrNull()?.times(100)?.toString())
                    }

                    item.apply {
                        editMaxPrice = getMaxPrice()?.toLongOrNull() ?: 0L
                    }

                    maxPriceChanged = true
                }

            }.also { etMax?.tag = it })
        } else {
            clPrice?.visibility = View.GONE
        }

        val viewMoreTv = holder?.getView<TextView>(R.id.viewMoreTv)
        // Only an explicit true shows the link; null or false hides it.
        if (item.show_more == true) {
            viewMoreTv?.visibility = View.VISIBLE
            viewMoreTv?.setOnClickListener {
                mOnSortMoreClickListener?.onClickMore(holder!!.adapterPosition)
            }
        } else {
            viewMoreTv?.visibility = View.GONE
        }

        val datas = item.list
        datas?.let {
            recyclerView?.let { recyclerView ->
                val adapter = object : BaseQuickAdapter<Sort, BaseViewHolder>(R.layout.sort_ele_textview, it) {
                    init {
                        // In multi-check rows a click toggles only that chip. In single-check rows
                        // it toggles the chip and unchecks all other visible chips; price rows
                        // also fill the inputs from the newly checked chip, or empty them when it
                        // is unchecked. The listener is called with the clicked `Sort` in every
                        // case.
                        setOnItemClickListener { adapter, view, position ->
                            val sort = data[position]
                            view as TextView
                            if (item.multi_checked == true) {
                                if (view.isSelected) {
                                    setSortSelected(selected = false, tv = view, sort = sort)
                                } else {
                                    setSortSelected(selected = true, tv = view, sort = sort)
                                }
                            } else {
                                if (view.isSelected) {
                                    setSortSelected(selected = false, tv = view, sort = sort)
                                    if (FilterConfigManager.isPriceFilter(item)) {
                                        fillPriceInputs(sort = null, etMin = etMin, etMax = etMax)
                                    }
                                } else {
                                    setSortSelected(selected = true, tv = view, sort = sort)
                                    if (FilterConfigManager.isPriceFilter(item)) {
                                        fillPriceInputs(sort = sort, etMin = etMin, etMax = etMax)
                                    }
                                }
                                // Passing the clicked view keeps it from being unchecked by the
                                // sweep.
                                clearOtherSelections(recyclerView, view, item.list)
                            }
                            mOnSortMoreClickListener?.onSortSelected(sort)
                        }
                    }

                    // Chip selection is restored from `checked`, so a rebind shows the model
                    // state. A checked price chip writes its range into the inputs.
                    override fun convert(helper: BaseViewHolder, item: Sort) {
                        val selected = item.checked == true
                        helper.getView<TextView>(R.id.sortItemTv).let { textView ->
                            textView.text = item.name
                            // The chip view carries its `Sort` in its tag.
                            textView.tag = item
                            textView.isSelected = selected

                            // `filter` is the row, because `item` here is the chip's `Sort`.
                            if (FilterConfigManager.isPriceFilter(filter)) {
                                if (selected) {
                                    fillPriceInputs(sort = item, etMin = etMin, etMax = etMax)
                                } else {
                                    if (getPriceCleared()) {
                                        maxPriceChanged = false
                                        minPriceChanged = false
                                        etMin?.setText("")
                                        etMax?.setText("")
                                    }
                                }
                            }
                        }
                    }
                }
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Keeps the view's selected state and the model's `checked` flag in step.
     */
    private fun setSortSelected(selected: Boolean, tv: View?, sort: Sort?) {
        tv?.isSelected = selected
        sort?.checked = selected
    }

    /**
     * A null `sort` empties both inputs. Otherwise the inputs show the chip's "from" and "to"
     * params divided by 100, so "5000" shows as 50, and a missing param leaves its input empty.
     * The changed flags are reset first so the watchers fired by these `setText` calls do not
     * clear the chip selection.
     */
    private fun fillPriceInputs(sort: Sort?, etMin: EditText?, etMax: EditText?) {
        if (sort == null) {
            minPriceChanged = false
            maxPriceChanged = false
            etMin?.setText("")
            etMax?.setText("")
            return
        }

        val params = sort.params
        val minValue = params?.get("from")
        val maxValue = params?.get("to")

        maxPriceChanged = false
        minPriceChanged = false

        if (minValue != null) {
            val min = minValue.toLong() / 100
            etMin?.setText("$min")
        } else {
            etMin?.setText("")
        }

        if (maxValue != null) {
            val max = maxValue.toLong() / 100
            etMax?.setText("$max")
        } else {
            etMax?.setText("")
        }
    }

    /**
     * Returns early when there is no list, no grid, or no attached children.
     */
    private fun clearOtherSelections(recyclerView: RecyclerView?, selectedTv: TextView?, sortList: List<Sort>?) {
        if (sortList == null) {
            return
        }
        if (recyclerView == null) {
            return
        }
        val childCount = recyclerView.childCount
        if (childCount <= 0) {
            return
        }

        // Child view i is paired with `sortList[i]`. The range runs up to and including
        // `childCount`, and the size check keeps the list access in bounds.
        for (index in 0..childCount) {
            if (index < sortList.size) {
                val otherChild = recyclerView.getChildAt(index)
                // 除当前点击的子项外，其余全部取消选中
                if (otherChild == null || otherChild != selectedTv) {
                    // When the child is null, the `Sort` model is still unchecked.
                    setSortSelected(false, recyclerView.getChildAt(index), sortList[index])
                }
            }
        }
    }

    /**
     * Implemented by the screen hosting this list.
     */
    interface OnSortMoreClickListener {
        fun onClickMore(position: Int)
        fun onSortSelected(sort: Sort?)
    }

    /**
     * Returns a new map holding what `FilterConfig.getSelectFilter` builds from the current rows.
     */
    fun getSelectedFilters(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.putAll(FilterConfig.getSelectFilter(mData))
        return map
    }

    /**
     * These accessors expose the shared price state; the changed-flag setters decide whether the
     * next input change clears chip selections.
     */
    fun getMinPrice(): String? {
        return minPrice
    }

    fun setMinPrice(minPrice: String?) {
        this.minPrice = minPrice
    }

    fun getMaxPrice(): String? {
        return maxPrice
    }

    fun setMaxPrice(maxPrice: String?) {
        this.maxPrice = maxPrice
    }

    fun getMaxPriceChanged(): Boolean {
        return maxPriceChanged
    }

    fun setMaxPriceChanged(maxPriceChanged: Boolean) {
        this.maxPriceChanged = maxPriceChanged
    }

    fun getMinPriceChanged(): Boolean {
        return minPriceChanged
    }

    fun setMinPriceChanged(minPriceChanged: Boolean) {
        this.minPriceChanged = minPriceChanged
    }

    fun getPriceCleared(): Boolean {
        return priceCleared
    }

    /**
     * Clears both stored prices and zeroes `editMinPrice`/`editMaxPrice` on price rows. It
     * unchecks every chip in every row, rebinds, then tells the listener with null.
     */
    fun resetFilters() {
        minPrice = null
        maxPrice = null
        // This is set back to false once the user edits a price input, so until then every bind
        // of an unchecked price chip keeps clearing the inputs.
        priceCleared = true
        // Null rows are skipped.
        mData?.forEach { filter ->
            if (filter == null) {
                return@forEach
            }
            if (FilterConfigManager.isPriceFilter(filter)) {
                (filter as Filter?)?.apply {
                    editMaxPrice = 0L
                    editMinPrice = 0L
                }
            }
            filter.list?.run {
                if (isNotEmpty()) {
                    indices.forEach { index ->
                        get(index).checked = false
                    }
                }
            }
        }
        // The rebind empties the price inputs, because `minPrice` and `maxPrice` are now null and
        // the rows' edit values are 0.
        notifyDataSetChanged()
        mOnSortMoreClickListener?.onSortSelected(null)
    }
}
