/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.SendApduRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SendApduRequestParams extends RequestParams {

    public SendApduRequestParams() {
    }

    public SendApduRequestParams(Parcel in) {
        super(in);
    }
}
