/*
 * Holds the ticket list screen's arguments (title, subtitle, loaded flag, store) and the tickets
 * observable a caller supplies, and turns that observable's results into view calls.
 * setTicketsObservable has to run before requestTickets, which subscribes to whatever observable
 * is stored at that moment.
 */
package app.rx.callbacks

import app.midaren.rx.BasePresenter2
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.ticketlist.TicketListView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * Holds the ticket list arguments and hands the tickets of the given observable to the view.
 */
class TicketListPresenter : BasePresenter2<TicketListView>(), TicketListViewContract {

    /**
     * Null until setTicketsObservable runs; each requestTickets call adds a new subscription to
     * compositeDisposable, so calling it twice delivers results twice.
     */
    private var tickets: Observable<ArrayList<TicketAdapter.TicketItem>>? = null
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Held only through setLoaded and getLoaded; nothing in this presenter reads it.
     */
    private var loaded: Boolean? = null
    private var store: Store? = null

    override fun setTicketsObservable(tickets: Observable<ArrayList<TicketAdapter.TicketItem>>) {
        this.tickets = tickets
    }

    override fun requestTickets() {
        getView().showProgress()
        // Results move to the main thread before they touch the view; the thread the work runs on
        // is whatever the supplied observable uses.
        tickets?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Every emission hides progress and hands over the whole list, so an observable
                // that emits again repeats both steps.
                getView().hideProgress()
                getView().onTicketsFetched(it)
            }, {
                // Progress is hidden before the error state so the spinner does not stay on top of
                // it.
                getView().hideProgress()
                getView().showError()
            })
            ?.addTo(compositeDisposable)
    }

    override fun setTitle(title: String?) {
        this.title = title
    }

    override fun getTitle() = title

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
    }

    override fun getSubtitle() = subtitle

    override fun setLoaded(loaded: Boolean?) {
        this.loaded = loaded
    }

    override fun getLoaded() = loaded

    override fun setStore(store: Store?) {
        this.store = store
    }

    override fun getStore() = store
}
