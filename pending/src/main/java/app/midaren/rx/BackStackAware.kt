package app.midaren.rx

import app.ui.bottomsheet.BaseScreenContract
import app.mvp.base.presenter.MvpPresenter

/**
 * Reports whether the presenter holds more than one entry to go back through.
 */
interface BackStackAware<VIEW : BaseScreenContract> : MvpPresenter<VIEW> {
    fun hasBackStack(): Boolean
}
