/*
 * Stateless factory returning a new NewCategoriesViewModel per call; INSTANCE is one shared static
 * instance.
 */
package app.booking.factory.list.detail

import app.filter.newcategories.NewCategoriesViewModel

class DetailFactory : () -> NewCategoriesViewModel {

    override fun invoke() = NewCategoriesViewModel()

    companion object {
        @JvmField
        val INSTANCE = DetailFactory()
    }
}
