/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class OnlinePaymentVerifyRequestParams extends RequestParams {

    public OnlinePaymentVerifyRequestParams() {
    }

    public OnlinePaymentVerifyRequestParams(Parcel in) {
        super(in);
    }
}
