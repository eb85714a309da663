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
import com.dranotix.core.observeIt
import com.dranotix.core.observeState
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods
import app.ui.binding.OrderSummaryBinding
import app.booking.factory.review.terms.ReviewTermsFactory
import com.dranotix.malls.features.calnedex.domain.CalneDexUseCase
import com.dranotix.malls.features.calnedex.presentation.ViewState

class ReturnOrderSummaryFragment : BaseFragment<OrderSummaryBinding, ReturnOrderSummaryViewModel>(R.layout.fragment_return_order_summary) {
    private val screenName = "smbuOrderReturnSummary"
    private val navArgs by navArgs<ReturnOrderSummaryFragmentArgs>()

    override fun injectDependencies() {
        val component = coreComponent()
        viewModel = getViewModel(factory = CalneDexUseCase().let {
            ReviewTermsFactory(it, component.authenticationManager)
        })
        ecommerceAnalyticsManager = component.ecommerceAnalytics
        analyticsManager = component.analyticsManager
        appPreferencesManager = component.appPreferencesManager
    }

    override fun setupViews() {
        viewBinding.toolbar.toolBar?.let { toolBar ->
            setupToolbar(toolBar) {
                findNavController().navigateUp()
            }
        }
        viewBinding.setSummary(viewModel)
        // This is evaluated once at setup. Later changes to orderData do not update the flag.
        viewBinding.loading = viewModel.orderData.value?.returnMethod == ReturnOrderMethods.RETURN_ONLINE

        observeState(viewModel.loadState, ::onViewStateChange)
        observeIt(viewModel.errorLiveData, ::onError)
        observeIt(viewModel.events, ::onViewEvent)
        viewBinding.itemsList.adapter = ReturnedProductAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On every creation, orderData is reset from the navigation argument.
        viewModel.orderData.value = navArgs.returnOrderData
        // Only selected products reach the summary. A null products list leaves returnedProducts
        // null.
        viewModel.returnedProducts = navArgs.returnOrderData.products?.filter { it.selected }
    }

    override fun getScreenName(): String {
        return screenName
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            // Unlike the return screen, this has no isShowing guard before showing progress.
            ViewState.LoadingState -> showProgress()
            ViewState.ErrorState -> hideProgress()
            ViewState.IdleState -> hideProgress()
        }
    }

    private fun onError(e: Throwable) {
        displayError(e)
    }

    private fun onViewEvent(event: ReturnOrderSummaryViewEvent) {
        when (event) {
            is ReturnOrderSummaryViewEvent.ShowDialogSummary -> {
                val action = ActionReturnOrderSummaryFragmentToReturnRequestedDialog(event.email)
                findNavController().navigate(action)
                // The listener is set after navigating to the dialog. When "return_requested"
                // fires, this summary is popped as well. Calling it again replaces the earlier
                // listener for that key.
                setFragmentResultListener("return_requested") { _, _ ->
                    findNavController().popBackStack()
                }
            }
        }
    }
}
