/*
 * Rebuilds RequestParams from a Parcel through its Parcel constructor and allocates typed arrays
 * of that type.
 */
package request.parcel;

public final class RequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.RequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.RequestParams createFromParcel(android.os.Parcel parcel) {
        return new com.unionpay.tsmservice.mi.request.RequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.RequestParams[] newArray(int size) {
        // Elements start null, and a negative size throws NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.RequestParams[size];
    }
}
