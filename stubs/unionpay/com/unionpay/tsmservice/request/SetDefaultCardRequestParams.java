/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.SetDefaultCardRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SetDefaultCardRequestParams extends RequestParams {

    public SetDefaultCardRequestParams() {
    }

    public SetDefaultCardRequestParams(Parcel in) {
        super(in);
    }
}
