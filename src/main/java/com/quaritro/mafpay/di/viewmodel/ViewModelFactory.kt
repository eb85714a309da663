/*
 * Creates ViewModels from the Dagger-built map of class to Provider. An exact key match wins;
 * otherwise it takes the first key that is a subclass of the requested class; otherwise it throws
 * IllegalArgumentException.
 */
package com.quaritro.mafpay.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject
constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    //The JvmSuppressWildcards annotation instructs compiler not to generate wildcards
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]

        // In the fallback, asking for a supertype such as ViewModel::class returns whichever
        // matching entry the map iterates first.
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // Any exception thrown while the provider builds the instance is rethrown wrapped in a
        // RuntimeException.
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
