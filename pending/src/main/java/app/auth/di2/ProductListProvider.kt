package app.auth.di2

import ui.indexclick.Nationality
import di.module.DependencyProvider
import m.a.a
import java.util.Objects

class ProductListProvider(private val module: ApplicationModule) : a<ArrayList<Nationality>> {
    override fun get(): ArrayList<Nationality>? {
        // A null nationalities list throws NullPointerException here, so callers never receive
        // null.
        return Objects.requireNonNull(
            (module.application as DependencyProvider).getNationalities(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
