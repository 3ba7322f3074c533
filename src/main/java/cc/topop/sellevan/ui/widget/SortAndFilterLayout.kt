/*
 * A FrameLayout with a sort row and a filter row, each of which opens a popup when tapped.
 * setSortFilterData stores the config and decides which sort option is checked. Both popups read
 * that stored config, so they show empty lists until it has been set. When isAutoShowPop is false,
 * a tap hands the open action to onShowBeforListener instead of running it. Popup results go to
 * sortListener and filterListener and also update the row labels and icons.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.databinding.LayoutSortFilterBinding
import cc.topop.sellevan.ui.pop.FilterPop
import cc.topop.sellevan.ui.pop.SortPop

class SortAndFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context,attrs,defStyleAttr,0){

    var filterListener : ((HashMap<String,Any>) -> Unit)? = null
    private var mConfig: FilterConfig? = null
    /**
     * Gets the open-popup action as its argument, and the popup opens only if the listener calls
     * it; when this is null and isAutoShowPop is false, taps do nothing.
     */
    var onShowBeforListener : ((() -> Unit) -> Unit)? = null
    var sortListener : ((Sort) -> Unit)? = null
    var isAutoShowPop = true
    private var mBinding : LayoutSortFilterBinding

    init {
        mBinding = LayoutSortFilterBinding.inflate(LayoutInflater.from(context),this,true)
        initView()
    }

    private fun initView() {
        mBinding.sortLayout.setOnClickListener {
            if(isAutoShowPop)toShowSortPop()
            else onShowBeforListener?.invoke { toShowSortPop() }
        }
        mBinding.filterLayout.setOnClickListener {
            if(isAutoShowPop)toShowFilterPop()
            else onShowBeforListener?.invoke { toShowFilterPop() }
        }
    }

    // Falls back to the first sort option and marks it checked when none is selected
    fun getCurSort():Sort?{
        var selSort = mConfig?.sort?.firstOrNull { it.checked }
        if(selSort == null) {
            selSort = mConfig?.sort?.firstOrNull()
            // Setting the flag on the stored config makes later calls return this same option.
            selSort?.checked = true
        }
        return selSort
    }

    fun setSortFilterData(config: FilterConfig,defSort:Sort? = null){
        val selSort = config.sort?.firstOrNull { it.checked }
        if (selSort == null && defSort == null)
            config.sort?.firstOrNull()?.checked = true
        else if(defSort != null){
            selSort?.checked = false
            config.sort?.firstOrNull { it.name == defSort.name }?.checked = true
        }
        // The label changes only when some option is checked, so an unmatched defSort leaves the
        // old text.
        config.sort?.firstOrNull { it.checked }?.let {
            mBinding.sortTv.text = it.name
        }
        mConfig = config
    }

    fun toShowFilterPop(){
        // Null entries are dropped and a missing config gives an empty list.
        val data = mConfig?.filter?.filterNotNull()?.let { ArrayList(it) } ?: ArrayList()
        FilterPop(context,data){
            filterListener?.invoke(it)
            // An empty result map turns both filter indicators off, and any entry turns them on.
            mBinding.filterTv.isSelected = it.isNotEmpty()
            mBinding.filterImg.isSelected = it.isNotEmpty()
        }.apply {
            show()
        }
    }

    fun toShowSortPop(showAtView:View = this){
        val data = mConfig?.sort ?: ArrayList()
        SortPop(context, data){
            mBinding.sortTv.text = it.name
            sortListener?.invoke(it)
        }.apply {
            // The sort icon stays selected only while the popup is showing.
            this.showOqsPop(
                atView = showAtView,
                showCallback = {
                    mBinding.sortImg.isSelected = true
                },
                dismissCallback = {
                    mBinding.sortImg.isSelected = false
                }
            )
        }
    }
}
