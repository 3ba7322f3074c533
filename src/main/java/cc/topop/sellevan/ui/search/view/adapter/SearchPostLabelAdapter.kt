/*
 * Binds each LocalMachine row of the label list from its nested machine: an avatar, a title and a
 * box tip. A top spacer is shown only on the first row.
 */
package cc.topop.sellevan.ui.search.view.adapter

import android.text.TextUtils
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchPostLabelAdapter :
    BaseQuickAdapter<LocalMachine, BaseViewHolder>(R.layout.item_search_post_label) {

    override fun convert(helper: BaseViewHolder, machine: LocalMachine) {
        // When the nested machine is null, the method returns before binding, so the row keeps
        // whatever content it already had.
        val data = machine.machine ?: return
        // The avatar is loaded only when head has text, which avoids a request with an empty URL.
        if (!TextUtils.isEmpty(data.head)) {
            LoadImageUtils.loadImageCenterCrop(
                helper.getView<ImageView>(R.id.iv_avatar),
                data.head
            )
        }
        helper.setText(R.id.tv_content, data.title)
        // Only the row at adapter position 0 shows the top spacer.
        if (helper.adapterPosition == 0) {
            helper.setGone(R.id.v_top, true)
        } else {
            helper.setGone(R.id.v_top, false)
        }
        helper.setGone(R.id.tv_box_tip, data.isMangHeMachine)
    }

}
