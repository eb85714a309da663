/*
 * Shows the final summary of a return request, taking the order data from the navigation
 * arguments. Only the products marked selected are passed on to the item list. The view model's
 * load state controls the progress dialog, and its errors are shown through displayError. A
 * ShowDialogSummary event opens a confirmation dialog, and this screen leaves the back stack once
 * that dialog posts "return_requested".
 */
package com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnordersummary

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
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods
import app.ui.binding.OrderSummaryBinding
import app.booking.factory.review.terms.ReviewTermsFactory
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.payments.handlers.mapping.ActionReturnOrderSummaryFragmentToReturnRequestedDialog
import app.payments.handlers.mapping.ReturnOrderSummaryEvent
import app.payments.handlers.mapping.ReturnOrderSummaryFragmentArgs
import app.payments.handlers.mapping.ReturnOrderSummaryViewModel
import app.payments.handlers.mapping.ReturnedProductAdapter

class ReturnOrderSummaryFragment : BaseFragment<OrderSummaryBinding, ReturnOrderSummaryViewModel>(R.layout.fragment_return_order_summary) {
    private val screenName = "smbuOrderReturnSummary"
    private val navArgs by navArgs<ReturnOrderSummaryFragmentArgs>()

    override fun injectDependencies() {
        val component = coreComponent()
        viewModel = getViewModel(factory = CalneDexUseCase().let {
            ReviewTermsFactory(it, component.getAuthenticationManager())
        })
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        analyticsManager = component.getAnalyticsManager()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(toolBar) {
                findNavController().navigateUp()
            }
        }
        viewBinding.setSummary(viewModel)
        // This reads the orderData that onCreate set. If the data or its return method is null,
        // the flag is false, and it is true only for RETURN_ONLINE. The flag is read once, so
        // later changes to orderData do not update it.
        viewBinding.setLoading(viewModel.orderData.value?.returnMethod == ReturnOrderMethods.RETURN_ONLINE)

        observe(viewModel.loadState, ::onViewStateChange)
        observe(viewModel.errorLiveData, ::onError)
        observe(viewModel.events, ::onViewEvent)
        viewBinding.itemsList.adapter = ReturnedProductAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.orderData.value = navArgs.returnOrderData
        // A null product list leaves returnedProducts null. Otherwise, for example, three products
        // with one selected give a list of one.
        viewModel.returnedProducts = navArgs.returnOrderData.products?.filter { it.selected }
    }

    override fun getScreenName(): String {
        return screenName
    }

    private fun onViewStateChange(state: AddressUiState) {
        when (state) {
            // Unlike the return form, this shows progress without first checking whether a dialog
            // is already showing.
            AddressUiState.LoadingState -> showProgress()
            AddressUiState.ErrorState -> hideProgress()
            AddressUiState.IdleState -> hideProgress()
        }
    }

    private fun onError(e: Throwable) {
        displayError(e)
    }

    private fun onViewEvent(event: ReturnOrderSummaryEvent) {
        when (event) {
            is ReturnOrderSummaryEvent.ShowDialogSummary -> {
                val action = ActionReturnOrderSummaryFragmentToReturnRequestedDialog(event.email)
                findNavController().navigate(action)
                // The listener is registered after navigating, and it replaces any earlier one for
                // this key. When the dialog posts its result, popBackStack removes this summary
                // screen.
                setFragmentResultListener("return_requested") { _, _ ->
                    findNavController().popBackStack()
                }
            }
        }
    }
}
