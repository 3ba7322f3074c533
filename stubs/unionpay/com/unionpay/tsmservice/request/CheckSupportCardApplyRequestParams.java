/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.CheckSupportCardApplyRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CheckSupportCardApplyRequestParams extends RequestParams {

    public CheckSupportCardApplyRequestParams() {
    }

    public CheckSupportCardApplyRequestParams(Parcel in) {
        super(in);
    }
}
