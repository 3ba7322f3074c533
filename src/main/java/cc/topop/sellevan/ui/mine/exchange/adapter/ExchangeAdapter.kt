/*
 * Binds the exchange-shop list, which has three row kinds: coupon rows use item_excoupon, and
 * object and tool rows share item_ex_obj. convert first dispatches on the holder's view type, then
 * checks that the ExchangeProductData wrapper carries the matching payload class (CouponsBean or
 * PointsStoreProductItem) before binding. If the payload does not match, that row is left as the
 * recycled holder had it. Each bind re-attaches a click listener that opens the coupon or product
 * detail screen for the currently bound item.
 */
package cc.topop.sellevan.ui.mine.exchange.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.local.EX_SHOP_TYPE
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.ExchangeProductData
import cc.topop.sellevan.bean.responsebean.PointsStoreProductItem
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.ui.widget.ExPointMoneyView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class ExchangeAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
  init {
    addItemType(EX_SHOP_TYPE.EX_COUPON, R.layout.item_excoupon)
    addItemType(EX_SHOP_TYPE.EX_OBJ, R.layout.item_ex_obj)
    // EX_TOOL reuses the object layout; convert tells the two apart by itemViewType only when it
    // chooses the images.
    addItemType(EX_SHOP_TYPE.EX_TOOL, R.layout.item_ex_obj)
  }

  override fun convert(
    helper: BaseViewHolder?, item: MultiItemEntity?) {
    // A null helper gives a null type, so no branch matches and nothing is bound.
    val type = helper?.itemViewType

    when (type) {
      EX_SHOP_TYPE.EX_COUPON->{
          //优惠券兑换
        if (item is ExchangeProductData<*> && item.item is CouponResponseBean.CouponsBean) {
        var data = item.item
        data as CouponResponseBean.CouponsBean

        // The listener is replaced on every bind, so a recycled holder opens the item it now shows
        // rather than an earlier one.
        helper?.getView<View>(R.id.container)?.setOnClickListener { onCouponClick(this,item,it) }
        helper!!.getView<View>(R.id.con_container).visibility = View.VISIBLE
        // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE when false,
        // so the limit tag appears only for time-limited items.
        helper.setGone(R.id.tv_limit,item.time_limit)
        helper.setGone(R.id.iv_new,item.is_new)

        /**
         * 隐藏等级限制
         */
        helper.setGone(R.id.view_vip_limit,item.isSaledFinished())
        helper.setGone(R.id.tv_vip_limit_content,item.isSaledFinished())
        /**
         * 填充内容
         */
        val bean = item.item as? CouponResponseBean.CouponsBean
        helper.setText(R.id.tv_coupon_type,bean?.getCouponTypeStr())
        // The colour resource comes from the coupon bean; a missing bean falls back to resource id
        // 0.
        helper.setTextColor(R.id.tv_coupon_type,mContext?.resources?.getColor(bean?.getCouponTypeColor() ?: 0)?:0)
        helper.setText(R.id.tv_vip_limit_content,mContext.resources.getString(R.string.inputing_goods))

        // The coupon type chooses the amount, condition text, background and description. A null
        // bean or any other type leaves these views untouched.
        when(bean?.type){
          CouponType.COUPON_REDUCED->{ //满减券
            helper.getView<View>(R.id.tv_content_label).visibility = View.VISIBLE
            helper.getView<View>(R.id.tv_content).visibility = View.VISIBLE
            // A null deduct is converted as 0; the same fallback applies to condition.
            helper.setText(R.id.tv_content, ConvertUtil.convertPrice(bean?.deduct ?: 0))
            helper.setText(R.id.tv_can_use_condition, StringUtils.genStrByStringBuilder("满", ConvertUtil.convertPrice(bean?.condition ?: 0), "减", ConvertUtil.convertPrice(bean?.deduct ?: 0)))
            // INVISIBLE rather than GONE keeps the layout space of the large text while the amount
            // is shown.
            helper.getView<View>(R.id.tv_max_content).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_reduce)
            helper.setText(R.id.tv_coupon_desc,"满${ConvertUtil.convertPrice(bean?.condition ?: 0)}可用")
          }
          CouponType.COUPON_EXCLUSIVE->{//专享券
            helper.getView<View>(R.id.tv_content_label).visibility = View.VISIBLE
            helper.getView<View>(R.id.tv_content).visibility = View.VISIBLE
            helper.setText(R.id.tv_content, ConvertUtil.convertPrice(bean?.deduct ?: 0))
            helper.setText(R.id.tv_can_use_condition,item.title)
            helper.getView<View>(R.id.tv_max_content).visibility = View.INVISIBLE
            helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_exclusive)
            helper.setText(R.id.tv_coupon_desc,"满${ConvertUtil.convertPrice(bean?.condition ?: 0)}可用")
          }
          CouponType.COUPON_FREE_POSTAGE ->{//免邮券
            // Free-postage coupons hide the amount and its label and show the fixed "免" text in
            // tv_max_content instead.
            helper.getView<View>(R.id.tv_content_label).visibility = View.INVISIBLE
            helper.getView<View>(R.id.tv_content).visibility = View.INVISIBLE
            helper.setText(R.id.tv_max_content,"免")
            helper.getView<View>(R.id.tv_max_content).visibility = View.VISIBLE
            helper.setText(R.id.tv_can_use_condition,mContext.resources.getString(R.string.coupon_top_msg))
            helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_free_postage)
            helper.setText(R.id.tv_coupon_desc,"订单运费")
          }
        }



        val vip = helper.getView<ExPointMoneyView>(R.id.fish_layout)
        // The points and gold of the wrapper are passed on; the remaining three arguments are
        // fixed at 0, 0 and false.
        vip.setData(item.points, item.gold,0,0,false)
        // Coupon rows never show an original price.
        helper.getView<TextView>(R.id.tv_money).visibility = View.GONE
        }
      }
      EX_SHOP_TYPE.EX_OBJ,EX_SHOP_TYPE.EX_TOOL->{
        if (item is ExchangeProductData<*> && item.item is PointsStoreProductItem) {
        val data = item.item
        data as PointsStoreProductItem
        helper?.getView<View>(R.id.container)?.setOnClickListener { onProductClick(this,item,data,it) }
        // The overlay and its VIP text are shown whenever isCanBuy() is false.
        helper!!.setGone(R.id.view_vip_limit, !item.isCanBuy())
        helper.setGone(R.id.tv_vip_limit_content, !item.isCanBuy())
        helper.setGone(R.id.tv_limit,item.time_limit)
        helper.setGone(R.id.iv_new,item.is_new)
        // The original-price line appears only for a nonzero price; 0.0f hides it.
        helper.setGone(R.id.tv_money,item.price!=0.0f)
        /**
         * 填充内容
         */
        helper.setText(R.id.tv_content, data.title)

        helper.setText(R.id.tv_vip_limit_content, StringUtils.genStrByStringBuilder("vip等级", item.condition?.vip_limit.toString(), "解锁"))
        // price.toInt() drops the fractional part before convertPrice, so 12.7f is formatted from
        // 12.
        helper.setText(R.id.tv_money, StringUtils.genStrByStringBuilder("原价" + OQiApplication.getInstance()?.resources?.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(item.price.toInt())))
        val layoutManage = helper.getView<ExPointMoneyView>(R.id.fish_layout) as ExPointMoneyView
        layoutManage.setData(item.points, item.gold,0,0,false)

        // Out of stock takes priority: it shows the overlay with the restocking text in place of
        // the VIP unlock text; with stock the overlay follows isCanBuy.
        if (item.quantity == 0){
          // These lines run after the isCanBuy visibility above, so for quantity 0 they override
          // it and the overlay shows even for buyable items.
          helper.getView<View>(R.id.view_vip_limit).visibility = View.VISIBLE
          helper.getView<View>(R.id.tv_vip_limit_content).visibility = View.VISIBLE
          helper.setText(R.id.tv_vip_limit_content,mContext.resources.getString(R.string.inputing_goods))
        }
          // Strike-through is applied only while the price is visible. setFlags replaces all paint
          // flags with strike-through plus anti-aliasing.
          if (helper.getView<TextView>(R.id.tv_money).visibility == View.VISIBLE){
            helper.getView<TextView>(R.id.tv_money).paint.isAntiAlias = true//抗锯齿
            helper.getView<TextView>(R.id.tv_money).paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

      }
        // The tool image is reset to GONE first, so an object row never keeps a tool image left
        // from recycling.
        helper.setGone(R.id.iv_tool_img,false)
        // Tool rows show a fixed repeating card background with the product image overlaid; object
        // rows use the product image itself as the background.
        if (helper.itemViewType == EX_SHOP_TYPE.EX_TOOL) {
          helper.setGone(R.id.iv_tool_img,true)
          LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_bg), R.mipmap.gacha_icon_card_repead_bg)
          LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_tool_img), data.image)
        } else {
          helper.setGone(R.id.iv_tool_img,false)
          LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_bg), data.image)
        }
        }

      }
    }
  }

  /**
   * The cast throws if item is not an ExchangeProductData; convert only attaches this after the
   * is-check, so it holds there. The detail screen is opened by the wrapper's id.
   */
  private fun onCouponClick(adapter: ExchangeAdapter, item: MultiItemEntity, view: View) {
    item as ExchangeProductData<*>
    DIntent.showExCouponDetailActivity(mContext,item.id)
  }

  private fun onProductClick(adapter: ExchangeAdapter, item: MultiItemEntity,data: PointsStoreProductItem, view: View) {
    item as ExchangeProductData<*>
    // The product detail screen receives the wrapper id, its item_type.type and the product's
    // free_shipping_quantity.
    DIntent.showExProductDetailActivity(mContext, item.id,item.item_type.type,data.free_shipping_quantity)

  }
}
