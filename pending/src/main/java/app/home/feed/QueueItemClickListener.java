package app.home.feed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes this row's fixed queue item to the adapter's onItemClicked callback. The clicked view is
 * ignored.
 */
public final class QueueItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        QueueAdapter this$0 = owner;
        QueueAdapter.QueueItem $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null owner or item fails at click time, not when the listener is built.
        Intrinsics.checkNotNullParameter($item, "$item");
        this$0.onItemClicked.invoke($item);
    }

    public QueueItemClickListener(QueueAdapter owner, QueueAdapter.QueueItem item) {
        this.owner = owner;
        this.item = item;
    }

    public final QueueAdapter owner;
    public final QueueAdapter.QueueItem item;
}
