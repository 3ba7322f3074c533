/*
 * A list item whose view type is always OqiDetailType.TYPE_HEADER_RANK.
 */
package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

class YiFanRankHeaderBean : MultiItemEntity {
  override fun getItemType(): Int {
    return OqiDetailType.TYPE_HEADER_RANK
  }
}
