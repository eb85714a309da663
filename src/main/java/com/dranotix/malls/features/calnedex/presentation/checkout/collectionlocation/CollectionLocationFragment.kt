/*
 * Shows a list of collection locations passed in through navigation arguments. onCreate copies the
 * argument array into the view model's locations LiveData. setupViews attaches a toolbar with back
 * handling and a recycler adapter built on that same view model, which is also bound to the
 * layout.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout.collectionlocation

import android.os.Bundle
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import app.ui.binding.ToolbarRecyclerBinding
import app.booking.factory.schedule.ScheduleDefaultFactory
import app.collection.locations.CollectionLocationFragmentArgs
import app.collection.locations.CollectionLocationViewModel
import app.collection.locations.CollectionLocationsAdapter

class CollectionLocationFragment : BaseFragment<ToolbarRecyclerBinding, CollectionLocationViewModel>(R.layout.fragment_collection_location) {
    override fun injectDependencies() {
        val component = getComponent()
        // The view model comes from the shared default factory, not from one built with
        // dependencies from the component.
        viewModel = getViewModel<CollectionLocationViewModel>(ScheduleDefaultFactory.INSTANCE)
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun getScreenName() = "moreCollectionLocation"

    override fun setupViews() {
        // getToolBar may return null, and then no toolbar setup happens.
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = { activity?.onBackPressed() }) }
        val collectionLocationsAdapter = CollectionLocationsAdapter(
            viewModel
        )
        viewBinding.recyclerView.adapter = collectionLocationsAdapter
        viewBinding.setViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // This runs after super.onCreate, so viewModel must already be assigned here. Without
            // arguments, the locations value is left unchanged. The spread operator turns the
            // argument array into a List.
            viewModel.locations.value =
                listOf(*CollectionLocationFragmentArgs.fromBundle(it).collectionLocationsList)
        }
    }
}
