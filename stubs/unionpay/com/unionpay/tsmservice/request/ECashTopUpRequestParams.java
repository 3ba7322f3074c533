/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.ECashTopUpRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ECashTopUpRequestParams extends RequestParams {

    public ECashTopUpRequestParams() {
    }

    public ECashTopUpRequestParams(Parcel in) {
        super(in);
    }
}
