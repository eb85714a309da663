/*
 * Click handler that opens the search screen through the fragment's activity interface, passing
 * appcompat's home id as the argument.
 */
package app.home.fragment;

import android.view.View;

import androidx.appcompat.R;

public final class SearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.activityInterface.openSearchFragment(R.id.home);
    }
}
