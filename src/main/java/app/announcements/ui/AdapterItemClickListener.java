/*
 * Forwards a tap on an announcement row to the adapter's presenter, passing along the announcement
 * at the row's current adapter position.
 */
package app.announcements.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final AnnouncementsAdapter.AnnouncementViewHolder viewHolder;
    public final AnnouncementsAdapter adapter;

    public AdapterItemClickListener(AnnouncementsAdapter.AnnouncementViewHolder announcementViewHolder, AnnouncementsAdapter announcementsAdapter) {
        this.viewHolder = announcementViewHolder;
        this.adapter = announcementsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        AnnouncementsAdapter announcementsAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(announcementsAdapter, "this$1");
        // The position is read at click time, not fixed at bind time, so it follows any inserts or
        // removals made since the row was bound.
        int adapterPosition = viewHolder.getAdapterPosition();
        // -1 means the holder has no position, for example because its item was removed or a
        // layout is pending; the tap is then ignored.
        if (adapterPosition != -1) {
            AnnouncementsPresenter announcementsPresenter = announcementsAdapter.getPresenter();
            announcementsPresenter.onAnnouncementClicked(announcementsPresenter.getAnnouncement(adapterPosition));
        }
    }
}
