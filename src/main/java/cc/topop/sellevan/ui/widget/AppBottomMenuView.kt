package cc.topop.sellevan.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.databinding.LayoutAppBottomMenuItemBinding
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus

class AppBottomMenuView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    private var binding: LayoutAppBottomMenuItemBinding
    init {
        binding = LayoutAppBottomMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var curAppitem: AppBottomMenuRes.AppBottomMenuItem? = null
    private var msgCount = 0;

    private fun showRedPoint() {
        // The red dot is shown only on the "mine" item, only with unread messages, and only while
        // that item is not selected.
        val visibility = curAppitem?.id == "mine" && msgCount > 0 && !isSelected
        binding.includeNotifyRedPoint.root.visibleOrGone(visibility)
    }
    /**
     * Selection state is read from the text view, which setSelectedStatus keeps in sync.
     */
    override fun isSelected(): Boolean {
        return binding.bottomMenuItemTv.isSelected;
    }

    fun setItemClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setSelectedStatus(isSelected: Boolean) {
        binding.bottomMenuItemIvSelected.visibleOrInvisible(isSelected)
        binding.bottomMenuItemIvUnselected.visibleOrInvisible(!isSelected)
        binding.bottomMenuItemTv.isSelected = isSelected;
        binding.bottomMenuItemTv.text = if(isSelected) curAppitem?.selected_text else curAppitem?.unselected_text;
        showRedPoint();
    }
    fun updateMenuItem(menuItem: AppBottomMenuRes.AppBottomMenuItem) {
        curAppitem = menuItem
        // icons are loaded without their query part
        val selectedIconUrl = menuItem.selected_icon.substringBefore("?")
        val unselectedIconUrl =
            menuItem.unselected_icon.substringBefore("?")
        Glide.with(binding.bottomMenuItemIvSelected).load(selectedIconUrl).into(binding.bottomMenuItemIvSelected);
        Glide.with(binding.bottomMenuItemIvUnselected).load(unselectedIconUrl)
            .into(binding.bottomMenuItemIvUnselected);
        // Both colours must be present; Color.parseColor throws on a value it cannot read.
        if (menuItem.selected_text_color.isNotEmpty() && menuItem.unselected_text_color.isNotEmpty()) {
            val color = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    Color.parseColor(menuItem.selected_text_color),
                    Color.parseColor(menuItem.unselected_text_color)
                ));
            binding.bottomMenuItemTv.setTextColor(color);

            // Shows the unselected text until setSelectedStatus runs, which converts after this
            // call and replaces it.
            binding.bottomMenuItemTv.text = menuItem.unselected_text
        }
        if (menuItem.id == "mine") {
            // A new forever observer is added on each bind of a "mine" item, and none of them are
            // removed.
            LiveEventBus.get<NotifyMsgResponseBean>("MESSAGE_COUNT_UPDATE")
                .observeForever {
                    this.msgCount = it.totalNofityCount
                    showRedPoint()
                }
        }
    }
}
