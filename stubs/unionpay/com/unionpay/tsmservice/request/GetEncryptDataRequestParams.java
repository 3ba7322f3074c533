/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetEncryptDataRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetEncryptDataRequestParams extends RequestParams {

    public GetEncryptDataRequestParams() {
    }

    public GetEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
