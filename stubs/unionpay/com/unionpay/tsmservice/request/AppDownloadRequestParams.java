/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AppDownloadRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDownloadRequestParams extends RequestParams {

    public AppDownloadRequestParams() {
    }

    public AppDownloadRequestParams(Parcel in) {
        super(in);
    }
}
