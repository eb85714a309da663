/*
 * Shared RxJava Action whose run does nothing, for callers that need a completion callback with no
 * effect.
 */
package app.favorites;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}
