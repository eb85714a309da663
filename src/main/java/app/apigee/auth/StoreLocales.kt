/*
 * Saves the received Locales into AppState and returns the same object, so it can serve as a
 * pass-through map step.
 */
package app.apigee.auth

import app.injection.AppState
import com.landerel.maf.data.network.schemas.Locales

class StoreLocales : (Locales) -> Locales {

    override fun invoke(locales: Locales): Locales {
        AppState.locales = locales
        return locales
    }

    companion object {
        val instance = StoreLocales()
    }
}
