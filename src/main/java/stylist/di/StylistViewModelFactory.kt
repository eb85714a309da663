/*
 * Builds a new StylistViewModel over the shared use case on each call.
 */
package stylist.di

import app.ui.lambda.StylistViewModel
import stylist.result.mapper.StylistRepositoryProvider

class StylistViewModelFactory (private val useCase: StylistRepositoryProvider):
    () -> StylistViewModel {
    override fun invoke(): StylistViewModel = StylistViewModel(useCase)
}
