/*
 * Keeps the login activity's toolbar icon in step with navigation: on each destination change it
 * shows a close icon on the verification screen and a back icon everywhere else. It reads the
 * activity's toolbar field directly, so it must only receive destination events after that field
 * has been set.
 */
package app.core.binding;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.authenticationdialog.AuthenticationLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarDestinationListener implements NavController.OnDestinationChangedListener {
    public final AuthenticationLoginActivity activity;

    public ToolbarDestinationListener(AuthenticationLoginActivity authenticationLoginActivity) {
        this.activity = authenticationLoginActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        AuthenticationLoginActivity activity = this.activity;
        // The static value is read but not used.
        int staticState = AuthenticationLoginActivity.staticState;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        if (navDestination.getId() == R.id.verificationFragment) {
            Toolbar toolbar = activity.toolbar;
            // An unset toolbar throws UninitializedPropertyAccessException; the throw null after
            // it is never reached but ends the branch.
            if (toolbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            toolbar.setNavigationIcon(R.drawable.ic_close);
            // Returning early leaves the action bar's up-button setting untouched on the
            // verification screen.
            return;
        }
        Toolbar toolbar2 = activity.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar2.setNavigationIcon(R.drawable.icon_back);
        ActionBar supportActionBar = activity.getSupportActionBar();
        // If no support action bar is attached, only the icon changes and the up affordance is
        // skipped.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
