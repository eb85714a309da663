/*
 * Holds carousel placement settings and parcels them as one string followed by three nullable
 * values, each written as a presence int and then its value. createFromParcel must read in exactly
 * this order, because a missing or extra readInt shifts every later field. whatsHappeningOrder
 * defaults to null, so a caller may build the class with three arguments.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CarouselInfo(
    var carouselCtaLabel: String?,
    var homeCarouselOrder: Int?,
    var promoteToCarousel: Boolean?,
    var whatsHappeningOrder: Int? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carouselCtaLabel)
        // Each nullable value: presence flag, then the value
        val homeCarouselOrder = homeCarouselOrder
        if (homeCarouselOrder == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(homeCarouselOrder)
        }
        val promoteToCarousel = promoteToCarousel
        if (promoteToCarousel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean travels as an int, 1 for true and 0 for false; the reader maps any
            // nonzero value to true.
            parcel.writeInt(if (promoteToCarousel) 1 else 0)
        }
        val whatsHappeningOrder = whatsHappeningOrder
        if (whatsHappeningOrder == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(whatsHappeningOrder)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarouselInfo> {
            // Example: after the string, the ints 1,5,0,1,2 give homeCarouselOrder 5,
            // promoteToCarousel null and whatsHappeningOrder 2.
            override fun createFromParcel(parcel: Parcel) = CarouselInfo(
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<CarouselInfo>(size)
        }
    }
}
