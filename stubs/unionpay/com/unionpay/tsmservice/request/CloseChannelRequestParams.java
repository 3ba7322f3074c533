/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.CloseChannelRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CloseChannelRequestParams extends RequestParams {

    public CloseChannelRequestParams() {
    }

    public CloseChannelRequestParams(Parcel in) {
        super(in);
    }
}
