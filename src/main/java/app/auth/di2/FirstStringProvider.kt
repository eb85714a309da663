/*
 * Supplies the privacy policy URL from the application cast to DependencyProvider, and throws
 * NullPointerException with the given message when it returns null.
 */
package app.auth.di2

import com.dranotix.core.di.DependencyProvider
import javax.inject.Provider
import java.util.Objects

class FirstStringProvider(private val module: ApplicationModule) : Provider<String> {
    override fun get(): String? {
        return Objects.requireNonNull(
            (module.application as DependencyProvider).privacyPolicyUrl(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
