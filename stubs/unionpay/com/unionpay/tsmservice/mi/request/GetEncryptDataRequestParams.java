/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class GetEncryptDataRequestParams extends RequestParams {

    public GetEncryptDataRequestParams() {
    }

    public GetEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
