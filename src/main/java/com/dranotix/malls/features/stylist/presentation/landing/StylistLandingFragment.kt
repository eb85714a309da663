/*
 * Shows the stylist landing screen, which has a description paragraph, a list of packages, a
 * horizontal row of featured stylists and a list of FAQs, all driven by one StylistViewModel. The
 * view model and the analytics helpers are wired by hand in injectDependencies. Landing and FAQ
 * data are requested in onCreate, and observers are attached in onViewCreated once the binding
 * exists. The three adapters are built with the view model, so the data callbacks only tell them
 * to redraw and never pass them new items. Navigation events from the view model open the stylist
 * list or a details bottom sheet, and each one logs an analytics event.
 */
package com.dranotix.malls.features.stylist.presentation.landing

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import com.dranotix.core.observeEvent
import com.dranotix.malls.features.stylist.data.model.StylistFaqs
import com.dranotix.malls.features.stylist.data.model.StylistHome
import app.stylist.databinding.StylistLandingBinding as StylistLandingFragmentBinding
import stylist.di.StylistModule
import app.ui.lambda.StylistViewModel
import app.ui.lambda.StylistUiState as StylistLandingViewState
import app.ui.lambda.StylistNavEvent as StylistLandingViewEvent
import app.ui.lambda.StylistLandingToListDirections
import stylist.di.StylistViewModelFactory
import stylist.list.adapters.FaqAdapter
import stylist.list.adapters.FeaturedStylistAdapter
import stylist.list.adapters.PackageAdapter
import stylist.packagedetails.PackageDetailsBottomSheet
import stylist.details.StylistDetailsBottomSheet

class StylistLandingFragment : BaseFragment<StylistLandingFragmentBinding, StylistViewModel>(R.layout.stylist_landing_fragment){

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Used both as the reported screen name and as the label on every analytics event this screen
     * tracks.
     */
    private val screenName: String = "stylist_landing"

    override fun getScreenName() = screenName

    /**
     * Builds the dependency chain by hand. Retrofit gives the API service, and the application
     * gives the database and its DAO. Both, plus the mall id, feed the repository, which is
     * wrapped in the use case that the view model factory needs. It also fills the analytics and
     * preference fields from the core component.
     */
    override fun injectDependencies() {
        val stylistModule = StylistModule()
        val coreComponent = coreComponent()
        val stylistApi = stylistModule.provideStylistService(coreComponent.getRetrofit())
        val localDataSource = stylistModule.provideStylistDao(
            stylistModule.provideStylistDatabase(coreComponent.getApplication())
        )
        val stylistUseCase = stylistModule.providePackageUseCase(
            stylistModule.provideStylistRepository(
                stylistApi,
                localDataSource,
                stylistModule.provideMallId(coreComponent.getApplication())
            )
        )
        viewModel = getViewModel(factory = StylistViewModelFactory(stylistUseCase))
        analyticsManager = coreComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = coreComponent.getEcommerceAnalytics()
        appPreferencesManager = coreComponent.getAppPreferences()
    }

    /**
     * Each adapter receives the view model instead of a list. Only the featured stylists list gets
     * a layout manager here, laid out horizontally and not reversed.
     */
    override fun setupViews() {
        viewBinding.viewModel = viewModel
        viewBinding.packagesListLayout.sessionTimesList.adapter = PackageAdapter(viewModel)
        viewBinding.featuredStylistLayout.featuredStylistsList.adapter = FeaturedStylistAdapter(viewModel)
        viewBinding.featuredStylistLayout.featuredStylistsList.layoutManager = LinearLayoutManager(view?.context, RecyclerView.HORIZONTAL, 
            false)
        viewBinding.faqsLayout.stylistList.adapter = FaqAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is read here, so injectDependencies must already have assigned it. These loads
        // start before the view and its observers exist.
        viewModel.loadStylistLandingData()
        viewModel.loadFaqsData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation action is passed on to the activity's back press. If the
        // fragment has no activity, activity is null and nothing happens.
        setupToolbar(viewBinding.toolbarLayout.toolbar) {
            activity?.onBackPressed()
        }

        // Observers are registered only here, after super.onViewCreated, so the binding they
        // update is in place.
        observe(viewModel.homeStateLiveData, ::onViewStateChange)
        observe(viewModel.homeLiveData, ::onViewDataChange)
        observeEvent(viewModel.navigationEvents, ::onViewEvent)
        observe(viewModel.faqsLiveData, ::onViewFaqsDataChange)
    }

    private fun onViewStateChange(viewState: StylistLandingViewState) {
        // View state changes are currently not rendered on this screen.
    }

    private fun onViewDataChange(stylistHomeModel: StylistHome) {
        // The packages and stylists lists count from homeLiveData, so they are told it changed.
        viewBinding.packagesListLayout.sessionTimesList.adapter?.notifyDataSetChanged()
        viewBinding.featuredStylistLayout.featuredStylistsList.adapter?.notifyDataSetChanged()
        viewBinding.stylistLandingLayout.run {
            // The description text and the View all button's title and icon are set again on every
            // home data update, not just the first.
            description.setDescriptionText(stylistHomeModel.paragraph)
        }
        viewBinding.featuredStylistLayout.viewAllButton.setTitle(getString(R.string.view_all_stylists))
        viewBinding.featuredStylistLayout.viewAllButton.setImage(R.drawable.ic_stylist_person)
    }

    private fun onViewEvent(navEvent: StylistLandingViewEvent) {
        // Events other than these three are ignored.
        when(navEvent){
            is StylistLandingViewEvent.Reset -> {
                // Reset opens the stylist list screen, and the analytics event is logged after the
                // navigate call.
                findNavController().navigate(StylistLandingToListDirections())
                analyticsManager.trackEvent("stylist", screenName, "open_stylist_list")
            }
            is StylistLandingViewEvent.OpenPackageDetails -> {
                val packageDetails = navEvent.packageModel
                // If fragmentManager is null the sheet is skipped, but the analytics event below
                // is still tracked.
                fragmentManager?.let { fragmentManager->
                    PackageDetailsBottomSheet().apply {
                        // The package travels to the sheet as a Parcelable under
                        // KEY_PACKAGE_DETAILS. This sheet is shown with a fixed tag string, while
                        // the stylist sheet below uses its class's simple name.
                        arguments = Bundle().also { bundle ->
                            bundle.putParcelable("KEY_PACKAGE_DETAILS", packageDetails)
                        }
                    }.show(fragmentManager, "PackageDetailsBottomSheet")
                }
                analyticsManager.trackEvent("stylist", screenName, "open_package_details")
            }
            is StylistLandingViewEvent.OpenStylistDetails -> {
                val stylistModel = navEvent.stylistModel
                fragmentManager?.let { fragmentManager->
                    StylistDetailsBottomSheet().apply {
                        // Same pattern as the package sheet, with the stylist passed under
                        // KEY_STYLIST_DETAILS.
                        arguments = Bundle().also { bundle ->
                            bundle.putParcelable("KEY_STYLIST_DETAILS", stylistModel)
                        }
                    }.show(fragmentManager, StylistDetailsBottomSheet::class.java.simpleName)
                }
                analyticsManager.trackEvent("stylist", screenName, "open_featured_stylist")
            }
            else -> Unit
        }
    }

    /**
     * The FAQ model passed in is not read; the whole FAQ list is redrawn instead.
     */
    private fun onViewFaqsDataChange(stylistFaqs: StylistFaqs) {
        viewBinding.faqsLayout.stylistList.adapter?.notifyDataSetChanged()
    }
}
