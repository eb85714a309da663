/*
 * Builds a new CategoriesViewModel on each call, passing the AuthenticationManager supplied at
 * construction.
 */
package app.booking.factory.list

import app.categories.ui.CategoriesViewModel
import com.dranotix.authentication.AuthenticationManager

class ListFactory(
    val authentication: AuthenticationManager
) : () -> CategoriesViewModel {

    override fun invoke() = CategoriesViewModel(authentication)
}
