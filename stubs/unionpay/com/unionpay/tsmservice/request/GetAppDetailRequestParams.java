/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetAppDetailRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppDetailRequestParams extends RequestParams {

    public GetAppDetailRequestParams() {
    }

    public GetAppDetailRequestParams(Parcel in) {
        super(in);
    }
}
