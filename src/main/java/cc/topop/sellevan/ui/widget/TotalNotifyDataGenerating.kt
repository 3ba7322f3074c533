package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.bean.base.BaseBeanNoData
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Rows for the prize notice dialog: every received item, in order. Remembers whether
 * a coupon was among them, so the dialog can point to where coupons are found.
 */
class TotalNotifyDataGenerating : DataGenerating<BaseBeanNoData.ReceiveBean.ItemBean<Any>> {

    private var hasCoupon = false

    override fun generate(datas: List<BaseBeanNoData.ReceiveBean.ItemBean<Any>>): MutableList<MultiItemEntity> {
        val rows = datas.toMutableList<MultiItemEntity>()
        hasCoupon = rows.any { it.itemType == BaseBeanNoData.ReceiveBean.ItemBean.TYPE_COUPON }
        return rows
    }

    fun shouldShowTip(): Boolean = hasCoupon
}
