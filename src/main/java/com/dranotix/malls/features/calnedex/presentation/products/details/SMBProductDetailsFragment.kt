/*
 * The product details screen, driven by a ProductViewModel. onCreate loads the product for the
 * argument id unless details are already held, and onViewCreated observes the details, loading,
 * errors, wishlist state and two event streams. Each details update refreshes the image carousel
 * and rebuilds the options list. Tapping an option opens a picker of its enabled values, and
 * picking one calls updateSelectedOptions, which reloads the product. The menu holds a cart badge
 * and a wishlist heart whose icon follows inWishlist, and wishlistDialogShowing allows only one
 * removal prompt at a time.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.updateCartBadge
import app.di.orders.history.OrderHistoryProvider
import app.dialog.setupToolbar
import app.productdetails.options.ActionToSizeGuideFragment
import app.productdetails.options.AttachAdapterRunnable
import app.productdetails.options.CancelDialogClickListener
import app.productdetails.options.DetailsDismissListener
import app.productdetails.options.LambdaObserver
import app.productdetails.options.MenuItemClickListener
import app.productdetails.options.NoOpAction
import app.productdetails.options.OptionSelectAction
import app.productdetails.options.OptionValueItem
import app.productdetails.options.OptionsAdapter
import app.productdetails.options.ProductDetailsFragmentArgs
import app.productdetails.options.ProductImagesAdapter
import app.productdetails.options.ProductViewModel
import app.productdetails.options.WishListDeleteClickListener
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseFragment
import app.ui.binding.ProductDetailsBinding2
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.calnedex.sdk.data.model.product.ProductDetails
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.provideViewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.landerel.maf.screens.common.FullscreenImageActivity
import ui.indexclick.ItemPickerDialog

/**
 * The legacy product details: the product's images in a carousel, its name, store, tags and price, one
 * picker field per option, the quantity, add to bag, the size chart and the wishlist heart in the menu. Reached as
 * the graph destination SMBProductDetailsFragment with the "product_id" argument (ProductDetailsFragmentArgs).
 */
class SMBProductDetailsFragment :
    BaseFragment<ProductDetailsBinding2, ProductViewModel>(R.layout.fragment_smbonline_product_details) {

    /** Whether the remove-from-wishlist question is up, so a second tap doesn't open another. */
    @JvmField
    var wishlistDialogShowing = false

    /**
     * This is assigned in injectDependencies and shared by the view model provider and the
     * wishlist login check.
     */
    lateinit var authenticationManager: AuthenticationManager
    private var optionsAdapter: OptionsAdapter? = null
    private var wishlistItem: MenuItem? = null

    /**
     * The id is re-read from the arguments on every access. Null arguments are parsed as an empty
     * Bundle.
     */
    val productId: String get() = ProductDetailsFragmentArgs.fromBundle(arguments ?: Bundle()).productId

    fun vvm(): ViewModel = viewModel

    override fun getScreenName(): String = "smbuProductDetails"

    override fun injectDependencies() {
        val component = getAppComponent()
        authenticationManager = component.getAuthenticationManager()
        // The view model is built through OrderHistoryProvider with the same authentication
        // manager and a new CalneDexUseCase.
        viewModel = provideViewModel(OrderHistoryProvider(authenticationManager, CalneDexUseCase()))
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load is skipped when the view model already holds details, so a view model that
        // outlived an earlier fragment instance is not fetched again.
        if (viewModel.productDetails.value == null) viewModel.loadProductDetails(productId)
    }

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = { activity?.onBackPressed() })
            // The options menu is enabled only when the toolbar exists, so the heart and cart
            // items appear only then.
            setHasOptionsMenu(true)
        }
        viewBinding.relatedList.layoutManager = LinearLayoutManager(requireContext())
        // The carousel adapter is posted to the view's queue, so it is attached after this setup
        // returns.
        viewBinding.carousel.post(AttachAdapterRunnable(this, ProductImagesAdapter(viewModel)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.productDetails, ::showProduct)
        // Any state other than LoadingState hides progress, including errors.
        observeMutableLiveData(viewModel.loadingState) { if (it == AddressUiState.LoadingState) showProgress() else hideProgress() }
        observeMutableLiveData(viewModel.errorLiveData, ::onNetworkError)
        // The emitted value is ignored; showWishlistFlag reads inWishlist again itself.
        observeMutableLiveData(viewModel.inWishlist) { showWishlistFlag() }
        viewModel.events.observe(viewLifecycleOwner, LambdaObserver(::onEvent))
        viewModel.viewEvents.observe(viewLifecycleOwner, LambdaObserver(::onViewEvent))
    }

    private fun showProduct(details: ProductDetails?) {
        viewBinding.carousel.adapter?.notifyDataSetChanged()
        // Null options and null entries are dropped, so a product with no options gets an empty
        // list.
        val options = details?.data?.options?.filterNotNull() ?: emptyList()
        // A new adapter replaces the old one on every update, and this field keeps the latest one
        // for updateSelectedOptions.
        optionsAdapter = OptionsAdapter(viewModel, options).also { viewBinding.relatedList.adapter = it }
    }

    private fun onEvent(event: ProductViewModel.Event) {
        // An image click with a null label opens nothing. Book appointment is handled as a no-op.
        when (event) {
            is ProductViewModel.Event.ImageClicked -> event.label?.let { FullscreenImageActivity.launch(this, it) }
            ProductViewModel.Event.AddToBag -> viewModel.addToBag(productId)
            ProductViewModel.Event.OpenSizeChart -> findNavController().navigate(ActionToSizeGuideFragment(productId))
            ProductViewModel.Event.BookAppointment -> Unit
        }
    }

    private fun onViewEvent(event: ProductViewModel.ViewEvent) {
        when (event) {
            is ProductViewModel.ViewEvent.OptionSelected -> {
                // Only values with enabled == true are offered, and null values end handling with
                // no dialog. An option whose values are all disabled still opens an empty picker.
                val values = event.option.values?.filter { it.enabled == true } ?: return
                // The picker receives OptionSelectAction with this fragment, so the selection
                // returns here through updateSelectedOptions.
                ItemPickerDialog(ArrayList(values.map { OptionValueItem(it) }), OptionSelectAction(event.option, this), NoOpAction)
                    .show(parentFragmentManager, "PickOption")
            }
            ProductViewModel.ViewEvent.AddedToBag -> findNavController().navigate(R.id.action_global_cartFragment)
        }
    }

    /** A picked option shows in its field at once; the product is fetched again for those options. */
    fun updateSelectedOptions() {
        optionsAdapter?.notifyDataSetChanged()
        // The reload uses the same product id, and the new details flow back through showProduct.
        viewModel.loadProductDetails(productId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
        wishlistItem = menu.findItem(R.id.action_wishlist)
        val cart = menu.findItem(R.id.action_shopping_cart)
        // The cart item gets a custom action view, so its taps go to the listener set on that view
        // rather than to onOptionsItemSelected.
        cart.setActionView(R.layout.layout_cart_badge_action)
        cart.actionView?.setOnClickListener(MenuItemClickListener(this, cart))
        cart.actionView?.findViewById<android.widget.TextView>(R.id.cart_badge)?.updateCartBadge()
        // This runs here too because inWishlist may already be set before the menu exists. Until
        // then, the observer's calls find a null item and change nothing.
        showWishlistFlag()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_shopping_cart -> findNavController().navigate(R.id.action_global_cartFragment)
            R.id.action_wishlist -> when {
                // The order of checks matters. A guest is asked to log in first. The product is
                // added when inWishlist is anything but true, including null. Only then is the
                // removal prompt shown.
                !authenticationManager.isLoggedIn() ->
                    (requireActivity().application as AuthenticationDialogProxy).showFragment(this, parentFragmentManager, false, true)
                viewModel.inWishlist.value != true -> viewModel.addToWishlist(productId)
                // A second tap while the prompt is up matches no branch and does nothing. The
                // dismiss listener is expected to reset the flag.
                !wishlistDialogShowing -> {
                    wishlistDialogShowing = true
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.shoplist_remove_from_wishlist)
                        .setPositiveButton(R.string.shoplist_remove, WishListDeleteClickListener(this))
                        .setNegativeButton(R.string.shoplist_keep, CancelDialogClickListener(this))
                        .setOnDismissListener(DetailsDismissListener(this))
                        .show()
                }
            }
        }
        // Every item falls through to the superclass result, handled or not.
        return super.onOptionsItemSelected(item)
    }

    /** The heart is filled while the product is in the wishlist. */
    private fun showWishlistFlag() {
        wishlistItem?.setIcon(if (viewModel.inWishlist.value == true) R.drawable.ic_fav_icon_filled else R.drawable.ic_fav_icon)
    }
}
