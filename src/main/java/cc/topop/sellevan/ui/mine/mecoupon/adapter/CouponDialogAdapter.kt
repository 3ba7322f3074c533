/*
 * Renders a mixed list of received rewards for a dialog. The init block maps each item type to a
 * layout: coupons get their own layout, and every other type shares item_notice_msg with an
 * avatar, a main message and a description. convert casts the entity to ReceiveBean.ItemBean and
 * casts its value to the bean that matches the type, then fills text and images. Every branch runs
 * inside one try/catch, so a bad item leaves its row partly bound instead of breaking the list.
 */
package cc.topop.sellevan.ui.mine.mecoupon.adapter

import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData.ReceiveBean
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class CouponDialogAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {

    /**
     * Each type must be registered here before items of that type reach convert, so the adapter
     * can inflate the matching layout.
     */
    init {
        OQiApplication.getInstance()?.resources?.getDimension(R.dimen.gacha_redius_small)
        addItemType(ReceiveBean.ItemBean.TYPE_GACHA, R.layout.item_notice_msg)
        addItemType(ReceiveBean.ItemBean.TYPE_COUPON, R.layout.item_coupon_noitce_dialog)
        addItemType(ReceiveBean.ItemBean.TYPE_POINT, R.layout.item_notice_msg)
        addItemType(ReceiveBean.ItemBean.TYPE_LUCK, R.layout.item_notice_msg)
        addItemType(ReceiveBean.ItemBean.TYPE_FRAGMENT, R.layout.item_notice_msg)
        addItemType(ReceiveBean.ItemBean.TYPE_GOLE, R.layout.item_notice_msg)
        addItemType(ReceiveBean.ItemBean.TYPE_TOOL, R.layout.item_notice_msg)
        addItemType(ReceiveBean.ItemBean.TYPE_EXTRA, R.layout.item_notice_msg)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        try {
            // not every item layout contains iv_tool_img
            runCatching {
                helper.setVisible(R.id.iv_tool_img, false)
            }
            // Inside each branch, the entity and its value are cast by type. A value of the wrong
            // class throws, and the catch at the end of convert prints the exception.
            when (item.itemType) {
                ReceiveBean.ItemBean.TYPE_COUPON -> {
                    item as ReceiveBean.ItemBean<*>
                    val mCoupon = item.value as CouponResponseBean.CouponsBean
                    helper.getView<TextView>(R.id.tv_coupon_type_desc)?.run { text = mCoupon.getCouponTypeStr() }
                    val couponPriceView = helper.getView<TextView>(R.id.tv_deduct_price)
                    val priceFlagView = helper.getView<TextView>(R.id.tv_price_flag)
                    val couponDescView = helper.getView<TextView>(R.id.tv_coupon_desc)
                    // There are three coupon displays: postage coupons show fixed text, kind 11
                    // shows a discount string, and all others show a deduct amount.
                    when {
                        mCoupon.isPostage() -> {
                            priceFlagView.gone()
                            // The fixed texts mean "free" and "order shipping fee". The currency
                            // flag is hidden because no amount is shown.
                            couponPriceView.text = "免"
                            couponDescView.text = "订单运费"
                        }
                        //immediate discount
                        mCoupon.kind == 11 -> {
                            couponPriceView.text = mCoupon.discount
                            // The text reads "usable on orders of at least N yuan", with N from
                            // getConditionShow.
                            couponDescView.text = "满${mCoupon.getConditionShow()}元可用"
                        }
                        //direct deduct
                        else -> {
                            // The flag is made visible again because rows are recycled, and a view
                            // hidden by the postage branch would otherwise stay gone.
                            priceFlagView.visible()
                            couponPriceView.text = mCoupon.getDeductShow().toString()
                            couponDescView.text = "满${mCoupon.getConditionShow()}元可用"
                        }
                    }
                    helper.run {
                        setText(R.id.tv_coupon_name, mCoupon.title)
                            .setText(
                                R.id.tv_coupon_time,
                                "有效期至：${TimeUtils.getTime(
                                    mCoupon.expires * 1000,
                                    TimeUtils.DEFAULT_DATE_FORMAT5
                                )} "
                            )
                            .setVisible(R.id.tv_price_flag, mCoupon.kind != 11 && !mCoupon.isPostage())
                            .setVisible(R.id.tv_price_desc, mCoupon.kind == 11 || false)
                    }

                }
                // Point rows show the point count with a "little cookies" suffix. A null count
                // shows as "0个小饼干".
                ReceiveBean.ItemBean.TYPE_POINT -> {
                    item as ReceiveBean.ItemBean<*>
                    helper.getView<ImageView>(R.id.iv_avatar).apply {
                        LoadImageUtils.loadImage(this, (item.value as ReceiveBean.ItemBean.TypePointBean?)?.image)
                    }
                    // The avatar load above casts to a nullable type, but this cast does not. A
                    // null value therefore throws here after the image has been requested, and the
                    // texts stay unset.
                    val mTypePointBean = (item.value as ReceiveBean.ItemBean.TypePointBean)
                    helper.setText(
                        R.id.tv_main_msg,
                        "${mTypePointBean.points ?: 0}个小饼干"
                    )
                        .setText(
                            R.id.tv_des_msg,
                            (item.value as ReceiveBean.ItemBean.TypePointBean?)?.description
                        )


                }
                // Gacha rows replace a null name or description with an empty string, so recycled
                // rows do not keep old text.
                ReceiveBean.ItemBean.TYPE_GACHA -> {
                    item as ReceiveBean.ItemBean<*>
                    helper.getView<ImageView>(R.id.iv_avatar).apply {
                        LoadImageUtils.loadImage(this, (item.value as ReceiveBean.ItemBean.TypeGachaBean?)?.image)
                    }
                    helper.setText(
                        R.id.tv_main_msg,
                        (item.value as ReceiveBean.ItemBean.TypeGachaBean?)?.name ?: ""
                    )
                        .setText(
                            R.id.tv_des_msg,
                            (item.value as ReceiveBean.ItemBean.TypeGachaBean?)?.description ?: ""
                        )
                }
                // LUCK and GOLE share a binding that uses the title rather than the name. Null
                // values are passed straight to setText.
                ReceiveBean.ItemBean.TYPE_LUCK,
                ReceiveBean.ItemBean.TYPE_GOLE -> {
                    item as ReceiveBean.ItemBean<*>
                    helper.setText(
                        R.id.tv_main_msg,
                        (item.value as ReceiveBean.TypeValueBean?)?.title
                    )
                        .setText(
                            R.id.tv_des_msg,
                            (item.value as ReceiveBean.TypeValueBean?)?.description
                        )
                    helper.getView<ImageView>(R.id.iv_avatar).apply {
                        LoadImageUtils.loadImage(this, (item.value as ReceiveBean.TypeValueBean?)?.image)
                    }
                }
                ReceiveBean.ItemBean.TYPE_TOOL -> {
                    item as ReceiveBean.ItemBean<*>
                    helper.setText(
                        R.id.tv_main_msg,
                        (item.value as ReceiveBean.TypeValueBean?)?.name
                    )
                        .setText(
                            R.id.tv_des_msg,
                            (item.value as ReceiveBean.TypeValueBean?)?.description
                        )
                        .setVisible(R.id.iv_tool_img, true)
                        .getView<ImageView>(R.id.iv_tool_img)
                        .apply {
                            run {
                                LoadImageUtils.loadImage(
                                    this,
                                    (item.value as ReceiveBean.TypeValueBean?)?.image
                                )
                            }
                        }
                }
                // Fragment rows bind like gacha rows but read a TypeValueBean.
                ReceiveBean.ItemBean.TYPE_FRAGMENT -> {
                    item as ReceiveBean.ItemBean<*>
                    helper.getView<ImageView>(R.id.iv_avatar).apply {
                        LoadImageUtils.loadImage(this, (item.value as ReceiveBean.TypeValueBean?)?.image)
                    }
                    helper.setText(
                        R.id.tv_main_msg,
                        (item.value as ReceiveBean.TypeValueBean?)?.name ?: ""
                    )
                        .setText(
                            R.id.tv_des_msg,
                            (item.value as ReceiveBean.TypeValueBean?)?.description ?: ""
                        )
                }
                ReceiveBean.ItemBean.TYPE_EXTRA -> {
                    // This inner runCatching swallows failures in EXTRA rows without printing
                    // them, unlike the outer catch.
                    runCatching {
                        item as ReceiveBean.ItemBean<*>
                        // The main message uses the name and falls back to the title when the name
                        // is null.
                        helper.setText(
                            R.id.tv_main_msg,
                            (item.value as ReceiveBean.TypeValueBean?)?.name
                                ?: (item.value as ReceiveBean.TypeValueBean?)?.title
                        )
                            .setText(
                                R.id.tv_des_msg,
                                (item.value as ReceiveBean.TypeValueBean?)?.description
                            )
                        helper.getView<ImageView>(R.id.iv_avatar).apply {
                            LoadImageUtils.loadImage(this, (item.value as ReceiveBean.TypeValueBean?)?.image)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is only printed. Whatever was bound before the failure stays on the
            // row.
            e.printStackTrace()
        }
    }
}
