/*
 * Lists feedback types as setting rows titled with each type's name, and reports taps on the row
 * view through the adapter's child-click listener.
 */
package cc.topop.sellevan.ui.mine.setting.adapter

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FeedbackType
import cc.topop.sellevan.ui.mine.myinfo.view.MineSettingItemView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedbackTypeAdapter :
    BaseQuickAdapter<FeedbackType, BaseViewHolder>(R.layout.item_feedback_type) {
    override fun convert(helper: BaseViewHolder, item: FeedbackType?) {
        helper?.addOnClickListener(R.id.view_feedback_item)
        helper?.getView<MineSettingItemView>(R.id.view_feedback_item)?.apply {
            setLeftTitle(item?.name)
            // With four types, rows 0 to 2 keep their bottom divider and row 3 hides it.
            setBottomDividerVisible(helper.layoutPosition != itemCount - 1)
        }
    }
}
