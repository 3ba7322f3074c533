/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.GetSeIdRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class GetSeIdRequestParams extends RequestParams {

    public GetSeIdRequestParams() {
    }

    public GetSeIdRequestParams(Parcel in) {
        super(in);
    }
}
