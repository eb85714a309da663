/*
 * Shows an error AlertDialog when an Observable is subscribed, and turns the user's choice into
 * stream signals. A retryable dialog cannot be cancelled, and its try_again button emits 1 through
 * ErrorDialogRetryClickListener. A non-retryable dialog signals the stored error, either through
 * ErrorDialogOkClickListener or when the user cancels it. Disposing the subscription dismisses the
 * dialog through the emitter's Cancellable, and DialogStyler3 styles it on show.
 */
package app.core2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belongi.citycenter.R;

public final class ErrorDialog implements io.reactivex.ObservableOnSubscribe<Object> {
    public final Throwable error;
    public final String title;
    public final String description;
    public final ErrorHandler owner;
    public final boolean retryable;

    public ErrorDialog(ErrorHandler errorHandler, String title, String description, boolean retryable, Throwable error) {
        this.owner = errorHandler;
        this.title = title;
        this.description = description;
        this.retryable = retryable;
        this.error = error;
    }

    @Override
    public final void subscribe(final io.reactivex.ObservableEmitter<Object> it) {
        ErrorHandler errorHandler = this.owner;
        String title = this.title;
        String description = this.description;
        boolean retryable = this.retryable;
        final Throwable error = this.error;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorHandler, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "$description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "$error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // setCancelable(!retryable): when retryable is true, the back action cannot close the
        // dialog, so the retry button is the only exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(errorHandler.context).setTitle(title).setMessage(description).setCancelable(!retryable);
        if (retryable) {
            builder.setPositiveButton(R.string.try_again, new ErrorDialogRetryClickListener(it));
        } else {
            builder.setPositiveButton(R.string.ok, new ErrorDialogOkClickListener(it, error));
            // Cancelling calls onError directly, while the OK path goes through tryOnError.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    it.onError(error);
                }
            });
        }
        final AlertDialog dialog = builder.create();
        // Registered before show, so disposing the subscription at any later point closes the
        // dialog.
        it.setCancellable(new io.reactivex.functions.Cancellable() {
            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        // The show listener is attached before show so that it fires on the first display.
        dialog.setOnShowListener(new DialogStyler3(dialog));
        dialog.show();
    }
}
