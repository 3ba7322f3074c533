/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.SendCustomDataRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SendCustomDataRequestParams extends RequestParams {

    public SendCustomDataRequestParams() {
    }

    public SendCustomDataRequestParams(Parcel in) {
        super(in);
    }
}
