/*
 * Works like ErrorDialog, but the title and message are string resource ids. A retryable dialog
 * emits 1 through its try_again button and cannot be cancelled. A non-retryable one signals the
 * stored error from its OK button. No cancel listener is set, so cancelling a non-retryable dialog
 * sends no event to the emitter. Disposal dismisses the dialog, and DialogStyler2 styles it on
 * show.
 */
package app.core2;

import android.app.AlertDialog;

import com.belongi.citycenter.R;

public final class ErrorDialogWithResource implements io.reactivex.ObservableOnSubscribe<Object> {
    public final Throwable error;
    public final int messageRes;
    public final int titleRes;
    public final ErrorHandler owner;
    public final boolean retryable;

    public ErrorDialogWithResource(ErrorHandler errorHandler, int titleRes, int messageRes, boolean retryable, Throwable error) {
        this.owner = errorHandler;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.retryable = retryable;
        this.error = error;
    }

    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter<Object> it) {
        ErrorHandler errorHandler = this.owner;
        int titleRes = this.titleRes;
        int messageRes = this.messageRes;
        boolean retryable = this.retryable;
        final Throwable error = this.error;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorHandler, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "$error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // AlertDialog.Builder resolves titleRes and messageRes against errorHandler.context, and
        // !retryable decides whether the back action can close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(errorHandler.context).setTitle(titleRes).setMessage(messageRes).setCancelable(!retryable);
        if (retryable) {
            builder.setPositiveButton(R.string.try_again, new ErrorDialogWithResourceRetryClickListener(it));
        } else {
            builder.setPositiveButton(R.string.ok, new ErrorDialogWithResourceOkClickListener(it, error));
        }
        final AlertDialog dialog = builder.create();
        // Set before show, so that disposing the Observable always closes a dialog that is
        // visible.
        it.setCancellable(new io.reactivex.functions.Cancellable() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        // The styling listener must be attached before show for the first display to be styled.
        dialog.setOnShowListener(new DialogStyler2(dialog));
        dialog.show();
    }
}
