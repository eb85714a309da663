/*
 * On any error, hides the presenter view's progress indicator and does nothing with the error.
 */
package app.map.ui

internal class OnErrorHideProgressCallback(private val owner: MapPresenter
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        owner.getView().hideProgress()
    }
}
