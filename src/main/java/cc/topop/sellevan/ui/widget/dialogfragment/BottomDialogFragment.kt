/*
 * Shows a full-screen popup listing options that callers add, as rows in a vertical RecyclerView,
 * with a cancel button. Callers chain addTabView before the popup is created. onCreate binds the
 * layout and hands the same option list to a quick adapter that renders each title. Tapping a row
 * runs that option's listener and then dismisses the popup. Tapping the background or cancel only
 * dismisses it.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.databinding.ItemDialogBottomBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.impl.FullScreenPopupView

class BottomDialogFragment(contex: Context) : FullScreenPopupView(contex) {

    /**
     * The adapter is given this same list, so row positions match indexes here and the order of
     * addTabView calls is the display order.
     */
    private val mBottomTabViewList = arrayListOf<BottomTabView>()

    /**
     * Returns this so several options can be added in one chained call.
     */
    fun addTabView(type: Int, title: String, listener: View.OnClickListener): BottomDialogFragment {
        mBottomTabViewList.add(BottomTabView(type, title, listener))
        return this
    }

    private lateinit var binding: ItemDialogBottomBinding

    override fun getImplLayoutId(): Int {
        return R.layout.item_dialog__bottom
    }

    override fun onCreate() {
        super.onCreate()
        binding = ItemDialogBottomBinding.bind(popupImplView)
        // Taps on the root outside the rows and the cancel button close the popup without running
        // any option.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.cancle.setOnClickListener {
            dismiss()
        }
        binding.optionsContainer.layoutManager = LinearLayoutManager(context)
        binding.optionsContainer.adapter =
                object : BaseQuickAdapter<BottomTabView, BaseViewHolder>(R.layout.item_tab_bottom, mBottomTabViewList) {
                    override fun convert(holder: BaseViewHolder, item: BottomTabView) {

                        holder.setText(R.id.text, item.title)
                    }

                    init {
                        // Position indexes mBottomTabViewList directly, because the adapter shows
                        // that list. The listener runs before dismiss.
                        setOnItemClickListener { adapter, view, position ->
                            val bottomTabView = mBottomTabViewList[position]
                            // listener is nullable because the no-argument constructor leaves it
                            // unset; the ?. call then just dismisses.
                            bottomTabView.listener?.onClick(view)
                            dismiss()
                        }
                    }
                }
    }

    /**
     * Uses type 0 for options added without a type.
     */
    fun addTabView(title: String, listener: View.OnClickListener): BottomDialogFragment {
        addTabView(0, title, listener)
        return this
    }


    /**
     * As an inner class, each option holds a reference to its enclosing popup.
     */
    inner class BottomTabView {
        var type  = 0
        var title = ""
        var listener: View.OnClickListener? = null

        constructor(type: Int ,title: String,listener: View.OnClickListener){
            this.type = type
            this.title = title
            this.listener = listener
        }

        constructor()
    }
}
