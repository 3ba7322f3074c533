/*
 * Unmarshals GetVendorPayStatusRequestParams from a Parcel through its Parcel constructor and
 * allocates typed arrays of that type.
 */
package request.parcel;

public final class GetVendorPayStatusRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams createFromParcel(android.os.Parcel parcel) {
        // The creator keeps no state, so the result depends only on the given parcel.
        return new com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams[] newArray(int size) {
        // size null slots; negative size throws.
        return new com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams[size];
    }
}
