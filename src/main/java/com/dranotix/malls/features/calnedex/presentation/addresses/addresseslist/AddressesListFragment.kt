/*
 * Shows the user's shipping addresses and opens the edit or add screen for them.
 * injectDependencies builds the chain from the app's Retrofit instance through
 * AddressesServiceHolder and AddressesUseCase into the view model, and later steps rely on that
 * view model. setupViews binds it to the layout and observes its state, headers, errors and
 * events. Each onResume starts a fresh load, and the results come back through those observers.
 */
package com.dranotix.malls.features.calnedex.presentation.addresses.addresseslist

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.coreComponent
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.landerel.maf.common.CustomApplication
import app.addresses.service.AddressesService
import app.addresses.service.AddressesServiceHolder
import app.ui.binding.ScreenBinding
import app.booking.factory.tab.second.ProviderFactory
import app.rx.mapping2.AddressesUseCase
import app.address.viewmodel.AddAddressDirections
import app.address.viewmodel.AddressesAdapter
import app.address.viewmodel.EditAddressDirections
import app.address.viewmodel.EditAddressState
import app.address.viewmodel.LoadAddressesError
import app.address.viewmodel.LoadAddressesSuccess
import app.address.viewmodel.ShippingAddressHeadersState
import app.address.viewmodel.ShippingAddressHeadersViewModel
import com.belongi.citycenter.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class AddressesListFragment : BaseFragment<ScreenBinding, ShippingAddressHeadersViewModel>(R.layout.fragment_addresses_list) {
    override fun getScreenName(): String = "myAddresses"

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        val toolBar = viewBinding.toolbar.getToolBar()
        // With no toolbar view, no back handler is installed.
        if (toolBar != null) {
            setupToolbar(
                toolBar,
                onBackPressed = { activity?.onBackPressed() }
            )
        }
        observeLiveData(viewModel.state, ::onViewStateChange)
        observeLiveData(viewModel.headers, ::onViewDataChange)
        observeMutableLiveData(viewModel.errorLiveData, ::onError)
        observeMutableLiveData(viewModel.events, ::onViewEvent)
    }

    override fun injectDependencies() {
        val appComponent = coreComponent()
        // The address models are read with Gson (@SerializedName), as the app's Gson Retrofit does.
        val service = (requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get().create(
            AddressesService::class.java
        )
        val repository = AddressesServiceHolder(service)
        val useCase = AddressesUseCase(repository)
        // ProviderFactory receives the use case, so the view model is built around this service
        // chain.
        viewModel = createViewModel(factory = ProviderFactory(useCase))
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reload the addresses every time the screen comes back into view
        viewModel.state.postValue(ShippingAddressHeadersState.Loading)
        // The fetch runs on the io scheduler and delivers on the main thread. The subscription is
        // added to the view model's disposables, so each resume adds one more there.
        viewModel.addressesUseCase.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LoadAddressesSuccess(viewModel),
                LoadAddressesError(viewModel)).addTo(viewModel.disposables)
    }

    private fun onViewStateChange(state: ShippingAddressHeadersState) {
        when (state) {
            // Success and Failure both only hide the progress indicator. Errors are shown through
            // errorLiveData instead.
            ShippingAddressHeadersState.Loading -> showProgress()
            ShippingAddressHeadersState.Success -> hideProgress()
            ShippingAddressHeadersState.Failure -> hideProgress()
        }
    }

    private fun onViewDataChange(headers: List<*>) {
        // An empty list shows the empty-state layout and hides the list.
        if (headers.isEmpty()) {
            viewBinding.addressEmpty.root.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
        } else {
            viewBinding.addressEmpty.root.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            // Each non-empty update builds a new adapter from the view model rather than from the
            // list passed in here.
            viewBinding.recyclerView.adapter = AddressesAdapter(viewModel)
        }
    }

    private fun onError(error: Throwable) {
        displayError(error)
    }

    private fun onViewEvent(event: EditAddressState) {
        // An EditAddress event opens the edit screen with that event's address. Every other event
        // opens the add screen with a null address.
        if (event is EditAddressState.EditAddress) {
            findNavController().navigate(
                EditAddressDirections(0, event.address, false, false, false, false, true)
            )
        } else {
            findNavController().navigate(
                AddAddressDirections(0, null, false, false, false, false, true)
            )
        }
    }

    companion object {
        val defaultIndex = 0
    }
}
