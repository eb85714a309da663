/*
 * An empty class carrying the AssistedInject module annotation, with no bindings of its own.
 */
package app.di.component

import com.squareup.inject.assisted.dagger2.AssistedModule

@AssistedModule
class AssistedViewModelModule
