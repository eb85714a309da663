/*
 * Click handler for the confirm-details back control, which hands the click to the hosting
 * activity's back handling through the fragment it holds.
 */
package app.cyretor.confirmdetails;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment;

public final class ConfirmDetailsBackClickListener implements View.OnClickListener {
    public final CyreTorConfirmDetailsFragment fragment;

    public ConfirmDetailsBackClickListener(CyreTorConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final void onClick(View view) {
        ComponentActivity activity = fragment.getActivity();
        // A fragment that is not attached returns no activity, so in that case the click does
        // nothing instead of throwing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
