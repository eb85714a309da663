/*
 * Shows a store's tickets in a two-column grid. create() packs title, subtitle, store and pager
 * flag into arguments and keeps the tickets observable in a field. In onCreate the presenter is
 * built, the arguments are copied into it, and the observable is passed on when set. onViewCreated
 * then sets up the list and title and asks the presenter for tickets, which come back through
 * onTicketsFetched. Clicks go to a Navigator found on the parent or grandparent fragment.
 */
package com.landerel.maf.screens.ticketlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.AbstractTicketsBinding
import app.di.component.AppComponent
import app.di.component.AppComponent.ActivityComponentImpl as PresentationComponentImpl
import app.navigation.Navigator
import app.rx.callbacks.TicketAdapter
import app.rx.callbacks.TicketAdapter.TicketItem
import app.rx.callbacks.TicketListPresenter
import app.rx.callbacks.TicketListViewContract
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.common.views.BaseMvpFragment
import io.reactivex.Observable
import java.util.Objects

class TicketListFragment : TicketListView, BaseMvpFragment<TicketListView, TicketListViewContract>() {

    companion object {

        /**
         * Argument keys used both by create() and by parseIntentParameters, so the two must stay
         * in step.
         */
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUB_TITLE = "KEY_SUB_TITLE"
        private const val KEY_STORE = "KEY_STORE"
        private const val KEY_IS_PAGER_FRAGMENT = "KEY_IS_PAGER_FRAGMENT"

        fun create(title: String, ticketListRequest: Observable<ArrayList<TicketItem>>, isPagerFragment: Boolean,
                   subTitle: String? = null, store: Store): TicketListFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putBoolean(KEY_IS_PAGER_FRAGMENT, isPagerFragment)
            args.putString(KEY_SUB_TITLE, subTitle)
            args.putParcelable(KEY_STORE, store)

            val fragment = TicketListFragment()
            fragment.arguments = args
            // The observable lives only in a field, not in the arguments bundle. A fragment not
            // built through create(), including one recreated by the system, reaches onCreate with
            // it unset, and no observable is passed to the presenter.
            fragment.ticketsObservable = ticketListRequest
            return fragment
        }
    }

    private lateinit var binding: AbstractTicketsBinding
    private lateinit var ticketsObservable: Observable<ArrayList<TicketItem>>
    private lateinit var layoutTopBar: View
    private lateinit var textTitle: TextView
    /**
     * Null when neither the parent nor the grandparent fragment is a Navigator; ticket clicks then
     * do nothing.
     */
    private var navigationInterface: Navigator? = null
    /**
     * Created once per fragment; its items list is replaced in place on each fetch.
     */
    private val adapter = TicketAdapter { ticketItem -> onTicketItemClicked(ticketItem) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The direct parent is checked first; the grandparent is checked only if the parent is not
        // a Navigator.
        navigationInterface = parentFragment as? Navigator
        if (navigationInterface == null)
            navigationInterface = parentFragment?.parentFragment as? Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the presenter and analytics dependencies from the presentation component
        val component = getPresentationComponent() as PresentationComponentImpl
        // Throws NullPointerException if the component has no activity presenter, even though a
        // new TicketListPresenter is used below.
        Objects.requireNonNull(component.activityPresenter)
        this.injectedPresenter = TicketListPresenter()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        // Runs after the presenter is assigned, since every argument is copied into it.
        parseIntentParameters()
        // The guard skips the observable for a fragment that was not built through create().
        if (::ticketsObservable.isInitialized) presenter.setTicketsObservable(ticketsObservable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initViews()
        textTitle.text = fragmentContext.getString(R.string.tickets_page_title, presenter.getTitle()).uppercase()
        // Results arrive asynchronously through onTicketsFetched.
        presenter.requestTickets()
        bindViews()
    }

    override val firebaseScreenName: Int? get() = R.string.sn_store_tickets

    override fun onTicketsFetched(it: ArrayList<TicketItem>?) {
        // A null result keeps the current items; otherwise the whole list is replaced, e.g. five
        // old tickets and three new ones leave three.
        it?.let {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun onTicketItemClicked(item: TicketItem) {
        // Throws if the presenter holds no store, which create() always supplies through the
        // arguments.
        navigationInterface?.navigateToTicketItem(item, presenter.getStore()!!)
    }

    private fun bindViews() {
        textTitle.text = fragmentContext.getString(R.string.tickets_page_title, presenter.getTitle()).uppercase()
    }

    private fun initRecyclerView() {
        binding.ticketList.adapter = adapter
        // Two columns, so four tickets fill two rows.
        binding.ticketList.layoutManager = GridLayoutManager(fragmentContext, 2)
    }

    private fun parseIntentParameters() {
        // Each value is read by key and cast; a missing entry passes null to the presenter.
        presenter.setTitle(getParamsSafe(KEY_TITLE) as String?)
        presenter.setLoaded(getParamsSafe(KEY_IS_PAGER_FRAGMENT) as Boolean?)
        presenter.setSubtitle(getParamsSafe(KEY_SUB_TITLE) as String?)
        presenter.setStore(getParamsSafe(KEY_STORE) as Store?)
    }

    private fun initViews() {
        layoutTopBar = binding.topBarLayout
        textTitle = layoutTopBar.findViewById(R.id.textTitle)

        // The pager flag is stored as the presenter's loaded value; when true the header group is
        // hidden.
        if (presenter.getLoaded() == true) {
            binding.headerGroup.visibility = View.GONE
        }
        layoutTopBar.findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnClickListener { activity?.onBackPressed() }
        // An empty listener makes the bar consume taps, so they do not reach views underneath it.
        binding.topBarLayout.setOnClickListener { }
        // The page title is shown only when a subtitle was given.
        presenter.getSubtitle()?.let {
            binding.pageTitle.visibility = View.VISIBLE
            binding.pageTitle.text = it
        }
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
