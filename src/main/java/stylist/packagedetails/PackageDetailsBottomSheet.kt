/*
 * Bottom sheet that shows a single package. The package is copied from the sheet's arguments into
 * the view model during onCreate, and the layout reaches the listener methods through its handler
 * variable. Collapsing, expanding and sliding change the title's alignment and whether the close
 * button is visible, while a bottom section is shifted so it follows the sheet. Opening the
 * stylist list navigates with the selected package, records an analytics event and then dismisses
 * the sheet.
 */
package stylist.packagedetails

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.stylist.databinding.PackageDetailsBinding
import stylist.di.schedule.ScheduleViewModelFactory
import app.ui.lambda.StylistLandingToListDirections
import app.ui.base.BaseBottomSheetDialog
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.coreComponent as getComponent
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.data.model.Stylist

class PackageDetailsBottomSheet :
    BaseBottomSheetDialog<PackageDetailsBinding, PackageDetailsViewModel>(R.layout.bottom_sheet_package_details),
    PackageDetailsListener {

    companion object {
        private const val KEY_PACKAGE_DETAILS = "KEY_PACKAGE_DETAILS"
        private const val KEY_STYLIST_DETAILS = "KEY_STYLIST_DETAILS"
    }

    override fun setupViews() {
        // Setting handler to this lets the bound layout call dismissSheet and
        // navigateToStylistList.
        viewBinding.handler = this
        viewBinding.viewModel = viewModel
    }

    override fun injectDependencies() {
        val component = getComponent()
        // The view model comes from ScheduleViewModelFactory, and the core component is used only
        // to obtain the analytics manager.
        viewModel = createViewModel(factory = ScheduleViewModelFactory)

        analyticsManager = component.getAnalyticsManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If the key is missing, selectedPackage stays null, and navigateToStylistList later
            // passes that null on unchanged.
            viewModel.selectedPackage.value = it.getParcelable(KEY_PACKAGE_DETAILS)
            it.getParcelable<Stylist?>(KEY_STYLIST_DETAILS)?.let {
            }
        }
    }

    override fun onBehaviourInitialized() {
        val height = resources.displayMetrics.heightPixels
        bottomSheetBehavior.apply {
            // The peek height is three quarters of the screen height; for example, 2000 px gives
            // 2000 - 2000/4 = 1500 px.
            peekHeight = height - (height / 4)
        }
    }

    override fun dismissSheet() {
        dismiss()
    }

    override fun navigateToStylistList() {
        val args = StylistLandingToListDirections(
            viewModel.selectedPackage.value
        )
        // Navigation and tracking both run before dismiss(), while this sheet is still showing.
        findNavController().navigate(args)
        analyticsManager.trackEvent(
            "stylist",
            "stylist_package_bottomsheet",
            "open_stylist_list"
        )
        dismiss()
    }

    override fun onBottomSheetCollapsed() {
        viewBinding.apply {
            titleText.gravity = Gravity.START
            closeButton.visibility = View.GONE
        }
    }

    override fun onBottomSheetExpanded() {
        viewBinding.apply {
            titleText.gravity = Gravity.CENTER
            TransitionManager.beginDelayedTransition(contentLayout)
            closeButton.visibility = View.VISIBLE
        }
    }

    override fun onSlideChanged(view: View, offset: Float) {
        // HACK: Create some sticky effect by moving the 'bottom_section' layout
        // against the sheet's top position.
        val visibleHeight = view.height - view.top
        // visibleHeight - view.height simplifies to -view.top, so the section moves up by the
        // sheet's top offset; for example, a top of 300 gives a translationY of -300.
        viewBinding.bottomSection.translationY = (visibleHeight - view.height).toFloat()
    }

    override fun onBottomSheetSliding() {
        viewBinding.apply {
            titleText.gravity = Gravity.START
            TransitionManager.beginDelayedTransition(contentLayout)
            closeButton.visibility = View.GONE
        }
    }
}
