/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.HideSafetyKeyboardRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class HideSafetyKeyboardRequestParams extends RequestParams {

    public HideSafetyKeyboardRequestParams() {
    }

    public HideSafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
