/*
 * Builds a new SubCategoriesViewModel on each call, passing the AuthenticationManager given at
 * construction.
 */
package app.booking.factory.list

import app.categories.sub.SubCategoriesViewModel
import com.dranotix.authentication.AuthenticationManager

class ListDetailFactory(
    val authentication: AuthenticationManager
) : () -> SubCategoriesViewModel {

    override fun invoke() = SubCategoriesViewModel(authentication)
}
