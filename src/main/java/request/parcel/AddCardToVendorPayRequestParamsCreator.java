/*
 * Implements Parcelable.Creator for AddCardToVendorPayRequestParams: one method rebuilds an
 * instance from a Parcel, and the other sizes a typed array.
 */
package request.parcel;

public final class AddCardToVendorPayRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams createFromParcel(android.os.Parcel parcel) {
        // The parcel is passed unchanged to the Parcel-taking constructor, which does all the
        // reading.
        return new com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams[] newArray(int size) {
        // Returns size null slots; negative size throws NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams[size];
    }
}
