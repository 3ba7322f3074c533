/*
 * Renders a coupon card: the price, the "full can use" text, and a type label, colour and
 * background taken from CouponType for the given type. setData fills the plain values first and
 * then overrides them for two label values. setBigText enlarges the fonts and the message margins
 * for a larger card. setTextSize changes only the threshold text, in pixels.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.setBottomMarginCon
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.ext.viewExt.setRightMarginCon
import cc.topop.sellevan.common.utils.DensityUtil

/**
 * <p>描述：通用样式优惠券view</p>
 */
class CouponGeneralView(context: Context,attrs: AttributeSet?) : FrameLayout(context,attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_coupon_general_view,this)
    }

    fun setBigText(){
        // The textSize property takes scaled sp units, so 32f means 32sp, unlike the pixel unit
        // used in setTextSize.
        findViewById<TextView>(R.id.iv_coupon_title)!!.textSize = 32f
        findViewById<TextView>(R.id.priceFlag)!!.textSize = 36f
        findViewById<TextView>(R.id.tv_coupon_general_price)!!.textSize = 64f
        findViewById<TextView>(R.id.tv_coupon_can_use)!!.textSize = 32f
        findViewById<TextView>(R.id.tv_coupon_general_msg)!!.textSize = 32f

        // 6dp is converted to device pixels once and reused for the left, bottom and right margins
        // of the message.
        val marginLR = DensityUtil.dip2px(context,6f)
        findViewById<TextView>(R.id.tv_coupon_general_msg)!!.setLeftMarginCon(marginLR)
        findViewById<TextView>(R.id.tv_coupon_general_msg)!!.setBottomMarginCon(marginLR)
        findViewById<TextView>(R.id.tv_coupon_general_msg)!!.setRightMarginCon(marginLR)

    }

    fun setData(priceStr: String,fullCanUseValueStr:String,type:Int){
        findViewById<TextView>(R.id.tv_coupon_general_price)!!.text = priceStr
        findViewById<TextView>(R.id.tv_coupon_can_use)!!.text = fullCanUseValueStr
        // The pair's first value is the label text and its second value is the colour passed to
        // setTextColor.
        val result = CouponType.getTypeDesc(type)
        findViewById<TextView>(R.id.tv_coupon_general_msg)!!.text = result.first
        findViewById<TextView>(R.id.tv_coupon_general_msg)!!.setTextColor(result.second)
        findViewById<View>(R.id.iv_coupon_general)!!.background = CouponType.getStoreCouponItemBg(type)
        // The branch matches the label string exactly. For this label the price becomes "免", the
        // currency flag is hidden and the threshold text reads "订单运费".
        if("包邮券" == result.first){
            findViewById<TextView>(R.id.tv_coupon_general_price)!!.text = "免"
            findViewById<TextView>(R.id.priceFlag)!!.gone()
            findViewById<TextView>(R.id.tv_coupon_can_use)!!.text = "订单运费"
        }else if("通用券" == result.first){
            // Only the text is replaced; the colour from result.second stays.
            findViewById<TextView>(R.id.tv_coupon_general_msg)!!.text = "欧券"
        }
    }

    /**
     * 设置满多少可用textview字体大小
     */
    fun setTextSize(size:Float){
        // COMPLEX_UNIT_PX treats size as raw pixels, so callers must pass an already converted
        // value.
        findViewById<TextView>(R.id.tv_coupon_can_use)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
    }


}
