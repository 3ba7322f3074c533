/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.AcquireSEAppListRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AcquireSEAppListRequestParams extends RequestParams {

    public AcquireSEAppListRequestParams() {
    }

    public AcquireSEAppListRequestParams(Parcel in) {
        super(in);
    }
}
