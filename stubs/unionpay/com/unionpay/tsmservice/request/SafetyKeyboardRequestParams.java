/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.SafetyKeyboardRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SafetyKeyboardRequestParams extends RequestParams {

    public SafetyKeyboardRequestParams() {
    }

    public SafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
