/*
 * Parcelable.Creator for OnlinePaymentVerifyRequestParams, turning a Parcel back into an instance
 * and providing typed arrays of that type.
 */
package request.parcel;

public final class OnlinePaymentVerifyRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams createFromParcel(android.os.Parcel parcel) {
        // Each call produces a new object; this method reads nothing from the parcel itself.
        return new com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams[] newArray(int size) {
        // size null slots; negative size throws.
        return new com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams[size];
    }
}
