package com.dranotix.malls.features.calnedex.presentation.checkout

import androidx.navigation.fragment.findNavController
import com.dranotix.core.data.models.CalneDexError
import com.dranotix.core.error.type.SmbuErrorType
import com.dranotix.core.utils.handleSessionExpired

/**
 * Routes order failures. Any throwable that is not an CalneDexError, including null, goes to
 * displayError.
 */
class OrderErrorCallback(private val receiver: CheckoutFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e is CalneDexError) {
            when (e.errorType) {
                SmbuErrorType.NO_INTERNET -> receiver.showNoInternetError()
                SmbuErrorType.ERROR -> {
                    val code = e.code
                    // Codes starting with this prefix leave checkout by popping the back stack
                    // instead of showing the server error.
                    if (code != null && code.startsWith("422CE0010")) {
                        receiver.findNavController().popBackStack()
                    } else {
                        receiver.showCalneDexServerError(e)
                    }
                }
                SmbuErrorType.SESSION_ERROR -> handleSessionExpired(receiver.requireContext())
                else -> receiver.showGeneralError()
            }
        } else {
            receiver.displayError(e)
        }
    }
}
