/*
 * Holds one offer as a mutable data class that is built either from an OffersSchema network record
 * or from a Parcel, and serves it to the home feed and event lists through EventOffer and
 * EventItemWithDetails. The schema constructor flattens nested schema values, such as the store
 * and video, into plain fields. writeToParcel and the CREATOR companion work as a pair: the reader
 * takes values in exactly the order the writer emits them, so adding, removing or reordering a
 * field must change both together.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.events.adapter.EventListItems.EventItemWithDetails
import app.home.feed.EventOffer
import app.home.feed.EventOfferAdapter
import com.landerel.maf.data.network.schemas.ExtraFieldsOffer
import com.landerel.maf.data.network.schemas.ImageGallery
import com.landerel.maf.data.network.schemas.OffersSchema

@Keep
data class Offer(
    override var id: String,
    override var title: String,
    override var subtitle: String,
    override var storeId: String?,
    override var image: String?,
    var categoryId: String?,
    var categoryName: String?,
    override var contactNumber: String?,
    override val startAt: String?,
    override val endAt: String?,
    override var shortDescription: String?,
    override var description: String? = null,
    override val pdfUrl: String? = null,
    override val videoUrl: String? = null,
    override val videoThumbnailUrl: String? = null,
    override var isFavorite: Boolean? = false,
    override var htmlUrl: String? = null,
    override var imageGallery: List<ImageGallery>? = null,
    var extraFields: ExtraFieldsOffer? = null,
) : EventOffer<Offer>, Parcelable, EventItemWithDetails {

    override fun hasDetails(): Boolean {
        // Details exist when any of these four fields is non-null, even an empty string;
        // shortDescription, the video thumbnail and the image gallery do not count on their own.
        return pdfUrl != null || videoUrl != null || description != null || htmlUrl != null
    }

    override fun describeContents(): Int = 0

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All fifteen strings go out in constructor order, nulls included, because
        // createFromParcel reads them back by position, with no keys.
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(storeId)
        dest.writeString(image)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeString(contactNumber)
        dest.writeString(startAt)
        dest.writeString(endAt)
        dest.writeString(shortDescription)
        dest.writeString(description)
        dest.writeString(pdfUrl)
        dest.writeString(videoUrl)
        dest.writeString(videoThumbnailUrl)
        // Copied into a local because a var property cannot be smart-cast after the null check;
        // true is written as 1 then 1, false as 1 then 0, and null as a single 0.
        val favorite = isFavorite
        if (favorite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (favorite) 1 else 0)
        }
        dest.writeString(htmlUrl)
        val gallery = imageGallery
        if (gallery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many ImageGallery records
            // to read; an empty list is written as 1 then 0.
            dest.writeInt(gallery.size)
            for (galleryItem in gallery) {
                galleryItem.writeToParcel(dest, flags)
            }
        }
        val fields = extraFields
        if (fields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written last, matching the final argument that createFromParcel reads.
            fields.writeToParcel(dest, flags)
        }
    }

    /**
     * Null whenever extraFields is absent, so any code that orders offers by this value must
     * handle a missing value.
     */
    override val whatsHappeningOrder: Int?
        get() = extraFields?.whatsHappeningOrder

    /**
     * Returns this same instance, so the generic EventOffer item is the offer itself.
     */
    override val item: Offer
        get() = this

    override val itemType: EventOfferAdapter.EventType
        get() = EventOfferAdapter.EventType.OFFER

    /**
     * The !! on title and subtitle throws NullPointerException when the schema lacks either one;
     * storeId and the two video fields become null when the store schema or the video is missing.
     */
    constructor(schema: OffersSchema) : this(
        schema.id,
        schema.title!!,
        schema.subtitle!!,
        schema.getStoreSchema()?.id,
        schema.image,
        schema.categoryId,
        schema.categoryName,
        schema.contactNumber,
        schema.startAt,
        schema.endAt,
        schema.shortDescription,
        schema.description,
        schema.pdfUrl,
        schema.video?.url,
        schema.video?.thumbnail,
        schema.isFavorite,
        schema.htmlUrl,
        schema.imageGallery,
        schema.extraFields,
    )

    override val backgroundImage: String?
        get() = image

    /**
     * Every offer reports the same fixed color, whatever its data.
     */
    override val colorCode: String
        get() = "#e31f26"


    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Arguments are read in exactly the order writeToParcel wrote them; the !! on the
            // first three reads matches the non-null id, title and subtitle written there.
            return Offer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read before the items, as writeToParcel wrote it, and sets the
                    // list's initial capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<ImageGallery>(size)
                    for (index in 0 until size) {
                        list.add(ImageGallery.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else ExtraFieldsOffer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }


}
