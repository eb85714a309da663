/*
 * Parcelable record of a pass's kind, reference and extras Bundle, with reference and extras
 * tagged by FieldMarker. CREATOR rebuilds instances through the Parcel constructor, which reads
 * fields in the order writeToParcel writes them.
 */
package wallet.model.card;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import connection.stub.FieldMarker;

import java.util.ArrayList;
import java.util.Arrays;

public class PassDetails implements Parcelable {
    private final static ArrayList<String> cardTypes =
            new ArrayList<>(Arrays.asList("PAYMENT", "CREDIT", "DEBIT", "VACCINE_PASS"));

    @FieldMarker
    public Bundle extras;


    public String kind;
    @FieldMarker
    public String reference;

    public static final Creator<PassDetails> CREATOR = new Creator<PassDetails>() {
        @Override
        public PassDetails createFromParcel(Parcel in) {
            return new PassDetails(in);
        }

        @Override
        public PassDetails[] newArray(int size) {
            return new PassDetails[size];
        }
    };


    /**
     * Reads the two strings first and then the Bundle, mirroring writeToParcel.
     */
    public PassDetails(Parcel in) {
        this.kind = in.readString();
        this.reference = in.readString();
        this.extras = in.readBundle();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes kind, reference, then extras; reordering these without updating the Parcel
     * constructor breaks round trips.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kind);
        dest.writeString(this.reference);
        dest.writeBundle(this.extras);
    }

}
