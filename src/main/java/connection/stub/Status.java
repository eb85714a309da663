/*
 * Parcelable holder of an integer status code and a Bundle of data. CREATOR rebuilds instances
 * through the Parcel constructor, which reads fields in the same order writeToParcel writes them.
 */
package connection.stub;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public int status;
    public Bundle data;

    public Status(Parcel in) {
        status = in.readInt();
        data = in.readBundle();
    }

    @Override
    public String toString() {
        return "Status{" + "mStatus=" + status + ", mData=" + data + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the Bundle to match the Parcel constructor; changing one order
        // without the other misaligns reads.
        dest.writeInt(status);
        dest.writeBundle(data);
    }

}
