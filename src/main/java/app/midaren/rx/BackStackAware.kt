/*
 * Presenter contract that adds a check for whether back navigation has somewhere to go.
 */
package app.midaren.rx

import app.ui.bottomsheet.BaseScreenContract
import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface BackStackAware<VIEW : BaseScreenContract> : MvpPresenter<VIEW> {
    fun hasBackStack(): Boolean
}
