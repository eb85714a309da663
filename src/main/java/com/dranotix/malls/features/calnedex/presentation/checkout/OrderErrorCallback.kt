/*
 * Maps a failed order call to a reaction on the checkout screen. A CalneDexError is split by its
 * error type into a no-internet dialog, a server error path, a session-expired dialog or a general
 * dialog. Every other throwable goes to the fragment.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import androidx.navigation.fragment.findNavController
import com.dranotix.core.data.models.CalneDexError
import app.dialog.FragmentUtils
import error.types.SmbuErrorType

/**
 * Routes order failures. Any throwable that is not an CalneDexError, including null, goes to
 * displayError.
 */
class OrderErrorCallback(private val receiver: CheckoutFragment) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e is CalneDexError) {
            // Any error type not listed below gets the general error dialog.
            when (e.errorType) {
                SmbuErrorType.NO_INTERNET_ERROR -> FragmentUtils.showNoInternetDialog(receiver.requireActivity())
                SmbuErrorType.SERVER_ERROR -> {
                    val code = e.code
                    // A server error whose code starts with this prefix pops the back stack with
                    // no dialog, while a null or different code shows the server error dialog.
                    if (code != null && code.startsWith("422CE0010")) {
                        receiver.findNavController().popBackStack()
                    } else {
                        FragmentUtils.showSmbuServerErrorDialog(receiver.requireActivity(), e)
                    }
                }
                SmbuErrorType.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(receiver.requireContext())
                else -> FragmentUtils.showGeneralErrorDialog(receiver.requireActivity())
            }
        } else {
            receiver.displayError(e)
        }
    }
}
