/*
 * Stand-in for the UnionPay TSM service request base (com.unionpay.tsmservice.request.RequestParams):
 * a Parcelable carrying an optional reserved Bundle.
 */
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RequestParams implements Parcelable {

    private Bundle reserve;

    public RequestParams() {
    }

    public RequestParams(Parcel in) {
        reserve = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getReserve() {
        return reserve;
    }

    public void setReserve(Bundle reserve) {
        this.reserve = reserve;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(reserve);
    }
}
