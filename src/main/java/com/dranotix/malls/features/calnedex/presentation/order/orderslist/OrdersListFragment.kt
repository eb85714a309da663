/*
 * A fragment that lists orders through a paging adapter fed by the view model's pagingData.
 * onFirstViewCreated marks the state as loading and fetches the orders once with a default
 * OrderListRequest. Pages go to PagingDataObserver and errors to ErrorObserver, and the
 * subscription is added to the view model's composite disposable. setupViews wires the adapter,
 * pull-to-refresh and navigation: tapping a row opens that order's details, and an initial event
 * sends the user to the categories screen.
 */
package com.dranotix.malls.features.calnedex.presentation.order.orderslist

import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.booking.factory.review.footer.ReviewFooterFactory
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import app.orders.list.ErrorObserver
import app.orders.list.OrderDetailsAction
import app.orders.list.OrderItemAdapter
import app.orders.list.OrdersListEvent
import app.orders.list.OrdersListViewModel
import app.orders.list.OrdersRefreshListener
import app.orders.list.PagingDataObserver
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseFragment
import app.ui.binding.ListScreenBinding2
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.request.OrderListRequest
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.observe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * My orders: the signed-in user's orders, 20 a page, newest first as the server sends them.
 * Pulling down reloads from the first page. With no orders the
 * empty view (icon, title and a start-shopping link back to the categories) shows instead.
 */
class OrdersListFragment : BaseFragment<ListScreenBinding2, OrdersListViewModel>(R.layout.fragment_orders_list) {
    companion object {
        /**
         * This is the item count the load-state listener treats as empty.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var pagingAdapter: OrderItemAdapter

    override val pageTag: String = "smbuMyOrders"

    override fun injectDependencies() {
        val component = getAppComponent()
        // The view model comes from a ReviewFooterFactory built around a new CalneDexUseCase.
        viewModel = obtainViewModel(factory = ReviewFooterFactory(CalneDexUseCase()))
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        viewBinding.toolbar.getToolBar()?.let { setupToolbar(it, onBackPressed = { activity?.onBackPressed() }) }
        pagingAdapter = OrderItemAdapter()
        // peek reads a row without triggering more page loads. A row with no order UUID does
        // nothing on tap.
        pagingAdapter.setOnItemClickListener { _, position ->
            pagingAdapter.peek(position)?.orderListItem?.orderUuid?.let { findNavController().navigate(OrderDetailsAction(it)) }
        }
        // Any refresh state other than Loading stops the pull-to-refresh spinner, so errors end it
        // too. Only a finished refresh updates the loading flag, which is true when the list came
        // back with zero items.
        pagingAdapter.addLoadStateListener { states ->
            if (states.refresh !is LoadState.Loading) viewBinding.refreshLayout.isRefreshing = false
            if (states.refresh is LoadState.NotLoading) viewBinding.setLoading(pagingAdapter.itemCount == DEFAULT_VALUE)
        }
        viewBinding.recyclerView.adapter = pagingAdapter
        viewBinding.refreshLayout.setOnRefreshListener(OrdersRefreshListener(this))
        // Passing the view lifecycle ties page delivery to the view rather than to the fragment.
        viewLifecycleOwner.observe(viewModel.pagingData) { pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        viewLifecycleOwner.observe(viewModel.events) {
            if (it is OrdersListEvent.OrdersListEventInitial) findNavController().navigate(R.id.newCategoriesFragment)
        }
    }

    override fun onFirstViewCreated() {
        // Errors are observed with the fragment as owner, so this observer is registered once, in
        // the first-view callback.
        observe(viewModel.errorLiveData, ::onNetworkError)
        viewModel.viewState.postValue(AddressUiState.LoadingState)
        // Results are handled on the main thread because both observers write to the view model's
        // UI state.
        viewModel.useCase.getOrders(OrderListRequest())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PagingDataObserver(viewModel), ErrorObserver(viewModel))
            .addTo(viewModel.compositeDisposable)
    }
}
