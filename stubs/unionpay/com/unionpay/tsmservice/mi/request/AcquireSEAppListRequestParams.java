/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class AcquireSEAppListRequestParams extends RequestParams {

    public AcquireSEAppListRequestParams() {
    }

    public AcquireSEAppListRequestParams(Parcel in) {
        super(in);
    }
}
