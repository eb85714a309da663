package app.auth.di2

import di.module.DependencyProvider
import m.a.a
import java.util.Objects

class FirstStringProvider(private val module: ApplicationModule) : a<String> {
    override fun get(): String? {
        // Despite the nullable return type, a null string throws NullPointerException instead.
        return Objects.requireNonNull(
            (module.application as DependencyProvider).getFirstString(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
