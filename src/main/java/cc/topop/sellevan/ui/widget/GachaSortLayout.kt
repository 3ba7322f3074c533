/*
 * A sort-and-filter bar with four controls: a left area that opens a pop-up list of sorts, a price
 * toggle that alternates between two price sorts, a stock toggle that applies stored filter
 * params, and a right area that opens a sort activity. Call setSortIntentParams and the listener
 * setters, then initData. initData fills the price sorts and stock params from the FilterConfig
 * and subscribes to SortBean events on RxBus. Those events are accepted only when their key
 * matches the filter key from the intent params. Red text and icons mark the active control and
 * black2 marks an inactive one.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.local.SortPopDismissBean
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.callback.OnGachaFilterSelectListener
import cc.topop.sellevan.common.callback.OnGachaSortSelectListener
import cc.topop.sellevan.common.ext.toIntSafe
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.sort.view.fragment.SortBean
import io.reactivex.disposables.Disposable
import ui.home.menu.OnSortItemClickListener
import kotlinx.android.synthetic.main.layout_gacha_sort.view.*
import ui.home.menu.SortPopupWindow
import java.util.ArrayList
import java.util.HashMap

class GachaSortLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    val TAG = "GachaSortLayout"
    private var mOnSortSelectListener: OnGachaSortSelectListener? = null
    private var mOnFilterSelectListener: OnGachaFilterSelectListener? = null

    private var mDownSort: Sort? = null
    private var mUpSort: Sort? = null
    private var mNowParams: HashMap<String, String>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gacha_sort, this)
        // If price sort was active, the bar returns to the remembered sort in mSeleSort and
        // reports it again. isUpArrow is flipped back here, so the next price click repeats the
        // last price direction. For example, price clicked once leaves isUpArrow false; this click
        // restores it to true, so the next price click again shows the up arrow and reports
        // mDownSort.
        ll_left?.setOnClickListener{
            mOnSortSelectListener?.onSortViewClick()
            showLeftWindow()
            if (priceSort.isSelected){
                priceSort.isSelected = false
                isUpArrow = !isUpArrow
                changePriceSortStatus(false,isUpArrow)
                mSeleSort?.let { mOnSortSelectListener?.onSortItemClick(it) }
                sortLayoutStateChange(true)
                buttonStateChange(priceSort,false)
            }
        }

        // The arrow drawn and the sort reported follow the current isUpArrow, which is then
        // flipped. Starting from true, the first click shows the red up arrow and reports
        // mDownSort, which holds "价格从低到高". The second click shows the down arrow and reports
        // mUpSort.
        priceSort.setOnClickListener {
            buttonStateChange(priceSort,true)
            changePriceSortStatus(true,isUpArrow)
            sortLayoutStateChange(false)
            priceSort.isSelected = true
            if (!isUpArrow){
                mUpSort?.let { mOnSortSelectListener?.onSortItemClick(it) }
            }else{
                mDownSort?.let { mOnSortSelectListener?.onSortItemClick(it) }
            }
            isUpArrow = !isUpArrow
        }

        // Selecting sends the stored stock params under the filter key, or "" when no key is set.
        // Deselecting sends an empty map, which clears that filter. Either way the filter label is
        // turned black.
        findViewById<TextView>(R.id.nowSort)!!.setOnClickListener {
            filterLayoutStateChange(false)
            findViewById<TextView>(R.id.nowSort)!!.isSelected = !findViewById<TextView>(R.id.nowSort)!!.isSelected
            val isSelect = findViewById<TextView>(R.id.nowSort)!!.isSelected
            if (isSelect){
                buttonStateChange(findViewById<TextView>(R.id.nowSort)!!,true)
                mOnFilterSelectListener?.onFilterItemClick(SortBean(mNowParams,mSortIntentParams?.filterKey?.key?:""))
            }else{
                buttonStateChange(findViewById<TextView>(R.id.nowSort)!!,false)
                mOnFilterSelectListener?.onFilterItemClick(SortBean(HashMap(),mSortIntentParams?.filterKey?.key?:""))
            }
        }

        // The stock toggle is reset visually without notifying the filter listener. The activity
        // opens only if intent params were set. Its result arrives back through the RxBus
        // subscription.
        ll_right?.setOnClickListener {
            buttonStateChange(findViewById<TextView>(R.id.nowSort)!!,false)
            findViewById<TextView>(R.id.nowSort)!!.isSelected = false
            mSortIntentParams?.let {
                DIntent.showSortPopActivity(
                    AppActivityManager.getAppManager().currentActivity(),
                    it.filterKey,
                    it.type
                )
            }
        }
    }

    /**
     * Returns true when a sort flagged is_button has the same name as sort. It returns false for a
     * null list, and false when sort or its name is null.
     */
    private fun isSelectButtonSort(sortList: MutableList<Sort>?, sort: Sort?):Boolean{
        var isContainButton = false
        if (sortList != null) {
            for (sortItem in sortList) {
                if (sortItem.is_button==true){
                    if (sortItem.name != null && sortItem.name.equals(sort?.name)){
                        isContainButton = true
                    }
                }
            }
        }
        return isContainButton
    }

    private var mSeleSort: Sort? = null

    /**
     * Holds the first param value of the sort picked in the pop-up, converted with toIntSafe. It
     * stays null until a pick is made.
     */
    private var mSort: Int? = null

    fun getSort() = mSort

    /**
     * As a side effect, this stores the first checked sort in mSeleSort, which the left-area click
     * later re-reports. It falls back to "热门" when no sort is checked.
     */
    fun getCheckedSort(config: FilterConfig): String {
        mSeleSort = config.sort?.firstOrNull { it.checked == true }
        return mSeleSort?.name ?: "热门"
    }

    private fun sortLayoutStateChange(isEnable: Boolean) {
        if (isEnable) {
            iv_sort?.setColorFilter(resources.getColor(R.color.oqs_color_red))
            tv_sort?.setTextColor(resources.getColor(R.color.oqs_color_red))
        } else {
            iv_sort?.setColorFilter(resources.getColor(R.color.oqs_color_black2))
            tv_sort?.setTextColor(resources.getColor(R.color.oqs_color_black2))
        }
    }

    private fun filterLayoutStateChange(isEnable: Boolean) {
        if (isEnable) {
            iv_filter?.setColorFilter(resources.getColor(R.color.oqs_color_red))
            tv_filter?.setTextColor(resources.getColor(R.color.oqs_color_red))
        } else {
            iv_filter?.setColorFilter(resources.getColor(R.color.oqs_color_black2))
            tv_filter?.setTextColor(resources.getColor(R.color.oqs_color_black2))
        }
    }

    private var mSortIntentParams: SortIntentParams? = null
    private var mConfig: FilterConfig?=null

    /**
     * A null config still starts the subscription, but it leaves the price sorts and stock params
     * unset and keeps the pop-up from opening.
     */
    fun initData(config: FilterConfig?){
        mConfig = config
        if (config != null) {
            findViewById<TextView>(R.id.tv_sort)!!.text = getCheckedSort(config)
            sortLayoutStateChange(true)
            val downPrice = config.sort?.firstOrNull { it.name == "价格从高到低" }
            // The field names run opposite to the sort names: mUpSort receives "价格从高到低" and
            // mDownSort receives "价格从低到高". This pairs the up arrow with low-to-high.
            mUpSort = downPrice
            val upPrice = config.sort?.firstOrNull { it.name == "价格从低到高" }
            mDownSort = upPrice
            if (config.filter != null) {
                // If several filter groups contain an item named "现货", the last one wins. If none
                // does, mNowParams keeps its earlier value.
                for (it in config.filter!!) {
                    it?.list?.firstOrNull { list -> list.name == "现货" }?.let { sort ->
                        mNowParams = sort.params
                    }
                }
            }
        }

        subscribeFilterResult()
    }

    private var mFilterDisposable: Disposable? = null

    private fun subscribeFilterResult() {
        // Disposing first means repeated initData calls leave a single subscription.
        mFilterDisposable?.dispose()
        mFilterDisposable = RxBus.getDefault()?.toObservable(SortBean::class.java)?.subscribe {
            if (mSortIntentParams?.filterKey?.key == it.key) {
                // The filter label turns red only when the received params are non-empty.
                filterLayoutStateChange(!it.mParams.isNullOrEmpty())
                mOnFilterSelectListener?.onFilterItemClick(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This resubscribes only if a subscription once existed and was disposed, as happens on
        // detach. Before initData, reattaching subscribes to nothing.
        if (mFilterDisposable?.isDisposed == true) subscribeFilterResult()
    }

    override fun onDetachedFromWindow() {
        mFilterDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    private fun buttonStateChange(view: TextView,isEnable:Boolean){
        if (isEnable){
            view.setTextColor(resources.getColor(R.color.oqs_color_red))
        }else{
            view.setTextColor(resources.getColor(R.color.oqs_color_black2))
        }
    }

    /**
     * This is the direction the next price click will display. It starts as true, which means up.
     */
    private var isUpArrow:Boolean = true

    /**
     * Chooses one of four arrow icons: red when selected and black otherwise, pointing up or down
     * according to isUpArrow.
     */
    private fun changePriceSortStatus(isSelected : Boolean,isUpArrow:Boolean){
        if (isSelected){
            if (isUpArrow){
                priceSort.setCompoundDrawablesWithIntrinsicBounds(null,null,context.resources.getDrawable(R.mipmap.oqs_icon_arrow_up_red),null)
            }else{
                priceSort.setCompoundDrawablesWithIntrinsicBounds(null,null,context.resources.getDrawable(R.mipmap.oqs_icon_arrow_down_red),null)
            }
        }else{
            if (isUpArrow){
                priceSort.setCompoundDrawablesWithIntrinsicBounds(null,null,context.resources.getDrawable(R.mipmap.oqs_icon_arrow_up_black),null)
            }else{
                priceSort.setCompoundDrawablesWithIntrinsicBounds(null,null,context.resources.getDrawable(R.mipmap.oqs_icon_arrow_down_black),null)
            }
        }
    }

    fun setOnSortSelectListener(callback: OnGachaSortSelectListener?) {
        mOnSortSelectListener = callback
    }

    fun setOnFilterSelectListener(callback: OnGachaFilterSelectListener?) {
        mOnFilterSelectListener = callback
    }

    fun setSortIntentParams(params: SortIntentParams) {
        mSortIntentParams = params
    }

    /**
     * Does nothing until initData has stored a non-null config. The sort icon points up while the
     * pop-up is open and returns to down on dismiss, when a SortPopDismissBean is also posted. The
     * pop-up is anchored to the listener's view, falling back to ll_left.
     */
    fun showLeftWindow() {
        mConfig?.let { config ->
            iv_sort?.setImageResource(R.mipmap.gacha_sort_up)
            // button-type sorts are shown on the bar itself, not in the pop-up list
            SortPopupWindow(context!!).bindSortList(config.sort?.filterTo(ArrayList()) { it.is_button!=true })
                .setSortItemClickListener(object : OnSortItemClickListener {
                    override fun onSortItemClick(sort: Sort, position: Int) {
                        mSeleSort = sort
                        // For example, params {"sort": "3"} give mSort 3. An empty params map
                        // gives null.
                        mSort = sort.params?.values?.firstOrNull()?.toIntSafe()
                        tv_sort?.text = mSeleSort?.name
                        mOnSortSelectListener?.onSortItemClick(sort)
                    }
                }).withDismissListener {
                    RxBus.getDefault()?.post(SortPopDismissBean())
                    iv_sort?.setImageResource(R.mipmap.gacha_sort_down)
                }
                .showAtAnchor(mOnSortSelectListener?.onSortPopDependOn() ?: ll_left)
        }
    }
}
