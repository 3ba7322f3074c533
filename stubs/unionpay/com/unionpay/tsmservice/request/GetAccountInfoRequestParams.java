/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetAccountInfoRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAccountInfoRequestParams extends RequestParams {

    public GetAccountInfoRequestParams() {
    }

    public GetAccountInfoRequestParams(Parcel in) {
        super(in);
    }
}
