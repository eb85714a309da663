/*
 * Factory that produces a new CheckoutViewModel each time it is invoked.
 */
package app.oblevio.viewmodel.allproducts

import app.checkout.click.CheckoutViewModel

internal object AllProductsViewModelInitializer : () -> CheckoutViewModel {
    override fun invoke() = CheckoutViewModel()
}
