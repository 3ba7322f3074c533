/*
 * Adapter for a mixed product list whose rows are chosen by item type, plus helpers other adapters
 * can call. The constructor maps each item type to a layout. convert sends common rows to
 * bindProduct and filler rows to GachaCommonAdapter. bindProduct switches on the item's class, and
 * for each class it toggles the shared widgets and fills the text and image through
 * bindProductInfo. The remaining methods work on BradeLiaMachineProduct entries in the data list:
 * they find the ones on screen, swap in reloaded copies, and drop sold-out ones.
 */
package cc.topop.sellevan.ui.search.view.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.bean.responsebean.SwapShopProduct
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RecycleViewManagerUtils
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.widget.GachaCatPawImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class PostSellAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList<MultiItemEntity>()) {

    /**
     * Each itemType of a row must be registered here, or the base adapter has no layout to inflate
     * for it.
     */
    init {
        addItemType(CommonRecyItemType.TYPE_ITEM_FIRST_TOP2, R.layout.layout_item_common_ge_t_common)
        addItemType(CommonRecyItemType.TYPE_COMMON, R.layout.item_layout_jishou_list)
        addItemType(CommonRecyItemType.TYPE_ITEM_EMPTY, R.layout.item_gacha_all_common)
    }

    companion object {
        // 商品信息绑定，价格越长字号越小
        fun bindProductInfo(helper: BaseViewHolder, name: String?, image: String?, price: Long) {
            // The font size follows the length of the converted string: 7 or more characters gives
            // 10sp, 5 or 6 gives 12sp, and up to 4 gives 14sp. For example, a 5-character string
            // sets all three labels to 12sp.
            var priceConvert = ConvertUtil.convertPrice(price)
            if (priceConvert.length > 6) {
                helper.getView<TextView>(R.id.tv_price_left_label)
                    .textSize = 10F
                helper.getView<TextView>(R.id.tv_price)
                    .textSize = 10F
                helper.getView<TextView>(R.id.tv_up)
                    .textSize = 10F
            } else if (priceConvert.length > 4) {
                helper.getView<TextView>(R.id.tv_price_left_label)
                    .textSize = 12F
                helper.getView<TextView>(R.id.tv_price)
                    .textSize = 12F
                helper.getView<TextView>(R.id.tv_up)
                    .textSize = 12F
            } else {
                helper.getView<TextView>(R.id.tv_price_left_label)
                    .textSize = 14F
                helper.getView<TextView>(R.id.tv_price)
                    .textSize = 14F
                helper.getView<TextView>(R.id.tv_up)
                    .textSize = 14F
            }
            // The content text is shown only when name is non-null and non-empty. A null name is
            // written as an empty string.
            helper
                .setText(R.id.tv_content, name ?: "")
                .setGone(R.id.tv_content, name != null && name.isNotEmpty())
                .setText(R.id.tv_price,priceConvert)

            val ivContent : ImageView = helper.getView(R.id.iv_content)
            // A null image URL is passed on as an empty string, never as null.
            LoadImageUtils.loadImage(ivContent,image?:"")
        }

        // 商品绑定
        fun bindProduct(helper: BaseViewHolder, item: MultiItemEntity?) {
            // Registers the like area so that the adapter's child-click listener gets taps on it.
            helper.addOnClickListener(R.id.like_layout)
            val isBradeLiaProduct = (item is BradeLiaMachineProduct)
            helper.setGone(R.id.gacha_cat_paw_view, isBradeLiaProduct)
            when {
                isBradeLiaProduct -> {
                    helper.setGone(R.id.include_gacha_common_bottom, true)
                        .setGone(R.id.tv_up, true)
                    val product = item as BradeLiaMachineProduct
                    helper.setText(R.id.tv_like_count, product.favorite.toString())
                    // 商品信息绑定
                    bindProductInfo(
                        helper,
                        product.product_name,
                        product.image,
                        product.selling_price
                    )

                    // Both the heart icon and the count use the favorite flag as their selected
                    // state.
                    helper.getView<ImageView>(R.id.iv_like).isSelected = product.is_favorite
                    helper.getView<TextView>(R.id.tv_like_count).isSelected = product.is_favorite

                    // 包邮标签
                    helper.setGone(R.id.gacha_cat_paw_view, product.free_shipping_quantity != null)
                    product.free_shipping_quantity?.let {
                        helper.getView<GachaCatPawImageView>(R.id.gacha_cat_paw_view).setDataRaw(it.toInt())
                    }
                }
                // Swap shop items reuse the price layout with a fixed price of 0 and hide the
                // shared bottom block.
                item is SwapShopProduct -> {

                    helper.setGone(R.id.include_gacha_common_bottom, false)

                    // 商品信息绑定
                    bindProductInfo(helper, item.title, item.image, 0)
                }
                item is SwapMachineProduct -> {
                    helper.setGone(R.id.include_gacha_common_bottom, false)

                    // The image view is looked up as nullable and loaded only when it exists. This
                    // branch sets the title directly, with null written as an empty string.
                    val ivContentInclude : ImageView ? = helper.getView(R.id.iv_content)
                    ivContentInclude?.let {
                        LoadImageUtils.loadImage(
                            it,
                            item.image
                        )

                    }
                    val title = item.title
                    helper.setText(R.id.tv_content,title?:"")

                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // A null item matches no branch and leaves the row as inflated.
        when (item?.itemType) {

            CommonRecyItemType.TYPE_COMMON -> {
                PostSellAdapter.bindProduct(helper, item)
            }

            CommonRecyItemType.TYPE_ITEM_EMPTY -> {
                helper.setGone(R.id.con_container, false)
                // Adapter positions count header rows. Subtracting them gives the data index, so
                // with one header, adapter position 3 binds index 2.
                GachaCommonAdapter.bindCommon(helper, helper.adapterPosition - headerLayoutCount)
            }
        }
    }

    /**
     * 获取可视商品
     */
    fun getVisibleBradeLiaProducts(rvData: RecyclerView): ArrayList<BradeLiaMachineProduct> {
        val recycleViewManagerUtils = RecycleViewManagerUtils()
        val visibleFirstAndLastPosition: Pair<Int, Int> =
            recycleViewManagerUtils.getVisibleFirstAndLastPosition(rvData)
        val arrayList: ArrayList<BradeLiaMachineProduct> = ArrayList<BradeLiaMachineProduct>()
        // The visible range counts header rows, so it is shifted by headerLayoutCount; positions
        // past the data give no item and are dropped.
        for (i in visibleFirstAndLastPosition.first..visibleFirstAndLastPosition.second) {
            runCatching {
                val item = getItem(i - headerLayoutCount)
                // Only BradeLia products are collected, in screen order. Rows of other classes are
                // skipped.
                if(item is BradeLiaMachineProduct){
                    arrayList.add(item)
                }

            }

        }
        return arrayList
    }

    /**
     * 用重新加载的一页商品刷新可见商品的状态
     */
    fun updateProducts(rvData: RecyclerView, products: List<BradeLiaMachineProduct>?) {
        // A null or empty reload leaves every row unchanged.
        if (products.isNullOrEmpty()) return
        // Only visible rows are replaced, each by the reloaded product with the same source and
        // product id; the row keeps its item type.
        getVisibleBradeLiaProducts(rvData).forEach { old ->
            products.firstOrNull { it.source_id == old.source_id && it.source_type == old.source_type && it.product_id == old.product_id }?.let {
                // If several reloaded products share the same three ids, only the first one is
                // used.
                it.mType = old.mType
                // indexOf finds the old entry by equality in the data list, and the reloaded
                // product is written at that index.
                setData(data.indexOf(old), it)
            }
        }
    }

    /**
     * 移除已经售空的商品
     */
    fun removeSoldOutProducts() {
        // Matches are collected first and removed afterwards, because removing inside the loop
        // over mData would change the list while it is being iterated.
        val needDelete: ArrayList<MultiItemEntity> = ArrayList<MultiItemEntity>()
        for (item in mData) {
            if(item is BradeLiaMachineProduct){
                // An on_sales value of 0 marks a product as sold out. Items that are not BradeLia
                // products are never removed.
                if (item.on_sales.toInt() == 0) {
                    needDelete.add(item)
                }
            }

        }
        for (item in needDelete) {
            mData.remove(item)
        }
        // The whole list is redrawn once after the batch removal, not once per removed item.
        notifyDataSetChanged()
    }
}
