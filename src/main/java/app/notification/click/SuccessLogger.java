/*
 * Consumer that prints "Success" to standard output for every item and ignores the item itself.
 * Since no line break follows, repeated items run together, and one shared INSTANCE is provided.
 */
package app.notification.click;

import io.reactivex.functions.Consumer;

/**
 * Logs success flow for a stream
 */
public final class SuccessLogger implements Consumer {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    public SuccessLogger() {
    }

    @Override
    public void accept(Object o) {
        System.out.print("Success");
    }
}
