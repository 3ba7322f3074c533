/*
 * Holds three callbacks for exchange-shop list items: a see-more button that passes a nullable
 * type, and exchange buttons that pass the clicked coupon or product entry.
 */
package cc.topop.sellevan.common.callback

import cc.topop.sellevan.bean.responsebean.GetExchangeShopDetailResponseBean

class ExAdapterListener {

    interface OnSeeMoreBtnClickListener{
        fun onClickSeeMoreBtn(type:Int?)
    }

    interface OnCouponExBtnClickListener{
        fun onClickCouponExBtn(coupon:GetExchangeShopDetailResponseBean.CouponsEntity)
    }

    interface OnObjExBtnClickListener{
        fun onClickObjExBtn(product:GetExchangeShopDetailResponseBean.ProductsEntity)
    }
}
