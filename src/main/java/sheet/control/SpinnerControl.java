/*
 * Carries a choice control through a Parcel as type tag, id, option list and selected value, read
 * back in that order.
 */
package sheet.control;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpinnerControl extends SheetControl implements Parcelable {

    public static final Creator<SpinnerControl> CREATOR = new Creator<SpinnerControl>() {

        @Override
        public SpinnerControl createFromParcel(Parcel source) {
            source.readParcelable(ControlType.class.getClassLoader());
            return new SpinnerControl(source);
        }

        @Override
        public SpinnerControl[] newArray(int size) {
            return new SpinnerControl[size];
        }

    };

    public List<ControlDetails> options = new ArrayList<>();
    public String selectedValue;
    /**
     * The listener is not written to the parcel, so a copy read back has none until one is
     * assigned.
     */
    public ControlSheetListener listener;

    public SpinnerControl(Parcel source) {
        super(source);
        // Each option is rebuilt with ControlDetails.CREATOR, and the list read replaces the
        // initial empty one.
        options = source.createTypedArrayList(ControlDetails.CREATOR);
        selectedValue = source.readString();

        type = ControlType.SPINNER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeString(controlId);
        dest.writeTypedList(options);
        dest.writeString(selectedValue);
    }

}
