/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class GetTransactionDetailsRequestParams extends RequestParams {

    public GetTransactionDetailsRequestParams() {
    }

    public GetTransactionDetailsRequestParams(Parcel in) {
        super(in);
    }
}
