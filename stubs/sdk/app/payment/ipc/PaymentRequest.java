// Stand-in for the Samsung Pay SDK's in-app payment request (the SDK is not served): the merchant,
// the order number and the amount, as the service reads them from a parcel.
package app.payment.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentRequest implements Parcelable {
    public final String merchantName;
    public final String orderNumber;
    public final String amount;

    public PaymentRequest(String merchantName, String orderNumber, String amount) {
        this.merchantName = merchantName;
        this.orderNumber = orderNumber;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantName);
        dest.writeString(orderNumber);
        dest.writeString(amount);
    }
}
