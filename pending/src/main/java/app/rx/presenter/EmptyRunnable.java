package app.rx.presenter;

import l.a.b0.Action;

public final class EmptyRunnable implements Action {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override // l.a.b0.Action
    public final void run() {
    }
}
