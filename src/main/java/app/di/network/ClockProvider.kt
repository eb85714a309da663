/*
 * Stateless singleton factory returning a new gender-filter view model per call.
 */
package app.di.network

import app.filter.gender.GenderFilterViewModel

object ClockProvider : () -> GenderFilterViewModel {
    override fun invoke(): GenderFilterViewModel {
        return GenderFilterViewModel()
    }
}
