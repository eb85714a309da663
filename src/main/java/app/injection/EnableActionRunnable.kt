package app.injection

import io.reactivex.functions.Action

/**
 * Runs once the share data is synced: marks it synced so the next log-in doesn't send it again.
 */
class EnableActionRunnable(private val presenter: LoginPresenter) : Action {
    override fun run() {
        presenter.appPreferencesManager.isShareDataSynced = true
    }
}
