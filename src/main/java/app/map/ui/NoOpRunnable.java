package app.map.ui;

import io.reactivex.functions.Action;

// Completion action that intentionally does nothing.
public final class NoOpRunnable implements Action {
    /**
     * Stateless, so the single shared INSTANCE can be reused.
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
