/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.UniteRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class UniteRequestParams extends RequestParams {

    public UniteRequestParams() {
    }

    public UniteRequestParams(Parcel in) {
        super(in);
    }
}
