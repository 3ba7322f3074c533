/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetAssociatedAppRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetAssociatedAppRequestParams extends RequestParams {

    public GetAssociatedAppRequestParams() {
    }

    public GetAssociatedAppRequestParams(Parcel in) {
        super(in);
    }
}
