/*
 * Stateless factory returning a new ItemDetailsBottomSheetViewModel per call; INSTANCE is a shared
 * static field for Java callers.
 */
package app.booking.factory.review.header

import app.order.itemdetails.ui.ItemDetailsBottomSheetViewModel

class ReviewHeaderFactory : () -> ItemDetailsBottomSheetViewModel {

    override fun invoke() = ItemDetailsBottomSheetViewModel()

    companion object {
        @JvmField
        val INSTANCE = ReviewHeaderFactory()
    }
}
