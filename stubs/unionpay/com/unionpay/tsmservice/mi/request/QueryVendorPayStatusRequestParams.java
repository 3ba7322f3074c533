/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class QueryVendorPayStatusRequestParams extends RequestParams {

    public QueryVendorPayStatusRequestParams() {
    }

    public QueryVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
