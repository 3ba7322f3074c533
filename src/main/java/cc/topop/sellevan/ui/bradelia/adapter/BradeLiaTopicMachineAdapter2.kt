/*
 * Feeds one list that mixes related, post-sale and swap product cards with a swap header, section
 * titles and empty placeholders, and picks each row's layout from the item's itemType. The
 * related, post-sale and swap cards all reuse item_gacha_all_common. Each runs the same two
 * binders, PostSellAdapter.bindProduct and then GachaCommonAdapter.bindCommon, and they differ
 * only in which part of the card they hide afterwards. setSwapMode stores its flag in selectable,
 * and callers assign checkedChangeListener directly.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.widget.CompoundButton

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.search.view.adapter.PostSellAdapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class BradeLiaTopicMachineAdapter2 : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    init {
        //注册各类型对应的布局
        addItemType(BradeLiaLayoutType.TYPE_ITEM_RELATE, R.layout.item_gacha_all_common)
        // RELATE, POST_SALE, SWAP and CommonRecyItemType.TYPE_ITEM_EMPTY all inflate one card
        // layout, so only the branches in convert tell them apart.
        addItemType(BradeLiaLayoutType.TYPE_ITEM_POST_SALE, R.layout.item_gacha_all_common)
        addItemType(BradeLiaLayoutType.TYPE_ITEM_SWAP, R.layout.item_gacha_all_common)
        addItemType(BradeLiaLayoutType.TYPE_ITEM_SWAP_HEAD, R.layout.item_swap_machine_top_list_head)
        addItemType(BradeLiaLayoutType.TYPE_ITEM_TITLE, R.layout.item_post_sale_item_title)
        addItemType(BradeLiaLayoutType.TYPE_EMPTY, R.layout.layout_no_data_lrb_ge)

        addItemType(CommonRecyItemType.TYPE_ITEM_FIRST_TOP, R.layout.layout_item_common_ge_t_no_padding)
        addItemType(CommonRecyItemType.TYPE_ITEM_FIRST_TOP2, R.layout.item_gacha_top_ge_empty)
        addItemType(CommonRecyItemType.TYPE_ITEM_EMPTY, R.layout.item_gacha_all_common)

        addItemType(CommonRecyItemType.TYPE_ITEM_VER_GE, R.layout.item_post_sale_ve_ge)
    }

    var selectable = false
    /**
     * Nullable callback that takes a CompoundButton and its checked state; it stays null until a
     * caller assigns one.
     */
    var checkedChangeListener : ((CompoundButton, Boolean) -> Unit)? = null

    /** Swap mode makes the product cards selectable. */
    fun setSwapMode(swapMode: Boolean) {
        selectable = swapMode
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Index into the data list without header rows, e.g. adapterPosition 3 with one header
        // gives 2; bindCommon receives this index.
        val position = helper.adapterPosition - headerLayoutCount
        // A null item, or a type with no branch here (TYPE_EMPTY, FIRST_TOP, FIRST_TOP2,
        // TYPE_ITEM_VER_GE), keeps its inflated layout with nothing bound.
        when (item?.itemType) {
            //真正显示的数据
            BradeLiaLayoutType.TYPE_ITEM_RELATE -> {
                PostSellAdapter.Companion.bindProduct(helper, item)
                GachaCommonAdapter.Companion.bindCommon(helper, position,false)
                // setGone with false makes the view GONE, so related cards show no like area.
                helper.setGone(R.id.like_layout,false)
            }
            BradeLiaLayoutType.TYPE_ITEM_POST_SALE -> {
                PostSellAdapter.Companion.bindProduct(helper, item)
                GachaCommonAdapter.Companion.bindCommon(helper, position,false)
            }
            BradeLiaLayoutType.TYPE_ITEM_SWAP -> {
                PostSellAdapter.Companion.bindProduct(helper, item)
                GachaCommonAdapter.Companion.bindCommon(helper,position,false)
                // Swap cards drop the shared bottom block of the common card.
                helper.setGone(R.id.include_gacha_common_bottom,false)
            }
            CommonRecyItemType.TYPE_ITEM_EMPTY -> {
                // The empty slot hides the whole card container but still runs bindCommon for its
                // position.
                helper.setGone(R.id.con_container, false)
                GachaCommonAdapter.Companion.bindCommon(helper, position,false)
            }
            BradeLiaLayoutType.TYPE_ITEM_SWAP_HEAD -> {
                //头部无需绑定数据
            }
            BradeLiaLayoutType.TYPE_ITEM_TITLE -> {
                // Title rows hide both side includes of the title layout.
                helper.setGone(R.id.include_item_post_sale_ge_left,false)
                helper.setGone(R.id.include_item_post_sale_ge_right,false)
            }

        }

    }


}
