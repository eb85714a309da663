/*
 * Keys for RxBus; each constant selects its own relay.
 */
package app.auth.events

enum class BusEventType {
    OFFER_ITEM_CLICKED,
    EVENT_ITEM_CLICKED,
    ON_MOVIE_SELECTED_ITEM_CHANGED,
    NOTIFICATION_CLICKED,
    VEHICLE_ADDED;
}
