/*
 * Response model for a welfare goods list. Each WelfareListBean holds an entry's stock, timing and
 * rewards. Its WelfareListDetailBean derives a coupon's label, description and deduction from its
 * type and discount.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.common.utils.ConvertUtil

class WelfareListResponse {
    val goods = arrayListOf<WelfareListBean>()

    class WelfareListDetailBean{
        val condition = 0
        val deduct = 0
        val type = 0
        val title = ""
        val discount = ""

        //true 运费券
        fun isFreeCoupon():Boolean{
            return type == CouponType.COUPON_FREE_POSTAGE
        }


        //true 专属券
        fun isExclusiveCoupon():Boolean{
            return type == CouponType.COUPON_EXCLUSIVE
        }
        //true:折扣
        fun isZheKou():Boolean{
            return discount.isNotBlank() && discount != "0"
        }
        // Free-postage coupons get a fixed label and discount coupons show the discount string.
        // All other coupons show deduct converted by ConvertUtil.convertPrice.
        fun getConponName():String{
            return if(isFreeCoupon()) "免"
            else if(discount.isNotBlank()&& discount != "0") discount
            else ConvertUtil.convertPrice(deduct).toString()
        }
        // A discount that is not blank and not "0" is read as tenths of condition still to pay.
        // For example, condition 10000 with discount "5" gives 10000 × (1 − 0.5) = 5000. If
        // discount fails to parse, runCatching drops the error and deduct is kept.
        fun getDeductV():Int{
            var  deductV = deduct
            if(discount.isNotBlank() && discount != "0"){
                kotlin.runCatching {
                    deductV = (condition * (1f - (discount.toFloat()/10)) ).toInt()
                }
            }
            return deductV
        }
        fun getCouponDesc():String{
            return if(isFreeCoupon()) "订单运费" else "满${ConvertUtil.convertPrice(condition)}可用"
        }
        fun getCouponTypeDesc():String{
            return if(isFreeCoupon()) "包邮" else if(isExclusiveCoupon()) "专属" else "欧券"
        }
    }
    /**
     * open_time and close_time are seconds, multiplied by 1000 to compare with the millisecond
     * clock. The open, closed and sold-out flags all require status 1, so any other status makes
     * them false.
     */
    class WelfareListBean {
        var status = 0
        val created_at = 0
        val description = ""
        val fragment = 0 //碎片数量
        val gold = 0     //元气值
        val goods_id = 0
        var goods_name = ""
        val goods_type = 0
        val id = 0
        val image = ""
        val luck = 0
        val points = 0   //积分
        val price = 0
        val rule_id = ""
        val sort = ""
        val time_limit = ""
        var quantity = 0        //数量
        val updated_at = 0
        val goods_detail = WelfareListDetailBean()
        var pager = 0
        var open_time = 0   //开始时间
        var close_time = 0  //结束时间

        val isCoupon get() = (goods_type == 2)

        //true 已开始
        val isOpen get() = (open_time * 1000L <= System.currentTimeMillis() &&  status == 1 )


        //true 结束
        val isClose get() = (System.currentTimeMillis() > close_time * 1000L && status == 1)


        //true 已抢完
        val isSaledFinished get() =(quantity <= 0 && status == 1)

    }
}
