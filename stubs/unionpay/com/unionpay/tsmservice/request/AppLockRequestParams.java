/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AppLockRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppLockRequestParams extends RequestParams {

    public AppLockRequestParams() {
    }

    public AppLockRequestParams(Parcel in) {
        super(in);
    }
}
