/*
 * Sends a click on the confirm details screen's back control to the hosting activity's
 * onBackPressed, giving it the same effect as the system back key.
 */
package app.stylist.sessionrequest.confirmdetails;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressClickListener implements View.OnClickListener {
    public final StylistConfirmDetailsFragment fragment;

    public BackPressClickListener(StylistConfirmDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        int initialIndex = StylistConfirmDetailsFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // A detached fragment has no activity, and in that case the click does nothing rather than
        // throwing.
        ComponentActivity activity = host.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
