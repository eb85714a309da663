package app.snackbar;

import android.view.View;

public final class SnackbarActionListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final CustomSnackbar snackbar;

    public SnackbarActionListener(View.OnClickListener listener, CustomSnackbar snackbar) {
        this.listener = listener;
        this.snackbar = snackbar;
    }

    @Override 
    public final void onClick(View view) {
        // The caller's listener runs first, so the snackbar is still showing while it runs.
        listener.onClick(view);
        // dismiss with the "action" event
        snackbar.dispatchDismiss(1);
    }
}
