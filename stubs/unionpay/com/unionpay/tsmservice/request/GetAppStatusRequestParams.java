/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetAppStatusRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppStatusRequestParams extends RequestParams {

    public GetAppStatusRequestParams() {
    }

    public GetAppStatusRequestParams(Parcel in) {
        super(in);
    }
}
