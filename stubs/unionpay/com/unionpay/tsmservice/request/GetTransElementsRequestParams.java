/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetTransElementsRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetTransElementsRequestParams extends RequestParams {

    public GetTransElementsRequestParams() {
    }

    public GetTransElementsRequestParams(Parcel in) {
        super(in);
    }
}
