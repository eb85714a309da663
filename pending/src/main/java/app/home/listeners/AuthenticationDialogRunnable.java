/*
 * Shows the authentication dialog over the held fragment when run, handing it the stored callback
 * wrapped in an OnAuthenticatedCallback.
 */
package app.home.listeners;

import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;

import kotlin.jvm.functions.Function0;

public final class AuthenticationDialogRunnable implements Runnable {
    public final SmartParkingFragment fragment;
    public final Function0 callback;

    public AuthenticationDialogRunnable(SmartParkingFragment smartParkingFragment, Function0 function0) {
        this.fragment = smartParkingFragment;
        this.callback = function0;
    }

    @Override
    public final void run() {
        // The dialog is attached through the fragment's parent FragmentManager under the tag
        // "AuthenticationDialog", and showNow commits that transaction at once rather than queuing
        // it.
        SmartParkingFragment smartParkingFragment = this.fragment;
        Function0 function0 = this.callback;
        // 27 is the mask telling which arguments take their default values
        AuthenticationDialogFragment.Companion.newInstance$default(AuthenticationDialogFragment.Companion, false, false,
                new OnAuthenticatedCallback(function0), null, null, 27)
                .showNow(smartParkingFragment.getParentFragmentManager(), "AuthenticationDialog");
    }
}
