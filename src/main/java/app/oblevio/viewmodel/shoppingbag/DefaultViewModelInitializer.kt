/*
 * Factory that builds a fresh ShoppingBagViewModel on each invocation.
 */
package app.oblevio.viewmodel.shoppingbag

import app.shoppingbag.ui.ShoppingBagViewModel

internal object DefaultViewModelInitializer: () -> ShoppingBagViewModel {
    override fun invoke() = ShoppingBagViewModel()
}
