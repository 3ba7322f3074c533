/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetDefaultCardRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetDefaultCardRequestParams extends RequestParams {

    public GetDefaultCardRequestParams() {
    }

    public GetDefaultCardRequestParams(Parcel in) {
        super(in);
    }
}
