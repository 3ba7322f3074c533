/*
 * Rebuilds ExchangeKeyRequestParams from Parcel data and allocates typed arrays, meeting the
 * Parcelable.Creator contract with no state of its own.
 */
package request.parcel;

public final class ExchangeKeyRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams createFromParcel(android.os.Parcel parcel) {
        // A fresh object is constructed on every call; nothing is cached or reused.
        return new com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams[] newArray(int size) {
        // Slots start null; negative size throws NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams[size];
    }
}
