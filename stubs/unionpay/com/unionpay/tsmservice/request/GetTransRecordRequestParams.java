/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetTransRecordRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetTransRecordRequestParams extends RequestParams {

    public GetTransRecordRequestParams() {
    }

    public GetTransRecordRequestParams(Parcel in) {
        super(in);
    }
}
