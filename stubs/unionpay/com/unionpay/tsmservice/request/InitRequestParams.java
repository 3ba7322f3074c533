/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.InitRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class InitRequestParams extends RequestParams {

    public InitRequestParams() {
    }

    public InitRequestParams(Parcel in) {
        super(in);
    }
}
