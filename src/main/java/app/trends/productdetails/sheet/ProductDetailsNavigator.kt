/*
 * Adds a dismiss request to the presenter contract for the product sheet.
 */
package app.trends.productdetails.sheet

import app.holder.consumer.PresenterContract

interface ProductDetailsNavigator: PresenterContract {
    fun onDismissRequested()
}
