/*
 * Union Pay order response whose pay type is always UnionPay and whose order info is the tn value.
 */
package cc.topop.sellevan.bean.responsebean;

import cc.topop.sellevan.bean.local.enumtype.PayType;

import org.jetbrains.annotations.NotNull;

/**
 * 银联支付订单数据部分
 */
public final class UPPayOrderResponse extends PlaceOrderResponse {
    public UPPayOrderResponse() {
        // The order info comes from getTn().
        super();
    }

    @NotNull
    @Override
    public PayType getRechargeType() {
        return PayType.UnionPay;
    }

    @NotNull
    @Override
    public String getOrdreInfo() {
        String data = getTn();
        // A null tn becomes an empty string so that the @NotNull contract holds.
        if (data == null) {
            data = "";
        }
        return data;
    }
}
