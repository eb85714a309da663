package app.home.feed

import kotlin.jvm.internal.Lambda

/**
 * Clears both the view's and the presenter's progress before the error is passed on.
 */
class ShowErrorAction(private val owner: HomePresenter2) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        HomePresenter2.viewOf(owner).hideProgress()
        owner.hideProgress()
        v.a.a.c(e)
    }

}
