/*
 * Action-button handler for a snackbar: it runs the caller's callback and then dismisses through
 * SnackBarManager. If the callback throws, the dismissal does not run.
 */
package app.snackbar;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarActionListener implements View.OnClickListener {
    public final Function0<Unit> listener;
    public final SnackBarManager snackbar;

    public SnackbarActionListener(Function0<Unit> listener, SnackBarManager snackbar) {
        this.listener = listener;
        this.snackbar = snackbar;
    }

    @Override 
    public final void onClick(View view) {
        listener.invoke();
        // dismiss with the "action" event
        snackbar.dismissWithAction();
    }
}
