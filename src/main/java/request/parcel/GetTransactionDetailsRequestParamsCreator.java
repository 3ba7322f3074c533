/*
 * Parcelable.Creator that rebuilds GetTransactionDetailsRequestParams from a Parcel and allocates
 * arrays of that type.
 */
package request.parcel;

public final class GetTransactionDetailsRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams createFromParcel(android.os.Parcel parcel) {
        // No validation happens here; the returned object is exactly what the constructor builds
        // from the parcel.
        return new com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams[] newArray(int size) {
        // Array of size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams[size];
    }
}
