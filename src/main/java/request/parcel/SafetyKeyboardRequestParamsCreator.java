/*
 * Parcelable.Creator for SafetyKeyboardRequestParams that rebuilds instances from Parcel data and
 * supplies arrays of that type.
 */
package request.parcel;

public final class SafetyKeyboardRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams createFromParcel(android.os.Parcel parcel) {
        // All reading is left to the type's Parcel constructor, and the creator itself holds no
        // state.
        return new com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams[] newArray(int size) {
        // Returns size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams[size];
    }
}
