/*
 * Screen callbacks the presenter drives: progress and errors, opening an item, list setup and
 * deep-link navigation.
 */
package app.announcements.ui

import app.core2.ErrorHandler
import app.holder.consumer.ProgressView
import com.landerel.maf.data.network.schemas.announcements.Announcement

interface AnnouncementsView : ProgressView {
    override val errorHandler: ErrorHandler
    fun openAnnouncement(announcement: Announcement)
    fun initAdapter()
    fun navigateToDeepLink(deepLink: String?)
}
