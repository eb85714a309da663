/*
 * Carries an offer's "extraFields" JSON:API attributes and passes them through an Android Parcel.
 * writeToParcel and the Creator must keep the same field order, because a Parcel is read back by
 * position.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "extraFields")
data class ExtraFieldsOffer(
    var ctaLabel: String? = null,
    var homeCarouselOrder: Int,
    var promoteToOffersHomepage: Boolean,
    var appsHomepageBannerImage: String? = null,
    var whatsHappeningOrder: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraFieldsOffer> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaLabel)
        parcel.writeInt(homeCarouselOrder)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (promoteToOffersHomepage) 1 else 0)
        parcel.writeString(appsHomepageBannerImage)
        // Presence flag (1/0) followed by the value when set
        whatsHappeningOrder?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

    }

    class Creator : Parcelable.Creator<ExtraFieldsOffer> {
        override fun createFromParcel(parcel: Parcel): ExtraFieldsOffer {
            return ExtraFieldsOffer(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExtraFieldsOffer?> {
            return arrayOfNulls(size)
        }
    }
}
