/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AppUnlockRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppUnlockRequestParams extends RequestParams {

    public AppUnlockRequestParams() {
    }

    public AppUnlockRequestParams(Parcel in) {
        super(in);
    }
}
