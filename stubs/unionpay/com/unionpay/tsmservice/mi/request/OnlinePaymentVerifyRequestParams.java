/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class OnlinePaymentVerifyRequestParams extends RequestParams {

    public OnlinePaymentVerifyRequestParams() {
    }

    public OnlinePaymentVerifyRequestParams(Parcel in) {
        super(in);
    }
}
