/*
 * Holds display settings for a JSON:API extraFields resource, including nested about and CTA
 * banner sections, and carries them across a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order. Each nullable number or section is
 * preceded by a presence flag, so the reader knows whether a value follows.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "extraFields")
data class ExtraFields(
    var ctaLabel: String? = null,
    var homeCarouselOrder: Int,
    var promoteToHomepage: Boolean,
    var showStorePopUpProducts: Boolean,
    var categorySectionOrder: Int?,
    var appsHomepageBannerImage: String? = null,
    var appShopOnlineOrder: Int? = null,
    var aboutSection: AboutSection? = null,
    var ctaBannerSection: CtaBannerSection? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtraFields> {
            // Any nonzero int reads as true. Each flag read decides whether the next read is a
            // value: a null categorySectionOrder leaves a lone 0, so the next read is
            // appsHomepageBannerImage.
            override fun createFromParcel(parcel: Parcel) = ExtraFields(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) AboutSection.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CtaBannerSection.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<ExtraFields>(size)
        }
    }

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(ctaLabel)
        writeInt(homeCarouselOrder)
        writeInt(if (promoteToHomepage) 1 else 0)
        writeInt(if (showStorePopUpProducts) 1 else 0)
        val categoryOrder = categorySectionOrder
        if (categoryOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryOrder)
        }
        writeString(appsHomepageBannerImage)
        val shopOnlineOrder = appShopOnlineOrder
        if (shopOnlineOrder == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(shopOnlineOrder)
        }
        val about = aboutSection
        if (about == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested section writes its own fields inline right after the flag, so
            // AboutSection.CREATOR must read exactly what it writes, or every later field shifts.
            about.writeToParcel(parcel, flags)
        }
        val ctaBanner = ctaBannerSection
        if (ctaBanner == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ctaBanner.writeToParcel(parcel, flags)
        }
    }
}
