/*
 * View contract for the mall list screen. It covers session configuration, progress and error
 * display, and list loading and refresh. It also has onMallSelectionCompleted, which reports the
 * chosen mall and whether to set it as the default.
 */
package com.landerel.maf.screens.midaren

import app.core2.AdapterItem
import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.data.usecases.malls.Mall

interface MallListView : BaseScreenContract {

    fun configureForLoggedOutSession()

    fun configureForLoggedInSession()

    fun displayMalls(items: ArrayList<AdapterItem<*>>)

    fun notifyDataChanged()

    fun authenticationDisabled()

    fun showProgress()

    fun onMallSelectionCompleted(mall: Mall, setAsDefault: Boolean)

    fun showError()

    fun hideProgress()

    fun finish()

    fun getErrorHandler(): ErrorHandler
}
