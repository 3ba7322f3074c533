/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CheckSSamsungPayRequestParams extends RequestParams {

    public CheckSSamsungPayRequestParams() {
    }

    public CheckSSamsungPayRequestParams(Parcel in) {
        super(in);
    }
}
