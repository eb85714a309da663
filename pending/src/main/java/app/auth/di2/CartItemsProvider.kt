package app.auth.di2

import ui.indexclick.CountryCode
import di.module.DependencyProvider
import m.a.a
import java.util.Objects

class CartItemsProvider(private val module: ApplicationModule) : a<ArrayList<CountryCode>> {
    override fun get(): ArrayList<CountryCode>? {
        // The cast fails unless the Application implements DependencyProvider; a null list throws
        // NullPointerException.
        return Objects.requireNonNull(
            (module.application as DependencyProvider).getCountryCodes(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
