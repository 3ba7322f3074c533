/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.CancelPayRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class CancelPayRequestParams extends RequestParams {

    public CancelPayRequestParams() {
    }

    public CancelPayRequestParams(Parcel in) {
        super(in);
    }
}
