/*
 * Describes an about section with labels, links, text and optional media, and lets it pass through
 * Android parcels. Writing and reading must keep one field order: five strings, then a flag int,
 * then media only when the flag is 1.
 */
package com.landerel.maf.data.network.schemas

import android.os.Parcel
import android.os.Parcelable

class AboutSection(
    val ctaLabel: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    val readMore: String? = null,
    val description: String? = null,
    val media: Media? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Media is nullable, so a 0 or 1 marker is written first, and the reader checks it to know
     * whether media data follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ctaLabel)
        writeString(title)
        writeString(deeplink)
        writeString(readMore)
        writeString(description)
        if (media == null) {
            writeInt(0)
        } else {
            writeInt(1)
            media.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<AboutSection> {
        override fun createFromParcel(source: Parcel): AboutSection =
            AboutSection(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Media.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<AboutSection?> {
            return arrayOfNulls<AboutSection>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutSection> = Creator()
    }
}
