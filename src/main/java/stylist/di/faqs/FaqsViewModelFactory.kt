/*
 * Creates a fresh OrderConfirmationViewModel, without arguments, each time it is invoked.
 */
package stylist.di.faqs

import app.ui.orderconfirm.OrderConfirmationViewModel

object FaqsViewModelFactory: () -> OrderConfirmationViewModel {
    override fun invoke(): OrderConfirmationViewModel =
        OrderConfirmationViewModel()
}
