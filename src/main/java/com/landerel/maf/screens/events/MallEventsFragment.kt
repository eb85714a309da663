/*
 * Shows the mall's events in a vertical list, with an optional horizontal day calendar that
 * filters them. onAttach keeps the host as the NavigationRouter. onCreate builds the presenter and
 * managers from the presentation component and then the adapters. onViewCreated wires the list and
 * asks the presenter for events. Fetched events, and later campaigns, are kept in allEventItems
 * and handed back to presenter.showEvents, and showEventItems puts a list on screen. Picking a
 * calendar day re-filters allEventItems through the presenter.
 */
package com.landerel.maf.screens.events

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppState
import app.di.component.AppComponent
import app.di.modules.AppServiceFactory
import app.mall.events.MallEventsPresenter
import app.mall.events.MallEventsPresenterImpl
import app.events.adapter.CalendarAdapter
import app.events.adapter.CalendarAdapter.CalendarItem as CalendarDay
import app.events.adapter.EventAdapterFactory
import app.events.adapter.EventListItems
import app.home.NavigationRouter
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.campaign.Campaign
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.screens.common.FullscreenImageActivity
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.Objects

class MallEventsFragment : BaseMvpFragment<MallEventsView, MallEventsPresenter>(), MallEventsView {
    /**
     * Host activity captured in onAttach; the cast throws ClassCastException if the host does not
     * implement NavigationRouter, and every adapter callback navigates through it.
     */
    private lateinit var homeActivityInterface: NavigationRouter
    private lateinit var calendarAdapter: CalendarAdapter
    private lateinit var eventAdapter: EventListItems
    /**
     * Unfiltered source list, first assigned in onEventsFetched; onCampaignsFetched and
     * selectedFromCalendar read it and throw UninitializedPropertyAccessException if they run
     * before a non-null event list arrives.
     */
    private lateinit var allEventItems: ArrayList<EventListItems.EventListItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeActivityInterface = context as NavigationRouter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_event_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the presentation component is any other implementation, because the
        // fields below are read from this concrete type.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val activityRouter = component.activityRouter
        val dateHelper = AppServiceFactory.providesDateFormatter(component.dialogStyleHelper)
        // Fails fast with NullPointerException when the component has no activityRouter.
        Objects.requireNonNull(activityRouter)

        // Presenter and managers are assigned before super.onCreate so they are already set when
        // the base class's onCreate runs.
        injectedPresenter = MallEventsPresenterImpl(dateHelper)
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)


        // Must follow the assignments above, since the event adapter reads remoteConfigManager to
        // decide whether to show the add-to-calendar button.
        initAdapters()
    }

    private fun initAdapters() {

        // Forwards a tapped day to selectedFromCalendar; the !! throws NullPointerException if the
        // adapter passes a null item.
        calendarAdapter = CalendarAdapter { position, calendarList ->
            selectedFromCalendar(position, calendarList!!)
        }

        // the reference and video callbacks keep the factory's defaults
        eventAdapter = EventAdapterFactory.create(
            mallID = "cc",
            onAddToCalendarClicked = { event ->
                homeActivityInterface.addEventToCalendar(event)
            },
            onCampaignButtonClicked = {
                homeActivityInterface.openMallCampaigns()
            },
            onReadMoreClicked = { item ->
                if (item is Campaign) {
                    // Campaign items open their details screen by id converted to Int; every other
                    // item is opened as an event.
                    homeActivityInterface.openCampaignDetailsFragment(R.id.home, item.id.toInt())
                } else {
                    homeActivityInterface.openEventDetails(item)
                }
            },
            onItemClicked = { item -> FullscreenImageActivity.launch(requireParentFragment(), item.image ?: "") },
            showNavigateButton = false,
            showAddToCalendarButton = remoteConfigManager.isAddToCalendarEnabled()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViews()
        // Requested only after the RecyclerView has its adapter, so fetched results have somewhere
        // to land.
        presenter.loadEvents()
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_event_list

    private fun initViews() {
        view?.findViewById<RecyclerView>(R.id.recyclerEvents)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.recyclerEvents)?.adapter = eventAdapter.adapter

        presenter.release()

        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<ImageButton>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                activity?.onBackPressed()
            }
    }

    private fun bindViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<TextView>(R.id.textTitle)
            ?.text = getString(R.string.events_page_title)
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /**
     * A null list is ignored and leaves allEventItems unset. For example, three events in a mall
     * offering the campaign service become four items, with the button item at index 0.
     */
    override fun onEventsFetched(it: ArrayList<Event>?) {
        it?.run {
            val items = arrayListOf<EventListItems.EventListItem>().apply {
                addAll(it)

                // The inner it refers to each service, shadowing the event list.
                if (AppState.activeMall.services.any { it.code == "participate_in_mall_campaigns" }) {
                    add(0, EventListItems.ButtonEventItem())
                }
            }
            // Replaces any earlier list, so campaigns appended before a later event fetch are
            // lost.
            allEventItems = items
            presenter.showEvents(items)
        }
    }

    /**
     * Campaigns are appended after the events in the same list, which is then shown again in full.
     */
    override fun onCampaignsFetched(it: ArrayList<Campaign>) {
        allEventItems.addAll(it)
        presenter.showEvents(allEventItems)
    }

    /**
     * An empty list leaves the calendar untouched; otherwise the days are replaced, the first is
     * marked selected and its month and year become the title.
     */
    override fun showCalendarFilterItems(calendarList: ArrayList<CalendarDay>) {
        if (calendarList.isNotEmpty()) {
            setDateTitleText(calendarList[0])
            calendarAdapter.days.apply {
                clear()
                addAll(calendarList)
            }
            if (calendarAdapter.days.isNotEmpty()) {
                calendarAdapter.days[0].isSelected = true
                calendarAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty result refreshes the adapter and shows the empty layout; a non-empty one hides it,
     * replaces the items and scrolls back to the top.
     */
    override fun showEventItems(eventItems: ArrayList<EventListItems.EventListItem>) {
        if (eventItems.isEmpty()) {
            eventAdapter.refresh()
            showEmptyView()
        } else {
            hideEmptyView()
            eventAdapter.setItems(eventItems)
            view?.findViewById<RecyclerView>(R.id.recyclerEvents)?.scrollToPosition(0)
        }
    }

    override fun showEmptyView() {
        view?.findViewById<LinearLayout>(R.id.layoutEmptyEvents)?.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        view?.findViewById<LinearLayout>(R.id.layoutEmptyEvents)?.visibility = View.GONE
    }

    private fun setDateTitleText(calendarDay: CalendarDay) {
        val mthTitle: String = "${calendarDay.month}, ${calendarDay.year}"
        view?.findViewById<TextView>(R.id.dateTitleText)?.text = mthTitle
    }

    /**
     * Filtering always starts from allEventItems, not from the list on screen, so choosing one day
     * after another never narrows an already filtered list.
     */
    override fun selectedFromCalendar(position: Int, calendarList: CalendarDay) {
        //deselect old position
        calendarAdapter.selectedPosition?.let {
            calendarAdapter.days[it].isSelected = false
            calendarAdapter.notifyItemChanged(it)
        }

        //select the new pos
        calendarAdapter.days[position].isSelected = true
        calendarAdapter.notifyItemChanged(position)
        calendarAdapter.selectedPosition = position
        setDateTitleText(calendarList)
        presenter.filterEventsByDate(allEventItems, calendarList.date)
    }

    override fun scrollToItem(event: String?) {
        event?.let {
            view?.findViewById<RecyclerView>(R.id.recyclerEvents)?.run {
                // Looks the item up by id among the adapter's current items, which may be a
                // date-filtered subset.
                val index = eventAdapter.items.indexOfFirst { it.id == event }
                scrollToPosition(index)
            }
        }
    }

    /**
     * Requests the calendar days, then shows the calendar group with a horizontal layout that uses
     * the same calendarAdapter that day selection updates.
     */
    override fun initializeMoeComponent() {
        presenter.loadCalendarDays()
        view?.findViewById<Group>(R.id.recyclerCalendarGroup)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.recyclerCalendar)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerCalendar)?.adapter = calendarAdapter
    }

    companion object {
        fun newInstance() = MallEventsFragment()
    }
}
