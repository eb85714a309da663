/*
 * Builds a new ReturnOrderViewModel per call from its CalneDexUseCase and AddressesUseCase; the
 * property named session holds the addresses use case.
 */
package app.booking.factory.review.totals

import app.payments.handlers.ReturnOrderViewModel
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.CalneDexUseCase

class ReviewTotalsFactory(
    val repository: CalneDexUseCase,
    val session: AddressesUseCase
) : () -> ReturnOrderViewModel {

    override fun invoke() = ReturnOrderViewModel(repository, session)
}
