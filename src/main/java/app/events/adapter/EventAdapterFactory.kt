/*
 * Picks an event list adapter by mall identifier and returns it as EventListItems. The id "moe"
 * gets EventAdapter, and any other id gets EventsAdapter. Both receive the callbacks wrapped in
 * new lambdas, along with the two button flags.
 */
package app.events.adapter

import app.eventdetails.EventOfferDetail
import app.events.adapter.EventListItems.EventItemWithDetails

class EventAdapterFactory {

    companion object {
        fun create(
            mallID: String,
            onAddToCalendarClicked: (EventItemWithDetails) -> Unit,
            onCampaignButtonClicked: (() -> Unit)? = null,
            onReadMoreClicked: (EventOfferDetail) -> Unit,
            onCallStoreClicked: ((EventItemWithDetails) -> Unit)? = null,
            onNavigateToStoreClicked: ((EventItemWithDetails) -> Unit)? = null,
            onItemClicked: ((EventItemWithDetails) -> Unit)? = null,
            showNavigateButton: Boolean,
            showAddToCalendarButton: Boolean
        ): EventListItems {
            // The match is exact and case-sensitive, so "MOE" falls through to the else branch.
            when (mallID) {
                "moe" -> {
                    // Each nullable callback is wrapped in a non-null lambda. The adapter's
                    // ?.invoke therefore always runs the wrapper, which does nothing when the
                    // caller passed null.
                    return EventAdapter(
                        { onAddToCalendarClicked(it) },
                        { onCampaignButtonClicked?.invoke() },
                        { onReadMoreClicked(it) },
                        { onCallStoreClicked?.invoke(it) },
                        { onNavigateToStoreClicked?.invoke(it) },
                        { onItemClicked?.invoke(it) },
                        showNavigateButton,
                        showAddToCalendarButton
                    )
                }
                else -> {
                    // This branch receives no onItemClicked, so that argument only takes effect
                    // for "moe".
                    return EventsAdapter(
                        { onAddToCalendarClicked(it) },
                        { onCampaignButtonClicked?.invoke() },
                        { onReadMoreClicked(it) },
                        { onCallStoreClicked?.invoke(it) },
                        { onNavigateToStoreClicked?.invoke(it) },
                        showNavigateButton,
                        showAddToCalendarButton
                    )
                }
            }
        }
    }
}
