/*
 * Shows a confirmation screen for a stylist order. In onCreate it registers a back handler that
 * closes the host activity, and it copies the order confirmation from the fragment arguments into
 * the view model's live data. The layout binding reads that data once setupViews gives it the view
 * model and this fragment as its action handler. Confirming opens a two-button dialog: continue
 * hands off to WhatsAppClickListener, and back dismisses through DismissClickListener.
 */
package com.dranotix.malls.features.stylist.presentation.orderconfirmation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import app.dialog.FragmentUtils
import com.dranotix.core.extensions.getAppComponent
import app.util2.AppUtils
import app.stylist.databinding.ViewStylistBioBinding
import app.ui.orderconfirm.OrderConfirmationCallbacks
import app.ui.orderconfirm.OrderConfirmationFragmentArgs
import app.ui.orderconfirm.OrderConfirmationViewModel
import app.ui.orderconfirm.WhatsAppClickListener
import app.ui.orderconfirm.DismissClickListener
import stylist.di.faqs.FaqsViewModelFactory

class OrderConfirmationFragment :
    BaseFragment<ViewStylistBioBinding, OrderConfirmationViewModel>(R.layout.fragment_order_confirmation),
    OrderConfirmationCallbacks {
    companion object {
        const val initialIndex = 0
    }

    private val screenName = "stylists_confirmation"

    override fun getScreenName() = screenName

    // Callback for on back press
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is created enabled, so it takes over back presses from the moment it is
        // registered.
        override fun handleOnBackPressed() {
            // Clearing isEnabled before finishing means a second back press during finish is not
            // handled by this callback again.
            if (isEnabled) {
                isEnabled = false
                requireActivity().finish()
            }
        }
    }

    override fun injectDependencies() {
        getAppComponent().run {
            viewModel = FragmentUtils.getViewModel(this@OrderConfirmationFragment, FaqsViewModelFactory)
            this@OrderConfirmationFragment.analyticsManager = getAnalyticsManager()
            ecommerceAnalyticsManager = getEcommerceAnalytics()
            this@OrderConfirmationFragment.appPreferencesManager = getAppPreferences()
        }
    }


    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        viewBinding.setActionHandler(this)
    }

    override fun navigateBack() {
        requireActivity().finish()
    }

    override fun onConfirm() {
        // Using activity?.let instead of requireActivity skips the dialog when the fragment is
        // detached, rather than throwing IllegalStateException.
        activity?.let { activity ->
            AppUtils.showConfirmDialog(
                activity = activity,
                title = getString(R.string.package_orderConfirmation_openWhatsapp_dialog_title),
                message = getString(R.string.package_orderConfirmation_openWhatsapp_dialog_message),
                confirmText = getString(R.string.package_orderConfirmation_openWhatsapp_dialog_continue),
                deniedText = getString(R.string.package_orderConfirmation_openWhatsapp_dialog_back),
                onConfirm = WhatsAppClickListener(this),
                onDenied = DismissClickListener.instance
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner removes the callback automatically
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // With no arguments bundle the live data is left as it was.
        arguments?.let {
            val orderConfirmationLiveData = viewModel.orderConfirmation
            val orderConfirmation = OrderConfirmationFragmentArgs.fromBundle(it).orderConfirmation
            // Assigning value calls setValue, which must run on the main thread; onCreate already
            // runs there.
            orderConfirmationLiveData.value = orderConfirmation
        }
    }
}
