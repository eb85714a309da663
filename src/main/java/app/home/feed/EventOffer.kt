/*
 * Data contract for one event, offer, announcement or campaign card, wrapping a source object of
 * type T.
 */
package app.home.feed

interface EventOffer<T> {

    val itemType: EventOfferAdapter.EventType

    val whatsHappeningOrder: Int?

    val id: String?

    val backgroundImage: String?

    val title: String

    val subtitle: String

    val item: T

    val colorCode: String

}
