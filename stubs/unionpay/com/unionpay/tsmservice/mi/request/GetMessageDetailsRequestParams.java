/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class GetMessageDetailsRequestParams extends RequestParams {

    public GetMessageDetailsRequestParams() {
    }

    public GetMessageDetailsRequestParams(Parcel in) {
        super(in);
    }
}
