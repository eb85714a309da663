/*
 * Click handler that holds only the home adapter and, on each click, reports a retry request to
 * its listener.
 */
package app.home.fragment;

import android.view.View;

public final class HomeRetryClickListener implements View.OnClickListener {
    public final HomePageAdapter adapter;

    public HomeRetryClickListener(HomePageAdapter homePageAdapter) {
        this.adapter = homePageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.getListener().onRetryClicked();
    }
}
