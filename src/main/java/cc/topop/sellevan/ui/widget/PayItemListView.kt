/*
 * Shows a vertical list of payment channels, backed by a list of PayItemBean whose paySelected
 * flags record the user's choice. The two list setters swap in a new list and hand the adapter a
 * copy of it. The selection methods change flags on the current list in place and then refresh the
 * adapter. checkedPayType reads back the selected entry by matching its name to a PayType. The
 * money, luck and point balances and the click callback are internal so package code such as the
 * user observer can set them.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.databinding.LayoutPayItemListViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

class PayItemListView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private val binding = LayoutPayItemListViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var payChannelList = ArrayList<PayItemBean>()
    internal var onPayItemClick:((PayType) -> Unit)? = null

    internal var money = 0L

    internal var luck = 0L

    internal var point = 0L

    /**
     * Null when no entry is selected; if several entries are flagged, the first one in list order
     * wins.
     */
    val checkedPayType: PayType?
        get() = payChannelList.firstOrNull { it.paySelected }
            ?.let { PayType.buildPayTypeWithName(it.payName) }

    init {
        binding.payItemList.layoutManager = LinearLayoutManager(context)
        binding.payItemList.adapter = PayItemListAdapter(this,payChannelList)
    }

    fun setOnPayItemClick(onPayItemClick: (PayType) -> Unit){
        this.onPayItemClick = onPayItemClick
    }

    fun setYiFanList(yiFanPayList: ArrayList<PayItemBean>) {
        payChannelList = yiFanPayList
        (binding.payItemList.adapter as? BaseQuickAdapter<PayItemBean, *>)?.setNewData(payChannelList.toList())
    }

    fun setPointChannel(yiFanPayList: ArrayList<PayItemBean>) {
        payChannelList = yiFanPayList
        (binding.payItemList.adapter as? BaseQuickAdapter<PayItemBean, *>)?.setNewData(payChannelList.toList())
    }

    fun setCheckedPayType(type: PayType) {
        payChannelList.forEach {
            // Matches on the display name, so exactly the entries whose payName equals the type's
            // description end up selected and all others are cleared.
            it.paySelected = it.payName == type.payTypeDesc
        }
        (binding.payItemList.adapter as? BaseQuickAdapter<*, *>)?.notifyDataSetChanged()
    }

    fun setAllNotChecked(){
        payChannelList.forEach {
            it.paySelected = false
        }
        (binding.payItemList.adapter as? BaseQuickAdapter<*, *>)?.notifyDataSetChanged()
    }

}
