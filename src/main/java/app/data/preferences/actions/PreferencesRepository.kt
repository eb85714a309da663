/*
 * Wraps the mall user API's preference endpoints. Fetching subscribes on the io scheduler and is
 * returned as an Observable. Marking as shown is subscribed here, so callers get no stream back.
 * Saving returns the API's Completable unchanged.
 */
package app.data.preferences.actions

import app.data.network.api.MallUserApi
import com.landerel.maf.data.usecases.preferences.Preferences
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.data.network.requests.SavingPreferencesRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PreferencesRepository(private val api: MallUserApi) {

    fun fetchPreferences(mallId: String): Observable<Preferences> {
        return api.getPreferences(mallId).subscribeOn(Schedulers.io()).toObservable()
    }

    /**
     * Tells the server the preferences screen was shown; on success the "shown" flag is stored,
     * a failure is only logged.
     */
    fun markPreferencesAsShown(appPreferencesManager: AppPreferencesManager, mallId: String) {
        // No observeOn is applied, so the callbacks are not moved to the main thread, and the
        // Disposable is not kept.
        api.markPreferencesShown(mallId).subscribeOn(Schedulers.io()).subscribe({
            Timber.d("markPreferencesAsShown: shown for the logged in user")
            appPreferencesManager.isShown = true
        }, { Timber.d("markPreferencesAsShown error: $it") })
    }

    /**
     * No scheduler is set here, so the caller chooses where the request runs.
     */
    fun savePreferences(mallId: String, request: SavingPreferencesRequest): Completable =
        api.savePreferences(mallId, request)
}
