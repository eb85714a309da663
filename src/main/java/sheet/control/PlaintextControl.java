/*
 * Carries a plain text control through a Parcel as type tag, id and details, read back in that
 * order.
 */
package sheet.control;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaintextControl extends SheetControl implements Parcelable {

    public static final Creator<PlaintextControl> CREATOR = new Creator<PlaintextControl>() {

        @Override
        public PlaintextControl createFromParcel(Parcel source) {
            // Drops the leading type tag, as SheetControl.CREATOR does before dispatching, so the
            // constructor begins at the id.
            source.readParcelable(ControlType.class.getClassLoader());
            return new PlaintextControl(source);
        }

        @Override
        public PlaintextControl[] newArray(int size) {
            return new PlaintextControl[size];
        }

    };

    public ControlDetails details;

    public PlaintextControl(Parcel source) {
        super(source);
        details = source.readParcelable(ControlDetails.class.getClassLoader());

        // Set after reading because the base Parcel constructor only reads the id.
        type = ControlType.PLAINTEXT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeString(controlId);
        dest.writeParcelable(details, flags);
    }

}
