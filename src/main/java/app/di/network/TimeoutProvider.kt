/*
 * Stateless singleton factory returning a new brand-filter view model per call.
 */
package app.di.network

import app.melrenex.brands.BrandFilterViewModel

object TimeoutProvider : () -> BrandFilterViewModel {
    override fun invoke(): BrandFilterViewModel {
        return BrandFilterViewModel()
    }
}
