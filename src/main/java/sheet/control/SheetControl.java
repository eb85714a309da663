/*
 * Defines the base of every sheet control and the Parcel format they share: a type tag first, then
 * the id, then any subclass fields. Reading goes through CREATOR, which takes the tag off and
 * hands the rest to the matching subclass constructor, so constructors start at the id. Two
 * controls are equal when they are the same class with the same id and type.
 */
package sheet.control;

import android.os.Parcel;
import android.os.Parcelable;

public class SheetControl implements Parcelable {

    public ControlType type;
    public String controlId;

    /**
     * Expects the type tag to be consumed already and leaves type unset for the subclass to fill
     * in.
     */
    public SheetControl(Parcel in) {
        controlId = in.readString();
    }

    public SheetControl(ControlType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SheetControl that = (SheetControl) o;

        if (controlId != null ? !controlId.equals(that.controlId) : that.controlId != null) {
            return false;
        }
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // A null id or type counts as 0, so a control with both null hashes to 31 * 0 + 0 = 0.
        int result = controlId != null ? controlId.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, flags);
        dest.writeString(controlId);
    }

    public enum ControlType implements Parcelable {
        PLAINTEXT, AMOUNTBOX, ADDRESS, SPINNER;

        ControlType() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the position is stored, so reordering or inserting constants changes how
            // existing parcels read back.
            dest.writeInt(this.ordinal());
        }

        public static final Parcelable.Creator<ControlType> CREATOR
                = new Parcelable.Creator<ControlType>() {
            public ControlType createFromParcel(Parcel in) {
                // An index outside the constants throws ArrayIndexOutOfBoundsException.
                return ControlType.values()[in.readInt()];
            }

            public ControlType[] newArray(int size) {
                return new ControlType[size];
            }
        };


    }

    public static final Parcelable.Creator<SheetControl> CREATOR = new Parcelable.Creator<SheetControl>() {
        @Override
        public SheetControl createFromParcel(Parcel source) {
            // The tag is read here so that the subclass constructor below starts at the id.
            ControlType type = source.readParcelable(ControlType.class.getClassLoader());
            switch (type) {
                case PLAINTEXT:
                    return new PlaintextControl(source);
                case AMOUNTBOX:
                    return new AmountBoxControl(source);
                case ADDRESS:
                    return new AddressControl(source);
                case SPINNER:
                    return new SpinnerControl(source);
                default:
                    return new SheetControl(source);
            }
        }

        @Override
        public SheetControl[] newArray(int size) {
            return new SheetControl[size];
        }
    };
}
