/*
 * Rebuilds InitRequestParams from a Parcel through its Parcel constructor and allocates typed
 * arrays of that type.
 */
package request.parcel;

public final class InitRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.InitRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.InitRequestParams createFromParcel(android.os.Parcel parcel) {
        return new com.unionpay.tsmservice.mi.request.InitRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.InitRequestParams[] newArray(int size) {
        // A size of 0 yields an empty array, and a negative size throws.
        return new com.unionpay.tsmservice.mi.request.InitRequestParams[size];
    }
}
