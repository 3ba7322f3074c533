/*
 * Stand-in for the UnionPay TSM (mi) request parameters com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams.
 */
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class CardListStatusChangedRequestParams extends RequestParams {

    public CardListStatusChangedRequestParams() {
    }

    public CardListStatusChangedRequestParams(Parcel in) {
        super(in);
    }
}
