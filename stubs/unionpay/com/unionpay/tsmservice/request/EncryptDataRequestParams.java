/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.EncryptDataRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class EncryptDataRequestParams extends RequestParams {

    public EncryptDataRequestParams() {
    }

    public EncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
