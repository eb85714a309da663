/*
 * Drives the shopping bag screen: it binds the bag view model and itself into the layout, feeds a
 * RecyclerView adapter, attaches swipe handling, and turns button handlers into confirm dialogs or
 * navigation to checkout or QR scanning. The view model's events LiveData is the one channel back
 * into the UI. postEmptyState posts DataAdded on resume and refresh, and onViewEvent maps each
 * event to adapter notifications, the layout's hasItems flag or analytics. Handlers log Firebase
 * events after acting, and the checkout click picks its route from the item count.
 */
package com.dranotix.malls.features.norlemex.presentation.shoppingbag

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import app.core.binding.showConfirmDialog
import app.oblevio.viewmodel.shoppingbag.DefaultViewModelInitializer
import app.shoppingbag.ui.ShoppingBagView2 as ShoppingBagView
import app.shoppingbag.ui.ShoppingBagEvent as ShoppingBagViewEvent
import app.shoppingbag.ui.ShoppingBagViewModel
import app.shoppingbag.ui.ToSingleItemCheckoutDirections
import app.ui.base.BaseFragment
import com.dranotix.core.observeMutableLiveData
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getAppComponent
import app.dialog.setupToolbar
import com.belongi.citycenter.R
import com.dranotix.malls.features.norlemex.data.model.ShoppingBagItem

class ShoppingBagFragment :
    BaseFragment<app.norlemex.binding.ShoppingBagBinding, ShoppingBagViewModel>(R.layout.fragment_shopping_bag),
    ShoppingBagView {
    override val pageTag: String
        get() = "shopping_bag"

    override fun setupViews() {
        // The view model goes in as itemsViewModel and the fragment as viewModel, so layout
        // expressions reach the fragment's handlers through that variable.
        viewBinding.itemsViewModel = viewModel
        viewBinding.viewModel = this
        val adapter = app.shoppingbag.ui.ShoppingBagAdapter(viewModel)
        adapter.setOnItemClickListener(app.shoppingbag.ui.ShoppingBagClickHandler(this))
        viewBinding.recycler.adapter = adapter
        // Swipe gestures go through SwipeToDeleteCallback, which gets this fragment;
        // ItemTouchHelper is attached to the same recycler that holds the adapter.
        val swipeHandler = app.shoppingbag.ui.SwipeToDeleteCallback(this, requireContext())
        ItemTouchHelper(swipeHandler).attachToRecyclerView(viewBinding.recycler)
    }

    override fun injectDependencies() {
        val applicationComponent = getAppComponent()
        // The view model is built here with DefaultViewModelInitializer, not taken from the
        // component; only the three manager fields come from the application component.
        viewModel = createViewModel(DefaultViewModelInitializer)
        analyticsManager = applicationComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = applicationComponent.getEcommerceAnalytics()
        appPreferencesManager = applicationComponent.getAppPreferences()
    }

    fun navigateToSingleItemCheckout(item: ShoppingBagItem?) {
        // Does nothing when the item or its product is null, so the screen stays put in that case.
        item?.product?.let { findNavController().navigate(ToSingleItemCheckoutDirections(it)) }
    }

    fun postEmptyState() {
        // postValue delivers on the main thread later, so the DataAdded refresh runs after this
        // call returns; the flag is true only at a count of zero.
        viewModel.events.postValue(ShoppingBagViewEvent.DataAdded(viewModel.getItemCount() == 0))
    }

    override fun showEmptyBag() {
        // The screen's own manager: these dialogs join the back stack, which the navigation host's manager refuses.
        childFragmentManager.showConfirmDialog(
                R.drawable.ic_alert,
                getString(R.string.sotf_shoppingBag_clear_bag_title),
                getString(R.string.sotf_shoppingBag_clear_bag),
                getString(R.string.sotf_shoppingBag_clear_bag_keep_products),
                app.shoppingbag.ui.ClearBagConfirmListener(this)
        )
        analyticsManager.logFirebaseEvent("sotf_bag_clear_list_click", null)
    }

    override fun showItems() {
        // Example: an itemCount of 3 goes to the all-products checkout, while 1 or less takes the
        // single-item route with the first item.
        if ((viewModel.itemCount.value as Int) > 1) {
            findNavController().navigate(R.id.action_shoppingBagFragment_to_AllProductsCheckoutFragment)
        } else {
            navigateToSingleItemCheckout(viewModel.getItem(0))
        }

        val params = hashMapOf<String, String>()
        // items_count and grand_total are added only when their LiveData holds a value, while
        // products_count always comes from getItemCount.
        viewModel.itemCount.value?.let { params["items_count"] = it.toString() }
        viewModel.total.value?.let { params["grand_total"] = it.toString() }
        params["products_count"] = viewModel.getItemCount().toString()

        (analyticsManager).logFirebaseEvent("sotf_bag_checkout_click", params)
    }

    override fun showLoading() {
        // Opens QR scanning through an action-only direction that carries no arguments.
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_QRScanningFragment))
        analyticsManager.logFirebaseEvent("sotf_empty_bag_scan_click", null)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen reposts the empty flag, which redraws the whole list via
        // DataAdded.
        postEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(toolBar, onBackPressed = { activity?.onBackPressed() })
        }

        // Events are observed only once the view exists, since every list-changing branch of
        // onViewEvent touches viewBinding.
        observeMutableLiveData(viewModel.events, ::onViewEvent)
    }

    private fun onViewEvent(event: ShoppingBagViewEvent) {
        when (event) {
            is ShoppingBagViewEvent.DataAdded -> {
                // The event's emptyBag value is assigned to hasItems unchanged.
                viewBinding.hasItems = event.emptyBag
                viewBinding.recycler.adapter?.notifyDataSetChanged()
            }
            is ShoppingBagViewEvent.DataRemoved -> {
                val position = event.position
                val size = viewModel.getItemCount()
                // The removal animates first, then rows from position onward are rebound so their
                // positions line up; for example, removing position 1 rebinds from 1 with the
                // current count as the range size.
                viewBinding.recycler.adapter?.notifyItemRemoved(position)
                viewBinding.recycler.adapter?.notifyItemRangeChanged(position, size)
            }
            is ShoppingBagViewEvent.BagCleared -> {
                viewBinding.hasItems = true
                viewBinding.recycler.adapter?.notifyDataSetChanged()
            }
            is ShoppingBagViewEvent.ItemAdded -> {
                viewBinding.hasItems = false
                val size = viewModel.getItemCount()
                // New items appear at DEFAULT_POSITION, the head of the list, and the range change
                // then rebinds every row after it.
                viewBinding.recycler.adapter?.notifyItemInserted(DEFAULT_POSITION)
                viewBinding.recycler.adapter?.notifyItemRangeChanged(DEFAULT_POSITION, size)
            }
            is ShoppingBagViewEvent.ItemSizeChanged -> {
                // This branch only logs analytics, and the quantity change itself is not redrawn
                // here.
                analyticsManager.logFirebaseEvent(
                        if (event.increased) {
                            "sotf_bag_item_qty_increase"
                        } else {
                            "sotf_bag_item_qty_decrease"
                        },
                        null
                )
            }
        }
    }

    /** Redraws the list after the item sheet closes, as on resume. */
    fun refreshBag() = postEmptyState()

    /** Asks before taking the item out of the bag. */
    fun confirmRemoveItem(item: ShoppingBagItem) {
        // Returns without a dialog only when the repository list is null; otherwise indexOf gives
        // the first equal item's index, or -1, and that index goes to the listener.
        val position = viewModel.repository.items.value?.indexOf(item) ?: return
        childFragmentManager.showConfirmDialog(
                R.drawable.ic_delete,
                getString(R.string.sotf_shoppingBag_remove_product_title),
                getString(R.string.sotf_shoppingBag_remove_product),
                getString(R.string.sotf_shoppingBag_remove_product_keep_product),
                app.shoppingbag.ui.RemoveItemConfirmListener(this, position)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
