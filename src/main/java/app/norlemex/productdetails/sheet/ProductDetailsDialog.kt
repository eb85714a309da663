/*
 * Shows one product in a bottom sheet with an image carousel, add-to-bag and open-bag actions, and
 * layout changes as the sheet collapses, slides and expands. onCreate moves the product from the
 * fragment arguments into the view model, and the binding and onViewCreated then read it, so
 * onCreate must run first. The bag count shown is copied from the shared bag repository during
 * view setup and after each add; it is not observed. Navigation to the bag goes through the nav
 * controller, and analytics events go through the manager set in injectDependencies.
 */
package app.norlemex.productdetails.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.core.binding.showConfirmDialog
import app.oblevio.bag.ShoppingBagRepository
import app.norlemex.binding.ProductDetailBindingBase
import app.oblevio.viewmodel.productlist.ProductListViewModelInitializer
import app.ui.base.BaseBottomSheetDialog
import app.dialog.getCoreComponent
import app.dialog.obtainViewModel
import com.belongi.citycenter.R

class ProductDetailsDialog :
    BaseBottomSheetDialog<ProductDetailBindingBase, ProductDetailsViewModel>(R.layout.bottom_sheet_product_details), ProductDetailsView {
    /**
     * Set by the caller and run after the sheet is dismissed, whatever closed it.
     */
    var onDismissCallback : (() -> Unit)? = null

    override fun injectDependencies() {
        val component = getCoreComponent()
        viewModel = obtainViewModel(null, ProductListViewModelInitializer)
        analyticsManager = component.getAnalyticsManager()
    }

    override fun setupViews() {
        viewBinding.actions = this
        viewBinding.viewModel = viewModel
        viewBinding.shoppingBagCount = ShoppingBagRepository.getInstance().itemCount.value
    }

    override fun onBehaviourInitialized() {
        val metrics = resources.displayMetrics
        val height = metrics.heightPixels
        val modalBehavior = bottomSheetBehavior
        // Peeks at three quarters of the screen: a 2000 px tall screen gives 2000 - 500 = 1500.
        modalBehavior.peekHeight = height - (height/4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the product stays unset, so the carousel gets an empty list and
        // addToBag adds nothing.
        arguments?.let {
            viewModel.product.value = it.getParcelable(KEY_PACKAGE_DETAILS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.imagesRecycler.adapter = ProductImagesAdapter(ArrayList<String>().apply {
            addAll(viewModel.product.value?.run {
                // Uses the image list when it has entries. Otherwise it uses a single entry of
                // mainImage, or an empty string if mainImage is also null.
                if (!images.isNullOrEmpty()) images else listOf(mainImage ?: "")
            } ?: emptyList())
        })
    }

    override fun addToBag() {
        // With no product, nothing is added and no dialog is shown, but the add-to-bag event below
        // is still logged.
        viewModel.product.value?.let {
            ShoppingBagRepository.getInstance().addProduct(it)
            viewBinding.shoppingBagCount = ShoppingBagRepository.getInstance().itemCount.value
            // Both choices close the confirm dialog and this sheet. The first only logs; the
            // second also opens the shopping bag.
            showConfirmDialog(childFragmentManager,
                R.drawable.ic_tick,
                getString(R.string.sotf_productDetails_add_product_title),
                getString(R.string.sotf_productDetails_continue_shopping),
                getString(R.string.sotf_productDetails_view_bag), {
                    it.dismiss()
                    dismiss()
                    analyticsManager.logFirebaseEvent("sotf_pd_continueshop_click", null)
                },{
                    it.dismiss()
                    dismiss()
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_ShoppingBagFragment))
                    analyticsManager.logFirebaseEvent("sotf_pd_view_mybag_click", null)
                })
        }
        analyticsManager.logFirebaseEvent("sotf_pd_add_to_bag_click", null)
    }

    override fun openBag() {
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_ShoppingBagFragment))
        analyticsManager.logFirebaseEvent("sotf_pd_bag_icon_click", null)
    }

    override fun closeSheet() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Collapsed state: left-aligned titles, no close or bag buttons, and oldPriceText shown in
     * place of priceText. Expanding swaps these back with an animated transition.
     */
    override fun onBottomSheetCollapsed() {
        viewBinding.nameText.apply {
            gravity = Gravity.START
        }
        viewBinding.brandNameText.apply {
            gravity = Gravity.START
        }
        viewBinding.closeButton.visibility = View.GONE
        viewBinding.shoppingBagView.visibility = View.GONE
        viewBinding.oldPriceText.visibility = View.VISIBLE
        viewBinding.priceText.visibility = View.GONE
    }
    override fun onBottomSheetExpanded() {
        viewBinding.nameText.apply {
            gravity = Gravity.CENTER
        }
        viewBinding.brandNameText.apply {
            gravity = Gravity.CENTER
        }
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        viewBinding.closeButton.visibility = View.VISIBLE
        viewBinding.shoppingBagView.visibility = View.VISIBLE
        viewBinding.oldPriceText.visibility = View.GONE
        viewBinding.priceText.visibility = View.VISIBLE
    }
    /**
     * While sliding, only the alignment and the close button change, so the bag and price views
     * keep their last state.
     */
    override fun onBottomSheetSliding() {
        viewBinding.nameText.apply {
            gravity = Gravity.START
        }
        viewBinding.brandNameText.apply {
            gravity = Gravity.START
        }
        TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        viewBinding.closeButton.visibility = View.GONE
    }

    override fun onSlideChanged(view: View, offset: Float) {
        val sheetHeight = view.height
        val screenHeight = view.top

        // Works out to -view.top, so the bottom section moves up by the sheet's distance from the
        // top of its parent. For example, a top of 600 gives -600.
        val translation = sheetHeight - (screenHeight + sheetHeight).toFloat()
        viewBinding.bottomSectionLayout.translationY = translation
    }

    companion object {
        private const val KEY_PACKAGE_DETAILS = "KEY_PACKAGE_DETAILS"
        const val RESULT_NONE = 0
    }
}
