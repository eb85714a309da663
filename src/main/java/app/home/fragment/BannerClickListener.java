/*
 * Click handler that forwards a banner row's item to the home adapter's listener as a banner
 * click.
 */
package app.home.fragment;

import android.view.View;

import app.home.feed.BannerSection;
import app.home.feed.HomeItem;

public final class BannerClickListener implements View.OnClickListener {
    public final HomePageAdapter adapter;
    public final HomeItem item;

    public BannerClickListener(HomePageAdapter homePageAdapter, HomeItem homeItem) {
        this.adapter = homePageAdapter;
        this.item = homeItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The item is cast to BannerSection, so it must be one; any other HomeItem throws
        // ClassCastException here.
        this.adapter.getListener().onBannerClicked((BannerSection) this.item);
    }
}
