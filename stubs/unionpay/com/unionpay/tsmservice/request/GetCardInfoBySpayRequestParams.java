/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetCardInfoBySpayRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetCardInfoBySpayRequestParams extends RequestParams {

    public GetCardInfoBySpayRequestParams() {
    }

    public GetCardInfoBySpayRequestParams(Parcel in) {
        super(in);
    }
}
