/*
 * Contract for the announcements list: count and position lookups feed the adapter, while loading
 * and clicks drive the presenter.
 */
package app.announcements.ui

import app.holder.consumer.PresenterContract
import com.landerel.maf.data.network.schemas.announcements.Announcement

interface AnnouncementsPresenter : PresenterContract {
    fun onAnnouncementClicked(item: Announcement)
    fun loadAnnouncements()
    fun getAnnouncements(): List<Announcement>
    fun getAnnouncement(position: Int): Announcement
    fun getCount(): Int
}
