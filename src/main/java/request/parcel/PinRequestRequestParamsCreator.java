/*
 * Rebuilds PinRequestRequestParams from a Parcel and creates typed arrays, as a Parcelable.Creator
 * must.
 */
package request.parcel;

public final class PinRequestRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.PinRequestRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.PinRequestRequestParams createFromParcel(android.os.Parcel parcel) {
        return new com.unionpay.tsmservice.mi.request.PinRequestRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.PinRequestRequestParams[] newArray(int size) {
        // Slots start null, a size of 0 gives an empty array, and a negative size throws
        // NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.PinRequestRequestParams[size];
    }
}
