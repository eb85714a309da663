/*
 * Offers one shared RxJava Action whose run does nothing, for callers that must supply a
 * completion callback.
 */
package app.parking.callback;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();
    @Override
    public final void run() {
    }
}
