/*
 * Forwards any Throwable it is invoked with to the fragment's onNetworkError.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter

class NetworkErrorHandler(
    private val receiver: ProductsFilterFragment
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.onNetworkError(throwable)
    }
}
