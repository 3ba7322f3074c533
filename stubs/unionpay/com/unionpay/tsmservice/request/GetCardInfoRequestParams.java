/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetCardInfoRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetCardInfoRequestParams extends RequestParams {

    public GetCardInfoRequestParams() {
    }

    public GetCardInfoRequestParams(Parcel in) {
        super(in);
    }
}
