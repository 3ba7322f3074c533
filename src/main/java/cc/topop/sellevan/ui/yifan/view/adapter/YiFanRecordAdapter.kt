package cc.topop.sellevan.ui.yifan.view.adapter

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.YiFanRecord
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The auto-scrolling strip of recent yifan draws in YiFanHeadView: who drew which prize and when;
 * a tap hands the record to mOnItemClickListener.
 */
class YiFanRecordAdapter : BaseQuickAdapter<YiFanRecord, BaseViewHolder>(R.layout.item_oqi_record) {

    var mOnItemClickListener: OnYiFanRecordClickListener? = null

    override fun convert(helper: BaseViewHolder, item: YiFanRecord) {
        helper.setText(R.id.tv_user, item.user?.nickname)
            .setText(R.id.tv_product, item.name)
            .setText(R.id.tv_time, TimeUtils.getShortTimeBySecond(item.create_at))
            .setVisible(R.id.iv_vip, item.user?.is_vip == true)
        helper.itemView.setOnClickListener { mOnItemClickListener?.onClickItem(item) }
    }
}
