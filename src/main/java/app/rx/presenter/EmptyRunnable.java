/*
 * RxJava Action whose run does nothing; the shared INSTANCE serves every caller.
 */
package app.rx.presenter;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override // io.reactivex.functions.Action
    public final void run() {
    }
}
