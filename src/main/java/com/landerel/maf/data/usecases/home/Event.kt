/*
 * Holds one event for display and carries it between Android components as a Parcelable. The
 * secondary constructor maps a network EventSchema into this model, and the computed properties
 * adapt it to the feed, list and detail interfaces it implements. writeToParcel and
 * createFromParcel must stay in step: the reader consumes values in exactly the order and shape
 * the writer emits them, so adding or reordering a field means changing both.
 */
package com.landerel.maf.data.usecases.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.events.adapter.EventListItems
import app.eventdetails.EventOfferDetail
import app.home.feed.EventOffer
import app.home.feed.EventOfferAdapter
import com.landerel.maf.data.network.schemas.EventSchema
import com.landerel.maf.data.network.schemas.ExtraFieldsEvent
import com.landerel.maf.data.network.schemas.ImageGallery

@Keep
data class Event(
    override var id: String,
    override var title: String,
    override var subtitle: String,
    override var image: String?,
    override var description: String?,
    override val startAt: String?,
    override val endAt: String?,
    override var shortDescription: String?,
    override val pdfUrl: String?,
    override val videoUrl: String?,
    override val videoThumbnailUrl: String?,
    override var storeId: String? = null,
    override var contactNumber: String? = null,
    override var isFavorite: Boolean? = false,
    override var htmlUrl: String? = null,
    override var imageGallery: List<ImageGallery>? = null,
    var extraFields: ExtraFieldsEvent? = null
) : EventOffer<Event>,
    Parcelable,
    EventListItems.EventItemWithDetails,
    EventOfferDetail {

    override val backgroundImage get() = image
    /**
     * The generic EventOffer<Event> contract hands back the event itself, so feed code can get the
     * concrete type without casting.
     */
    override val item: Event get() = this
    override val itemType get() = EventOfferAdapter.EventType.EVENT

    override val whatsHappeningOrder get() = extraFields?.whatsHappeningOrder
    override val colorCode get() = "#ce993e"

    /**
     * Throws if the schema has no name or subtitle. storeId and contactNumber are not copied from
     * the schema and keep their null defaults.
     */
    constructor(schema: EventSchema) : this(
        id = schema.id,
        title = schema.name!!,
        subtitle = schema.subtitle!!,
        image = schema.image,
        description = schema.description,
        startAt = schema.startAt,
        endAt = schema.endAt,
        shortDescription = schema.shortDescription,
        pdfUrl = schema.pdfUrl,
        videoUrl = schema.video?.url,
        videoThumbnailUrl = schema.video?.thumbnail,
        imageGallery = schema.imageGallery,
        isFavorite = schema.isFavorite,
        htmlUrl = schema.htmlUrl,
        extraFields = schema.extraFields
    )

    /**
     * Only non-null is checked, so an empty description string still counts as having details.
     */
    override fun hasDetails(): Boolean {
        return pdfUrl != null || videoUrl != null || description != null
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeString(image)
            writeString(description)
            writeString(startAt)
            writeString(endAt)
            writeString(shortDescription)
            writeString(pdfUrl)
            writeString(videoUrl)
            writeString(videoThumbnailUrl)
            writeString(storeId)
            writeString(contactNumber)
            // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
            val favorite = isFavorite
            // Writes three distinct states: null becomes one int (0), while false or true become
            // two ints (1,0 or 1,1).
            if (favorite == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (favorite) 1 else 0)
            }
            writeString(htmlUrl)
            val gallery = imageGallery
            if (gallery == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes first so the reader knows how many items to read back; with two
                // images the stream holds 1, 2, then each item's own fields.
                writeInt(gallery.size)
                for (galleryItem in gallery) galleryItem.writeToParcel(out, flags)
            }
            // Writes the presence flag, then the payload only when it is present, matching the
            // last argument read in createFromParcel.
            extraFields.let { if (it == null) writeInt(0) else writeInt(1); it?.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<Event> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are positional and read in write order. The first three use !! because id,
            // title and subtitle are non-null and were always written as strings.
            Event(
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt() != 0,
                readString(),
                if (readInt() == 0) null else {
                    // The size is read only after the presence flag was 1. It also sets the list's
                    // initial capacity.
                    val size = readInt()
                    ArrayList<ImageGallery>(size).also { list ->
                        for (i in 0 until size) list.add(ImageGallery.CREATOR.createFromParcel(parcel))
                    }
                },
                if (readInt() == 0) null else ExtraFieldsEvent.CREATOR.createFromParcel(this)
            )
        }

        /**
         * Only allocates an array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }

    }
}
