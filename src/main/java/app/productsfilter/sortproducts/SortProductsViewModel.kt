/*
 * Holds the sortEvents stream that SortProductsClickListener writes to.
 */
package app.productsfilter.sortproducts

import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel

class SortProductsViewModel : BaseViewModel() {

    val sortEvents: LiveEvent<SortProductsEvent> = LiveEvent<SortProductsEvent>()


}
