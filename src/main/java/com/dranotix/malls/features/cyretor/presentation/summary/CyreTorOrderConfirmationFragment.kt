package com.dranotix.malls.features.cyretor.presentation.summary

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import app.cyretor.binding.OrderConfirmBinding
import app.cyretor.orderconfirmation.CyreTorOrderConfirmationViewModel
import app.cyretor.orderconfirmation.DismissClickListener
import app.cyretor.orderconfirmation.OpenWhatsappClickListener
import app.cyretor.orderconfirmation.OrderConfirmationCallbacks
import app.cyretor.orderconfirmation.OrderConfirmationFragmentArgs
import app.ui.base.BaseFragment
import com.belongi.citycenter.R
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.provideViewModel
import cyretor.factory.details.ServiceDetailsFactory

/**
 * The lounge booking's confirmation: the booked service, date, people and comments under the
 * reservation number. The action button offers to open the lounge's WhatsApp chat for the
 * booking; the close button leaves the lounge.
 */
class CyreTorOrderConfirmationFragment :
    BaseFragment<OrderConfirmBinding, CyreTorOrderConfirmationViewModel>(R.layout.fragment_men_lounge_order_confirmation),
    OrderConfirmationCallbacks {

    private val navArgs by navArgs<OrderConfirmationFragmentArgs>()

    override fun injectDependencies() {
        val appComponent = coreComponent()
        viewModel = provideViewModel(factory = ServiceDetailsFactory)
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun setupViews() {
        viewBinding.setOrderActions(this)
        viewBinding.setConfirmationViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.orderConfirmationLiveData.value = navArgs.orderConfirmation
    }

    /** The action button: asks before opening the booking's WhatsApp chat. */
    override fun hideLoading() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.men_lounge_orderConfirmation_whatsapp_message)
            .setPositiveButton(R.string.men_lounge_orderConfirmation_whatsapp_open, OpenWhatsappClickListener(this))
            .setNegativeButton(R.string.men_lounge_orderConfirmation_whatsapp_later, DismissClickListener.INSTANCE)
            .show()
    }

    /** The close button: the booking is done, so the lounge closes. */
    override fun showLoading() {
        requireActivity().finish()
    }
}
