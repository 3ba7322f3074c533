/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetSeAppListRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSeAppListRequestParams extends RequestParams {

    public GetSeAppListRequestParams() {
    }

    public GetSeAppListRequestParams(Parcel in) {
        super(in);
    }
}
