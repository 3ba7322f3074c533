/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AppDeleteRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDeleteRequestParams extends RequestParams {

    public AppDeleteRequestParams() {
    }

    public AppDeleteRequestParams(Parcel in) {
        super(in);
    }
}
