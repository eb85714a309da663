/*
 * Stateless singleton factory returning a new price-range view model per call.
 */
package app.di.network

import app.pricefilter.PriceRangeViewModel

object RetryPolicyProvider : () -> PriceRangeViewModel {
    override fun invoke(): PriceRangeViewModel {
        return PriceRangeViewModel()
    }
}
