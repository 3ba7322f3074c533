/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class ClearEncryptDataRequestParams extends RequestParams {

    public ClearEncryptDataRequestParams() {
    }

    public ClearEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
