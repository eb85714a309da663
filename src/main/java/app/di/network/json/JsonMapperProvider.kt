/*
 * Stateless singleton factory returning a new colors-filter view model on each call.
 */
package app.di.network.json

import app.newproducts.filter.color.ColorsFilterViewModel

object JsonMapperProvider : () -> ColorsFilterViewModel {
    override fun invoke(): ColorsFilterViewModel {
        return ColorsFilterViewModel()
    }
}
