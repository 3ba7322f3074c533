/*
 * Turns Parcel data back into AcquireSEAppListRequestParams and allocates empty arrays of that
 * type, as a Parcelable.Creator.
 */
package request.parcel;

public final class AcquireSEAppListRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams createFromParcel(android.os.Parcel parcel) {
        // All reading is delegated to the type's Parcel constructor; nothing is checked here, so
        // even a null parcel is passed straight on.
        return new com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams[] newArray(int size) {
        // Slots start null; a negative size throws NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams[size];
    }
}
