package app.notification.click;

import l.a.b0.e_2;

/**
 * Logs success flow for a stream
 */
public final class SuccessLogger implements e_2 {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    public SuccessLogger() {
    }

    @Override
    public void accept(Object o) {
        // Prints with no newline, and the value itself is ignored.
        System.out.print("Success");
    }
}
