/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.HideAppApplyRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class HideAppApplyRequestParams extends RequestParams {

    public HideAppApplyRequestParams() {
    }

    public HideAppApplyRequestParams(Parcel in) {
        super(in);
    }
}
