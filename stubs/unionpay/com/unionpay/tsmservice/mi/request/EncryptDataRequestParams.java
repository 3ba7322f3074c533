/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.EncryptDataRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class EncryptDataRequestParams extends RequestParams {

    public EncryptDataRequestParams() {
    }

    public EncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
