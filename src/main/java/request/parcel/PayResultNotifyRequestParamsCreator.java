/*
 * Restores PayResultNotifyRequestParams from Parcel data and allocates arrays of that type; all
 * field decoding lives in the params type.
 */
package request.parcel;

public final class PayResultNotifyRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams createFromParcel(android.os.Parcel parcel) {
        // Nothing is checked or cached here, so each call builds a fresh instance.
        return new com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams[] newArray(int size) {
        // Returns size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams[size];
    }
}
