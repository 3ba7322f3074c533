/*
 * Shows a right-side drawer where the user picks filter options, either preset buttons in a
 * three-column grid or a typed min/max price, and passes the chosen request parameters to
 * filterCheckedCallback. Each Filter and Sort has committed fields (checked, editMinPrice,
 * editMaxPrice) and working fields (tmpCheked, mFrom, mTo). onCreate copies the committed fields
 * into the working ones, and the adapters and price watchers edit only the working fields.
 * getCheckedParams, run by the confirm and reset buttons, builds the parameter map and copies the
 * working fields back into the committed ones. Dismissing through showWithCallbacks clears the
 * working fields, so unconfirmed edits are dropped.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Filter
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.setTopMarginCon
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.databinding.LayoutFilterPopBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.widget.button.SleTextButton
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.KeyboardUtils

/**
 * The filters list is shared with the caller and changed in place, so the fields written here
 * remain in those objects after the drawer closes.
 */
class FilterPop(
    context: Context,
    val filters: ArrayList<Filter>,
    val filterCheckedCallback: (HashMap<String, Any>) -> Unit,
) : DrawerPopupView(context) {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: LayoutFilterPopBinding

    private fun onConfirmClick(view: View) {
        // The map is built before dismiss, so the commit in getCheckedParams happens before the
        // dismiss hook clears the working state.
        filterCheckedCallback(getCheckedParams())
        dismiss()
    }

    private fun onResetClick(view: View) {
        // Clearing the working state first makes getCheckedParams commit every button as unchecked
        // and both prices as 0, so the callback gets an empty map.
        resetSelection()
        filterCheckedCallback(getCheckedParams())
        dismiss()
    }

    /**
     * 重置所有filter列表中的选中项目
     */
    fun resetSelection() {
        // Only working fields are cleared; checked, editMinPrice and editMaxPrice keep their last
        // committed values until getCheckedParams copies these zeros into them.
        filters.forEach { filter ->
            filter.list?.onEach { filterItem ->
                filterItem.tmpCheked = false
            }
            filter.mFrom = 0
            filter.mTo = 0
        }
    }

    fun showWithCallbacks(
        showCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null,
    ) {
        // Confirm and reset call getCheckedParams before dismissing, so clearing the working state
        // here drops only edits that were never committed.
        showOqsPop(
            popupPosition = PopupPosition.Right,
            showCallback = {
                showCallback?.invoke()
            },
            dismissCallback = {
                resetSelection()
                dismissCallback?.invoke()
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutFilterPopBinding.bind(popupImplView)
        binding.filterPopList.setTopMarginCon(SystemBarUtils.getStatusBarHeight(context))
        binding.filterPopList.layoutManager = LinearLayoutManager(context)
        binding.filterPopList.adapter = object :
            BaseMultiItemQuickAdapter<Filter, BaseViewHolder>(filters) {
            init {
                // The row layout is chosen from each Filter's itemType; both layouts need
                // filterItemList because convert fills the button grid for every row, and type 1
                // also needs the min and max fields.
                addItemType(0, R.layout.item_filter_list_buttons)
                addItemType(1, R.layout.item_filter_list_price)
                setOnItemChildClickListener { adapter, view, i -> handleItemChildClick(adapter, view, i) }
            }

            private fun handleItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                when (view.id) {
                    R.id.filterItemMore -> {
                    }
                }
            }

            override fun convert(holder: BaseViewHolder, item: Filter) {
                holder.setText(R.id.filterItemName, item.name)
                // A null list is replaced by an empty one, so the row's grid shows no buttons.
                setItemList(
                    holder,
                    item.list ?: arrayListOf(),
                    item.multi_checked,
                    item.itemType == 1
                )
                // A bound of 0 shows as an empty field, which matches the watchers storing 0 for
                // empty text.
                if (item.itemType == 1) {
                    val min = holder.getView<EditText>(R.id.filterItemMin).also {
                        (it.tag as? TextWatcher)?.let { old -> it.removeTextChangedListener(old) }
                        it.setText(
                            if (item.mFrom == 0L) "" else ConvertUtil.convertPrice(item.mFrom)
                        )
                    }
                    val max = holder.getView<EditText>(R.id.filterItemMax).also {
                        (it.tag as? TextWatcher)?.let { old -> it.removeTextChangedListener(old) }
                        it.setText(
                            if (item.mTo == 0L) "" else ConvertUtil.convertPrice(item.mTo)
                        )
                    }
                    // convert can run again on a recycled holder, so the watcher from the last
                    // bind, kept in the field's tag, is removed before setText, and this row's
                    // watcher is added after it.
                    min.addTextChangedListener(MinPriceWatcher(item).also { min.tag = it })
                    min.setOnTouchListener { v, event ->
                        handleMinPriceTouch(item, holder, v, event)
                    }
                    max.addTextChangedListener(MaxPriceWatcher(item).also { max.tag = it })
                    max.setOnTouchListener { v, event ->
                        handleMaxPriceTouch(item, holder, v, event)
                    }
                }

                holder.addOnClickListener(R.id.filterItemMore)
                    .setGone(R.id.filterItemMore, item.show_more == true)
            }

            private inner class MinPriceWatcher(private val item: Filter) : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty text stores 0, which means no lower bound: getCheckedParams sends
                    // "from" only when it is above 0. Any other text is read as whole units and
                    // times 100, so "25" becomes 2500. Text that is not a whole number that a
                    // Long holds also stores 0.
                    val value = if (s?.length == 0) 0L else s.toString().toLongOrNull()?.times(100) ?: 0L
                    item.mFrom = value
                }
            }

            private inner class MaxPriceWatcher(private val item: Filter) : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Uses the same parsing as MinPriceWatcher, so empty or unparsable text stores
                    // 0 and getCheckedParams then sends no "to".
                    val value = if (s?.length == 0) 0L else s.toString().toLongOrNull()?.times(100) ?: 0L
                    item.mTo = value
                }
            }

            // Touching a price field clears any preset price range that was checked
            private fun handleMinPriceTouch(
                item: Filter,
                holder: BaseViewHolder,
                view: View,
                event: MotionEvent
            ): Boolean {
                // Presets are cleared and the inner grid redrawn only when at least one is
                // checked; the typed prices are left as they are. Returning false leaves the event
                // unconsumed, so the EditText still gets its normal touch handling.
                item.list?.firstOrNull { it -> it.tmpCheked }?.let {
                    item.list?.onEach { sort -> sort.tmpCheked = false }
                    holder.getView<RecyclerView>(R.id.filterItemList).adapter?.notifyDataSetChanged()
                }
                return false
            }

            private fun handleMaxPriceTouch(
                item: Filter,
                holder: BaseViewHolder,
                view: View,
                event: MotionEvent
            ): Boolean {
                item.list?.firstOrNull { it -> it.tmpCheked }?.let {
                    item.list?.onEach { sort -> sort.tmpCheked = false }
                    holder.getView<RecyclerView>(R.id.filterItemList).adapter?.notifyDataSetChanged()
                }
                return false
            }

            fun setItemList(
                holder: BaseViewHolder,
                list: List<Sort>,
                multiChecked: Boolean,
                isprice: Boolean
            ) {
                val filterItemList = holder.getView<RecyclerView>(R.id.filterItemList)
                // A new layout manager and adapter are made on each bind. The adapter is given the
                // Filter's own Sort list, so toggles write straight into it.
                filterItemList.layoutManager = GridLayoutManager(context, 3)
                filterItemList.adapter =
                    object :
                        BaseQuickAdapter<Sort, BaseViewHolder>(R.layout.item_filter_button_list, list) {
                        init {
                            setOnItemClickListener { adapter, view, i ->
                                // 切换当前项的选中状态
                                data[i].tmpCheked = !data[i].tmpCheked
                                notifyItemChanged(i)

                                //如果不是多选模式
                                if (!multiChecked) {
                                    // In single-select mode every other checked Sort is unchecked
                                    // and redrawn. Example: A is checked and B is tapped, so B
                                    // becomes true, then A's name differs from B's and A becomes
                                    // false; tapping B again leaves nothing checked. Sorts whose
                                    // name equals the tapped one's stay checked.
                                    data.filter { sort -> sort.tmpCheked }.forEach {
                                        if (it.name != data[i].name) {
                                            it.tmpCheked = false
                                            notifyItemChanged(data.indexOf(it))
                                        }
                                    }
                                }
                                // In a price row, checking a preset copies its "from" and "to"
                                // params into the fields, and unchecking empties them; the
                                // watchers on those fields then set mFrom and mTo from the new
                                // text. Each param goes through toString().toLong(), so a value
                                // that is not a whole number makes it throw.
                                if (isprice) {
                                    val min = holder.getView<EditText>(R.id.filterItemMin)
                                    val max = holder.getView<EditText>(R.id.filterItemMax)
                                    KeyboardUtils.hideSoftInput(min)
                                    if (data[i].tmpCheked) {
                                        min.setText(data[i].params?.get("from")
                                            ?.let { ConvertUtil.convertPrice(it.toString().toLong()) }
                                            ?: "")
                                        max.setText(data[i].params?.get("to")
                                            ?.let { ConvertUtil.convertPrice(it.toString().toLong()) }
                                            ?: "")
                                    } else {
                                        min.setText("")
                                        max.setText("")
                                    }

                                }

                            }
                        }

                        override fun convert(holder: BaseViewHolder, item: Sort) {
                            // The button's selected state mirrors tmpCheked, so each toggle needs
                            // notifyItemChanged before it shows.
                            holder.getView<SleTextButton>(R.id.filterItemButton).run {
                                text = item.name
                                isSelected = item.tmpCheked
                            }
                        }

                    }
            }
        }

        binding.filterConfirm.setOnClickListener(this@FilterPop::onConfirmClick)
        binding.filterReset.setOnClickListener(this@FilterPop::onResetClick)

        // The working fields start from the committed values, so the drawer opens on the last
        // confirmed choices, and edits stay provisional until getCheckedParams.
        filters.forEach {
            it.mFrom = it.editMinPrice
            it.mTo = it.editMaxPrice
            it.list?.forEach { sort ->
                sort.tmpCheked = sort.checked
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.layout_filter_pop

    /**
     * Example: a price row with mFrom 2500 and mTo 0, plus a button row with one checked Sort
     * whose params are {"k":1}, gives {"from":2500,"k":1}. Rows are merged in list order into one
     * HashMap, so a later row's key overwrites an earlier one with the same key, "from" and "to"
     * included.
     */
    private fun getCheckedParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        filters.forEach { item ->
            when (item.itemType) {
                1 -> {
                    // The committed prices are updated even when they are 0, so a cleared field
                    // stays cleared the next time the working fields are seeded.
                    item.editMinPrice = item.mFrom
                    item.editMaxPrice = item.mTo
                    if (item.mFrom > 0) {
                        map["from"] = item.mFrom
                    }
                    if (item.mTo > 0) {
                        map["to"] = item.mTo
                    }
                }
                else -> {
                    item.list?.filter { it.tmpCheked }?.forEach { sortData ->
                        sortData.params?.let { map.putAll(it.toMap()) }
                    }
                }
            }
            // Every filter commits tmpCheked into checked, price rows included, so a chosen price
            // preset is remembered as well.
            item.list?.onEach { it.checked = it.tmpCheked }
        }
        return map
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissOrHideSoftInput()
    }

}
