/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.StartCardApplyRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class StartCardApplyRequestParams extends RequestParams {

    public StartCardApplyRequestParams() {
    }

    public StartCardApplyRequestParams(Parcel in) {
        super(in);
    }
}
