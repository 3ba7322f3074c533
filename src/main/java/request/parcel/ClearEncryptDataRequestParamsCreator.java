/*
 * Restores ClearEncryptDataRequestParams from a Parcel and creates typed arrays, leaving all field
 * reading to the type's own constructor.
 */
package request.parcel;

public final class ClearEncryptDataRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams createFromParcel(android.os.Parcel parcel) {
        // The creator holds no fields, so this call depends only on the parcel it receives.
        return new com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams[] newArray(int size) {
        // size null slots; a negative size throws NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams[size];
    }
}
