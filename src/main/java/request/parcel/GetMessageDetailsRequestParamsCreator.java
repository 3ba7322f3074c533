/*
 * Recreates GetMessageDetailsRequestParams from a Parcel and hands out arrays of that type,
 * leaving field decoding to the params class.
 */
package request.parcel;

public final class GetMessageDetailsRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams createFromParcel(android.os.Parcel parcel) {
        // Each call returns a new instance built from the parcel's current read position.
        return new com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams[] newArray(int size) {
        // Returns size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams[size];
    }
}
