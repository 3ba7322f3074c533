/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class ExchangeKeyRequestParams extends RequestParams {

    public ExchangeKeyRequestParams() {
    }

    public ExchangeKeyRequestParams(Parcel in) {
        super(in);
    }
}
