/*
 * Contract the presenter calls back into: progress and error display, session state, closing,
 * opening a map uri, listing instruction items and showing the book-ride dialog.
 */
package com.landerel.maf.screens.brimevio

import android.net.Uri
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.brimevio.BrimeVioAdapter

interface BrimeVioView : BaseScreenContract {

    fun authenticationDisabled()

    fun configureForLoggedInSession()

    fun configureForLoggedOutSession()

    fun finish()

    val errorHandler: ErrorHandler

    fun hideProgress()

    fun openMap(uri: Uri)

    /**
     * The `out` projection accepts a list of any BrimeVioItem subtype.
     */
    fun showInstructions(data: ArrayList<out BrimeVioAdapter.BrimeVioItem>)

    fun showBookArideDialog()

    fun showError()

    fun showProgress()
}
