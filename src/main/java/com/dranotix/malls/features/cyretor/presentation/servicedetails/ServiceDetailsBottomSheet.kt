/*
 * Shows the details of one service, received as a navigation argument, in a bottom sheet. onCreate
 * copies the argument into the view model's selectedService, and onViewCreated later reads it back
 * to fill the image list, so that order matters. The binding gets this sheet as its actions and
 * the view model as its data. refresh only closes the sheet, while bindItem navigates on with the
 * same service and then closes it. The behaviour callbacks realign the title and show or hide the
 * back button as the sheet collapses, expands or slides.
 */
package com.dranotix.malls.features.cyretor.presentation.servicedetails

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import app.cyretor.servicedetails.ServiceDetailsBottomSheetArgs
import app.cyretor.servicedetails.ServiceDetailsBottomSheetDirections
import app.cyretor.servicedetails.ServiceDetailsCallbacks
import app.cyretor.servicedetails.ServiceImagesAdapter
import app.cyretor.servicedetails.ServiceSelectionViewModel
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.provideViewModel
import app.cyretor.binding.CyreTorServiceDetailBinding
import app.ui.base.BaseBottomSheetDialog
import com.belongi.citycenter.R
import cyretor.factory.api.ApiClientFactory

class ServiceDetailsBottomSheet : BaseBottomSheetDialog<CyreTorServiceDetailBinding, ServiceSelectionViewModel>(R.layout.fragment_service_details_bottom_sheet), ServiceDetailsCallbacks {

    override fun setupViews(){
        viewBinding.apply {
            actions = this@ServiceDetailsBottomSheet
            viewModel = this@ServiceDetailsBottomSheet.viewModel
        }

    }

    override fun injectDependencies() {
        val appComponent = coreComponent()

        viewModel = provideViewModel(
            factory = ApiClientFactory
        )

        analyticsManager = appComponent.getAnalyticsManager()
    }

    override fun refresh() {
        dismiss()
    }

    override fun bindItem() {
        // The service passed on is the navigation argument itself, not the view model's
        // selectedService, and the sheet is dismissed after the navigate call.
        findNavController().navigate(ServiceDetailsBottomSheetDirections(navArgs.service))
        dismiss()
    }

    private val navArgs by navArgs<ServiceDetailsBottomSheetArgs>()

    override fun onBehaviourInitialized() {
        val displayHeight = resources.displayMetrics.heightPixels
        // Peek height is three quarters of the screen, using integer division: a 2000 px display
        // gives 2000 - 500 = 1500 px.
        bottomSheetBehavior.peekHeight = (displayHeight - (displayHeight  / 4))
    }

    override fun onBottomSheetCollapsed() {
        viewBinding.nameText.gravity = Gravity.START
        viewBinding.backButton.visibility = View.GONE
    }

    override fun onBottomSheetExpanded() {
        viewBinding.nameText.gravity = Gravity.CENTER
        // The transition starts before the visibility change so that the back button's appearance
        // is animated; the collapsed state applies its changes without a transition.
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        viewBinding.backButton.visibility = View.VISIBLE
    }

    override fun onBottomSheetSliding() {
        viewBinding.nameText.gravity = Gravity.START
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        viewBinding.backButton.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to be set here, before onViewCreated reads selectedService to build the image
        // list.
        viewModel.selectedService.value = navArgs.service
    }

    override fun onSlideChanged(view: View, slideOffset: Float) {
        val collapseDistance = view.height - view.top
        // This reduces to -view.top, so a sheet top at 400 px moves the bottom section up by 400
        // px.
        val bottomSectionUp = (collapseDistance - view.height).toFloat()
        viewBinding.bottomSection.translationY = bottomSectionUp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val images: ArrayList<String> = ArrayList()
        val imagePath = viewModel.selectedService.value?.image

        // A missing image path still yields one entry, so the adapter always gets a single-item
        // list.
        val image = imagePath ?: ""

        images.add(image)

        val adapter = ServiceImagesAdapter(images)

        viewBinding.imagesList.adapter = adapter
    }
}
