/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSMSAuthCodeRequestParams extends RequestParams {

    public GetSMSAuthCodeRequestParams() {
    }

    public GetSMSAuthCodeRequestParams(Parcel in) {
        super(in);
    }
}
