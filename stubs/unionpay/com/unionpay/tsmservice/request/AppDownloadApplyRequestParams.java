/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AppDownloadApplyRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDownloadApplyRequestParams extends RequestParams {

    public AppDownloadApplyRequestParams() {
    }

    public AppDownloadApplyRequestParams(Parcel in) {
        super(in);
    }
}
