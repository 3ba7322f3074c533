/*
 * Binds another user's store list: a padded top block, a title row, product cards and empty
 * placeholder cells. Product cards come from BradeLiaProduct items and reuse the shared gacha card
 * layout. PostSellAdapter.bindProductInfo and GachaCommonAdapter.bindCommon fill them, and then
 * this adapter hides the up label and like area and shows the product name and a time line. The
 * highlighted flag, set before binding, recolours each card's container, while withEgg is only
 * held for callers.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.text.TextUtils

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.common.ext.viewExt.setPaddingTop
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.search.view.adapter.PostSellAdapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserToysStoreAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    /**
     * When true, each bound product card gets the oqs_page_bg_color background on con_container.
     */
    var highlighted: Boolean = false

    /** Set by screens whose list also carries egg-cabinet products; convert does not read it. */
    var withEgg: Boolean = false

    init {
        addItemType(CommonRecyItemType.TYPE_ITEM_FIRST_TOP2, R.layout.layout_item_common_ge_t_common)

        // Type 102 has no branch in convert, so its title layout is shown as inflated.
        addItemType(102, R.layout.item_user_toys_store_title)
        addItemType(CommonRecyItemType.TYPE_COMMON, R.layout.item_gacha_all_common)

        addItemType(CommonRecyItemType.TYPE_ITEM_EMPTY, R.layout.item_gacha_all_common)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (item?.itemType) {
            CommonRecyItemType.TYPE_ITEM_FIRST_TOP2 -> {
                // Sets a top padding of dp_12, converted to whole pixels by getDimensionPixelSize.
                helper.itemView.setPaddingTop(mContext.resources.getDimensionPixelSize(R.dimen.dp_12))


            }
            CommonRecyItemType.TYPE_COMMON -> {
                // A TYPE_COMMON item that is not a BradeLiaProduct is left unbound.
                if (item is BradeLiaProduct) {
                    // bindProductInfo gets item.name, while tv_content below shows
                    // item.product_name, a separate field.
                    PostSellAdapter.bindProductInfo(helper, item.name, item.image, item.price)

                    // The position excludes header rows, e.g. adapterPosition 4 with one header
                    // passes 3. The last argument is true here, where BradeLiaTopicMachineAdapter2
                    // passes false.
                    GachaCommonAdapter.bindCommon(helper, helper.adapterPosition - headerLayoutCount, true)
                    
                    helper.setGone(R.id.tv_up, false)
                            .setGone(R.id.tv_content, true)
                            .setText(R.id.tv_content, item.product_name)
                            .setGone(R.id.like_layout, false)
                            .setGone(R.id.tv_time, true)
                    // A null result from getGapTime becomes an empty string, which selects
                    // already_time_out below for states other than 2 and 3.
                    var surplusTime = TimeUtils.getGapTime(item.expires) ?: ""
                    when(item.origin_state){
                        2 -> {
                            if(item.source_type == 4){
                                helper.setText(R.id.tv_time, "欧气赏预售")
                            }else{
                                helper.setText(R.id.tv_time, "欧气赏预售")
                            }

                        }
                        3 -> {
                            if(item.source_type == 4){
                                helper.setText(R.id.tv_time, "欧气赏预售")
                            }else{
                                helper.setText(R.id.tv_time, "欧气赏预售")
                            }
                        }
                        else -> {
                            if(TextUtils.isEmpty(surplusTime)){
                                helper.setText(R.id.tv_time, mContext.getString(R.string.already_time_out))
                            }else{
                                helper.setText(R.id.tv_time, surplusTime)
                            }

                        }
                    }
                    if (highlighted) {
                        // tv_up is already hidden above, so highlighting only adds the page
                        // background colour.
                        helper.setBackgroundColor(R.id.con_container, helper.itemView.resources.getColor(R.color.oqs_page_bg_color))
                                .setGone(R.id.tv_up, false)
                    }
                }
            }
            CommonRecyItemType.TYPE_ITEM_EMPTY -> {
                // Empty cells hide the card body but still pass their header-adjusted position to
                // bindCommon.
                helper.setGone(R.id.con_container, false)
                GachaCommonAdapter.bindCommon(helper, helper.adapterPosition - headerLayoutCount, true)
            }
        }

    }


}
