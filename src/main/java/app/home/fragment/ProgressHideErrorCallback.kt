/*
 * Error handler that only hides the view's progress; the throwable is neither logged nor used.
 */
package app.home.fragment

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl

class ProgressHideErrorCallback(private val presenter: HomeMoePresenterImpl) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    presenter.view.hideProgress()
  }
}
