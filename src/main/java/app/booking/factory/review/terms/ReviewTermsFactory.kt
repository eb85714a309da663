/*
 * Captures a CalneDexUseCase and an AuthenticationManager and passes both, repository first, to a
 * new ReturnOrderSummaryViewModel on each invocation.
 */
package app.booking.factory.review.terms

import app.payments.handlers.mapping.ReturnOrderSummaryViewModel
import app.rx.mapping2.CalneDexUseCase
import com.dranotix.authentication.AuthenticationManager

class ReviewTermsFactory(
    val repository: CalneDexUseCase,
    val authentication: AuthenticationManager
) : () -> ReturnOrderSummaryViewModel {

    override fun invoke() = ReturnOrderSummaryViewModel(repository, authentication)
}
