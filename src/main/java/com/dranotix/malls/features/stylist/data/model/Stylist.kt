/*
 * Stylist is read from JSON by Moshi and can also be passed between Android components as a
 * Parcelable, flattened by writeToParcel and rebuilt by StylistParcelCreator. A Parcel has no
 * field names, so both sides must handle fields in the same order and encoding, and adding a
 * property means changing both.
 */
package com.dranotix.malls.features.stylist.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.dranotix.malls.features.cyretor.data.model.Tags as Tag

@Keep
data class Stylist(
    @field:Json(name = "id") val id: String,
    @field:Json(name = "stylistName") val stylistName: String,
    @field:Json(name = "paragraph") val paragraph: String,
    @field:Json(name = "category") val category: String,
    @field:Json(name = "image") val image: String,
    @field:Json(name = "tags") val tags: List<Tag>,
    @field:Json(name = "isFeatured") val isFeatured: Boolean,
    @field:Json(name = "url") val url: String,
    @field:Json(name = "stylistOtherImages") val stylistOtherImages: List<String>
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(stylistName)
        parcel.writeString(paragraph)
        parcel.writeString(category)
        parcel.writeString(image)
        // The count goes first so the creator knows how many tags to read back, for example 2
        // followed by each tag's own data.
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeString(url)
        parcel.writeStringList(stylistOtherImages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stylist> = StylistParcelCreator()
    }

    class StylistParcelCreator : Parcelable.Creator<Stylist> {
        override fun createFromParcel(parcel: Parcel): Stylist {
            return Stylist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // Tags are written as a count followed by each tag
                parcel.readInt().let { count ->
                    ArrayList<Tag>(count).apply {
                        // Each tag is read as tag.writeToParcel wrote it: its id, then its title.
                        repeat(count) { add(Tag(parcel.readString()!!, parcel.readString()!!)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList() as List<String>,
            )
        }

        override fun newArray(size: Int): Array<Stylist?> {
            return arrayOfNulls(size)
        }
    }
}
