/*
 * Supplies the country list from the application cast to DependencyProvider. The cast throws
 * ClassCastException if the application is not one, and a null list throws NullPointerException.
 */
package app.auth.di2

import ui.indexclick.CountryCode
import com.dranotix.core.di.DependencyProvider
import javax.inject.Provider
import java.util.Objects

class CartItemsProvider(private val module: ApplicationModule) : Provider<ArrayList<CountryCode>> {
    override fun get(): ArrayList<CountryCode>? {
        return Objects.requireNonNull(
            (module.application as DependencyProvider).countries(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
