/*
 * Binds a user's consignment store list made of product cards and block titles. convert dispatches
 * on the holder's view type and hands BradeLiaProduct items to bindProduct. That method fills the
 * cover, the name, a sized price and a time line according to the showPrice and showTime flags.
 * Callers set these flags before binding. setMine and setForBradeLia both write showTime, and
 * setSelectable and setAsHeadStore both write selectionMode, so the last of those calls decides
 * the value. bindProduct is public and takes a nullable holder; every view access on it is
 * null-safe, so a null holder binds nothing.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.responsebean.BradeLiaProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaProductType
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

class MyToysStoreAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    //是否显示时间
    var showTime = true
    /**
     * When false, every product card hides its price; swap products hide it whatever this flag
     * holds.
     */
    var showPrice: Boolean = true
    var selectionMode = false
    private var editable = true

    /** The swap preview lists its wished products without selection or editing. */
    fun setSelectable(selectable: Boolean) { selectionMode = selectable }

    fun setEditable(editable: Boolean) { this.editable = editable }

    /** The owner's own store shows each consignment's remaining time; another user's store does not. */
    fun setMine(mine: Boolean) { showTime = mine }

    /** The consignment list shows remaining times; the share poster (false) does not. */
    fun setForBradeLia(forBradeLia: Boolean) { showTime = forBradeLia }

    /** The store shown at the head of a poster offers no item selection. */
    fun setAsHeadStore(headStore: Boolean) { selectionMode = !headStore }

    init {
        addItemType(BradeLiaProductType.typeBradeLiaProduct, R.layout.item_flea_market)
        addItemType(BradeLiaProductType.typeTitle, R.layout.item_bradelia_product_title)

    }

    fun bindProduct(helper: BaseViewHolder?, item: BradeLiaProduct) {
        // Registers the card container as a child click target, so taps on it reach the adapter's
        // child click listener.
        helper?.addOnClickListener(R.id.ccl_container)

        val ivGacha = helper?.getView<ImageView>(R.id.iv_cover)

        ivGacha?.let {
            // A bitmap already held by the product is used in place of loading item.image.
            if (item.bitmap != null) {
                ivGacha.setImageBitmap(item.bitmap)
            } else {
                LoadImageUtils.loadImage(ivGacha, item.image)
            }
        }

        helper?.setText(R.id.tv_product_name, item.product_name)

        val tvPrice = helper?.getView<TextView>(R.id.tv_product_price)

        tvPrice?.let {
           if (!item.isSwap() && showPrice) {
               tvPrice.isVisible = true
               // Price text is the money label followed by ConvertUtil's formatting of item.price.
               val s = tvPrice.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
                       item.price
               )
               val builder = SpannableStringBuilder(s)
               val span = AbsoluteSizeSpan(
                       mContext.resources.getDimension(R.dimen.gacha_font_title_1)
                               .toInt()
               )
               // Only character 0 gets the gacha_font_title_1 size; the rest keeps the TextView's
               // own size.
               builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
               tvPrice.text = builder
           } else {
               tvPrice.isVisible = false
           }
        }

        if (showTime) {
            helper?.setGone(R.id.tv_time, true)
            // A null result from getGapTime becomes an empty string, which the else branch below
            // treats as timed out.
            var surplusTime = TimeUtils.getGapTime(item.expires) ?: ""
            // origin_state 2 and 3 put the same fixed label in the time line whatever source_type
            // is. Any other state shows the gap, or already_time_out when the gap is empty.
            when(item.origin_state){
                2 -> {
                    if(item.source_type == 4){
                        helper?.setText(R.id.tv_time, "欧气赏预售")
                    }else{
                        helper?.setText(R.id.tv_time, "欧气赏预售")
                    }

                }
                3 -> {
                    if(item.source_type == 4){
                        helper?.setText(R.id.tv_time, "欧气赏预售")
                    }else{
                        helper?.setText(R.id.tv_time, "欧气赏预售")
                    }
                }
                else -> {
                    if(TextUtils.isEmpty(surplusTime)){
                        helper?.setText(R.id.tv_time, mContext.getString(R.string.already_time_out))
                    }else{
                        helper?.setText(R.id.tv_time, surplusTime)
                    }

                }
            }

        }else{
            // With showTime off, the time line is GONE rather than just emptied.
            helper?.setGone(R.id.tv_time, false)
        }

    }


    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Dispatch uses the holder's view type, not item.itemType. An item whose class does not
        // match its slot, e.g. a BlockTitle in a product slot, is left unbound.
        when(helper?.itemViewType) {
            BradeLiaProductType.typeBradeLiaProduct -> {
                if (item is BradeLiaProduct) {
                    bindProduct(helper, item)
                }
            }
            BradeLiaProductType.typeTitle -> {
                val tvTitle =
                    helper?.getView<TextView>(R.id.tv_bradelia_title)

                if (item is BlockTitle) {
                    tvTitle?.apply {
                        text = item.title
                    }
                }
            }


        }
    }

}
