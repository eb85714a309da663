/*
 * Stateless factory returning a new ChildrenListViewModel per call, with INSTANCE exposed to Java
 * as a static field.
 */
package app.booking.factory.list.detail.summary.item

import app.categories.children.ChildrenListViewModel

class SummaryItemFactory : () -> ChildrenListViewModel {

    override fun invoke() = ChildrenListViewModel()

    companion object {
        @JvmField
        val INSTANCE = SummaryItemFactory()
    }
}
