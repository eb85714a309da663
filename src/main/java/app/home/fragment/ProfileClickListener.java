/*
 * Click handler for the top-bar profile action: logged-in users go to the profile screen and the
 * click is tracked, others are sent to the authentication check.
 */
package app.home.fragment;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ProfileClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.getPresenter().isLoggedIn()) {
            homeFragment.activityInterface.navigateToProfile();
            homeFragment.trackClick("top bar", "profile");
        } else {
            // The callback given to the authentication check does nothing and returns Unit; only
            // the logged-in branch records a tracked click.
            homeFragment.activityInterface.checkAuthentication(() -> kotlin.Unit.INSTANCE);
        }
    }
}
