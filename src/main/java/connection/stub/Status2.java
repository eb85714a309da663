package connection.stub;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Status2 implements Parcelable {
    public static final Creator<Status2> CREATOR = new Creator<Status2>() {
        @Override
        public Status2 createFromParcel(Parcel in) {
            return new Status2(in);
        }

        @Override
        public Status2[] newArray(int size) {
            return new Status2[size];
        }
    };
    public int status;
    public Bundle data;

    public Status2(Parcel in) {
        // Reads must mirror writeToParcel's order, status then data.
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
        // Changing this order breaks every reader, since parcels carry no field names.
        dest.writeInt(status);
        dest.writeBundle(data);
    }

}
