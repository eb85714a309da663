/*
 * Drives an events screen by pushing data into MallEventsView. loadEvents subscribes to the shared
 * AppState.events stream and passes each list to the view. It also listens on RxBus for item ids
 * to scroll to. loadCalendarDays builds the date strip that the view shows through
 * CalendarAdapter. When a day is picked, filterEventsByDate narrows a full list to the events
 * whose date range covers that day. Both subscriptions go into the inherited compositeDisposable.
 */
package app.mall.events

import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.injection.AppState
import app.core2.DateFormatter
import app.events.adapter.CalendarAdapter.CalendarItem
import app.events.adapter.EventListItems.EventItemWithDetails
import app.events.adapter.EventListItems.EventListItem
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.events.MallEventsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MallEventsPresenterImpl(
    private val dateHelper: DateFormatter
) : BasePresenter2<MallEventsView>(), MallEventsPresenter {

    /**
     * Keeps only EventItemWithDetails items; any other EventListItem, such as a ButtonEventItem,
     * never passes the filter.
     */
    override fun filterEventsByDate(allEventItems: ArrayList<EventListItem>, selectedDate: Date?) {
        val filteredItems = ArrayList<EventListItem>()
        allEventItems.forEach { item ->
            var isItemEligible = false
            if (item is EventItemWithDetails) {
                // The start and end go through the same short date pattern that is applied to the
                // selected date below, so all three are compared at that pattern's precision.
                val startDate = dateHelper.convertDateFormat(
                    item.startAt,
                    dateHelper.ISO_DATETIME_PATTERN,
                    dateHelper.SHORT_DATE_PATTERN
                )
                val endDate = dateHelper.convertDateFormat(
                    item.endAt,
                    dateHelper.ISO_DATETIME_PATTERN,
                    dateHelper.SHORT_DATE_PATTERN
                )
                // Drop the time part of the selected date so it compares by day only
                val selectedDateAfterparse = SimpleDateFormat(
                    dateHelper.SHORT_DATE_PATTERN,
                    Locale.UK
                ).parse(
                    SimpleDateFormat(
                        dateHelper.SHORT_DATE_PATTERN,
                        Locale.UK
                    ).format(selectedDate)
                )
                // Same as start <= selected <= end, both ends included: an event running from day
                // 3 to day 5 matches a selection of day 3, 4 or 5 but not day 6. If the end falls
                // before the start, only a date equal to one of the two bounds matches.
                if (selectedDateAfterparse.compareTo(startDate) == 0 ||
                    selectedDateAfterparse.compareTo(
                        endDate
                    ) == 0 ||
                    (selectedDateAfterparse.compareTo(startDate) > 0 &&
                            selectedDateAfterparse.compareTo(
                                endDate
                            ) < 0)
                ) {
                    isItemEligible = true
                }
            }
            if (isItemEligible) {
                filteredItems.add(item)
            }
        }
        // The filtered list may be empty, and this path does not call showEmptyView.
        view.showEventItems(filteredItems)
    }

    override fun showEvents(eventItemList: ArrayList<EventListItem>) {
        view.showEventItems(eventItemList)
    }

    override fun loadCalendarDays() {

        val calendarItemList = ArrayList<CalendarItem>()
        // 0..30 is inclusive, so this gives 31 days, from today (i = 0) to thirty days ahead;
        // adding to DAY_OF_YEAR rolls over months and years.
        for (i in 0..30) {
            // A fresh Calendar each time starts from now, so every date keeps the current time of
            // day.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, i)
            val datee = cal.time
            // isSelected is left at its default of false, so no day starts out selected.
            val calendarItem = CalendarItem(
                date = datee,
                dayNumber = dateHelper.formatDate(datee, format = dateHelper.DAY_PATTERN),
                dayOfWeek = dateHelper.formatDate(datee, dateHelper.WEEK_DAY_PATTERN),
                month = dateHelper.formatDate(datee, dateHelper.MONTH_PATTERN),
                year = dateHelper.formatDate(datee, dateHelper.YEAR_PATTERN)
            )
            calendarItemList.add(calendarItem)
        }

        view.showCalendarFilterItems(calendarItemList)
    }

    override fun loadEvents() {
        // Stays visible until the first list arrives; nothing shown here hides it if the stream
        // fails.
        view.showProgress()
        AppState.events
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { eventItemList ->
                    view.hideProgress()
                    view.onEventsFetched(eventItemList)
                    // Scroll to the event whose id is posted on the bus
                    RxBus.observe<Any>(BusEventType.EVENT_ITEM_CLICKED)
                        ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                            { eventId ->
                                view.scrollToItem(eventId as String)
                            })?.addTo(compositeDisposable)

                    // The view first receives the empty list through onEventsFetched, and only
                    // then shows the empty state.
                    if (eventItemList.isEmpty()) {
                        view.showEmptyView()
                    }
                }
            ).addTo(compositeDisposable = compositeDisposable)
    }

    override fun release() {
    }

}
