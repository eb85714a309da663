/*
 * Makes a view's click act like the Back button on the given 3-D Secure activity, by sending the
 * tap into the activity's own back handling.
 */
package app.checkout.navigation.threedsecure;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure.ThreeDSecureActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeDSBackClickListener implements View.OnClickListener {

    public final ThreeDSecureActivity activity;

    public ThreeDSBackClickListener(ThreeDSecureActivity threeDSecureActivity) {
        this.activity = threeDSecureActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        // A null activity throws here, before any back navigation starts.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity's usual back handling runs, so it may close the activity or pop a fragment
        // first.
        activity.onBackPressed();
    }
}
