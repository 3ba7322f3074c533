/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class AddCardToVendorPayRequestParams extends RequestParams {

    public AddCardToVendorPayRequestParams() {
    }

    public AddCardToVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
