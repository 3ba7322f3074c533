/*
 * Creator for HideSafetyKeyboardRequestParams: it rebuilds an instance from a Parcel and supplies
 * typed arrays, as Parcelable.Creator demands.
 */
package request.parcel;

public final class HideSafetyKeyboardRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams createFromParcel(android.os.Parcel parcel) {
        // Construction, and any exception it throws, passes straight through to the caller.
        return new com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams[] newArray(int size) {
        // Returns size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams[size];
    }
}
