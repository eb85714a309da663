/*
 * Lists the user's saved payment cards and lets them edit a card or add a new one. setupViews
 * binds the view model, wires the toolbar back button, attaches handlers for state, card data,
 * errors and events, then starts loading. Events from the view model lead to navigation to the
 * edit screen, a reload of the card summary, or a payment activity whose result comes back through
 * onActivityResult. Both the reload and the add-card call run on the io scheduler and report on
 * the main thread. Their subscriptions are kept in the view model's disposables, not the view's.
 */
package com.dranotix.malls.features.calnedex.presentation.cards.cardslist

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.ui.base.BaseFragment
import app.ui.common.PaymentIntentFactory
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import com.landerel.maf.common.CustomApplication
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommercePaymentInfo
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import com.dranotix.malls.features.calnedex.data.model.cards.AddCardRequest
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import app.cards.service.CardsService
import app.cards.service.CardsServiceHolder
import app.ui.binding.CardsBinding as FragmentCardsListBinding
import app.cards.list.*
import app.cards.list.CardsState as CardsListViewState
import app.cards.list.CardsEvent as CardsListViewEvent
import com.dranotix.core.extensions.getAppComponent as appComponent
import app.rx.mapping2.CardsUseCase
import com.dranotix.malls.features.calnedex.factory.cards.cardslist.CardsListViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CardsListFragment :
    BaseFragment<FragmentCardsListBinding, CardsListViewModel>(R.layout.fragment_cards_list) {

    companion object {
        /**
         * Tags the payment activity launch so onActivityResult can match its result; any other
         * request code is ignored there.
         */
        const val REQUEST_ADD_CARD = 20
    }

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(
                toolbar = it
            ) {
                activity?.onBackPressed()
            }
        }
        observeLiveData(
            viewModel.state,
            ViewStateHandler(this)
        )

        observeLiveData(
            viewModel.cards,
            ViewDataHandler(this)
        )

        observeMutableLiveData(
            viewModel.errorLiveData,
            ErrorHandler(this)
        )
        observeMutableLiveData(
            viewModel.events,
            CardsViewEventHandler(this)
        )

        // Loading starts only after all four observers are attached.
        viewModel.loadCards()
    }

    override fun injectDependencies() {
        val component = appComponent()
        // The card models are read with Gson (@SerializedName), as the app's Gson Retrofit does.
        val cardsService = (requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get().create(CardsService::class.java)
        val cardsRepository = CardsServiceHolder(cardsService)
        val useCase = CardsUseCase(cardsRepository)

        val factory = CardsListViewModelFactory(
            cardsUseCase = useCase,
            analyticsManager = component.getAnalyticsManager()
        )
        viewModel = obtainViewModel(
            factory = factory
        )
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()

    }


    inner class ViewStateHandler(val fragment: CardsListFragment) :
        Function1<CardsListViewState?, Unit> {
        override fun invoke(state: CardsListViewState?) {
            if (state == CardsListViewState.Loading) {
                // Repeated Loading states do not call showProgress again while a dialog is already
                // showing.
                if (fragment.progressDialog == null || fragment.progressDialog?.isShowing == false) fragment.showProgress()
                return
            }
            if (state == CardsListViewState.Success) {
                fragment.hideProgress()
                return
            }
            if (state == CardsListViewState.Error) {
                fragment.hideProgress()
                return
            }
            // Any other state shows the empty layout instead of the list
            fragment.hideProgress()
            fragment.viewBinding.emptyStateLayout.root.visibility = View.VISIBLE
            fragment.viewBinding.recyclerView.visibility = View.GONE
        }
    }

    inner class ViewDataHandler(val fragment: CardsListFragment) :
        Function1<List<Any>, Unit> {
        override fun invoke(cards: List<Any>) {
            fragment.viewBinding.emptyStateLayout.root.setVisibility(View.GONE)
            fragment.viewBinding.recyclerView.visibility = View.VISIBLE
            // Each emission replaces the adapter with a new one built on the view model, and shows
            // the list instead of the empty layout.
            fragment.viewBinding.recyclerView.adapter =
                CardsListAdapter(fragment.viewModel)
        }
    }

    inner class ErrorHandler(val fragment: CardsListFragment) : Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            fragment.displayError(e)
        }
    }


    inner class CardsViewEventHandler(val fragment: CardsListFragment) :
        Function1<CardsListViewEvent, Unit> {
        override fun invoke(viewEvent: CardsListViewEvent) {
            if (viewEvent is CardsListViewEvent.EditCard) {
                val card = viewEvent.card
                val action = CardsListToEditCardDirections(
                    card
                )
                fragment.findNavController().navigate(action)
                return
            }
            // Reset refetches the card summary directly: Loading is posted first, and the wrapped
            // handlers write the result or error back into the view model.
            if (viewEvent is CardsListViewEvent.Reset) {
                viewModel.state.postValue(CardsListViewState.Loading)
                val disposable = viewModel.cardsUseCase.getCardsSummary()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        AccountHolderConsumer(AccountHolderResultHandler(viewModel = viewModel)),
                        AccountHolderErrorConsumer(CardsListErrorHandler(viewModel = viewModel))
                    )
                // Tying the subscription to the view model's disposables lets the request outlive
                // the fragment's view.
                disposable.addTo(viewModel.disposables)
                return
            }
            if (viewEvent is CardsListViewEvent.ShowAddingCardScreen) {
                val accountHolder = viewEvent.accountHolder
                // Launched under REQUEST_ADD_CARD so the outcome arrives in onActivityResult.
                startActivityForResult(
                    PaymentIntentFactory.createPaymentIntent(
                        context = requireContext(),
                        accountHolder = accountHolder
                    ), REQUEST_ADD_CARD
                )
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results without an intent are ignored, so no request is sent.
        if (requestCode == REQUEST_ADD_CARD && resultCode == Activity.RESULT_OK && data != null) {
            // A successful result without the "data" parcelable is treated as a broken contract
            // and throws instead of sending an empty request.
            val card = data.getParcelableExtra<ParcelableCardResult>(
                "data"
            ) ?: throw IllegalStateException("Payment result not found in intent")
            ecommerceAnalyticsManager.trackAddPaymentInfo(EcommercePaymentInfo(card.cardType))
            val cardResult =
                data.getParcelableExtra<ParcelableCardResult>("data")
                    ?: throw IllegalStateException("Payment result not found in intent")

            // The default flag falls back to false when the payment screen does not set it.
            val isDefault = data.getBooleanExtra("isDefault", false)
            val request = AddCardRequest(cardResult, isDefault)

            // Loading is posted before the call so the progress dialog shows while the card is
            // being added; the success and error handlers receive the view model, and the success
            // handler also receives the request.
            viewModel.state.postValue(CardsListViewState.Loading)
            val disposable = viewModel.cardsUseCase.addCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AddCardConsumer(AddCardSuccessHandler(viewModel, request)),
                    AddCardErrorConsumer(AddCardErrorHandler(viewModel))
                )
            disposable.addTo(viewModel.disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData replays its last value to new observers, so clearing state and error keeps a
        // re-created view from showing the old progress or error again.
        viewModel.errorLiveData.postValue(null)
        viewModel.state.postValue(null)
    }
}
