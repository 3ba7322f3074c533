/*
 * Recreates CancelPayRequestParams from a Parcel through its Parcel constructor and makes typed
 * arrays of that type.
 */
package request.parcel;

public final class CancelPayRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.CancelPayRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.CancelPayRequestParams createFromParcel(android.os.Parcel parcel) {
        return new com.unionpay.tsmservice.mi.request.CancelPayRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.CancelPayRequestParams[] newArray(int size) {
        // Every slot starts null, and a negative size throws NegativeArraySizeException.
        return new com.unionpay.tsmservice.mi.request.CancelPayRequestParams[size];
    }
}
