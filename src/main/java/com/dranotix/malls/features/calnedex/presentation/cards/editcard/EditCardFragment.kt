/*
 * Shows a saved payment card for editing, using the card passed in through navigation arguments.
 * It builds the view model and its dependencies, binds the card, and then reacts to the view
 * model's streams. The loading state turns the progress indicator on and off, and errors go to
 * displayError. A remove-card event opens a confirm dialog. When the view model emits a result,
 * the fragment posts two empty fragment results and pops itself off the back stack. setupViews
 * reads viewModel, which injectDependencies assigns, so injection has to happen first.
 */
package com.dranotix.malls.features.calnedex.presentation.cards.editcard

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import app.cards.editcard.*
import app.cards.editcard.EditCardEvent as EditCardViewEvent
import com.dranotix.core.extensions.getAppComponent as appComponent
import com.landerel.maf.common.CustomApplication
import app.core.binding.showConfirmDialog
import app.pay.sdk.core.payment.card.model.CardBrand as CardBrand2
import app.cards.service.CardsServiceHolder
import app.cards.service.CardsService
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import app.ui.binding.CardDetailsBinding
import app.booking.factory.slot.secondary.SlotSecondaryFactory
import app.rx.mapping2.CardsUseCase
import app.states.AddressUiState as ViewState

class EditCardFragment : BaseFragment<CardDetailsBinding, EditCardViewModel>(R.layout.fragment_edit_card) {

    companion object {
        const val resultCode: Int = 0
    }

    private val navArgs: EditCardFragmentArgs by navArgs()

    override val pageTag: String? = "myPaymentAddEdit"

    /**
     * Every collaborator comes from the app component. The factory gives the view model the cards
     * use case and the authentication manager, and the analytics and preference managers are
     * assigned to base-class fields.
     */
    override fun injectDependencies() {
        val appComponent = appComponent()

        // The chain is built at injection time: Retrofit service, then repository, then use case,
        // then view model factory.
        // The card models are read with Gson (@SerializedName), as the app's Gson Retrofit does.
        val cardsUseCase = CardsUseCase(CardsServiceHolder((requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get().create(CardsService::class.java)))

        viewModel = obtainViewModel(
            factory = SlotSecondaryFactory(cardsUseCase, appComponent.getAuthenticationManager())
        )

        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun setupViews() {
        val cardDetails = navArgs.card

        // Maps the card's scheme string to a brand by exact upper-case text: a scheme of "VISA"
        // gives VISA, while "visa", a null scheme or a null card all fall to UNKNOWN.
        fun Card?.fromCard(): CardBrand2 = when (this?.scheme) {
            "MASTERCARD" -> CardBrand2.MASTER_CARD
            "AMEX" -> CardBrand2.AMERICAN_EXPRESS
            "VISA" -> CardBrand2.VISA
            else -> CardBrand2.UNKNOWN
        }

        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(
                toolbar = toolBar,
                onBackPressed = { activity?.onBackPressed() }
            )
        }

        // The brand's icon resource drives the status binding, so an unmatched scheme shows the
        // icon that UNKNOWN carries.
        viewBinding.status = cardDetails.fromCard().iconRes
        viewBinding.card = cardDetails
        viewBinding.cardViewModel = viewModel

        // Toggling the default switch is handled by a listener that holds this fragment and the
        // card being shown.
        viewBinding.defaultSwitch.setOnCheckedChangeListener(
            PrimaryCardCheckListener(this@EditCardFragment, cardDetails)
        )

        observeLiveData(viewModel.viewState) {
            // ErrorState only hides the spinner; the message itself arrives through errorLiveData
            // below.
            when (it) {
                is ViewState.IdleState -> hideProgress()
                is ViewState.LoadingState -> showProgress()
                is ViewState.ErrorState -> hideProgress()
            }
        }
        // Any emission, whatever its value, sends both results with empty bundles before leaving,
        // so the previous screen learns only that something changed.
        observeLiveData(viewModel.resultLiveData) {
            setFragmentResult("card_deleted", bundleOf())
            setFragmentResult("update_payment_methods", bundleOf())
            findNavController().popBackStack()
        }

        observeMutableLiveData(viewModel.errorLiveData, ::displayError)
        // Removal is not done directly: the view model emits ConfirmRemoveCard, and that event's
        // uuid goes to the dialog's positive handler; the negative button has no action.
        observeMutableLiveData(viewModel.events) { event ->
            when (event) {
                is EditCardViewEvent.ConfirmRemoveCard -> {
                    showConfirmDialog(
                        fragmentManager = childFragmentManager,
                        icon = R.drawable.ic_remove,
                        title = getString(R.string.confirm_remove_card_body),
                        positiveText = getString(R.string.remove_card),
                        negativeText = getString(R.string.cancel),
                        onPositive = RemoveCardClickHandler(
                            this@EditCardFragment,
                            event.uuid
                        ),
                        onNegative = null
                    )
                }
            }
        }
    }
}
