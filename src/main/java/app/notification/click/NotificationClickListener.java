/*
 * Click handler that reports the clicked notification, together with its adapter position, to the
 * adapter's item-click callback.
 */
package app.notification.click;

import android.view.View;

import com.landerel.maf.data.network.schemas.Notification;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationsAdapter.NotificationViewHolder holder;
    public final NotificationsAdapter adapter;

    public NotificationClickListener(NotificationsAdapter.NotificationViewHolder holder, NotificationsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        int pos = holder.getAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, returned when the holder has no bound position, for
        // example while its item is being removed. The click is dropped in that case, and also
        // when getItem returns null.
        if (pos != -1) {
            Notification data = adapter.getItem(pos);
            if (data != null) {
                adapter.getItemClick().invoke(pos, data);
            }
        }
    }
}
