/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.QueryVendorPayStatusRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class QueryVendorPayStatusRequestParams extends RequestParams {

    public QueryVendorPayStatusRequestParams() {
    }

    public QueryVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
