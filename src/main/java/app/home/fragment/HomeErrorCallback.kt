/*
 * Error handler that hides the view's progress, calls the presenter's refreshList, then logs the
 * throwable through Timber.
 */
package app.home.fragment

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl
import timber.log.Timber

class HomeErrorCallback(private val presenter: HomeMoePresenterImpl) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    presenter.view.hideProgress()
    presenter.refreshList()
    Timber.e(error)
  }
}
