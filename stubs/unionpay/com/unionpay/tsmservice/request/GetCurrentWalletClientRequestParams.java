/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetCurrentWalletClientRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetCurrentWalletClientRequestParams extends RequestParams {

    public GetCurrentWalletClientRequestParams() {
    }

    public GetCurrentWalletClientRequestParams(Parcel in) {
        super(in);
    }
}
