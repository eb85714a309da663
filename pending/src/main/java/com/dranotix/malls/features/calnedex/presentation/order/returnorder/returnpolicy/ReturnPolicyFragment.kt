package com.dranotix.malls.features.calnedex.presentation.order.returnorder.returnpolicy

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.util2.AppUtils
import app.ui.base.BaseFragment
import com.dranotix.core.di.AppComponent
import app.dialog.FragmentUtils
import app.ui.binding.EditItemBinding
import app.di.storage.cache.SessionCacheProvider
import com.dranotix.malls.features.calnedex.domain.CalneDexUseCase
import com.dranotix.malls.features.calnedex.presentation.ViewState

class ReturnPolicyFragment :
    BaseFragment<EditItemBinding, ReturnPolicyViewModel>(R.layout.fragment_return_policy) {
    override val screenName: String = "smbuStorePolicy"

    private val args: ReturnPolicyFragmentArgs by navArgs()
    override fun setupViews() {
        viewBinding.selectedItem = viewModel

        // The toolbar is only wired up when the binding provides one.
        viewBinding.toolbar.toolBar?.let {
            FragmentUtils.setupToolbar(this, it) {
                activity?.onBackPressed()
            }
        }

        AppUtils.observeMutableLiveData(this, viewModel.errorLiveData) {
            displayError(it)
        }

        AppUtils.observeLiveData(this, viewModel.storePolicy) {
            // This is set on every emission from the store name argument, so the title appears
            // once data arrives.
            viewBinding.title =
                getString(R.string.calnedex_return_policy_screen, args.storeName)
            // A null policy leaves whatever text is already bound instead of blanking it.
            if (it.data?.storeReturnPolicy != null)
                viewBinding.text = it.data?.storeReturnPolicy
        }

        AppUtils.observeLiveData(this, viewModel.viewState) { viewState ->
            when (viewState) {
                is ViewState.LoadingState -> {
                    showProgress()
                }

                is ViewState.ErrorState -> {
                    hideProgress()
                }

                is ViewState.IdleState -> {
                    hideProgress()
                }
            }
        }

        AppUtils.observeLiveData(this, viewModel.policyState) {
            // An empty policy closes this screen instead of showing an empty page.
            if (it is ReturnPolicyViewEvent.ReturnPolicyStateEmpty) {
                findNavController().popBackStack()
            }
        }
    }

    override fun injectDependencies() {
        val appComponent: AppComponent = FragmentUtils.getAppComponent(this)
        val calneDexUseCase: CalneDexUseCase = CalneDexUseCase()
        viewModel = FragmentUtils.createViewModel(
            this,
            SessionCacheProvider(calneDexUseCase)
        )
        analyticsManager = appComponent.analyticsManager()
        ecommerceAnalyticsManager = appComponent.ecommerceAnalytics()
        appPreferencesManager = appComponent.appPreferencesManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate runs once per fragment instance, not each time the view is
        // recreated after returning from the back stack.
        viewModel.getStorePolicy(args.storeId)

    }
}
