/*
 * When invoked, posts a reset-clicked event to the colors filter view model's filter event stream.
 */
package app.newproducts.filter.color

import app.filter.FilterEvent

class ApplyFilterResultAction(private val viewModel: ColorsFilterViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.filterEvents.postValue(FilterEvent.ResetClicked)
    }
}
