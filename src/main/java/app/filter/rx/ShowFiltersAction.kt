/*
 * When invoked, posts ResetClicked on the view model's actions stream.
 */
package app.filter.rx

import app.filter.FilterEvent

class ShowFiltersAction(private val viewModel: SizesFilterViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.actions.postValue(FilterEvent.ResetClicked)
  }
}
