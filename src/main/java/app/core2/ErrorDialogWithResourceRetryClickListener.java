/*
 * Handles ErrorDialogWithResource's retry button. It closes the dialog, then emits the integer 1
 * to signal a retry.
 */
package app.core2;

import android.content.DialogInterface;

public final class ErrorDialogWithResourceRetryClickListener implements DialogInterface.OnClickListener {
    public final io.reactivex.ObservableEmitter emitter;

    public ErrorDialogWithResourceRetryClickListener(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        io.reactivex.ObservableEmitter emitter = this.emitter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$it");
        dialog.dismiss();
        // This is an item, not a terminal event, so the Observable stays open.
        emitter.onNext(1);
    }
}
