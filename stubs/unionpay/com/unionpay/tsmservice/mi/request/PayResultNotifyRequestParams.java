/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class PayResultNotifyRequestParams extends RequestParams {

    public PayResultNotifyRequestParams() {
    }

    public PayResultNotifyRequestParams(Parcel in) {
        super(in);
    }
}
