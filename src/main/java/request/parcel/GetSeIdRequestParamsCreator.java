/*
 * Builds GetSeIdRequestParams from a Parcel and allocates typed arrays of that type for Parcelable
 * unmarshalling.
 */
package request.parcel;

public final class GetSeIdRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.GetSeIdRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.GetSeIdRequestParams createFromParcel(android.os.Parcel parcel) {
        return new com.unionpay.tsmservice.mi.request.GetSeIdRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.GetSeIdRequestParams[] newArray(int size) {
        // A size of zero gives an empty array; otherwise the slots start null, and a negative size
        // throws.
        return new com.unionpay.tsmservice.mi.request.GetSeIdRequestParams[size];
    }
}
