/*
 * Click handler that sends a back press to the activity hosting the plan-visit fragment it was
 * built with.
 */
package app.parking.planvisit;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class PlanVisitBackClickListener implements View.OnClickListener {
    public final PlanMyVisitFragment outer;

    public PlanVisitBackClickListener(PlanMyVisitFragment planMyVisitFragment) {
        this.outer = planMyVisitFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.outer;
        ComponentActivity activity = fragment.getActivity();
        // getActivity returns null while the fragment is not attached, so a click then does
        // nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
