/*
 * Callback for an add-card request: on Success it sends an analytics event tagged with the card
 * scheme, then reloads the list; other states do nothing.
 */
package app.cards.list

import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest

class AddCardSuccessHandler(
    private val viewModel: CardsListViewModel,
    private val request: AddCardRequest
) : Function1<UiState, Unit> {

    override fun invoke(
        state: UiState
    ) {

        if (state is UiState.Success) {

            val params =
                mapOf<String, String>(
                    "card_type" to request.scheme.toString(),
                    "event_action" to "card_add_success",
                    "tealium_event" to "card_add_success"
                )

            viewModel.analyticsManager.sendTealiumEvent(
                "card_add_success",
                params
            )

            // Reloading rebuilds the grouped list, so the new card appears under its header.
            viewModel.loadCards()
        }
    }
}
