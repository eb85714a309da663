/*
 * Holds a delivery estimate label and a numeric flag, which Gson fills from the JSON keys in the
 * annotations, and copies both into a Parcel and back in a fixed order.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstimatedDeliveryData(
    @SerializedName("estimatedDeliveryLabel")
    val estimatedDeliveryLabel: String? = null,
    @SerializedName("estimatedDeliveryFlag")
    val estimatedDeliveryFlag: Long? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EstimatedDeliveryData> {
        override fun createFromParcel(parcel: Parcel): EstimatedDeliveryData {
            // Reads the label, then the flag's presence int, in the order writeToParcel wrote
            // them. A null label with flag 2 is stored as a null string, then 1, then 2.
            return EstimatedDeliveryData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EstimatedDeliveryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null itself, so the label needs no presence int.
        parcel.writeString(estimatedDeliveryLabel)
        // A leading 0 marks a null value, 1 a present one
        if (estimatedDeliveryFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(estimatedDeliveryFlag)
        }
    }
}
