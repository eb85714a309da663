/*
 * Raises a shared pending flag on every setValue and wraps each observer in OnceObserver, which is
 * handed this LiveEvent.
 */
package app.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * LiveData that marks each new value as pending; only one observer is notified of changes.
 */
class LiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only warns, and the extra observer is still registered.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, OnceObserver(this, observer))
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue, since LiveData notifies active observers
        // inside that call.
        pending.set(true)
        super.setValue(value)
    }
}
