/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.PreDownloadRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class PreDownloadRequestParams extends RequestParams {

    public PreDownloadRequestParams() {
    }

    public PreDownloadRequestParams(Parcel in) {
        super(in);
    }
}
