/*
 * Screen callbacks for progress display, closing, and optional error handling.
 */
package app.holder.consumer

import app.core2.ErrorHandler

interface ProgressView {
    fun showProgress()
    fun hideProgress()
    fun finish()
    val errorHandler: ErrorHandler?
}
