package com.dranotix.malls.features.calnedex.presentation.cards.editcard

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.dialog.FragmentUtils
import com.dranotix.malls.commons.dialogs.showConfirmDialog
import com.dranotix.malls.commons.payment.card.brand.CardBrand2
import com.dranotix.malls.features.calnedex.data.cards.service.CardsRepository
import app.cards.service.CardsService
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import app.ui.binding.CardDetailsBinding
import app.booking.factory.slot.secondary.SlotSecondaryFactory
import app.rx.mapping2.CardsUseCase
import com.dranotix.malls.features.calnedex.presentation.ViewState

class EditCardFragment : BaseFragment<CardDetailsBinding, EditCardViewModel>(R.layout.fragment_edit_card) {

    companion object {
        const val resultCode: Int = 0
    }

    private val navArgs: EditCardFragmentArgs by navArgs()

    override val screenName: String = "myPaymentAddEdit"

    override fun injectDependencies() {
        val appComponent = FragmentUtils.getAppComponent(this)

        // The chain is built at injection time: Retrofit service, then repository, then use case,
        // then view model factory.
        val cardsUseCase = CardsUseCase(CardsRepository(appComponent.retrofit.create(CardsService::class.java)))

        viewModel = FragmentUtils.createViewModel(
            this,
            factory = SlotSecondaryFactory(cardsUseCase, appComponent.authenticationManager)
        )

        analyticsManager = appComponent.analyticsManager
        ecommerceAnalyticsManager = appComponent.ecommerceAnalytics
        appPreferencesManager = appComponent.appPreferencesManager
    }

    override fun setupViews() {
        val cardDetails = navArgs.card

        // Scheme matching is exact and case-sensitive. A null card, a null scheme or any other
        // spelling maps to UNKNOWN.
        fun Card?.fromCard(): CardBrand2 = when (this?.scheme) {
            "MASTERCARD" -> CardBrand2.MASTER_CARD
            "AMEX" -> CardBrand2.AMERICAN_EXPRESS
            "VISA" -> CardBrand2.VISA
            else -> CardBrand2.UNKNOWN
        }

        viewBinding.toolbar.toolBar?.let { toolBar ->
            FragmentUtils.setupToolbar(
                fragment = this,
                toolbar = toolBar,
                navigationClickHandler = { activity?.onBackPressed() }
            )
        }

        viewBinding.status = cardDetails.fromCard().code
        viewBinding.card = cardDetails
        viewBinding.cardViewModel = viewModel

        // The listener gets the card from the navigation arguments, not the bound view state.
        viewBinding.defaultSwitch.setOnCheckedChangeListener(
            PrimaryCardCheckListener(cardsDetailsFragment = this@EditCardFragment, cardDetails = cardDetails)
        )

        // ErrorState only stops the progress indicator. The error text itself arrives through
        // errorLiveData.
        observeLiveData(viewModel.viewState) {
            when (it) {
                is ViewState.IdleState -> hideProgress()
                is ViewState.LoadingState -> showProgress()
                is ViewState.ErrorState -> hideProgress()
            }
        }
        // Both result keys are set before popping the back stack so each listener is signalled.
        // The bundles are empty: the key itself is the message.
        observeLiveData(viewModel.resultLiveData) {
            setFragmentResult("card_deleted", bundleOf())
            setFragmentResult("update_payment_methods", bundleOf())
            findNavController().popBackStack()
        }

        observeMutableLiveData(viewModel.errorLiveData, ::displayError)
        observeMutableLiveData(viewModel.events) { event ->
            when (event) {
                is EditCardViewEvent.ConfirmRemoveCard -> {
                    // Nothing is removed here. The dialog's buttons go to RemoveCardClickHandler
                    // with the UUID carried by the event.
                    showConfirmDialog(
                        fragmentManager = parentFragmentManager,
                        imageResource = R.drawable.ic_remove,
                        body = getString(R.string.confirm_remove_card_body),
                        positiveButtonText = getString(R.string.remove_card),
                        negativeButtonText = getString(R.string.cancel),
                        clickHandler = RemoveCardClickHandler(
                            cardsDetailsFragment = this@EditCardFragment,
                            cardUUID = event.uuid
                        )
                    )
                }
            }
        }
    }
}
