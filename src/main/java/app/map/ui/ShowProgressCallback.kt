/*
 * Shows the presenter view's progress indicator when handed a Disposable, which it ignores.
 */
package app.map.ui

import io.reactivex.disposables.Disposable

internal class ShowProgressCallback(private val owner: MapPresenter
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        owner.getView().showProgress()
    }
}
