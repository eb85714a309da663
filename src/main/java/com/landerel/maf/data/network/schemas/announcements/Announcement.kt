/*
 * Adapts an announcement resource into an EventOffer item for EventOfferAdapter. The secondary
 * constructor copies fields out of a parsed AnnouncementSchema and turns a missing title or
 * subtitle into an empty string.
 */
package com.landerel.maf.data.network.schemas.announcements

import androidx.annotation.Keep
import app.home.feed.EventOffer
import app.home.feed.EventOfferAdapter

@Keep
data class Announcement(
    override val id: String?,
    override val title: String,
    val description: String? = null,
    override val subtitle: String,
    val image: String? = null,
    val link: String? = null,
    val deeplink: String? = null,
    val extraFields: ExtraFields? = null,
) : EventOffer<Announcement> {
    override val itemType: EventOfferAdapter.EventType
        get() = EventOfferAdapter.EventType.ANNOUNCEMENT

    /**
     * The EventOffer type parameter is this class, so the item is the instance itself.
     */
    override val item: Announcement
        get() = this

    /**
     * Every announcement reports an empty color code.
     */
    override val colorCode: String
        get() = ""

    override val backgroundImage: String?
        get() = image

    // Announcements without an explicit order sort as 0
    override val whatsHappeningOrder: Int?
        get() = extraFields?.whatsHappeningOrder ?: 0

    /**
     * Reads webImage as the image and fullLink as the link; the schema's image, mobileImage and
     * link fields are not copied.
     */
    constructor(schema: AnnouncementSchema) : this(
        id = schema.id,
        title = schema.title ?: "",
        description = schema.description,
        subtitle = schema.subtitle ?: "",
        image = schema.webImage,
        link = schema.fullLink,
        deeplink = schema.deeplink,
        extraFields = schema.extraFields,
    )
}
