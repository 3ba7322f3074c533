/*
 * Header row holding a selected flag, always shown with the swap head layout.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SwapSwitchData(val isSelect: Boolean) : MultiItemEntity {
  override fun getItemType(): Int {
    return BradeLiaLayoutType.TYPE_ITEM_SWAP_HEAD
  }
}
