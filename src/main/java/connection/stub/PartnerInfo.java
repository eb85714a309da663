/*
 * Parcelable pair of a service id and a Bundle, written and read in that fixed order so a
 * PartnerInfo can cross a Binder call.
 */
package connection.stub;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PartnerInfo implements Parcelable {
   /**
    * Android's Parcelable machinery looks up this static CREATOR to rebuild instances, and it
    * delegates to the Parcel constructor.
    */
   public static final Creator<PartnerInfo> CREATOR = new Creator<PartnerInfo>() {
      @Override
      public PartnerInfo createFromParcel(Parcel parcel) {
         return new PartnerInfo(parcel);
      }

      @Override
      public PartnerInfo[] newArray(int size) {
         return new PartnerInfo[size];
      }
   };
   public String serviceId;
   public Bundle data;

   public PartnerInfo(String serviceId, Bundle data) {
      this.serviceId = serviceId;
      this.data = data;
   }

   /**
    * The reads must follow writeToParcel's order, string first and then bundle, or the fields
    * would be misread.
    */
   public PartnerInfo(Parcel parcel) {
      this.serviceId = parcel.readString();
      this.data = parcel.readBundle();
   }

   @Override
   public int describeContents() {
      // Zero declares that the contents hold no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.serviceId);
      parcel.writeBundle(this.data);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PartnerInfo{serviceId='");
      builder.append(this.serviceId).append('\'').append(", data=");
      return builder.append(this.data).append('}').toString();
   }
}
