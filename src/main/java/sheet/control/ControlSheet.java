/*
 * Holds an ordered list of sheet controls that can travel through a Parcel and be searched by id.
 * Each control is written by its own writeToParcel and read back through SheetControl.CREATOR,
 * which picks the subclass from the leading type tag.
 */
package sheet.control;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ControlSheet implements Parcelable {

    public static final Parcelable.Creator<ControlSheet> CREATOR = new Parcelable.Creator<ControlSheet>() {
        @Override
        public ControlSheet createFromParcel(Parcel source) {
            return new ControlSheet(source);
        }

        @Override
        public ControlSheet[] newArray(int size) {
            return new ControlSheet[size];
        }
    };
    public List<SheetControl> controls = new ArrayList<>();

    public ControlSheet() {
    }

    /**
     * Returns the first control whose id equals controlId, or null if none does; a null controlId
     * throws, and controls with a null id never match.
     */
    public SheetControl getSheetControl(String controlId) {
        Objects.requireNonNull(controlId, "getSheetControl : You must set controlId.");
        for (SheetControl sc : controls) {
            if (controlId.equals(sc.controlId)) {
                return sc;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(controls);
    }

    public ControlSheet(Parcel in) {
        this.controls = in.createTypedArrayList(SheetControl.CREATOR);
    }
}
