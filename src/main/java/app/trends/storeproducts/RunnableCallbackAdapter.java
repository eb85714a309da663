package app.trends.storeproducts;

import kotlin.jvm.functions.Function0;

// Used the lambda expression as a void function.
public final class RunnableCallbackAdapter implements Runnable {

    public final Function0 callback;

    public RunnableCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    /**
     * The callback runs on the calling thread, and its result is discarded.
     */
    @Override
    public final void run() {
        // Call the lambda expression.
        callback.invoke();
    }
}
