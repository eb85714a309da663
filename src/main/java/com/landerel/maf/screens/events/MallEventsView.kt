/*
 * Contract the events presenter uses to drive its screen: deliver fetched events and campaigns,
 * show progress, errors and the empty state, adapt to the session, and fill, select and scroll the
 * calendar and event list.
 */
package com.landerel.maf.screens.events

import app.core2.ErrorHandler
import app.ui.bottomsheet.BaseScreenContract
import app.events.adapter.CalendarAdapter.CalendarItem as CalendarDay
import app.events.adapter.EventListItems
import com.landerel.maf.data.usecases.campaign.Campaign
import com.landerel.maf.data.usecases.home.Event

interface MallEventsView : BaseScreenContract {
    val errorHandler: ErrorHandler
    /**
     * A null list means there are no events to show.
     */
    fun onEventsFetched(it: ArrayList<Event>?)
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun configureForLoggedOutSession()
    fun configureForLoggedInSession()
    fun showCalendarFilterItems(calendarList: ArrayList<CalendarDay>)
    fun showEventItems(eventItems: ArrayList<EventListItems.EventListItem>)
    fun showEmptyView()
    fun hideEmptyView()
    fun authenticationDisabled()
    fun initializeMoeComponent()
    /**
     * The day at position becomes selected and is used to filter by its date.
     */
    fun selectedFromCalendar(position: Int, calendarList: CalendarDay)
    fun scrollToItem(event: String?)
    fun finish()
    fun onCampaignsFetched(it: ArrayList<Campaign>)
}
