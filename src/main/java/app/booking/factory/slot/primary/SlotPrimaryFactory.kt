/*
 * Builds a new CardsListViewModel per call, passing the captured CardsUseCase and the
 * AnalyticsManager that is stored as session.
 */
package app.booking.factory.slot.primary

import analytics.events.AnalyticsManager
import app.cards.list.CardsListViewModel
import app.rx.mapping2.CardsUseCase

class SlotPrimaryFactory(
    val repository: CardsUseCase,
    val session: AnalyticsManager
) : () -> CardsListViewModel {

    override fun invoke() = CardsListViewModel(repository, session)
}
