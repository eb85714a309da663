/*
 * Lifecycle observer contract for presenters, exposing a readiness check.
 */
package app.holder.consumer

import androidx.lifecycle.LifecycleObserver

interface PresenterContract : LifecycleObserver {

    fun isReady(): Boolean
}
