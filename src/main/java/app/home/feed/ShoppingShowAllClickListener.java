/*
 * Forwards any click to the owning HomePageAdapter's listener as onShoppingOnlineShowAllClicked;
 * the clicked view is not used, and a null adapter throws before the callback runs.
 */
package app.home.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingShowAllClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        HomePageAdapter this$0 = owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getListener().onShoppingOnlineShowAllClicked();
    }

    public ShoppingShowAllClickListener(HomePageAdapter owner) {
        this.owner = owner;
    }

    public final HomePageAdapter owner;
}
