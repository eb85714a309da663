/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer of Throwable, so an error handler
 * can be passed to subscribe.
 */
package app.qrscan.click;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * QR Scan Error Consumer
 *
 */
public final class QRScanErrorConsumer implements Consumer<Throwable> {
    public final Function1 handler;

    public QRScanErrorConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Throwable value) {
        // Whatever the function returns is discarded.
        handler.invoke(value);
    }
}
