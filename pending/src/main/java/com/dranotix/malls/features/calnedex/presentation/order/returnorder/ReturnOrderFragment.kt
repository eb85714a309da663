package com.dranotix.malls.features.calnedex.presentation.order.returnorder

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observeIt
import com.dranotix.core.observeState
import ui.indexclick.ItemPickerDialog
import com.dranotix.malls.features.calnedex.data.remote.addresses.AddressesRepository
import app.addresses.service.AddressesService
import app.ui.binding.ReturnOrderBinding3
import app.booking.factory.review.totals.ReviewTotalsFactory
import app.rx.mapping2.AddressesUseCase
import com.dranotix.malls.features.calnedex.domain.CalneDexUseCase
import com.dranotix.malls.features.calnedex.presentation.ViewState

class ReturnOrderFragment : BaseFragment<ReturnOrderBinding3, ReturnOrderViewModel>(R.layout.fragment_return_order) {
    private val screenName = "smbuOrderReturn"
    private val navArgs by navArgs<ReturnOrderFragmentArgs>()

    override fun injectDependencies() {
        val component = coreComponent()
        viewModel = getViewModel(factory = CalneDexUseCase().let {
            ReviewTotalsFactory(
                it,
                AddressesUseCase(AddressesRepository(component.retrofit.create(AddressesService::class.java)))
            )
        })
        ecommerceAnalyticsManager = component.ecommerceAnalytics
        analyticsManager = component.analyticsManager
        appPreferencesManager = component.appPreferencesManager
    }

    override fun setupViews() {
        with(viewBinding) {
            setReturnOrder(viewModel)
            selectTitleToolbar.toolBar?.let { toolBar ->
                setupToolbar(toolBar) {
                    findNavController().navigateUp()
                }
            }
        }

        observeIt(viewModel.events, ::onViewEvent)
        observeState(viewModel.collectState, ::onViewStateChange)

        viewBinding.productsList.adapter = ReturnOrderProductAdapter(viewModel)
        viewBinding.returnMethodsList.adapter = ReturnOrderAdapter(viewModel)

        // Both address screens report back through this one handler, whichever request key they
        // use.
        setFragmentResultListener("LOCAL_MODIFIED_DELIVERY_ADDRESS_FRAGMENT") { _, bundle ->
            onAddressSelected(bundle)
        }

        setFragmentResultListener("REQUEST_ADD_ADDRESS_KEY") { _, bundle ->
            onAddressSelected(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, so a recreated fragment resets returnOrder to the navigation
        // argument. It needs viewModel to be set once super.onCreate returns.
        viewModel.returnOrder.value = navArgs.returnOrderData
    }

    override fun getScreenName(): String {
        return screenName
    }

    private fun onAddressSelected(bundle: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so without this check a result with no id
        // would load address 0.
        if (bundle.containsKey("selectedAddressId")) {
            val addressId = bundle.getInt("selectedAddressId")
            viewModel.getAddressById(addressId)
        }
    }

    private fun onViewEvent(event: ReturnOrderViewEvent) {
        when (event) {
            is ReturnOrderViewEvent.ShowSummary -> {
                findNavController().navigate(ActionReturnOrderToReturnOrderSummary(event.returnOrderData))
            }
            is ReturnOrderViewEvent.PickReason -> {
                val product = event.returnedProduct
                val reasons = viewModel.returnReasons.value
                // If reasons have not loaded yet, the pick request is dropped and no dialog
                // appears.
                if (reasons != null) {
                    // The position indexes the same reasons snapshot shown in the dialog, so a
                    // later change to returnReasons cannot shift the picked item.
                    ItemPickerDialog(reasons, { position ->
                        viewModel.onReasonPicked(product, reasons[position])
                    }, { it.title }).show(parentFragmentManager, "PickReason")
                }
            }
            is ReturnOrderViewEvent.EditAddress -> {
                findNavController().navigate(ActionReturnOrderToAddEditAddress(event.addressId, false, true, true))
            }
            is ReturnOrderViewEvent.Idle -> {
                findNavController().navigate(
                    ActionReturnOrderToShippingAddress(0, null, false, false, false, true, true)
                )
            }
            is ReturnOrderViewEvent.Reset -> {
                findNavController().navigateUp()
            }
            is ReturnOrderViewEvent.ShowPolicy -> {
                findNavController().navigate(
                    ActionReturnOrderToReturnPolicy(event.storeId.toString(), event.storeName ?: "")
                )
            }
        }
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> {
                // Repeated LoadingState emissions keep the current progress dialog instead of
                // opening another.
                if (progressDialog?.isShowing != true)
                    showProgress()
            }
            ViewState.ErrorState -> {
                hideProgress()
            }
            ViewState.IdleState -> {
                hideProgress()
            }
        }
    }
}
