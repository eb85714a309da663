package app.home.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the bound item to the listener's image-with-title callback.
 */
public final class ShoppingOnlineClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TrendsViewHost this$0 = owner;
        SmartParkingView $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        // The item must be a CheckoutViewModel at runtime, or this cast throws ClassCastException.
        this$0.listener.onImageWithTitleItemClicked((CheckoutViewModel) $item);
    }

    public ShoppingOnlineClickListener(TrendsViewHost owner, SmartParkingView item) {
        this.owner = owner;
        this.item = item;
    }

    public final TrendsViewHost owner;
    public final SmartParkingView item;
}
