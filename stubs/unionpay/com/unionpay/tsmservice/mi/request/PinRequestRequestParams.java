/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.PinRequestRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class PinRequestRequestParams extends RequestParams {

    public PinRequestRequestParams() {
    }

    public PinRequestRequestParams(Parcel in) {
        super(in);
    }
}
