/*
 * Runs as a deferred task that builds an authentication dialog wired to the sheet's login and
 * guest-continue actions, stores it on the sheet, then shows it through the sheet's fragment
 * manager.
 */
package app.trends.productdetails.sheet;

import androidx.fragment.app.FragmentManager;

import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;

import kotlin.jvm.internal.Intrinsics;

// Shows the authentication dialog on top of the product details sheet.
public final class AuthenticationDialogRunnable implements Runnable {
    public final TrendsProductDetailsSheet sheet;

    public AuthenticationDialogRunnable(TrendsProductDetailsSheet trendsProductDetailsSheet) {
        this.sheet = trendsProductDetailsSheet;
    }

    @Override
    public final void run() {
        // Assigning to sheet.authDialog before showing lets the sheet reach this dialog later;
        // both actions receive the same sheet.
        AuthenticationDialogFragment authDialog = this.sheet.authDialog = AuthenticationDialogFragment.Companion.create$default(
                AuthenticationDialogFragment.Companion,
                false,
                true,
                new TrendsProductDetailsSheet.LoginAction(this.sheet),
                new TrendsProductDetailsSheet.GuestContinueAction(this.sheet),
                null,
                17
        );
        FragmentManager fragmentManager = this.sheet.getFragmentManager();
        // Throws NullPointerException when the sheet has no fragment manager, so run only while
        // the sheet is attached.
        Intrinsics.checkNotNull(fragmentManager);
        // showNow commits synchronously, so the dialog is added by the time run returns.
        authDialog.showNow(fragmentManager, "AuthenticationDialog");
    }
}
