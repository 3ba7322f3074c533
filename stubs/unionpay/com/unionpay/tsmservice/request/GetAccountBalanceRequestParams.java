/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetAccountBalanceRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAccountBalanceRequestParams extends RequestParams {

    public GetAccountBalanceRequestParams() {
    }

    public GetAccountBalanceRequestParams(Parcel in) {
        super(in);
    }
}
