/*
 * Binds each logistics history entry to a timeline row, choosing the dot, background and connector
 * line from the row's place in the data list.
 */
package cc.topop.sellevan.ui.mine.order.view.adapter

import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LogisticResponseBean.HistoryBean
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LogisticAdapter : BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.item_logistic_view) {

    override fun convert(helper: BaseViewHolder, item: HistoryBean) {
        // Subtracts header rows so the first entry gets index 0. With one header, layout position
        // 1 gives index 0, which shows the green dot, top background and top line; a single entry
        // is both first and last.
        val index = helper.layoutPosition - headerLayoutCount
        helper.getView<View>(R.id.iv_orange).visibleOrInvisible(index != 0)
        helper.getView<View>(R.id.iv_green).visibleOrInvisible(index == 0)
        helper.setText(R.id.tv_address_msg, item.context)
        helper.setText(R.id.tv_time, item.ftime)
            .setVisible(R.id.topBg, index == 0)
            .setVisible(R.id.middleBg, index != 0 && index != mData.size - 1)
            .setVisible(R.id.bottomBg, index == mData.size - 1)
            .setVisible(R.id.view_left_top_line, index != 0)
            .setVisible(R.id.topline, index == 0)
    }
}
