/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.OpenChannelRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class OpenChannelRequestParams extends RequestParams {

    public OpenChannelRequestParams() {
    }

    public OpenChannelRequestParams(Parcel in) {
        super(in);
    }
}
