/*
 * Reports a click on a banner row to the HomePageAdapter's listener through
 * onImageWithTitleItemClicked, passing the BannerSection captured when this listener was built.
 * The view is unused, and a null owner or item throws first.
 */
package app.home.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingOnlineClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        HomePageAdapter this$0 = owner;
        BannerSection $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // The item is the banner row this listener was built for.
        this$0.getListener().onImageWithTitleItemClicked($item);
    }

    public ShoppingOnlineClickListener(HomePageAdapter owner, BannerSection item) {
        this.owner = owner;
        this.item = item;
    }

    public final HomePageAdapter owner;
    public final BannerSection item;
}
