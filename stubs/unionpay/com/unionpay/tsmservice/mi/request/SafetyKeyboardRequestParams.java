/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class SafetyKeyboardRequestParams extends RequestParams {

    public SafetyKeyboardRequestParams() {
    }

    public SafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
