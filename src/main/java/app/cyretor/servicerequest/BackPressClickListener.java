/*
 * Back-button handler for the service request screen that passes the click to the hosting
 * activity's back handling.
 */
package app.cyretor.servicerequest;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.cyretor.presentation.servicerequest.CyreTorServiceRequestFragment;

public final class BackPressClickListener implements View.OnClickListener {
    public final CyreTorServiceRequestFragment fragment;

    public BackPressClickListener(CyreTorServiceRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // Without an attached activity the click is ignored rather than dereferencing null.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
