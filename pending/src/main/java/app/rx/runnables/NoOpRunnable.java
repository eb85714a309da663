package app.rx.runnables;

import l.a.b0.Action;

public final class NoOpRunnable implements Action {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // l.a.b0.Action
    public final void run() {
    }
}
