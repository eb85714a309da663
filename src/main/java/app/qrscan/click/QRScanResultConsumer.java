/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer, so a scan result handler can be
 * passed to subscribe.
 */
package app.qrscan.click;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * QR Scan Result Consumer
 *
 */
public final class QRScanResultConsumer implements Consumer<Object> {
    public final Function1 handler;

    public QRScanResultConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        // The value is passed through untyped, and the function's return value is ignored.
        handler.invoke(value);
    }
}
