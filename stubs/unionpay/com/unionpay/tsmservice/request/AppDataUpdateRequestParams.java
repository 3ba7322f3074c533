/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AppDataUpdateRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDataUpdateRequestParams extends RequestParams {

    public AppDataUpdateRequestParams() {
    }

    public AppDataUpdateRequestParams(Parcel in) {
        super(in);
    }
}
