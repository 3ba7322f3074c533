/*
 * Binds one topic row per MachineCollectActivity, with a new badge, a title and a horizontal
 * nested list of its prizes. Every bind builds a fresh ExchangeCollectTopicItemAdapter with the
 * activity's machine_id and source_type, then passes it the prizes. A spacer above the row is
 * 1dp-dimen tall for the first row and 5dp-dimen for the others.
 */
package cc.topop.sellevan.ui.mine.exchange.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MachineCollectActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExchangeCollectTopicAdapter : BaseQuickAdapter<MachineCollectActivity, BaseViewHolder>(R.layout.item_exchange_collect_topic_item) {
  override fun convert(helper: BaseViewHolder, item: MachineCollectActivity?) {
    // A missing activity or null is_new hides the badge.
    helper.setGone(R.id.iv_new, item?.activity?.is_new ?: false)
    helper.setText(R.id.tv_title, item?.activity?.name)
    val rv = helper.getView<RecyclerView>(R.id.rv_item_data)
    val adapter = ExchangeCollectTopicItemAdapter()

    // shopId and sourceType are set before setNewData, so the item adapter holds them when it
    // receives the prizes.
    adapter.shopId = item?.activity?.machine_id
    adapter.sourceType = item?.activity?.source_type

    rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
    rv.adapter = adapter

    // BaseQuickAdapter turns a null list into an empty one, so a missing activity or prize list
    // gives an empty strip.
    adapter.setNewData(item?.prizes)
    var lp = helper.getView<View>(R.id.space).layoutParams as? ConstraintLayout.LayoutParams
    lp?.apply {
      // adapterPosition 0 gets the dp_1 height and every other row gets dp_5. Without a context
      // the height becomes 0.
      if (helper.adapterPosition == 0) {
        lp.height = (mContext?.resources?.getDimension(R.dimen.dp_1) ?: 0f).toInt()
      } else {
        lp.height = (mContext?.resources?.getDimension(R.dimen.dp_5) ?: 0f).toInt()
      }
    }

  }
}
