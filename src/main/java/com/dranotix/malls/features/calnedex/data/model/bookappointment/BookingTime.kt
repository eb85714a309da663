/*
 * Represents one bookable time slot as an observable Parcelable. The slot's Date and enabled flag
 * travel through the parcel, while the bindable selected flag notifies bound views when set. Two
 * formatters render the time with and without a space before the AM/PM marker.
 */
package com.dranotix.malls.features.calnedex.data.model.bookappointment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.ui.util.formatDate
import java.util.Date

@Keep
data class BookingTime(
    val timeSelected : Date,
    val enabled : Boolean = true
) : BaseObservable(), Parcelable {

    /**
     * Because selected is outside the constructor, it is not parcelled and not part of equals or
     * hashCode, so a recreated slot starts unselected.
     */
    @Bindable
    var selected = false
        set(value) {
            field = value
            // data-binding id of the selected property
            notifyPropertyChanged(126)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(timeSelected)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BookingTime> {
        override fun createFromParcel(parcel: Parcel): BookingTime {
            return BookingTime(
                parcel.readSerializable() as Date,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BookingTime?> {
            return arrayOfNulls(size)
        }
    }

    fun getBookingTimeText() =
        this.timeSelected.formatDate("hh:mma")

    fun getBookingRemoteTimeText() =
        this.timeSelected.formatDate("hh:mm a")
}
