/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class GetVendorPayStatusRequestParams extends RequestParams {

    public GetVendorPayStatusRequestParams() {
    }

    public GetVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
