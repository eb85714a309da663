/*
 * Builds a new EditCardViewModel on each call from the CardsUseCase and AuthenticationManager
 * captured at construction, passing the repository first.
 */
package app.booking.factory.slot.secondary

import app.cards.editcard.EditCardViewModel
import app.rx.mapping2.CardsUseCase
import com.dranotix.authentication.AuthenticationManager

class SlotSecondaryFactory(
    val repository: CardsUseCase,
    val authentication: AuthenticationManager
) : () -> EditCardViewModel {

    override fun invoke() = EditCardViewModel(repository, authentication)
}
