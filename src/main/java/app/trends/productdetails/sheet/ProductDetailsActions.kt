/*
 * Defines the callbacks a product details sheet exposes, including progress display.
 */
package app.trends.productdetails.sheet

import app.holder.consumer.ProgressView

interface ProductDetailsActions: ProgressView {

    fun showAuthenticationDialog()

    fun onLoginClicked()

}
