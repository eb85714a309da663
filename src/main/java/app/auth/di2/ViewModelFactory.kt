/*
 * Creates ViewModels by looking up the exact requested class in the provider map. A missing key,
 * null provider or null result throws RuntimeException, and the unchecked cast relies on each
 * key's provider building that class.
 */
package app.auth.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>?>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm = providers[modelClass]?.get()
            ?: throw RuntimeException("unsupported ViewModel type: $modelClass")
        return vm as T
    }
}
