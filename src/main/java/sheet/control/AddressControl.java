/*
 * Carries an address control of a payment sheet through a Parcel as type tag, id, mode, details
 * and layout, read back in that order. Reading assumes the type tag is already consumed, by
 * SheetControl.CREATOR or by this class's own creator, so the constructor starts at the id.
 */
package sheet.control;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.payment.ipc.sheet.PaymentSheetAddress;
import sheet.SheetDetails;

public class AddressControl extends SheetControl implements Parcelable {

    public static final Creator<AddressControl> CREATOR = new Creator<AddressControl>() {

        @Override
        public AddressControl createFromParcel(Parcel source) {
            // Drops the leading type tag so the constructor begins at the id.
            source.readParcelable(ControlType.class.getClassLoader());
            return new AddressControl(source);
        }

        @Override
        public AddressControl[] newArray(int size) {
            return new AddressControl[size];
        }

    };
    public int displayOption;
    public ControlDetails details;
    public SheetDetails.Layout layout;

    public int mode;

    /** Whether this control holds the billing or the shipping address, and that address. */
    public PaymentSheetAddress.AddressType addressType;
    public PaymentSheetAddress.Address address;

    public ControlSheetListener listener;

    public AddressControl(Parcel source) {
        super(source);

        // These reads must follow the order used in writeToParcel: mode, then details, then
        // layout.
        mode = source.readInt();
        details = source.readParcelable(ControlDetails.class.getClassLoader());
        layout = source.readParcelable(SheetDetails.Layout.class.getClassLoader());

        Bundle extras;
        // displayOption is never written itself; it is rebuilt from the details extras and stays 0
        // when there are none.
        if ((extras = details.extras) != null) {
            displayOption = extras.getInt("extra_display_option");
        }

        // The base Parcel constructor only reads the id, so each subclass sets type itself after
        // reading.
        type = ControlType.ADDRESS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeString(controlId);
        dest.writeInt(mode);
        dest.writeParcelable(details, flags);
        dest.writeParcelable(layout, flags);
    }

}
