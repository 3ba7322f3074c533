/*
 * Base view holder for one product row in the egg cabinet list. bindItem fills the parts every row
 * shares: the image, the paw view data, and a choice between the level title and the price. The
 * other methods are helpers that subclasses call after super.bindItem: price text built per state,
 * a switch between the price view and the pay view, and the select-check and lock binders. Each
 * setVisible call overwrites the one before it, so whatever a subclass sets after super.bindItem
 * decides what is finally shown.
 */
package cc.topop.sellevan.ui.eggcabinet.view.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetLevels
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.GachaCatPawImageView
import cc.topop.sellevan.ui.widget.RewardTextView
import cc.topop.sellevan.ui.widget.SelectCheckView

import com.chad.library.adapter.base.BaseViewHolder

/**
 * Open so row variants can extend it. An override should call super.bindItem before its own
 * binding, because later visibility calls replace the ones made here.
 */
open class BaseCabinetViewHolder(view: View): BaseViewHolder(view) {
    
    /**
     * context and cabinetLevels are taken for overrides; the level look comes only from the item's
     * level_name, level_color and level_transparency_rate.
     */
    open fun bindItem(context: Context, item: ProductsBean, cabinetLevels: CabinetLevels?){
        LoadImageUtils.loadImage(getView(R.id.iv_content), item.image)
        getView<GachaCatPawImageView>(R.id.gacha_cat_paw_view).setDataRaw(item.free_shipping_quantity)
        // 根据等级设置名称
        val title = item.level_name
        val levelCol = item.level_color
        // The level title replaces the price only when both name and colour are non-blank; a name
        // without a colour leaves levelTitle hidden (see the last line).
        if(!title.isNullOrBlank() && !levelCol.isNullOrBlank() ){
            setVisible(R.id.tv_price,false)
            val rewardText = getView<RewardTextView>(R.id.levelTitle)
            // The transparency rate goes to RewardTextView with the name and colour, so all three
            // level fields shape the title.
            rewardText.setRewardText(item.level_name,item.level_color,item.level_transparency_rate)
        }else{
            // Example: level_name "SSR" with a null level_color lands here, and the price shows
            // unless source_type is 4.
            setVisible(R.id.tv_price,!isSpecialSource(item))

        }
        // Visibility follows the same name-and-colour check that sets the levelTitle text.
        setVisible(R.id.levelTitle,!title.isNullOrBlank() && !levelCol.isNullOrBlank())
    }
    
    
    
    /**
     * 是否是 特赏来源
     */
    fun isSpecialSource(item:ProductsBean) = item.source_type == 4
    
    
    /**
     * 创建价格文本
     */
    fun buildPriceText(context: Context, item: ProductsBean): SpannableStringBuilder {
        // State picks the text. State 3 gives "订金", the money label and cost. State 4 gives
        // "点击补款", the label and payment_due, with the amount part styled. Any other state gives
        // the label and cost only.
        return when (item.state) {
            3 ->
                SpannableStringBuilder(
                    "订金"+
                    context.resources.getString(R.string.gacha_money_label) +
                            ConvertUtil.convertPrice(item.payment.cost)
                )
            
            4 -> {
                val text =
                    "点击补款" + context.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(item.payment.payment_due)
                val builder = SpannableStringBuilder(text)
                // start is where the label and amount begin. The text opens with the fixed
                // four-character prefix, so start is 4. Example: a one-character label with amount
                // "12.00" gives start 4.
                val start =
                    text.indexOf(
                        (context.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                            item.payment.payment_due
                        )), 0
                    )
                // size is the exclusive end index, not a length. In the example above it is 4 + 6
                // = 10, so the span covers exactly the label and amount.
                val size =
                    (context.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                        item.payment.payment_due
                    )).length + start
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the span
                // unstyled. The same range gets both the 0.9 size and the red colour.
                builder.setSpan(RelativeSizeSpan(0.90f), start, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.oqs_color_red)), start, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder
            }
            
            else -> SpannableStringBuilder(
                OQiApplication.getInstance()?.resources?.getString(R.string.gacha_money_label) +
                        ConvertUtil.convertPrice(item.payment.cost)
            )
        }
    }


    /**
     * Shows exactly one of the pay view and the price view and returns the one left visible. Only
     * state 4 picks the pay view; states 2, 3 and every other state get the price view.
     */
    fun pickPriceView(item: ProductsBean): TextView {
        val payView = getView<TextView>(R.id.tv_filling_pay_go)
        val priceView =getView<TextView>(R.id.tv_price)
        when (item.state) {
            2,
            3 -> {
                payView.visibility = View.GONE
                priceView.visibility = View.VISIBLE
                return   priceView
            }
            4 -> {
                payView.visibility = View.VISIBLE
                priceView.visibility = View.GONE
                return   payView
            }
            else -> {
                payView.visibility = View.GONE
                priceView.visibility = View.VISIBLE
                return   priceView
            }
        }
    }
    
    /**
     * 绑定选择框
     */
    fun bindSelectCheck(item: ProductsBean, isShow: Boolean) {
        // visibleOrGone collapses the check view when isShow is false. The checked state is still
        // set from item.isChecked either way.
        with(getView<SelectCheckView>(R.id.select_check_view)) {
            visibleOrGone(isShow)
            setChecked(item.isChecked)
        }
        // The energy icon needs sell_off_luck above zero and isSellable exactly true; a null
        // isSellable hides it.
        setVisible(R.id.energyImg,item.sell_off_luck>0&&item.isSellable==true)
    }
    
    /**
     * 绑定锁案
     */
    fun bindLockIcon(item: ProductsBean, isShow: Boolean) {
        with(getView<ImageView>(R.id.iv_lock)) {
            visibleOrGone(isShow)
            // isSelected mirrors item.isProtect, even when the icon is hidden; the look for each
            // state comes from the view's drawable.
            isSelected = item.isProtect
        }
    }
    
}
