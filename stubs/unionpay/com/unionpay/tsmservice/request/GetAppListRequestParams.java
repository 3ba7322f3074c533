/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetAppListRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAppListRequestParams extends RequestParams {

    public GetAppListRequestParams() {
    }

    public GetAppListRequestParams(Parcel in) {
        super(in);
    }
}
