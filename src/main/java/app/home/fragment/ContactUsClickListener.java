/*
 * Click handler for the top-bar contact-us action: it notifies the fragment's presenter and then
 * records the click for tracking under the top bar section.
 */
package app.home.fragment;

import android.view.View;

public final class ContactUsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ContactUsClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.getPresenter().onContactUsClicked();
        homeFragment.trackClick("top bar", "contact us");
    }
}
