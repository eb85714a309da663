package app.holder.consumer

import app.auth.AuthenticationStatus
import app.injection.AppState
import com.landerel.maf.ui.base.mvp.BasePresenter

class ResultHandler(val presenter: BasePresenter<*>) : (AuthenticationStatus) -> Unit{
    override fun invoke(result: AuthenticationStatus) {
        // Results are dropped until the app state is ready. A profile means stop, and no profile
        // means start.
        when {
            // nothing to do while the app state is not ready
            !AppState.isReady -> Unit
            result.userProfile != null -> presenter.onStop()
            else -> presenter.onStart()
        }
    }
}
