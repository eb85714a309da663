/*
 * Carries an option value, a label and an extras bundle across processes as a Parcelable that
 * CREATOR rebuilds on the receiving side.
 */
package app.payment.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import connection.stub.BaseCardRequest;

public class PaymentParcel implements Parcelable {
   public static final Creator<PaymentParcel> CREATOR = new Creator() {
      public Object createFromParcel(Parcel parcel) {
         return new PaymentParcel(parcel);
      }

      public Object[] newArray(int i) {
         return new PaymentParcel[i];
      }
   };
   public BaseCardRequest.Options type;
   public String label;
   public Bundle extras;

   public PaymentParcel() {
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Parcels are read back strictly in sequence with no field tags, so this write order must match
    * the Parcel constructor exactly.
    */
   public void writeToParcel(Parcel parcel, int i) {
      parcel.writeValue(type);
      parcel.writeString(label);
      parcel.writeBundle(extras);
   }

   public PaymentParcel(Parcel parcel) {
      // readValue needs the Options class loader to rebuild the value that writeValue stored; a
      // null type comes back as null.
      type = (BaseCardRequest.Options)parcel.readValue(BaseCardRequest.Options.class.getClassLoader());
      label = parcel.readString();
      this.extras = parcel.readBundle();
   }
}
