/*
 * Parcelable.Creator for GetEncryptDataRequestParams: a parcel goes straight into the type's
 * Parcel constructor, and newArray supplies typed arrays.
 */
package request.parcel;

public final class GetEncryptDataRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams createFromParcel(android.os.Parcel parcel) {
        // Exceptions from the constructor are not caught here and reach the caller.
        return new com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams[] newArray(int size) {
        // size null slots; negative size throws.
        return new com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams[size];
    }
}
