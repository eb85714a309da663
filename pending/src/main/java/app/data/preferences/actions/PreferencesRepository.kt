package app.data.preferences.actions

import app.data.network.api.MallUserApi
import com.landerel.maf.data.usecases.preferences.Preferences
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PreferencesRepository(private val api: MallUserApi) {

    fun fetchPreferences(mallId: String): Observable<Preferences> {
        // No observeOn is applied here, so callers choose the thread that handles the result.
        return api.getUserPreferences(mallId).subscribeOn(Schedulers.io()).toObservable()
    }
}
