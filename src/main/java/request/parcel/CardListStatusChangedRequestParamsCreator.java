/*
 * Parcelable.Creator for CardListStatusChangedRequestParams that builds instances from a Parcel
 * and allocates arrays of them.
 */
package request.parcel;

public final class CardListStatusChangedRequestParamsCreator implements android.os.Parcelable.Creator<com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams>{
    @Override
    public final com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams createFromParcel(android.os.Parcel parcel) {
        // The creator keeps no state, so one creator can serve any number of parcels; the
        // constructor does all the reading.
        return new com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams(parcel);
    }

    @Override
    public final com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams[] newArray(int size) {
        // Array of size nulls; negative size throws.
        return new com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams[size];
    }
}
