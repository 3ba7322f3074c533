/*
 * Binds the rows of a received-prize list: one coupon layout and one shared message layout for
 * every other registered item type. convert first resets the tool image, then takes one of two
 * paths. Coupon items are cast to CouponsBean and shown with a price, a condition and an expiry.
 * Every other item is cast to TypeValueBean and shown as a name, a description and an image. A
 * failed cast or a missing view is caught, so the row is left as it is rather than crashing the
 * list.
 */
package cc.topop.sellevan.ui.mine.mecoupon.adapter

import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 奖品列表适配器
 */
class PrizeListAdapter(prizeList: MutableList<BaseBeanNoData.ReceiveBean.ItemBean<Any>>) : BaseMultiItemQuickAdapter<BaseBeanNoData.ReceiveBean.ItemBean<Any>, BaseViewHolder>(prizeList) {

    init {
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GACHA, R.layout.item_notice_msg) //gacha
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_COUPON, R.layout.item_coupon_noitce_dialog) //coupon
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_POINT, R.layout.item_notice_msg) //point
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_LUCK, R.layout.item_notice_msg) //luck
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_FRAGMENT, R.layout.item_notice_msg) //碎片
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_GOLE, R.layout.item_notice_msg)
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_TOOL, R.layout.item_notice_msg) //道具
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_EXTRA, R.layout.item_notice_msg) //额外物品
        addItemType(BaseBeanNoData.ReceiveBean.ItemBean.TYPE_POWER, R.layout.item_notice_msg)
    }

    /**
     * An exception on the coupon path reaches the outer catch and is printed. One on the other
     * path stops at the inner catch with no output.
     */
    override fun convert(helper: BaseViewHolder, item: BaseBeanNoData.ReceiveBean.ItemBean<Any>) {
        try {
            runCatching {
                // Wrapped on its own so an exception from this reset does not skip the binding
                // below.
                helper.setGone(R.id.iv_tool_img, false)
            }
            val typeValue = item.typeValue
            val itemType = item.itemType
            if (itemType == BaseBeanNoData.ReceiveBean.ItemBean.TYPE_COUPON) {
                // The item type alone decides this cast, so a coupon-typed item with another
                // typeValue class throws here and is handled by the outer catch.
                val couponsBean = typeValue as CouponResponseBean.CouponsBean
                val tv_coupon_type_desc: TextView? = helper.getView(R.id.tv_coupon_type_desc)
                tv_coupon_type_desc?.text = couponsBean.getCouponTypeStr()
                val tv_deduct_price = helper.getView<TextView>(R.id.tv_deduct_price)
                val tv_price_flag: TextView? = helper.getView(R.id.tv_price_flag)
                val tvCouponDesc = helper.getView<TextView>(R.id.tv_coupon_desc)
                // There are three display cases. Postage coupons hide the currency flag and show
                // fixed text. Kind 11 shows the discount field and leaves the flag as it was. Any
                // other kind shows the flag and the deduct value, and both non-postage cases show
                // the spend condition.
                if (couponsBean.isPostage()) {
                    tv_price_flag!!.gone()
                    tv_deduct_price.text = "免"
                    tvCouponDesc.text = "订单运费"
                } else {
                    if (couponsBean.kind == 11) {
                        tv_deduct_price.text = couponsBean.discount
                        tvCouponDesc.text = "满" + couponsBean.getConditionShow() + "元可用"
                    } else {
                        tv_price_flag!!.visible()
                        tv_deduct_price.text = couponsBean.getDeductShow().toString()
                        tvCouponDesc.text = "满" + couponsBean.getConditionShow() + "元可用"
                    }
                }
                helper.setText(R.id.tv_coupon_name, couponsBean.title)
                // expires is multiplied by 1000 before formatting, so 1700000000 is passed as
                // 1700000000000. The chained calls then set tv_price_flag again, shown only when
                // the coupon is neither postage nor kind 11, and set tv_price_desc only for kind
                // 11, which overrides the flag state set in the branches above.
                helper.setText(R.id.tv_coupon_time, "有效期至：${TimeUtils.getTime(couponsBean.expires * 1000, TimeUtils.DEFAULT_DATE_FORMAT5)} ")
                    .setGone(R.id.tv_price_flag, couponsBean.kind != 11 && !couponsBean.isPostage())
                    .setGone(R.id.tv_price_desc, couponsBean.kind == 11)
            } else {
                try {
                    val typeValueBean = typeValue as BaseBeanNoData.ReceiveBean.TypeValueBean
                    // Title is used only when name is null; an empty name is kept as it is.
                    var name = typeValueBean.name
                    if (name == null) {
                        name = typeValueBean.title
                    }
                    // Text and image are set in order, so a failure while loading the image still
                    // leaves both texts already set.
                    helper.run {
                        setText(R.id.tv_main_msg, name)
                        setText(R.id.tv_desc,typeValueBean.description)
                        LoadImageUtils.loadImage(getView<ImageView>(R.id.iv_avatar), typeValueBean.image)
                    }
                } catch (e: Throwable) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
