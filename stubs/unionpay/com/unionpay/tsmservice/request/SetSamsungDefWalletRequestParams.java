/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.SetSamsungDefWalletRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SetSamsungDefWalletRequestParams extends RequestParams {

    public SetSamsungDefWalletRequestParams() {
    }

    public SetSamsungDefWalletRequestParams(Parcel in) {
        super(in);
    }
}
