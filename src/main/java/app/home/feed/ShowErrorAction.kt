package app.home.feed

import com.landerel.maf.screens.homescreen.home.moehome.HomeMoePresenterImpl
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Hides the view's progress before the error is logged.
 */
class ShowErrorAction(private val owner: HomeMoePresenterImpl) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        owner.view.hideProgress()
        Timber.e(e)
    }

}
