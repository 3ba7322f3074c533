/*
 * Creator that unmarshals QueryVendorPayStatusRequestParams from a Parcel and allocates typed
 * arrays of that class.
 */
package request.parcel;

public final class QueryVendorPayStatusRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams createFromParcel(android.os.Parcel parcel) {
        // The parcel goes unchanged to the Parcel-taking constructor; this method does no checking
        // or caching.
        return new com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams[] newArray(int size) {
        // Array of size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams[size];
    }
}
