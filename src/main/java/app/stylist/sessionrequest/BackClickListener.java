/*
 * Routes a click on the stylist session request screen's back control to the host activity's back
 * handling, so the button acts like the system back key.
 */
package app.stylist.sessionrequest;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dranotix.malls.features.stylist.presentation.sessionrequest.StylistSessionRequestFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final StylistSessionRequestFragment fragment;

    public BackClickListener(StylistSessionRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;

        int initialIndex = StylistSessionRequestFragment.initialIndex;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // getActivity returns null once the fragment is detached, and the click is then ignored
        // instead of failing.
        ComponentActivity activity = host.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
