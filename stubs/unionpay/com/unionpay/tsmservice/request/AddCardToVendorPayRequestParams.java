/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AddCardToVendorPayRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AddCardToVendorPayRequestParams extends RequestParams {

    public AddCardToVendorPayRequestParams() {
    }

    public AddCardToVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
