/*
 * Presents a list of announcements. loadAnnouncements fetches the active mall's announcements on
 * the io scheduler and handles the result on the main thread. It appends the items to an in-memory
 * list and then asks the view to build its adapter. The adapter reads that list back through
 * getAnnouncements, getAnnouncement and getCount. A click opens a deep link when the announcement
 * has one, and otherwise opens the announcement in the app.
 */
package com.landerel.maf.screens.announcements

import app.common2.SchedulersProvider
import app.data.announcements.AnnouncementRepository
import app.injection.AppState
import app.announcements.ui.AnnouncementsPresenter
import app.announcements.ui.AnnouncementsView
import app.ui.util.addDisposable
import app.ui.util.handleObservableErrors
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.data.network.schemas.announcements.Announcement
import com.landerel.maf.ui.base.mvp.BasePresenter

class AnnouncementsListPresenterImpl @AssistedInject constructor(
        @Assisted view: AnnouncementsView,
        private val announcementsUseCase: AnnouncementRepository,
        private val schedulersProvider: SchedulersProvider
) : BasePresenter<AnnouncementsView>(view), AnnouncementsPresenter {


    private val announcementsView: AnnouncementsView = view
    private val announcements: MutableList<Announcement> = mutableListOf()

    override fun onAnnouncementClicked(announcement: Announcement) {
        announcement?.let {
            // A null or empty deeplink counts as absent.
            if (it.deeplink.isNullOrEmpty()) announcementsView.openAnnouncement(it) else announcementsView.navigateToDeepLink(it.deeplink)
        }
    }

    override fun loadAnnouncements() {
        announcementsView.showProgress()
        val disposable = announcementsUseCase.getAnnouncements(
                AppState.activeMall.id
        )
                .subscribeOn(schedulersProvider.io())
                .handleObservableErrors(announcementsView.errorHandler)
                .observeOn(schedulersProvider.mainThread())
                .subscribe({ list ->
                    announcements.addAll(list ?: emptyList())
                    // initAdapter runs only after addAll, so the adapter sees the loaded count.
                    // Nothing here clears the list, so each load's results are added after any
                    // already held.
                    announcementsView.initAdapter()
                    announcementsView.hideProgress()
                }, { error ->
                    announcementsView.hideProgress()
                })
        compositeDisposable.addDisposable(disposable)
    }

    //Adapter
    override fun getAnnouncements(): List<Announcement> {
        return announcements
    }

    override fun getAnnouncement(index: Int): Announcement {
        // Throws for any index outside 0 until getCount().
        return announcements[index]
    }

    override fun getCount(): Int {
        return announcements.size
    }


}
