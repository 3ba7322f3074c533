/*
 * Creator that unmarshals EncryptDataRequestParams from a Parcel and provides arrays of that type
 * for Parcelable consumers.
 */
package request.parcel;

public final class EncryptDataRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.EncryptDataRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.EncryptDataRequestParams createFromParcel(android.os.Parcel parcel) {
        // This method does not reposition the parcel itself; the constructor reads from wherever
        // the parcel stands.
        return new com.unionpay.tsmservice.mi.request.EncryptDataRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.EncryptDataRequestParams[] newArray(int size) {
        // Returns size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.EncryptDataRequestParams[size];
    }
}
