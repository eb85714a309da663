/*
 * Holds event-page settings for a JSON:API extraFields resource and carries them across a Parcel,
 * writing and reading its five fields in one fixed order.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "extraFields")
data class ExtraFieldsEvent(
    var ctaLabel: String? = null,
    var homeCarouselOrder: Int,
    var promoteToEventsHomepage: Boolean,
    var appsHomepageBannerImage: String? = null,
    var whatsHappeningOrder: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraFieldsEvent> {
            // The last read is a flag: 0 yields null with no further read, while a nonzero flag
            // reads the order value, matching the one or two ints that writeToParcel emits.
            override fun createFromParcel(parcel: Parcel) = ExtraFieldsEvent(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtraFieldsEvent>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ctaLabel)
        writeInt(homeCarouselOrder)
        writeInt(if (promoteToEventsHomepage) 1 else 0)
        writeString(appsHomepageBannerImage)
        // Presence flag only when a value follows; a lone 0 marks null.
        if (whatsHappeningOrder != null) writeInt(1)
        // A null value writes only the 0 that reads back as absent, while a value of 5 gives the
        // parcel 1 and then 5.
        writeInt(whatsHappeningOrder ?: 0)
    }
}
