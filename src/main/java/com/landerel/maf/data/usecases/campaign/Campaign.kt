/*
 * Models a campaign that can be built from a network CampaignSchema, shown as an event item with
 * details and as a feed offer, and passed between Android components as a Parcelable. The
 * secondary constructor maps schema fields onto the primary constructor. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and format, or every
 * later read is misaligned. equals and hashCode cover every constructor property, so they must
 * change together whenever a property is added.
 */
package com.landerel.maf.data.usecases.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.events.adapter.EventListItems.EventItemWithDetails
import app.home.feed.EventOffer
import app.home.feed.EventOfferAdapter
import com.landerel.maf.data.network.schemas.CampaignSchema
import com.landerel.maf.data.network.schemas.ImageGallery
import com.landerel.maf.data.usecases.stores.Store

@Keep
data class Campaign(
        override var id: String,
        override var title: String,
        override var shortDescription: String?,

        override var subtitle: String,
        var ctaLabel: String?,
        override var image: String?,

        var categoryId: Int?,

        override val startAt: String?,
        override val endAt: String?,

        var carouselInfo: CarouselInfo?,
        var sectionsInfo: SectionsInfo?,

        var cards: List<Card>?,
        var featureStores: List<Store>,

        override var storeId: String? = null,
        override var contactNumber: String? = null,
        override var htmlUrl: String? = null,
        override val pdfUrl: String? = null,
        override val videoUrl: String? = null,
        override val videoThumbnailUrl: String? = null,
        override var isFavorite: Boolean? = null,
        override var imageGallery: List<ImageGallery>? = null,
        override var description: String? = null
) : EventItemWithDetails, Parcelable, EventOffer<Campaign> {


    /**
     * Every Campaign reports the same CAMPAIGN type, whatever its contents.
     */
    override val itemType: EventOfferAdapter.EventType
        get() = EventOfferAdapter.EventType.CAMPAIGN

    /**
     * The interface needs a non-null string, so a missing image becomes an empty string instead of
     * null.
     */
    override val backgroundImage: String
        get() = image ?: ""
    /**
     * Returns the campaign itself as the typed payload of EventOffer<Campaign>.
     */
    override val item: Campaign
        get() = this

    /**
     * Title and subtitle are forced with !!, so a schema missing either throws
     * NullPointerException here. schema.description fills both shortDescription and description.
     * storeId, contactNumber, the URLs, isFavorite and imageGallery keep their null defaults.
     */
    constructor(schema: CampaignSchema) : this(
            schema.id, schema.title!!,
            schema.description,
            schema.subtitle!!,
            schema.ctaLabel,
            schema.imagePath,
            schema.categoryId,
            schema.startDate, schema.endDate,
            schema.carouselInfo,
            schema.sectionsInfo,
            schema.cards,
            schema.getFeatureStores(), description = schema.description
    )

    /**
     * Null whenever carouselInfo is null.
     */
    override val whatsHappeningOrder
        get() = carouselInfo?.whatsHappeningOrder

    /**
     * Always empty; campaigns supply no colour code.
     */
    override val colorCode: String
        get() = ""

    override fun hasDetails() = true


    // Nullable values are preceded by a 0/1 presence flag; lists are written as size followed by their items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(shortDescription)
        parcel.writeString(subtitle)
        parcel.writeString(ctaLabel)
        parcel.writeString(image)
        // A local copy lets the mutable property smart-cast to Int. For example, 5 is written as 1
        // then 5, and null as a single 0.
        val categoryId = this.categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(startAt)
        parcel.writeString(endAt)
        val carouselInfo = this.carouselInfo
        if (carouselInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, so the reader must
            // call CarouselInfo.CREATOR at the same point.
            carouselInfo.writeToParcel(parcel, flags)
        }
        val sectionsInfo = this.sectionsInfo
        if (sectionsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sectionsInfo.writeToParcel(parcel, flags)
        }
        // Cards carry both a presence flag and a size. Null writes 0, and an empty list writes 1
        // then 0, so the two cases stay distinct after a round trip.
        val cards = this.cards
        if (cards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cards.size)
            for (card in cards) {
                card.writeToParcel(parcel, flags)
            }
        }
        // featureStores is non-null, so only its size is written, with no presence flag. The
        // reader mirrors this.
        parcel.writeInt(featureStores.size)
        for (store in featureStores) {
            store.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeId)
        parcel.writeString(contactNumber)
        parcel.writeString(htmlUrl)
        parcel.writeString(pdfUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(videoThumbnailUrl)
        val isFavorite = this.isFavorite
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as ints: true gives 1,1, false gives 1,0 and null gives 0.
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
        val imageGallery = this.imageGallery
        if (imageGallery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageGallery.size)
            for (galleryItem in imageGallery) {
                galleryItem.writeToParcel(parcel, flags)
            }
        }
        // Description is the last value; createFromParcel also reads it last.
        parcel.writeString(description)
    }

    /**
     * Returns 0, meaning the contents need no special marshalling flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it. Each read below matches a write in
     * writeToParcel, one for one and in the same order.
     */
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            val id = parcel.readString()
            val title = parcel.readString()
            val shortDescription = parcel.readString()
            val subtitle = parcel.readString()
            val ctaLabel = parcel.readString()
            val image = parcel.readString()
            // The presence flag is read before the value. If it is 0, no second int is consumed.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readInt()
            val startAt = parcel.readString()
            val endAt = parcel.readString()
            val carouselInfo = if (parcel.readInt() == 0) null else CarouselInfo.CREATOR.createFromParcel(parcel)
            val sectionsInfo = if (parcel.readInt() == 0) null else SectionsInfo.CREATOR.createFromParcel(parcel)
            val cards: ArrayList<Card>?
            if (parcel.readInt() == 0) {
                cards = null
            } else {
                val cardCount = parcel.readInt()
                // Capacity comes from the written count, so the list is not resized while it is
                // filled.
                cards = ArrayList(cardCount)
                for (index in 0 until cardCount) {
                    cards.add(Card.CREATOR.createFromParcel(parcel))
                }
            }
            val storeCount = parcel.readInt()
            val featureStores = ArrayList<Store>(storeCount)
            for (index in 0 until storeCount) {
                featureStores.add(Store.CREATOR.createFromParcel(parcel))
            }
            val storeId = parcel.readString()
            val contactNumber = parcel.readString()
            val htmlUrl = parcel.readString()
            val pdfUrl = parcel.readString()
            val videoUrl = parcel.readString()
            val videoThumbnailUrl = parcel.readString()
            // Any non-zero stored value is read as true.
            val isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val imageGallery: ArrayList<ImageGallery>?
            if (parcel.readInt() == 0) {
                imageGallery = null
            } else {
                val galleryCount = parcel.readInt()
                imageGallery = ArrayList(galleryCount)
                for (index in 0 until galleryCount) {
                    imageGallery.add(ImageGallery.CREATOR.createFromParcel(parcel))
                }
            }
            val description = parcel.readString()
            // id, title and subtitle are asserted non-null. A parcel that held null for any of
            // them throws NullPointerException. The positional arguments follow the primary
            // constructor's parameter order.
            return Campaign(id!!, title!!, shortDescription, subtitle!!, ctaLabel, image, categoryId, startAt, endAt,
                    carouselInfo, sectionsInfo, cards, featureStores, storeId, contactNumber, htmlUrl, pdfUrl,
                    videoUrl, videoThumbnailUrl, isFavorite, imageGallery, description)
        }

        /**
         * The framework fills the array later; all slots start as null.
         */
        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks reference identity first, then compares each property in turn. Lists compare element
     * by element, so nested Card, Store and ImageGallery equality decides the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Campaign) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (shortDescription != other.shortDescription) return false
        if (subtitle != other.subtitle) return false
        if (ctaLabel != other.ctaLabel) return false
        if (image != other.image) return false
        if (categoryId != other.categoryId) return false
        if (startAt != other.startAt) return false
        if (endAt != other.endAt) return false
        if (carouselInfo != other.carouselInfo) return false
        if (sectionsInfo != other.sectionsInfo) return false
        if (cards != other.cards) return false
        if (featureStores != other.featureStores) return false
        if (storeId != other.storeId) return false
        if (contactNumber != other.contactNumber) return false
        if (htmlUrl != other.htmlUrl) return false
        if (pdfUrl != other.pdfUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (videoThumbnailUrl != other.videoThumbnailUrl) return false
        if (isFavorite != other.isFavorite) return false
        if (imageGallery != other.imageGallery) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Starts from id.hashCode() and applies result = 31 * result + h for each property, with null
     * giving h = 0. For ids only, "a" and "b" differ by 1 at the start and by 31 after the next
     * step. Int overflow wraps silently. This covers the same properties as equals, so equal
     * campaigns hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (ctaLabel?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + (carouselInfo?.hashCode() ?: 0)
        result = 31 * result + (sectionsInfo?.hashCode() ?: 0)
        result = 31 * result + (cards?.hashCode() ?: 0)
        result = 31 * result + featureStores.hashCode()
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        result = 31 * result + (htmlUrl?.hashCode() ?: 0)
        result = 31 * result + (pdfUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (videoThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (isFavorite?.hashCode() ?: 0)
        result = 31 * result + (imageGallery?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }
}
