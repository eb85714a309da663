/*
 * Click handler that sends a back press to the activity hosting the fragment it was built with.
 */
package app.parking.atmall;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

public final class AtmallBackClickListener implements View.OnClickListener {
    public final AtTheMallFragment outer;

    public AtmallBackClickListener(AtTheMallFragment atTheMallFragment) {
        this.outer = atTheMallFragment;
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
