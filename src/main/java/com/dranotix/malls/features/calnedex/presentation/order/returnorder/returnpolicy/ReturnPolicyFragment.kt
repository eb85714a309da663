/*
 * Shows a store's return policy. onCreate asks the view model to load the policy for the store id
 * from the navigation arguments. setupViews then observes four streams: errors are displayed,
 * policy data sets the title and subtitle, view state toggles the progress indicator, and an empty
 * policy state pops the screen. injectDependencies builds the view model around a new
 * CalneDexUseCase and pulls analytics and preferences from the core component.
 */
package com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnpolicy

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import app.ui.binding.EditItemBinding
import app.di.storage.cache.SessionCacheProvider
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.payments.handlers.consumers.ReturnPolicyState
import app.payments.handlers.consumers.ReturnPolicyViewModel
import app.payments.handlers.consumers.StoreReturnPolicyArgs
import app.dialog.setupToolbar
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import com.dranotix.core.observe

class ReturnPolicyFragment :
    BaseFragment<EditItemBinding, ReturnPolicyViewModel>(R.layout.fragment_return_policy) {
    override fun getScreenName(): String = "smbuStorePolicy"

    private val args: StoreReturnPolicyArgs by navArgs()
    override fun setupViews() {
        // Passes the view model into the layout's binding variable so the layout can read from it.
        viewBinding.setSelectedItem(viewModel)

        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it) {
                activity?.onBackPressed()
            }
        }

        observe(viewModel.errorLiveData) {
            displayError(it)
        }

        observe(viewModel.storePolicy) {
            // The title is set on every emission, with the store name from the arguments formatted
            // into the string resource, even when no policy data came back.
            viewBinding.setTitle(
                getString(R.string.calnedex_return_policy_screen, args.storeName))
            // A null policy text leaves the subtitle unchanged instead of clearing it.
            if (it.data?.storeReturnPolicy != null)
                viewBinding.setSubtitle(it.data?.storeReturnPolicy)
        }

        observe(viewModel.viewState) { viewState ->
            when (viewState) {
                is AddressUiState.LoadingState -> {
                    showProgress()
                }

                is AddressUiState.ErrorState -> {
                    hideProgress()
                }

                is AddressUiState.IdleState -> {
                    hideProgress()
                }
            }
        }

        observe(viewModel.policyState) {
            // An empty policy leaves nothing to show, so the screen closes itself by popping the
            // back stack.
            if (it is ReturnPolicyState.ReturnPolicyStateEmpty) {
                findNavController().popBackStack()
            }
        }
    }

    override fun injectDependencies() {
        val appComponent = coreComponent()
        // A new use case is built on every injection rather than taken from the component.
        val calneDexUseCase: CalneDexUseCase = CalneDexUseCase()
        viewModel = getViewModel(
            SessionCacheProvider(calneDexUseCase)
        )
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate runs when the fragment is created, not each time its view is
        // rebuilt. viewModel must already be assigned when this line runs.
        viewModel.getStorePolicy(args.storeId)

    }
}
