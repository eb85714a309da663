/*
 * On any click, passes the EventOffer fixed at construction to the owning EventOfferAdapter's
 * onItemClicked callback, ignoring the view. A row showing a different item needs a new listener,
 * or the old item is reported.
 */
package app.home.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QueueItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        EventOfferAdapter this$0 = owner;
        EventOffer<?> $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.getOnItemClicked().invoke($item);
    }

    public QueueItemClickListener(EventOfferAdapter owner, EventOffer<?> item) {
        this.owner = owner;
        this.item = item;
    }

    public final EventOfferAdapter owner;
    public final EventOffer<?> item;
}
