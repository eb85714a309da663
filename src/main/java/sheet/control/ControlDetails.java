/*
 * Carries a sheet control's extras Bundle across a Parcel: writeToParcel writes only that Bundle,
 * and CREATOR rebuilds through the Parcel constructor, which reads it back.
 */
package sheet.control;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Display details of a sheet control, with its extras. */
public class ControlDetails implements Parcelable {

    public static final Parcelable.Creator<ControlDetails> CREATOR = new Parcelable.Creator<ControlDetails>() {
        @Override
        public ControlDetails createFromParcel(Parcel source) {
            return new ControlDetails(source);
        }

        @Override
        public ControlDetails[] newArray(int size) {
            return new ControlDetails[size];
        }
    };

    public Bundle extras;

    public ControlDetails() {
    }

    public ControlDetails(Parcel in) {
        // Giving this class's loader lets custom Parcelable values inside the Bundle be found when
        // it is unpacked; a null Bundle written by writeBundle reads back as null.
        extras = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
