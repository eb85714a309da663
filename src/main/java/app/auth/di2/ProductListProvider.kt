/*
 * Supplies the nationality list by casting the application to DependencyProvider and calling
 * nationalities(). A null list throws NullPointerException carrying the message.
 */
package app.auth.di2

import ui.indexclick.Nationality
import com.dranotix.core.di.DependencyProvider
import javax.inject.Provider
import java.util.Objects

class ProductListProvider(private val module: ApplicationModule) : Provider<ArrayList<Nationality>> {
    override fun get(): ArrayList<Nationality>? {
        return Objects.requireNonNull(
            (module.application as DependencyProvider).nationalities(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
