/*
 * Holds the sheet's Layout enum, which crosses a Parcel as its ordinal: writeToParcel writes one
 * int, and CREATOR turns it back into the constant at that index.
 */
package sheet;

import android.os.Parcel;
import android.os.Parcelable;

/** Layout details of the payment sheet. */
public class SheetDetails {

    /** How a control is laid out on the sheet. */
    public enum Layout implements Parcelable {
        NORMAL, SIMPLE;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Parcelable.Creator<Layout> CREATOR = new Parcelable.Creator<Layout>() {
            @Override
            public Layout createFromParcel(Parcel source) {
                // The int indexes values(), so SIMPLE written as 1 reads back as values()[1];
                // reordering constants changes what existing parcels decode to, and an
                // out-of-range int throws.
                return values()[source.readInt()];
            }

            @Override
            public Layout[] newArray(int size) {
                return new Layout[size];
            }
        };
    }
}
