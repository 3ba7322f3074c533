/*
 * Binds MangHeMachine items into the shared item_collection layout, showing a rounded cover, name
 * and price. The tv_play_egg button and the sale-date text depend on the item's end time, open
 * time and reserve flag. Nullable fields fall back to false or 0.
 */
package cc.topop.sellevan.ui.mine.collection.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MangHeMachine
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CollectionMangHeAdapter : BaseQuickAdapter<MangHeMachine, BaseViewHolder>(R.layout.item_collection) {

    override fun convert(helper: BaseViewHolder, machine: MangHeMachine) {
        if (!TextUtils.isEmpty(machine.cover_image)) {
            LoadImageUtils.loadRoundImage(helper.getView(R.id.iv_content), machine.cover_image)
        }
        // The sale date is hidden and tv_play_egg shown first, so a recycled holder starts from a
        // known state.
        val tvSaleDate = helper.getView<TextView>(R.id.tv_sale_date)
        tvSaleDate?.visibility = View.GONE
        helper.setVisible(R.id.tv_play_egg, true)
        // An ended machine wins. Otherwise a later opening shows the date unless is_reserve is
        // true; a null is_reserve counts as not reserved.
        if (machine.isEndTimeLessThanNow()) {//已下架
            helper.setVisible(R.id.tv_play_egg, false)
        } else if (machine.isOpenMoreNow() && machine.is_reserve != true) {
            // A null open_time is passed as 0 seconds.
            tvSaleDate.text = StringUtils.genStrByStringBuilder(TimeUtils.getTimeBySecond(if (machine.open_time != null) machine.open_time!!.toLong() else 0), "开售")
            tvSaleDate.visibility = View.VISIBLE
            helper.setVisible(R.id.tv_play_egg, false)
        } else {
            tvSaleDate?.visibility = View.GONE
        }

        // 隐藏掉 寻找关联
        helper.setVisible(R.id.tv_find_relate, false)
        // The mask shows only for ended machines, and no mask text is set in this adapter.
        helper.setVisible(R.id.tv_mask, machine.isEndTimeLessThanNow())
        helper.setVisible(R.id.tv_machine_buy, false)
        helper.setVisible(R.id.iv_label_reserve, machine.is_reserve ?: false)
        helper.addOnClickListener(R.id.tv_cancel_collect)
                .addOnClickListener(R.id.tv_play_egg)
                .addOnClickListener(R.id.cl_container)
                .setText(R.id.tv_title, machine.name)
                .setText(R.id.tv_price, ConvertUtil.convertPrice(if (machine.price != null) machine.price!!.toLong() else 0))


    }

}
