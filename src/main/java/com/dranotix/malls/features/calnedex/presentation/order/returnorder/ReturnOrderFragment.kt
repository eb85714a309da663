/*
 * Shows the return form for one order, taking the return data from the navigation arguments and
 * handing it to the view model in onCreate. The product list and the return-method list are both
 * driven by that same view model. Events from the view model open the summary, address and policy
 * screens, or a reason picker. Address results come back through fragment result listeners, and
 * load states show or hide the progress dialog.
 */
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
import com.dranotix.core.observe
import ui.indexclick.ItemPickerDialog
import app.addresses.service.AddressesServiceHolder
import app.addresses.service.AddressesService
import app.ui.binding.ReturnOrderBinding3
import app.booking.factory.review.totals.ReviewTotalsFactory
import app.rx.mapping2.AddressesUseCase
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.payments.handlers.*
import com.landerel.maf.common.CustomApplication

class ReturnOrderFragment : BaseFragment<ReturnOrderBinding3, ReturnOrderViewModel>(R.layout.fragment_return_order) {
    private val screenName = "smbuOrderReturn"
    private val navArgs by navArgs<ReturnOrderFragmentArgs>()

    override fun injectDependencies() {
        val component = coreComponent()
        // The factory pairs a CalneDexUseCase with an AddressesUseCase whose service comes from
        // the application's Retrofit instance. The cast throws ClassCastException if the
        // application is not a CustomApplication.
        viewModel = getViewModel(factory = CalneDexUseCase().let {
            ReviewTotalsFactory(
                it,
                AddressesUseCase(AddressesServiceHolder((requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get().create(AddressesService::class.java)))
            )
        })
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        analyticsManager = component.getAnalyticsManager()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun setupViews() {
        with(viewBinding) {
            setReturnOrder(viewModel)
            selectTitleToolbar.getToolBar()?.let { toolBar ->
                setupToolbar(toolBar) {
                    findNavController().navigateUp()
                }
            }
        }

        observe(viewModel.events, ::onViewEvent)
        observe(viewModel.state, ::onViewStateChange)

        viewBinding.productsList.adapter = ReturnOrderProductAdapter(viewModel)
        viewBinding.returnMethodsList.adapter = ReturnOrderAdapter(viewModel)

        // Results posted by other screens under these two keys reach listeners that hold this
        // fragment. Registering again with the same key replaces the earlier listener.
        setFragmentResultListener("LOCAL_MODIFIED_DELIVERY_ADDRESS_FRAGMENT", OrderResultListener(this))

        setFragmentResultListener("REQUEST_ADD_ADDRESS_KEY", ReturnResultListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This overwrites returnOrder with the navigation arguments on every creation, including
        // recreation. Edits the view model held before that are replaced.
        viewModel.returnOrder.value = navArgs.returnOrderData
    }

    override fun getScreenName(): String {
        return screenName
    }

    companion object {
        @JvmStatic
        fun loadSelectedAddress(fragment: ReturnOrderFragment, bundle: Bundle) = fragment.onAddressSelected(bundle)
    }

    private fun onAddressSelected(bundle: Bundle) {
        // A bundle without the key is ignored. getInt alone would return 0 for a missing key, so
        // without this check a lookup for id 0 would follow.
        if (bundle.containsKey("selectedAddressId")) {
            val addressId = bundle.getInt("selectedAddressId")
            viewModel.getAddressById(addressId)
        }
    }

    private fun onViewEvent(event: ReturnOrderEvent) {
        when (event) {
            is ReturnOrderEvent.ShowSummary -> {
                findNavController().navigate(ActionReturnOrderToReturnOrderSummary(event.returnOrderData))
            }
            is ReturnOrderEvent.PickReason -> {
                val product = event.returnedProduct
                val reasons = viewModel.returnReasons.value
                // If the reasons have not loaded yet, the tap does nothing and no picker opens.
                if (reasons != null) {
                    ItemPickerDialog(reasons, ReasonSelectionHandler(this, product, reasons), NoOpAction).show(parentFragmentManager, "PickReason")
                }
            }
            is ReturnOrderEvent.EditAddress -> {
                findNavController().navigate(ActionReturnOrderToShippingAddress(event.addressId, false, true, true))
            }
            is ReturnOrderEvent.Idle -> {
                // The add/edit address screen is opened with id 0 and no address object.
                findNavController().navigate(
                    ActionReturnOrderToAddEditAddress(0, null, false, false, false, true, true)
                )
            }
            is ReturnOrderEvent.Reset -> {
                findNavController().navigateUp()
            }
            is ReturnOrderEvent.ShowPolicy -> {
                findNavController().navigate(
                    ActionReturnOrderToReturnPolicy(event.storeId.toString(), event.storeName ?: "")
                )
            }
        }
    }

    private fun onViewStateChange(state: AddressUiState) {
        when (state) {
            AddressUiState.LoadingState -> {
                // The check keeps repeated LoadingState emissions from opening a second dialog
                // while one is already showing.
                if (progressDialog?.isShowing != true)
                    showProgress()
            }
            AddressUiState.ErrorState -> {
                hideProgress()
            }
            AddressUiState.IdleState -> {
                hideProgress()
            }
        }
    }
}
