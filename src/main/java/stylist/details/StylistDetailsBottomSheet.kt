/*
 * Shows a chosen stylist in a bottom sheet. onCreate copies the stylist and package from the
 * arguments into the view model and a field. onViewCreated then builds the image carousel from
 * that stylist. The sheet's state callbacks realign the name, toggle the close button and shift
 * the bottom section as the sheet moves. openSessionRequest navigates to the session request
 * screen with both values, logs an analytics event and closes the sheet.
 */
package stylist.details

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.stylist.databinding.StylistDetailBinding
import app.ui.base.BaseBottomSheetDialog
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.coreComponent as getComponent
import di.module.CoreComponent as DiComponent
import stylist.di.landing.StylistLandingViewModelFactory
import stylist.sessionrequest.ActionStylistRequestSessionFragment

class StylistDetailsBottomSheet :
    BaseBottomSheetDialog<StylistDetailBinding, StylistDetailsViewModel>(R.layout.bottom_sheet_stylist_details),
    StylistDetailsView {

    /**
     * Read from the arguments in onCreate. It stays null if absent and is forwarded unchanged to
     * the session request.
     */
    private var selectedPackage: Package? = null

    override fun injectDependencies() {
        val component: DiComponent = getComponent()
        viewModel = createViewModel(factory = StylistLandingViewModelFactory)
        analyticsManager = component.getAnalyticsManager()
    }

    override fun setupViews() {
        viewBinding.actionHandler = this
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the stylist's other images when there are any. Otherwise it falls back to one entry
        // holding the main image, or an empty string when that is null. With no stylist set, the
        // list stays empty.
        val list = ArrayList<String>()
        viewModel.selectedStylist.value?.let {
            if (!it.stylistOtherImages.isNullOrEmpty()) {
                list.addAll(it.stylistOtherImages)
            } else {
                list.addAll(mutableListOf(viewModel.selectedStylist.value?.image ?: ""))
            }
        }
        val adapter = StylistImagesAdapter(list)
        viewBinding.imagesRecycler.adapter = adapter
    }

    override fun onBehaviourInitialized() {
        val deviceHeight = resources.displayMetrics.heightPixels
        // Peek height is three quarters of the screen. For example, 2000 px gives 2000 - 500 =
        // 1500.
        bottomSheetBehavior.peekHeight = deviceHeight - deviceHeight / 4
    }

    override fun onBottomSheetExpanded() {
        viewBinding.nameText.gravity = Gravity.CENTER
        // View changes made inside the root layout after this call are animated by the transition.
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        viewBinding.closeButton.visibility = View.VISIBLE
    }

    override fun onBottomSheetCollapsed() {
        viewBinding.nameText.gravity = Gravity.START
        viewBinding.closeButton.visibility = View.GONE
    }

    override fun onBottomSheetSliding() {
        viewBinding.nameText.gravity = Gravity.START
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        viewBinding.closeButton.visibility = View.GONE
    }

    override fun onSlideChanged(view: View, slideOffset: Float) {
        val visibleHeight = view.height - view.top
        // The expression reduces to -view.top. With the top at 300 px, the bottom section is
        // translated by -300 px.
        viewBinding.bottomSectionLayout.translationY = (visibleHeight - view.height).toFloat()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the stylist is already in the view model when the
        // image list is built. Without arguments, both values stay unset.
        arguments?.let {
            viewModel.selectedStylist.value = it.getParcelable(KEY_STYLIST_DETAILS)
            selectedPackage = it.getParcelable(KEY_PACKAGE_DETAILS)
        }
    }

    override fun dismissSheet() {
        dismiss()
    }

    override fun openSessionRequest() {
        // Does nothing when no stylist is set. The package may be null.
        viewModel.selectedStylist.value?.let {
            findNavController()
                .navigate(
                    ActionStylistRequestSessionFragment(it, selectedPackage)
                )
            analyticsManager.trackEvent("stylist", "stylist_item_bottomsheet", "open_session_request")
            dismiss()
        }
    }

    /**
     * Bundle keys that onCreate reads the stylist and package from.
     */
    companion object {
        private const val KEY_STYLIST_DETAILS = "KEY_STYLIST_DETAILS"
        private const val KEY_PACKAGE_DETAILS = "KEY_PACKAGE_DETAILS"
    }
}
