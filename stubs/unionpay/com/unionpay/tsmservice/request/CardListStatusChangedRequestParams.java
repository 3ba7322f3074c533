/*
 * Stand-in for the UnionPay TSM service request parameters com.unionpay.tsmservice.request.CardListStatusChangedRequestParams.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CardListStatusChangedRequestParams extends RequestParams {

    public CardListStatusChangedRequestParams() {
    }

    public CardListStatusChangedRequestParams(Parcel in) {
        super(in);
    }
}
