/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetSeIdRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSeIdRequestParams extends RequestParams {

    public GetSeIdRequestParams() {
    }

    public GetSeIdRequestParams(Parcel in) {
        super(in);
    }
}
