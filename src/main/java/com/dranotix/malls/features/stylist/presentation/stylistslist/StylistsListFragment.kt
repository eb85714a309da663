/*
 * Fragment that lists the stylists of the current mall and opens a details bottom sheet when one
 * is selected. injectDependencies builds the view model by hand from StylistModule providers and
 * the app component. onCreate reads an optional package from the arguments. onViewCreated starts
 * the stylist fetch, maps each result to a UI state and passes it to SessionRequestInvoker on the
 * main thread. Changes to the view model's stylist LiveData redraw the adapter, and its
 * SelectStylist events open the bottom sheet with the stylist and, if present, the package.
 */
package com.dranotix.malls.features.stylist.presentation.stylistslist

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import app.ui.base.UiState
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observeEvent
import com.dranotix.core.observeLiveData
import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.malls.features.stylist.data.model.Stylist
import com.dranotix.malls.features.stylist.data.model.StylistsList
import app.stylist.databinding.StylistListBinding
import stylist.di.home.StylistHomeViewModelFactory
import stylist.result.mapper.StylistsListMapper
import stylist.result.mapper.ThrowableToErrorMapper
import stylist.details.StylistDetailsBottomSheet
import stylist.di.StylistModule
import stylist.sessionrequest.SessionRequestEvent as StylistsListViewEvent
import stylist.sessionrequest.SessionRequestInvoker
import stylist.sessionrequest.StylistRequestState as StylistsListViewState
import stylist.sessionrequest.StylistRequestViewModel
import stylist.sessionrequest.StylistsListFragmentArgs as SessionPackageArgs
import stylist.ui.adapter.StylistAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

class StylistsListFragment :
    BaseFragment<StylistListBinding, StylistRequestViewModel>(R.layout.fragment_stylists_list) {

    /**
     * Serves both as the screen name and as the analytics label in onViewEvent.
     */
    private val screenName: String = "stylist_list"

    override fun getScreenName() = screenName

    /**
     * Set in onCreate from the "packageDetails" argument and left null when that key is missing,
     * in which case the details sheet gets no package.
     */
    var packageDetails: Package? = null

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        // The adapter receives the view model rather than a list, and onViewDataChange only calls
        // notifyDataSetChanged.
        viewBinding.stylistList.adapter = StylistAdapter(viewModel)
    }

    override fun injectDependencies() {
        val stylistsModule = StylistModule()
        val component = getAppComponent()

        // Service, DAO over the stylist database and mall id build the repository, which backs the
        // package use case handed to the factory.
        viewModel = getViewModel(
            factory = StylistHomeViewModelFactory(
                stylistsModule.providePackageUseCase(
                    stylistsModule.provideStylistRepository(
                        stylistsModule.provideStylistService(component.getRetrofit()),
                        stylistsModule.provideStylistDao(stylistsModule.provideStylistDatabase(component.getApplication())),
                        stylistsModule.provideMallId(component.getApplication())
                    )
                )
            )
        )
        // onViewEvent uses analyticsManager, so these assignments must happen before any
        // SelectStylist event arrives.
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Optional package details passed through the navigation arguments
            it.classLoader = SessionPackageArgs::class.java.classLoader
            packageDetails = if (it.containsKey("packageDetails")) {
                // This checks only the Package class, not the stored value, and throws if Package
                // is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(Package::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Package::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Package::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Any value of another type stored under this key makes the cast throw
                // ClassCastException.
                it.get("packageDetails") as Package?
            } else {
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        setupToolbar(
            viewBinding.toolbar.toolbar,
            onBackPressed = {
                findNavController().navigateUp()
            }
        )


        observeLiveData(viewModel.stylistsLiveData, ::onViewDataChange)

        observeEvent(viewModel.events, ::onViewEvent)

        // Loads all stylists of the current mall, starting with a loading state
        viewModel.stateLiveData.postValue(StylistsListViewState.Loading)
        val stylistRepository = viewModel.stylistUseCase.repository
        // The service is called straight through the repository, bypassing the use case. Errors
        // become an error state instead of ending the stream, the request runs on io, and results
        // are delivered on the main thread.
        val disposable = stylistRepository.stylistService.getStylists(stylistRepository.mallId)
            .toObservable()
            .map(StylistsListMapper)
            .onErrorReturn(ThrowableToErrorMapper)
            .startWith(UiState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { SessionRequestInvoker(viewModel)(it) }
        // The request is kept in the view model's compositeDisposable, so its lifetime follows
        // that composite, not this view.
        viewModel.compositeDisposable.add(disposable)
    }

    private fun onViewDataChange(stylistsList: StylistsList) {
        // The stylists argument is ignored, and the whole list is redrawn on each change.
        viewBinding.stylistList.adapter?.let { it.notifyDataSetChanged() }
    }

    private fun onViewEvent(event: StylistsListViewEvent) {
        when (event) {
            is StylistsListViewEvent.SelectStylist -> {
                showStylistDetails(event.stylist)
                analyticsManager.trackEvent("stylist", screenName, "open_stylist_details")
            }
        }
    }

    private fun showStylistDetails(stylist: Stylist) {
        // With no fragment manager the sheet is skipped, though onViewEvent still tracks the
        // event.
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            // A local copy lets the mutable property be smart-cast to non-null below.
            val packageDetails = packageDetails
            val stylistDetailsBottomSheet = StylistDetailsBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("KEY_STYLIST_DETAILS", stylist)
            if (packageDetails != null)
                // The package key is added only when present, so the sheet receives it as
                // optional.
                bundle.putParcelable("KEY_PACKAGE_DETAILS", packageDetails)
            stylistDetailsBottomSheet.arguments = bundle
            stylistDetailsBottomSheet.show(fragmentManager, "StylistDetailsBottomSheet")
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
