/*
 * Forwards a click to the click listener the snackbar view holds at click time, so a listener set
 * after construction is still used. If none is set, the click is ignored.
 */
package app.snackbar;

import android.view.View;

import com.dranotix.malls.commons.ui_components.snackbar.SnackBarView;

public final class SnackBarViewClickListener implements View.OnClickListener {
    public final SnackBarView snackBarView;

    public SnackBarViewClickListener(SnackBarView snackBarView) {
        this.snackBarView = snackBarView;
    }

    @Override 
    public final void onClick(View view) {
        View.OnClickListener actionClickListener = snackBarView.getClickListener();
        if (actionClickListener != null) {
            actionClickListener.onClick(view);
        }
    }
}
