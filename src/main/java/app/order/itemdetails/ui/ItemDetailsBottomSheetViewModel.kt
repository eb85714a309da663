/*
 * Holds the one-shot click event stream that the item details sheet observes.
 */
package app.order.itemdetails.ui

import app.ui.base.BaseViewModel
import app.lifecycle.LiveEvent

class ItemDetailsBottomSheetViewModel : BaseViewModel() {
    @JvmField val events = LiveEvent<ItemViewEvent>()
}
