/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.ClearEncryptDataRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ClearEncryptDataRequestParams extends RequestParams {

    public ClearEncryptDataRequestParams() {
    }

    public ClearEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
