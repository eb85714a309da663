// Stand-in for the Samsung Pay SDK's card info (the SDK is not served): a card brand the payment
// may use, as the service reads it from a parcel.
package app.wallet.sdk.client.service.connection.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo2 implements Parcelable {
    public final String brand;

    public CardInfo2(String brand) {
        this.brand = brand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
    }
}
