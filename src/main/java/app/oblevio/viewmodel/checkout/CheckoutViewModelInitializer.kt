package app.oblevio.viewmodel.checkout

import app.checkout.click.CheckoutViewModel

// Declare lambda for constructing Checkout view model
internal object CheckoutViewModelInitializer: () -> CheckoutViewModel {
    /**
     * Each call builds a new instance; nothing is cached.
     */
    override fun invoke() = CheckoutViewModel()
}
