/*
 * Wraps an observer so that a LiveEvent value reaches it only while the event's shared pending
 * flag is set.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

public final class OnceObserver<T> implements Observer<T> {
    public final LiveEvent liveEvent;
    public final Observer observer;

    public OnceObserver(LiveEvent liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    // Delivers the value only once per pending event.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        LiveEvent liveEvent = this.liveEvent;
        Observer observer = this.observer;
        // compareAndSet checks and clears the flag in one atomic step, so of several wrappers on
        // one LiveEvent only the first to see a value passes it on.
        if (liveEvent.getPending().compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
