/*
 * Binds points-store sections. Each outer row has a title, an optional "see more" link and a
 * nested three-column grid of at most six entries drawn by StoreInnerAdapter. The inner adapter
 * picks a layout by item type, with coupons on one layout and products and tools sharing another.
 * It binds coupon or product details only when the payload class matches. Taps on inner entries
 * come back to the outer adapter's handleItemClick, which opens a coupon or product detail screen
 * through DIntent.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.local.EX_SHOP_TYPE
import cc.topop.sellevan.bean.responsebean.ExchangeProduct
import cc.topop.sellevan.bean.responsebean.ExchangeProductData
import cc.topop.sellevan.bean.responsebean.PointsStoreCouponItem
import cc.topop.sellevan.bean.responsebean.PointsStoreProductItem
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.widget.CouponGeneralView
import cc.topop.sellevan.ui.widget.ExPointMoneyView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 商城列表 适配器
 */
class PointsStoreAdapter : BaseQuickAdapter<ExchangeProduct, BaseViewHolder>(R.layout.item_points_store) {
    /**
     * Runs on every bind, including holders reused from other sections, so each step must set or
     * reset its views.
     */
    override fun convert(helper: BaseViewHolder, item: ExchangeProduct) {
        // "See more" shows only when target_uri is non-empty, and its taps go to the outer
        // adapter's child-click listener.
        helper.setText(R.id.tv_vip_only, item.title)
                .setGone(R.id.tv_points_store_see_more, !item.target_uri.isNullOrEmpty())
                .addOnClickListener(R.id.tv_points_store_see_more)

        val recyclerView = helper.getView<RecyclerView>(R.id.recy_products)
        // The decoration is added only once per RecyclerView. Holders are reused, so adding it on
        // every bind would stack spacing.
        if (recyclerView.itemDecorationCount == 0) {
            val itemDecoration = GridItemDecoration.Builder(recyclerView.context)
                    .setHor(true)
                    .setBorder(false)  //是否需要边界
                    .size(DensityUtil.dip2px(recyclerView.context, 6f))
                    .color(Color.WHITE)
                    .build()
            recyclerView.addItemDecoration(itemDecoration)
        }
        // A new layout manager and inner adapter replace the old ones on each bind, so no inner
        // list state from a recycled row carries over.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        val dataAdapter = StoreInnerAdapter()
        // The tapped entry is looked up in this bind's inner adapter. handleItemClick takes a
        // nullable entry, and its type checks pass over null.
        dataAdapter.setOnItemClickListener { _, _, position ->
            handleItemClick(dataAdapter, dataAdapter.getItem(position))
        }
        // Lists longer than 6 are cut to the first 6 items; e.g. 7 items show 6.
        if (item.data.size > 6) {
            // subList is a view backed by item.data, not a separate copy.
            dataAdapter.setNewData(item.data.subList(0, 6))
        } else {
            dataAdapter.setNewData(item.data)
        }
        recyclerView.adapter = dataAdapter
    }

    /**
     * @param listItem 显示的类型可能 coupon 或 product
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, listItem: MultiItemEntity?) {
        //是否是商城里面的普通优惠券
        if (listItem is ExchangeProductData<*> && listItem.item is PointsStoreCouponItem) {
            // A coupon payload opens the coupon detail screen by entry id. A payload of any other
            // class, or a null entry, opens nothing here.
            DIntent.showExCouponDetailActivity(mContext, listItem.id)
        }
        //是否是商城里面的普通商品
        if (listItem is ExchangeProductData<*> && listItem.item is PointsStoreProductItem) {
            // The product payload supplies the free-shipping quantity, which is passed with the
            // entry id and its item type code.
            val productItem = listItem.item as PointsStoreProductItem
            DIntent.showExProductDetailActivity(
                mContext,
                listItem.id,
                listItem.item_type.type,
                productItem.free_shipping_quantity
            )
        }
    }

    /**
     * 横向的item
     */
    class StoreInnerAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
        /**
         * Each type constant is mapped to a layout. EX_OBJ and EX_TOOL share the product layout,
         * so both are bound by the same branch below.
         */
        init {
            addItemType(EX_SHOP_TYPE.EX_COUPON, R.layout.item_points_store_inner_coupon_item)
            addItemType(EX_SHOP_TYPE.EX_OBJ, R.layout.item_points_store_inner_product_item)
            addItemType(EX_SHOP_TYPE.EX_TOOL, R.layout.item_points_store_inner_product_item)
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            // The view type chooses the branch, and the payload class is then checked again, so a
            // payload that does not match its type leaves the cell unbound.
            when (helper.itemViewType) {
                EX_SHOP_TYPE.EX_COUPON -> {
                    if (item is ExchangeProductData<*>) {
                        //是否是优惠券
                        if (item.item is PointsStoreCouponItem)
                            bindCouponItem(helper, item, item.item as PointsStoreCouponItem)
                    }
                }
                EX_SHOP_TYPE.EX_OBJ, EX_SHOP_TYPE.EX_TOOL -> {
                    if (item is ExchangeProductData<*>) { //是否是商品
                        if (item.item is PointsStoreProductItem)
                            bindProductItem(helper, item, item.item as PointsStoreProductItem)
                    }
                }
            }
        }

        private fun bindCouponItem(helper: BaseViewHolder, item: ExchangeProductData<*>, storeCouponItem: PointsStoreCouponItem?) {
            // The sold-out label shows only when the entry reports it is sold out, and the badge
            // shows only when time_limit is set.
            helper.setText(R.id.tv_name, item.title)
                    .setText(R.id.tv_vip_limit_content, mContext.resources.getString(R.string.inputing_goods))
                    .setGone(R.id.tv_vip_limit_content, item.isSaledFinished())
                    .setGone(R.id.iv_time_limit, item.time_limit)

            // A null coupon falls back to type 0 for its background.
            helper.getView<ImageView>(R.id.iv_bg)
                    .background = CouponType.getStoreCouponItemTransBg(storeCouponItem?.type ?: 0)
            val exMoneyView = helper.getView<View>(R.id.ex_coin_point_view) as ExPointMoneyView
            // Shows the entry's points and gold; the last three arguments are fixed at 0, 0 and
            // false.
            exMoneyView.setData(item.points, item.gold, 0, 0, false)

            val couponGeneralView = helper.getView<CouponGeneralView>(R.id.view_coupon_general)
            // Null amounts become 0 before price conversion. The second line wraps the converted
            // threshold in a fixed prefix and suffix, and the type again defaults to 0.
            couponGeneralView.setData(
                    ConvertUtil.convertPrice(storeCouponItem?.deduct
                            ?: 0),
                    StringUtils.genStrByStringBuilder("满", ConvertUtil.convertPrice(storeCouponItem?.condition
                            ?: 0), "元可用"),
                    storeCouponItem?.type ?: 0
            )
            couponGeneralView.setTextSize(mContext.resources.getDimension(R.dimen.textsize_9sp))
        }

        private fun bindProductItem(helper: BaseViewHolder, item: ExchangeProductData<*>, productItem: PointsStoreProductItem?) {
            // The limit label shows the sold-out string when sold out, and otherwise a VIP-level
            // unlock message built from condition?.vip_limit.
            helper.setText(R.id.tv_name, productItem?.title)
                    .setGone(R.id.tv_vip_limit_content, !item.isCanBuy())
                    .setGone(R.id.tv_vip_limit_content, item.isSaledFinished())
                    .setGone(R.id.iv_time_limit, item.time_limit)
                    .setText(R.id.tv_vip_limit_content, if (item.isSaledFinished())
                        mContext.resources.getString(R.string.inputing_goods)
                    else
                        StringUtils.genStrByStringBuilder("vip等级", item.condition?.vip_limit.toString(), "解锁")
                    )

            // Uses the same price view setup as coupons, with points and gold from the entry.
            val exMoneyView = helper.getView<View>(R.id.ex_coin_point_view) as ExPointMoneyView
            exMoneyView.setData(item.points, item.gold, 0, 0, false)
            // The image comes from the product payload and is null when there is no payload.
            LoadImageUtils.loadImage(helper.getView(R.id.iv_content) as ImageView, productItem?.image)
        }
    }
}
