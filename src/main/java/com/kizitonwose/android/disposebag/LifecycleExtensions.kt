/*
 * Ties one Disposable to a lifecycle by adding an anonymous observer. When the chosen pause, stop
 * or destroy event arrives, the observer removes itself and disposes the subscription. Any other
 * event value never triggers disposal.
 */
package com.kizitonwose.android.disposebag

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Disposes this [Disposable] once [owner] reaches [event].
 */
fun Disposable.disposedWith(owner: LifecycleOwner, event: Lifecycle.Event) {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            if (event == Lifecycle.Event.ON_DESTROY) unsubscribe(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            if (event == Lifecycle.Event.ON_PAUSE) unsubscribe(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            if (event == Lifecycle.Event.ON_STOP) unsubscribe(owner)
        }

        fun unsubscribe(owner: LifecycleOwner) {
            // Removing the observer first drops the lifecycle's reference to it, and to the
            // Disposable it captures, once it has fired.
            owner.lifecycle.removeObserver(this)
            this@disposedWith.dispose()
        }
    })
}
