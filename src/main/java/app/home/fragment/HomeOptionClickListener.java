/*
 * Click handler that holds only the home adapter and, on each click, asks its listener to show
 * more entertainment content.
 */
package app.home.fragment;

import android.view.View;

public final class HomeOptionClickListener implements View.OnClickListener {
    public final HomePageAdapter adapter;

    public HomeOptionClickListener(HomePageAdapter homePageAdapter) {
        this.adapter = homePageAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.getListener().onEntertainmentShowMoreClicked();
    }
}
