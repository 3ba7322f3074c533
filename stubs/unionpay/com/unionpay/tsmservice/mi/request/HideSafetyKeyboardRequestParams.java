/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class HideSafetyKeyboardRequestParams extends RequestParams {

    public HideSafetyKeyboardRequestParams() {
    }

    public HideSafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
