/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetVendorPayStatusRequestParams extends RequestParams {

    public GetVendorPayStatusRequestParams() {
    }

    public GetVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
