/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.ActivateVendorPayRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ActivateVendorPayRequestParams extends RequestParams {

    public ActivateVendorPayRequestParams() {
    }

    public ActivateVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
