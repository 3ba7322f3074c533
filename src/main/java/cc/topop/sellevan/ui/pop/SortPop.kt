/*
 * Shows a drop-down list of sort options in which exactly one can be checked, and reports the
 * user's choice through selectedCallback. The adapter works directly on the caller's Sort objects,
 * so the new checked flags stay set after the popup closes. Picking the option that is already
 * checked does nothing.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.databinding.LayoutSortPopBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView

class SortPop(context: Context, val sortListData: List<Sort>,val selectedCallback: (Sort) -> Unit) :
    PartShadowPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_sort_pop

    private lateinit var mBinding: LayoutSortPopBinding

    override fun onCreate() {
        super.onCreate()
        mBinding = LayoutSortPopBinding.bind(popupImplView)
        initView()

    }

    private fun initView() {
        mBinding.sortPopList.layoutManager = LinearLayoutManager(context)
        mBinding.sortPopList.adapter =
            object : BaseQuickAdapter<Sort, BaseViewHolder>(
                R.layout.item_popup_window_sort,
                sortListData
            ) {
                init {
                    // Tapping the checked row returns early, with no callback and no dismiss.
                    // Otherwise the first checked row is unchecked, the tapped row is checked, the
                    // list is redrawn, the callback runs, and the popup closes.
                    setOnItemClickListener { adapter, view, position ->
                        if (data[position].checked) return@setOnItemClickListener
                        // This local name hides the adapter's data, which is why the next lines go
                        // through this.data to reach the list.
                        val data = data.firstOrNull { it.checked }
                        data?.checked = false
                        this.data[position].checked = true
                        notifyDataSetChanged()
                        selectedCallback(this.data[position])
                        dismiss()
                    }
                }

                override fun convert(holder: BaseViewHolder, sort: Sort) {
                    holder.setGone(R.id.iv_sort_select_tip, sort.checked)
                    holder.getView<TextView>(R.id.tv_sort).apply {
                        text = sort.name
                    }.apply {
                        // The checked option is drawn in bold and the others in the normal
                        // typeface.
                        typeface = if (sort.checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                }
            }
    }
}
