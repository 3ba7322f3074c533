/*
 * A sort-and-filter bar that inflates its own layout and turns taps into calls on an
 * OnSortSelectListener and an OnFilterSelectListener. The left area opens a popup of non-button
 * sorts, the right area opens a sort activity, and two quick-text views cycle a sort button and
 * toggle a filter button. Every change is written into the shared FilterConfig's checked flags,
 * and the bar is then redrawn by bindFilterConfig. A bus subscription keeps the filter checks in
 * step with SortBean events carrying a matching filter key, and it is dropped and made again as
 * the view leaves and rejoins its window.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.callback.OnFilterSelectListener
import cc.topop.sellevan.common.callback.OnSortSelectListener
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.home.FilterDefaults
import cc.topop.sellevan.ui.sort.view.fragment.SortBean
import io.reactivex.disposables.Disposable
import ui.home.menu.OnSortItemClickListener
import ui.home.menu.SortPopupWindow

/**
 * Property initializers and init run in textual order, so anything init reads has to be declared
 * above it. The fields declared after init only get their null or 0 values after the click
 * listeners and the bus subscription exist.
 */
class RecommendSortLayout(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * This map must be created before init runs, because init calls findCachedView before any
     * later initializer has run.
     */
    var viewCache = mutableMapOf<Int, View>()
    /**
     * Replaced on every bindFilterConfig call, and shared with the click handlers, which change
     * its Sort.checked flags in place.
     */
    var filterConfig: FilterConfig? = null
        private set
    /**
     * The integer form of the first params value of the current sort, or null. It is set by the
     * quick sort button, by the popup and by bindFilterConfig.
     */
    var sort: Int? = null
        private set
    // Declared before init, which subscribes: a later initializer would reset them.
    private var busDisposable: Disposable? = null
    private var subscribeBus: (() -> Disposable)? = null
    /**
     * Only hits are stored, so an id that is not found yet is looked up again on the next call
     * instead of being cached as null.
     */
    fun findCachedView(id: Int): View? {
        var view = this.viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                this.viewCache[id] = view
            } else {
                return null
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        private fun dispatchBusEvent(handler: (SortBean) -> Unit, event: SortBean) {
            handler(event)
        }

        @JvmStatic
        private fun onFilterButtonClick(recommendSortLayout: RecommendSortLayout, view: View) {
            val buttonbtn = recommendSortLayout.filterConfig?.filterButton?.second
            val filterbtn = recommendSortLayout.filterConfig?.filterButton?.first
            if (buttonbtn?.checked == true) {
                buttonbtn.checked = false
                recommendSortLayout.setTextStatus(
                    recommendSortLayout.findCachedView(R.id.tv_filter_simple) as TextView,
                    ChangeStatus.Status_UnSelected,
                )
                // Turning the button off leaves the filter icon red if other filter options are
                // still selected.
                if (recommendSortLayout.filterConfig?.isHasFilterSelected == true) {
                    recommendSortLayout.setFilterIconStatus(ChangeStatus.Status_Selected)
                } else {
                    recommendSortLayout.setFilterIconStatus(ChangeStatus.Status_UnSelected)
                }
            } else {
                // When there is no filter button, this does nothing, but the else branch still
                // marks the icon and text as selected.
                buttonbtn?.checked = true
                // Only a group flagged with multi_checked == false counts as single-select; null
                // is treated like true. Every option whose name differs from the button is
                // unchecked, so the button's own option stays checked.
                if (filterbtn != null && filterbtn.multi_checked == false) {
                    val list = filterbtn.list
                    if (list != null) {
                        val siblings: ArrayList<Sort> = ArrayList()
                        for (sort in list) {
                            if (sort.name != buttonbtn?.name) {
                                siblings.add(sort)
                            }
                        }
                        val uncheckResults: ArrayList<Unit> = ArrayList(siblings.size)
                        val it = siblings.iterator()
                        while (it.hasNext()) {
                            it.next().checked = false
                            uncheckResults.add(Unit)
                        }
                    }
                }
                recommendSortLayout.setFilterIconStatus(ChangeStatus.Status_Selected)
                recommendSortLayout.setTextStatus(
                    recommendSortLayout.findCachedView(R.id.tv_filter_simple) as TextView,
                    ChangeStatus.Status_Selected,
                )
            }
            // The options already checked in the config, as returned by
            // FilterConfig.getSelectFilter.
            val selectedParams = recommendSortLayout.filterConfig?.filter?.let {
                FilterConfig.getSelectFilter(
                    it
                )
            }
            // The listener's filter key is asked for fresh on each click, and the home default is
            // used when the listener gives none.
            val filterKey =
                recommendSortLayout.filterListener?.onFilterJumpDependOnParams()?.filterKey?.key
                    ?: FilterDefaults.homeFilterKey()
            val params = HashMap<String, String>()
            val map = buttonbtn?.params
            // The button's params go in only while it is checked, so turning it off drops its keys
            // from the request.
            if (buttonbtn != null && map != null) {
                for ((key, value) in map) {
                    if (buttonbtn.checked == true) {
                        params.put(key, value)
                    }
                }
            }
            // Selected filter params are added last, so for the same key they overwrite the
            // button's value.
            if (selectedParams != null) {
                for ((key, value) in selectedParams) {
                    params.put(key, value)
                }
            }
            val sortBean = SortBean(params, filterKey)
            // The listener hears the adapter position before the click event, in that order.
            recommendSortLayout.filterListener?.onFilterShowWindowBefore(recommendSortLayout.adapterLayoutPosition)
            recommendSortLayout.filterListener?.onFilterClick(sortBean)
        }

        @JvmStatic
        private fun onFilterLayoutClick(recommendSortLayout: RecommendSortLayout, view: View) {
            recommendSortLayout.filterListener?.onFilterShowWindowBefore(recommendSortLayout.adapterLayoutPosition)
            val jumpParamInit: SortIntentParams? = recommendSortLayout.intentParams
            if (jumpParamInit != null) {
                DIntent.showSortPopActivity(
                    AppActivityManager.getAppManager().currentActivity(),
                    jumpParamInit.filterKey,
                    jumpParamInit.type
                )
            }
        }

        @JvmStatic
        private fun onSortLayoutClick(recommendSortLayout: RecommendSortLayout, view: View) {
            recommendSortLayout.sortListener?.onSortShowWindowBefore(recommendSortLayout.adapterLayoutPosition)
            recommendSortLayout.showSortPopup()
        }

        @JvmStatic
        private fun onSortSimpleClick(recommendSortLayout: RecommendSortLayout, view: View) {
            val filter = recommendSortLayout.filterConfig
            val sorts = filter?.sort
            var topButton: Sort? = null
            if (sorts != null) {
                var uncheckedSorts: ArrayList<Sort> = ArrayList(sorts.size)
                for (sort in sorts) {
                    sort.checked = false
                    uncheckedSorts.add(sort)
                }
                var otherButtons: ArrayList<Sort> = ArrayList()
                var it = uncheckedSorts.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val sort = it.next()
                    // the next button after the currently shown one
                    val isOtherButton = if (sort.is_button != true) {
                        false
                    } else if (sort.name == recommendSortLayout.buttonSort?.name) {
                        false
                    } else {
                        true
                    }
                    if (isOtherButton) {
                        otherButtons.add(sort)
                    }
                }
                // With buttons A and B in the list, a current A gives B and a current B gives A.
                // When there is no other button, buttonSort becomes null and no sort is left
                // checked.
                topButton = otherButtons.firstOrNull()
                topButton?.checked = true
            }
            recommendSortLayout.buttonSort = topButton
            // For example, params {order=3} gives sort = 3. When there is no button, sort becomes
            // null.
            recommendSortLayout.sort = recommendSortLayout.buttonSort?.params?.values?.firstOrNull()?.toInt()
            (recommendSortLayout.findCachedView(R.id.tv_sort_simple) as TextView?)?.text = recommendSortLayout.buttonSort?.button_title
            recommendSortLayout.buttonSort?.let { recommendSortLayout.sortListener?.onSortClick(it) }
            // The redraw runs after the listener call, and because buttonSort is now set, it is
            // not replaced by the first sortButton.
            recommendSortLayout.bindFilterConfig(recommendSortLayout.filterConfig)
        }
    }

    val TAG: String = "RecommendSortLayout"

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_sort_item, this)

        (findCachedView(R.id.tv_sort_simple) as TextView?)?.setOnClickListener(View.OnClickListener { view: View ->
            onSortSimpleClick(
                this,
                view
            )
        })
        (findCachedView(R.id.tv_filter_simple) as TextView?)?.setOnClickListener(
            View.OnClickListener { view: View ->
                onFilterButtonClick(
                    this,
                    view
                )
            })
        (findCachedView(R.id.ll_left) as LinearLayout?)?.setOnClickListener(View.OnClickListener { view: View ->
            onSortLayoutClick(
                this,
                view
            )
        })
        (findCachedView(R.id.ll_right) as LinearLayout?)?.setOnClickListener(View.OnClickListener { view: View ->
            onFilterLayoutClick(
                this,
                view
            )
        })
        // Every instance subscribes to SortBean events on the default bus. The subscription is
        // disposed when the view leaves its window and made again when it comes back.
        val defaultEvent: RxBus? = RxBus.getDefault()
        // When the bus or its observable is null, both bus fields stay null and the view never
        // subscribes.
        if (defaultEvent != null) {
            val toObservable =
                defaultEvent.toObservable(SortBean::class.java)
            if (toObservable != null) {
                // The handler reads filterListener and filterConfig at the time an event arrives,
                // not at the time of subscription.
                var sortFilterDataFunc: (SortBean) -> Unit = fun(it: SortBean) {
                    val select: String = it.mParams.toString()
                    val key = this.filterListener?.onFilterJumpDependOnParams()?.filterKey?.key
                    // The keys are compared with ==, so a null listener key matches only an event
                    // whose key is also null.
                    if (key == it.key) {
                        // an option is checked when its params appear in the selected params
                        this.filterConfig?.filter?.let {
                            it.forEach {
                                it?.list?.forEach {
                                    val sort = it
                                    // Each option's params map string, with braces removed
                                    // (for example "type=2"), is searched for in the selected
                                    // map's toString as a whole entry, so "type=2" does not
                                    // match inside "type=21".
                                    sort.checked = containsEntries(
                                        select,
                                        sort.params.toString().replace("{", "").replace("}", "")
                                    )
                                }
                            }
                        }
                        // The bar is redrawn from the updated checks before the event is passed on
                        // to onFilterClick.
                        this.bindFilterConfig(this.filterConfig)
                        this.filterListener?.onFilterClick(it)
                    }
                }

                // The factory is stored so onAttachedToWindow can subscribe again with the same
                // handler after a detach.
                subscribeBus = { toObservable.subscribe { event: SortBean? -> dispatchBusEvent(sortFilterDataFunc, event!!) } }
                busDisposable = subscribeBus?.invoke()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again only when the old subscription was disposed. The first attach after
        // init therefore does not subscribe a second time.
        if (busDisposable?.isDisposed == true) busDisposable = subscribeBus?.invoke()
    }

    override fun onDetachedFromWindow() {
        // The subscription is disposed before super runs, so events stop reaching a detached view.
        busDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * The sort shown in tv_sort_simple. bindFilterConfig fills it from sortButton only while it is
     * null, so a choice made with the quick button lasts across redraws.
     */
    private var buttonSort: Sort? = null
    private var sortListener: OnSortSelectListener? = null
    private var filterListener: OnFilterSelectListener? = null
    /**
     * A snapshot of the listener's jump params, taken when the listener is set.
     */
    private var intentParams: SortIntentParams? = null
    /**
     * Passed to the listeners' before-window callbacks.
     */
    private var adapterLayoutPosition = 0
    /**
     * Selected is drawn red and UnSelected black2; any other status leaves the colour as it is.
     */
    private fun setTextStatus(textView: TextView, textStatus: ChangeStatus) {
        val status = ChangeStatus.Status_Selected
        if (textStatus == status) {
            textView.setTextColor(resources.getColor(R.color.oqs_color_red))
        } else if (textStatus == ChangeStatus.Status_UnSelected) {
            textView.setTextColor(resources.getColor(R.color.oqs_color_black2))
        }
    }

    private fun setFilterIconStatus(filterStatus: ChangeStatus) {
        if (filterStatus == ChangeStatus.Status_Selected) {
            (findCachedView(R.id.iv_filter) as ImageView?)?.setColorFilter(resources.getColor(R.color.oqs_color_red))
            (findCachedView(R.id.tv_filter) as TextView?)?.setTextColor(resources.getColor(R.color.oqs_color_red))
        } else if (filterStatus == ChangeStatus.Status_UnSelected) {
            (findCachedView(R.id.iv_filter) as ImageView?)?.setColorFilter(resources.getColor(R.color.oqs_color_black2))
            (findCachedView(R.id.tv_filter) as TextView?)?.setTextColor(resources.getColor(R.color.oqs_color_black2))
        }
    }

    private fun setSortIconStatus(sortStatus: ChangeStatus) {
        if (sortStatus == ChangeStatus.Status_Selected) {
            (findCachedView(R.id.iv_sort) as ImageView?)?.setColorFilter(resources.getColor(R.color.oqs_color_red))
            (findCachedView(R.id.tv_sort) as TextView?)?.setTextColor(resources.getColor(R.color.oqs_color_red))
        } else if (sortStatus == ChangeStatus.Status_UnSelected) {
            (findCachedView(R.id.iv_sort) as ImageView?)?.setColorFilter(resources.getColor(R.color.oqs_color_black2))
            (findCachedView(R.id.tv_sort) as TextView?)?.setTextColor(resources.getColor(R.color.oqs_color_black2))
        }
    }

    /**
     * Looks for entries as one whole entry inside a map's toString. It tries "{" or " " before the
     * entries and "}" or "," after them. For select "{type=2, brand=5}" and entries "type=2",
     * "{type=2," is found, while "type=21" would not match. An option with several params matches
     * only when they appear next to each other and in the same order.
     */
    private fun containsEntries(select: String, entries: String): Boolean {
        // An option with empty params ("{}" with the braces removed) counts as checked for every
        // event.
        if (entries.isEmpty()) return true
        return listOf("{", " ").any { start ->
            listOf("}", ",").any { end -> select.contains(start + entries + end) }
        }
    }

    /**
     * True when some is_button entry with a non-null name has the same name as sort.
     */
    private fun hasMatchingButton(list: List<Sort>?, sort: Sort?): Boolean {
        var found = false
        if (list != null) {
            for (entry in list) {
                if (entry.is_button == true) {
                    val name = entry.name
                    if (name != null) {
                        if (name == sort?.name) {
                            found = true
                        }
                    }
                }
            }
        }
        return found
    }

    /**
     * Stores the config and redraws both halves from its checked flags. The filter half needs a
     * non-null filter and the sort half a non-null sort list; when either is missing, that half
     * keeps its old look.
     */
    fun bindFilterConfig(filterConfig: FilterConfig?) {
        TLog.e("ssss", "filterinit")
        var selected: HashMap<String, String>? = null
        this.filterConfig = filterConfig
        val filter = filterConfig?.filter
        if (filterConfig != null && filter != null) {
            val hasSelected: HashMap<String, String> = FilterConfig.getSelectFilter(filter)
            val filterButton = filterConfig.filterButton
            // The quick filter text is shown only when the config has a filter button.
            if (filterButton?.second == null) {
                (findCachedView(R.id.tv_filter_simple) as TextView).visibility = View.GONE
            } else {
                (findCachedView(R.id.tv_filter_simple) as TextView).visibility = View.VISIBLE
            }

            // Any selected filter turns the filter icon red. The quick text turns red and shows
            // the button name only when the button itself is among the selections.
            if (hasSelected.size > 0) {
                setFilterIconStatus(ChangeStatus.Status_Selected)
                if (filterConfig.isHasFilterSelectedButton) {
                    setTextStatus(
                        (findCachedView(R.id.tv_filter_simple) as TextView),
                        ChangeStatus.Status_Selected
                    )
                    (findCachedView(R.id.tv_filter_simple) as TextView?)?.text =
                        filterConfig.filterButton?.second?.name
                } else {
                    setTextStatus(
                        (findCachedView(R.id.tv_filter_simple) as TextView),
                        ChangeStatus.Status_UnSelected
                    )
                }
            } else {
                setFilterIconStatus(ChangeStatus.Status_UnSelected)
                setTextStatus(
                    (findCachedView(R.id.tv_filter_simple) as TextView),
                    ChangeStatus.Status_UnSelected
                )
            }
        }
        val sortList = filterConfig?.sort
        if (filterConfig != null && sortList != null) {
            // The selected sort as chosen by FilterConfig.getSelectSortOrDefault; it may be null.
            val sort = FilterConfig.getSelectSortOrDefault(sortList)
            val button = filterConfig.sortButton

            // buttonSort is filled only when empty, from the first entry of a non-empty sortButton
            // list.
            if (buttonSort == null) {
                if ((button?.size ?: 0) > 0) {
                    buttonSort = button?.get(0)
                }
            }

            // With no selected sort, tv_sort shows a fixed default label in black. this.sort and
            // tv_sort_simple are left unchanged.
            if (sort == null) {
                (findCachedView(R.id.tv_sort) as TextView?)?.text = "热门排序"
                (findCachedView(R.id.tv_sort) as TextView?)?.setTextColor(resources.getColor(R.color.oqs_color_black2))
            } else {
                // If the selected sort is one of the buttons, the quick text shows it in red and
                // the sort icon stays black. Otherwise the sort icon turns red, tv_sort shows the
                // sort's name, and the quick text shows buttonSort in black or is hidden.
                if (hasMatchingButton(button, sort)) {
                    setTextStatus(
                        findCachedView(R.id.tv_sort_simple) as TextView,
                        ChangeStatus.Status_Selected
                    )
                    setSortIconStatus(ChangeStatus.Status_UnSelected)
                    (findCachedView(R.id.tv_sort_simple) as TextView?)?.text =
                        sort?.button_title
                    (findCachedView(R.id.tv_sort_simple) as TextView).visibility = View.VISIBLE
                } else {
                    setTextStatus(
                        findCachedView(R.id.tv_sort_simple) as TextView,
                        ChangeStatus.Status_UnSelected
                    )
                    setSortIconStatus(ChangeStatus.Status_Selected)
                    (findCachedView(R.id.tv_sort) as TextView?)?.text = sort?.name
                    if (buttonSort != null) {
                        (findCachedView(R.id.tv_sort_simple) as TextView?)?.text =
                            buttonSort?.button_title
                        (findCachedView(R.id.tv_sort_simple) as TextView).visibility =
                            View.VISIBLE
                    } else {
                        (findCachedView(R.id.tv_sort_simple) as TextView).visibility =
                            View.GONE
                    }
                }
                // Null params pass this test and reset this.sort to null. Empty params skip it and
                // keep the old value, and {order=5} sets it to 5.
                if (sort?.params?.values?.isEmpty() != true) {
                    selected = sort?.params
                    this.sort = selected?.values?.first()?.toInt()
                }
            }
        }
    }

    fun setAdapterLayoutPosition(position: Int) {
        this.adapterLayoutPosition = position
    }

    fun setOnFilterSelectListener(onFilterSelectListener: OnFilterSelectListener?) {
        // The jump params are read once here, and onFilterLayoutClick uses this copy.
        this.filterListener = onFilterSelectListener
        this.intentParams = this.filterListener?.onFilterJumpDependOnParams()
    }

    fun setOnSortSelectListener(onSortSelectListener: OnSortSelectListener?) {
        this.sortListener = onSortSelectListener
    }

    fun showSortPopup() {
        // Does nothing until a config has been bound.
        val filterConfig: FilterConfig = this.filterConfig ?: return
        (findCachedView(R.id.iv_sort) as ImageView?)?.setImageResource(R.mipmap.gacha_sort_up)
        // Only sorts that are not buttons go into the popup, and a null is_button counts as not a
        // button.
        val sort: ArrayList<Sort>? = if (filterConfig.sort == null) null else {
            filterConfig.sort?.filter {
                !(it.is_button ?: false)
            } as ArrayList<Sort>?
        }
        SortPopupWindow(context).bindSortList(sort).setSortItemClickListener(object : OnSortItemClickListener {
            override fun onSortItemClick(sort: Sort, position: Int) {
                // If params is null, the value becomes null. If the values are empty or not
                // numeric, the exception skips the text update and the listener call.
                try {
                    this@RecommendSortLayout.sort = sort.params?.values?.first()?.toInt()
                    (findCachedView(R.id.tv_sort) as TextView?)?.text = sort.name
                    sortListener?.onSortClick(sort)
                } catch (e: Exception) {

                }
            }
        }).withDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                (findCachedView(R.id.iv_sort) as ImageView?)?.setImageResource(R.mipmap.gacha_sort_down)
                // On dismiss, the bar is redrawn from the config's checks, which can overwrite the
                // text set on item click. The listener then gets the config, provided one is still
                // bound.
                bindFilterConfig(this@RecommendSortLayout.filterConfig)
                val filterConfig = this@RecommendSortLayout.filterConfig ?: return
                sortListener?.onSortPopDismiss(filterConfig)
            }
        }).showAtAnchor(
            sortListener?.onSorDependOnLayout() ?: (findCachedView(R.id.ll_left) as LinearLayout)
        )
    }
}
