/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetTransactionDetailsRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetTransactionDetailsRequestParams extends RequestParams {

    public GetTransactionDetailsRequestParams() {
    }

    public GetTransactionDetailsRequestParams(Parcel in) {
        super(in);
    }
}
