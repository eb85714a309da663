/*
 * Handles the OK button of a non-retryable ErrorDialogWithResource. It closes the dialog and ends
 * the Observable with the error it was constructed with.
 */
package app.core2;

import android.content.DialogInterface;

public final class ErrorDialogWithResourceOkClickListener implements DialogInterface.OnClickListener {
    public final io.reactivex.ObservableEmitter emitter;
    public final Throwable error;

    public ErrorDialogWithResourceOkClickListener(io.reactivex.ObservableEmitter emitter, Throwable error) {
        this.emitter = emitter;
        this.error = error;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        io.reactivex.ObservableEmitter emitter = this.emitter;
        Throwable error = this.error;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "$error");
        // The dialog is dismissed before any emission, so it closes even when the emitter no
        // longer accepts signals.
        dialog.dismiss();
        // If it does not accept the error, the error goes to RxJavaPlugins.onError instead.
        if (!emitter.tryOnError(error)) {
            io.reactivex.plugins.RxJavaPlugins.onError(error);
        }
    }
}
