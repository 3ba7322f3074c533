/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetMessageDetailsRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetMessageDetailsRequestParams extends RequestParams {

    public GetMessageDetailsRequestParams() {
    }

    public GetMessageDetailsRequestParams(Parcel in) {
        super(in);
    }
}
