package app.auth.di2

import di.module.DependencyProvider
import m.a.a
import java.util.Objects

class SecondStringProvider(private val module: ApplicationModule) : a<String> {
    /**
     * Same rule as the first string: null throws instead of returning.
     */
    override fun get(): String? = Objects.requireNonNull(
        (module.application as DependencyProvider).getSecondString(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
