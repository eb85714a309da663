/*
 * Click listener that forwards a click to the host activity's back handling, as if the system back
 * button were pressed.
 */
package app.home.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SmartParkingFragment fragment;

    public BackClickListener(SmartParkingFragment smartParkingFragment) {
        this.fragment = smartParkingFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // When the fragment returns no activity, the click does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
