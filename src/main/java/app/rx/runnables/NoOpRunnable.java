/*
 * RxJava Action whose run does nothing; the shared INSTANCE serves every caller.
 */
package app.rx.runnables;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // io.reactivex.functions.Action
    public final void run() {
    }
}
