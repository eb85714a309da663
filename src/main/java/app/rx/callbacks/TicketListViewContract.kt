/*
 * Declares the ticket list presenter's API: setter and getter pairs for the screen arguments, plus
 * the tickets observable and the request that subscribes to it.
 */
package app.rx.callbacks

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.ticketlist.TicketListView
import io.reactivex.Observable

/**
 * Presenter contract of the ticket list screen; the fragment stores its arguments here.
 */
interface TicketListViewContract : BackStackAware<TicketListView> {
    fun setTicketsObservable(tickets: Observable<ArrayList<TicketAdapter.TicketItem>>)
    /**
     * Reads the observable given to setTicketsObservable, so that call comes first.
     */
    fun requestTickets()
    fun setTitle(title: String?)
    fun getTitle(): String?
    fun setSubtitle(subtitle: String?)
    fun getSubtitle(): String?
    fun setLoaded(loaded: Boolean?)
    fun getLoaded(): Boolean?
    fun setStore(store: Store?)
    fun getStore(): Store?
}
