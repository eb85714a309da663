/*
 * Factory that builds a fresh ProductDetailsViewModel on each invocation.
 */
package app.oblevio.viewmodel.productdetails

import app.shoppingbag.productdetails.ProductDetailsViewModel

internal object ItemViewModelInitializer: () -> ProductDetailsViewModel {
    override fun invoke() = ProductDetailsViewModel()
}
