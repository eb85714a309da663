/*
 * Contract, tied to a MallEventsView through BackStackAware, for loading events and calendar days
 * and for showing either a whole event list or only the events that run on a chosen date.
 */
package app.mall.events

import app.events.adapter.EventListItems.EventListItem
import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.events.MallEventsView
import java.util.ArrayList
import java.util.Date

interface MallEventsPresenter : BackStackAware<MallEventsView> {
    fun filterEventsByDate(allEventItems: ArrayList<EventListItem>, selectedDate: Date?)
    fun showEvents(eventItemList: ArrayList<EventListItem>)
    fun loadCalendarDays()
    fun loadEvents()
    fun release()
}
