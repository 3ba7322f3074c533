/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.InitRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class InitRequestParams extends RequestParams {

    public InitRequestParams() {
    }

    public InitRequestParams(Parcel in) {
        super(in);
    }
}
