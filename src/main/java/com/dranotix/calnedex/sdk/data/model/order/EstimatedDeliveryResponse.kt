/*
 * Wraps an optional EstimatedDeliveryData, which Gson fills from the JSON key data. It writes the
 * value into a Parcel behind a presence int and reads it back the same way.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstimatedDeliveryResponse(
    @SerializedName("data")
    val data: EstimatedDeliveryData? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EstimatedDeliveryResponse> {
        override fun createFromParcel(parcel: Parcel): EstimatedDeliveryResponse {
            // A present value goes straight to EstimatedDeliveryData.CREATOR, since writeToParcel
            // appends only its fields after the 1. Both sides must therefore agree on that nested
            // layout.
            return EstimatedDeliveryResponse(
                if (parcel.readInt() == 0) null else EstimatedDeliveryData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EstimatedDeliveryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
