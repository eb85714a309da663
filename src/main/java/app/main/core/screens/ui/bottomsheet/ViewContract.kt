package app.main.core.screens.ui.bottomsheet

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract

/**
 * A screen's view as its presenter uses it: progress, errors, and closing the screen.
 */
interface ViewContract : BaseScreenContract {
    val errorHandler: ErrorHandler
    fun showProgress()
    fun hideProgress()
    fun finish()
}
