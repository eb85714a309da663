/*
 * Holds one Usp entry as a Parcelable, whose write order UspDataCreator follows when reading it
 * back.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UspData(
    val id: String? = null,
    val icon: String? = null,
    val order: Int? = null,
    val title: String? = null
) : Parcelable {

    /**
     * The title is written after the order flag and value, so the creator must read it last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(icon)
        // Presence flag (0 = null), followed by the value when present
        val order = this.order
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UspData> = UspDataCreator()
    }
}
