/*
 * Supplies the terms and conditions URL from the application cast to DependencyProvider, and
 * requireNonNull turns a null result into NullPointerException.
 */
package app.auth.di2

import com.dranotix.core.di.DependencyProvider
import javax.inject.Provider
import java.util.Objects

class SecondStringProvider(private val module: ApplicationModule) : Provider<String> {
    override fun get(): String? = Objects.requireNonNull(
        (module.application as DependencyProvider).termsAndConditionsUrl(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
