/*
 * Models one time slot read from JSON. It exposes a bindable selection flag and a start-end label,
 * and it parcels only its two timestamps.
 */
package com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ui.util.formatDate
import app.ui.util.parseDate
import com.squareup.moshi.Json
import java.util.Calendar

data class AvailableTimeSlot(
    @field:Json(name = "startTime") val startTime: String? = null,
    @field:Json(name = "endTime") val endTime: String? = null,
) : BaseObservable(), Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode and the parcel ignore it, and each new
     * or unparceled slot starts unselected.
     */
    @get:Bindable
    @Transient
    var selected: Boolean = false
        set(value) {
            field = value
            // data binding id of the selected property
            notifyPropertyChanged(126)
        }

    /**
     * Parses each timestamp with an offset-aware pattern in the device's current time zone and
     * joins the HH:mm forms with "- ", so a slot from 09:00 to 09:30 reads "09:00- 09:30".
     */
    val availableTimeSlotLabel: String
        get() = "${
            startTime.parseDate("yyyy-MM-dd'T'HH:mm:ssX", timeZone = Calendar.getInstance().timeZone)
                .formatDate("HH:mm")
        }- ${
            endTime.parseDate("yyyy-MM-dd'T'HH:mm:ssX", timeZone = Calendar.getInstance().timeZone)
                .formatDate("HH:mm")
        }"

    companion object CREATOR : Parcelable.Creator<AvailableTimeSlot> {
        override fun createFromParcel(parcel: Parcel): AvailableTimeSlot {
            return AvailableTimeSlot(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AvailableTimeSlot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }
}
