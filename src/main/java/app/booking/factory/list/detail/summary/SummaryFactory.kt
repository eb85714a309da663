/*
 * Stateless factory returning a new CategoriesPagerViewModel per call, with INSTANCE as a shared
 * singleton that Java code can reach.
 */
package app.booking.factory.list.detail.summary

import app.categories.pager.CategoriesPagerViewModel

class SummaryFactory : () -> CategoriesPagerViewModel {

    override fun invoke() = CategoriesPagerViewModel()

    companion object {
        @JvmField
        val INSTANCE = SummaryFactory()
    }
}
