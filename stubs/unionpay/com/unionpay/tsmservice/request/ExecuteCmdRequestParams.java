/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.ExecuteCmdRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ExecuteCmdRequestParams extends RequestParams {

    public ExecuteCmdRequestParams() {
    }

    public ExecuteCmdRequestParams(Parcel in) {
        super(in);
    }
}
