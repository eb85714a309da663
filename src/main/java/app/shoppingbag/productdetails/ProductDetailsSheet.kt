/*
 * Bottom sheet that shows one shopping-bag item. onCreate looks the item up in the repository by
 * the id in its arguments. onViewCreated turns that item into a list of image URLs for the image
 * adapter. The bound layout then calls onRemove or onClose. The item and its images both live in
 * ProductDetailsViewModel, so the image list depends on onCreate having run first, which the
 * fragment lifecycle ensures.
 */
package app.shoppingbag.productdetails

import android.os.Bundle
import android.view.View
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getComponent
import app.norlemex.binding.CartBinding
import app.oblevio.viewmodel.productdetails.ItemViewModelInitializer
import app.ui.base.BaseBottomSheetDialog
import com.belongi.citycenter.R

class ProductDetailsSheet : BaseBottomSheetDialog<CartBinding, ProductDetailsViewModel>(R.layout.bottom_sheet_shopping_bag_product_details), ProductSheetListener {

    var onRemoveCallback: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onCheckoutCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, selectedItem is left untouched; with arguments but no product id, it
        // is set to null.
        arguments?.let {
            with (viewModel) {
                val productId = it.getString("KEY_PRODUCT_ID")
                selectedItem.value = productId?.let { id -> repository.findItem(id) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (viewModel) {
            val imageUrls = ArrayList<String>()
            selectedItem.value?.let { selectedItem ->
                imageUrls.addAll(
                        when {
                            // The product's full image list is preferred; when it is null or
                            // empty, a single entry from mainImage is used instead, falling back
                            // to an empty string when mainImage is null.
                            !selectedItem.product.images.isNullOrEmpty() -> selectedItem.product.images!!
                            else -> listOf(selectedItem.product.mainImage ?: "") } )
            }
            // Set even when no item is selected, which leaves an empty list, and set before the
            // adapter below is created so that its counts read this list.
            images.value = imageUrls
        }
        viewBinding.recyclerImages.adapter = ProductImagesAdapter(viewModel)
    }

    override fun setupViews() {
        viewBinding.actions = this
        viewBinding.viewModel = viewModel
    }

    override fun onSlideChanged(bottomSheet: View, slideOffset: Float) {
        // The height terms cancel, so delta is minus the sheet's top; e.g. top 400 gives
        // translationY -400, shifting the buttons layout up by as much as the sheet sits below its
        // container's top.
        val delta = bottomSheet.height - bottomSheet.top - bottomSheet.height
        viewBinding.buttonsLayout.translationY = delta.toFloat()
    }

    override fun injectDependencies() {
        val component = this.getComponent()
        viewModel = createViewModel(ItemViewModelInitializer)
        analyticsManager = component.getAnalyticsManager()
    }

    override fun onBehaviourInitialized() {
        with (resources.displayMetrics.heightPixels) {
            // E.g. heightPixels 2000 gives 2000 - 500 = 1500; integer division rounds the quarter
            // down.
            bottomSheetBehavior.setPeekHeight(this - this/4) } // Show 3/4 of the screen
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the remove callback so the detached sheet no longer holds the caller's lambda.
        onRemoveCallback = null
    }

    override fun onRemove() {
        viewModel.apply {
            // The item is removed from the shared repository before the caller is notified and the
            // sheet dismissed, so the callback already sees the bag without it; nothing is removed
            // when no item was selected.
            selectedItem.value?.let { repository.removeItem(it) }
            onRemoveCallback?.invoke()
            dismiss()
        }
    }

    override fun onClose() {
        onCloseCallback?.invoke()
        dismiss()
    }

}
