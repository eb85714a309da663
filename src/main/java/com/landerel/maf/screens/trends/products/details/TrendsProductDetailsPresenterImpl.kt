/*
 * Decides between two view actions when the product details sheet asks to be dismissed, based on
 * whether AuthenticationManager reports a logged-in user.
 */
package com.landerel.maf.screens.trends.products.details

import app.trends.productdetails.sheet.ProductDetailsActions
import app.trends.productdetails.sheet.ProductDetailsNavigator
import com.dranotix.authentication.AuthenticationManager
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter

class TrendsProductDetailsPresenterImpl @AssistedInject constructor(
    @Assisted view: ProductDetailsActions,
    private val authenticationManager: AuthenticationManager
) : BasePresenter<ProductDetailsActions>(view), ProductDetailsNavigator {


    override fun onDismissRequested() {

        // Logged-in users get onLoginClicked; everyone else is shown the authentication dialog.
        if (authenticationManager.isLoggedIn()) {
            view?.onLoginClicked()
        } else {
            view?.showAuthenticationDialog()
        }

    }

}
