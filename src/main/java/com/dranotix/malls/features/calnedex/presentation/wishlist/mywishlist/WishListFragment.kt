/*
 * Shows a paged wishlist of products in a RecyclerView, with search, sort, swipe-to-delete and a
 * remove confirmation. fetchWishList builds a request from the current search key, sort field and
 * direction and hands it to the view model, whose wishlistData stream is submitted to the paging
 * adapter. The adapter's loadStateListener turns each load state into one of several view model
 * events. The observers registered in onViewCreated map each event to a visibility method that
 * switches between the list, the empty state and the no-result state. A removal goes through a
 * confirm dialog and then a full refetch, and sort choices come back as a fragment result.
 */
package com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import com.belongi.citycenter.R
import com.dranotix.core.data.models.CalneDexError
import com.dranotix.malls.features.calnedex.helper.SwipeHelper
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.request.WishlistRequest
import app.util2.AppUtils
import app.ui.base.BaseFragment
import error.types.SmbuErrorType as ErrorType
import app.dialog.FragmentUtils
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import app.ui.util.setOnSafeClickListener
import com.dranotix.core.extensions.getAppComponent
import app.ui.binding.SecondaryButtonBinding
import app.rx.mapping2.CalneDexUseCase
import app.ui.loadstate.ProgressLoadStateAdapter
import app.states.AddressUiState as ViewState
import app.wishlist.ui.DismissDialogListener
import app.wishlist.ui.ProductClickCallback
import app.wishlist.ui.ProductClickNavigator
import app.wishlist.ui.ProductRemovedToast
import app.wishlist.ui.RefreshOnResultListener
import app.wishlist.ui.RemoveFromWishListConfirm
import app.wishlist.ui.SortResultHandler
import app.wishlist.ui.ToSortProductsDirections
import app.wishlist.ui.WishListAdapter
import app.wishlist.ui.WishListSearchClickListener
import app.wishlist.ui.WishlistSwipeHelper
import app.wishlist.ui.WishlistViewModel
import kotlinx.coroutines.launch

/**
 * Also acts as the SearchView query listener, so submitted searches arrive directly in
 * onQueryTextSubmit.
 */
class WishListFragment :
    BaseFragment<SecondaryButtonBinding, WishlistViewModel>(R.layout.fragment_wish_list),
    SearchView.OnQueryTextListener {
    /**
     * Set when a refresh error has been forwarded to errorResultLoadStatus and cleared when a new
     * refresh starts, so the listener forwards each failed refresh only once.
     */
    var hasLoadError = false
    /**
     * Guards the wishlist_page_view analytics event so it is sent at most once per fragment
     * instance; nothing in this class resets it, not even onDestroyView.
     */
    private var pageViewSent = false
    val screenTag = "smbuWishlist"

    /**
     * Created in onCreateOptionsMenu, so it is null until the menu exists; every use goes through
     * a safe call.
     */
    var searchView: SearchView? = null
    val pagingAdapter = WishListAdapter()
    /**
     * Built on the first access to value and reused after that, so every call to
     * updateRecyclerView attaches the same footer-wrapped adapter.
     */
    val concatAdapter =
        lazy {
            pagingAdapter.withLoadStateFooter(
                ProgressLoadStateAdapter()
            )
        }

    val wishlistRequest = WishlistRequest()
    /**
     * Current search text; an empty key selects the empty-state branch of loadStateListener rather
     * than the no-result branch.
     */
    var searchKeyValue: String = ""
    /**
     * Sort field and direction are sent with each request and passed to the sort screen; these are
     * the defaults until a sort result changes them.
     */
    var filterSelected: String = "date_added"
    var orderSelected: String = "desc"

    override fun getScreenName() = screenTag

    /**
     * Creates the view model through a factory with a new CalneDexUseCase and takes the analytics
     * and preference managers from the app component.
     */
    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = obtainViewModel(factory = { WishlistViewModel(CalneDexUseCase()) })
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun onFirstViewCreated() {
        // Routes errors posted by the view model to onWishListError.
        AppUtils.observeMutableLiveData(this, viewModel.errorLiveData, ::onWishListError)
    }

    /**
     * checkSearchText runs here, possibly before the options menu exists, and then does nothing;
     * onCreateOptionsMenu calls it again once searchView is set.
     */
    override fun setupViews() {
        updateRecyclerView()
        setUpSwipeAction()
        setupTheToolbar()
        checkSearchText()
        setUpSortAction()
        navigateToProducts()
        navigateToExploreCategories()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading before the view exists, so viewModel must already be assigned when
        // onCreate runs; the data arrives later through the wishlistData observer.
        fetchWishList()
    }

    /**
     * Builds a fresh request on each call from searchKeyValue, filterSelected and orderSelected,
     * so callers change those fields first and then call this. Example: submitting shoes with the
     * defaults sends search shoes, sorting date_added, direction desc.
     */
    fun fetchWishList() {
        val request = WishlistRequest()
        request.search = searchKeyValue
        request.sorting = filterSelected
        request.direction = orderSelected
        viewModel.loadWishlistProducts(request)
    }

    private fun updateRecyclerView() {
        val adapter = pagingAdapter
        // Item taps go to ProductClickNavigator and remove taps go to ProductClickCallback.
        val onProductClickCallback = ProductClickNavigator(adapter, this)
        val onRemoveWishlistItemListener = ProductClickCallback(this)

        adapter.apply {
            setOnItemClickListener(onProductClickCallback)
            listener = onRemoveWishlistItemListener
            // The same loadStateListener reference is removed in onDestroyView, which is why it is
            // held in a field rather than passed as a new lambda.
            addLoadStateListener(loadStateListener)
        }
        // The recycler gets the footer-wrapped adapter, so its item count can exceed
        // pagingAdapter's by the footer row.
        viewBinding.itemsRecycler.adapter = concatAdapter.value
    }

    private fun setUpSwipeAction() {
        // Swipes on recycler rows are handled by WishlistSwipeHelper with the DELETE option,
        // attached through ItemTouchHelper.
        val swipeHelper = WishlistSwipeHelper(
            16, this, pagingAdapter, requireContext(), SwipeHelper.SwipeOptions.DELETE
        )
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(viewBinding.itemsRecycler)
    }

    private fun setupTheToolbar() {
        // Does nothing when the toolbar view holds no toolbar; in that case setHasOptionsMenu is
        // not called and the search menu is never created.
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = { activity?.onBackPressed() })
            viewBinding.toolbar.getToolBar()?.setContentInsetStartWithNavigation(ZERO)
            // Without this the fragment's onCreateOptionsMenu is not called and the search view is
            // never built.
            setHasOptionsMenu(true)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val menuItem = menu.findItem(R.id.search)
        searchView = menuItem.actionView as SearchView
        searchView?.maxWidth = Int.MAX_VALUE
        searchView?.queryHint = "Search your wishlist"

        // SearchView does not expose its inner views, so the framework ids are looked up by name
        // and the views are then found inside the search view.
        val searchMagIconId =
            searchView?.context?.resources?.getIdentifier("android:id/search_button", null, null)
        val searchPlateId =
            searchView?.context?.resources?.getIdentifier("android:id/search_plate", null, null)
        val searchCloseButtonId =
            searchView?.context?.resources?.getIdentifier("android:id/search_close_btn", null, null)

        val searchPlate = searchView?.findViewById<View>(searchPlateId ?: 0) as View
        val searchMagIcon = searchView?.findViewById<ImageView>(searchMagIconId ?: 0) as ImageView
        val searchCloseButton = searchView?.findViewById<ImageView>(searchCloseButtonId ?: 0) as ImageView

        // Replaces the default magnifier icon and clears the plate background behind the query
        // text.
        searchMagIcon.setImageDrawable(context?.getDrawable(R.drawable.ic_search))
        searchPlate.setBackgroundColor(Color.TRANSPARENT)
        searchView?.setOnQueryTextListener(this)

        // The close button gets its own click handler in place of SearchView's default one.
        searchCloseButton.setOnClickListener(WishListSearchClickListener(this))
        // When a search key is kept from before the menu was rebuilt, the view is expanded first,
        // so checkSearchText then shows the query in an open field.
        if (searchKeyValue.isNotEmpty()) menuItem.expandActionView()
        checkSearchText()
    }

    override fun onDestroyView() {
        // Detached here because pagingAdapter is a fragment field that outlives the view;
        // updateRecyclerView adds the listener again.
        pagingAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Returns false without fetching, so typing does not reload the list; only a submitted
        // query does.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Null or empty submits are ignored and keep the previous search key. Returning false
        // leaves SearchView to run its default submit action.
        if (query != null && query.length > ZERO) {
            searchKeyValue = query
            fetchWishList()
        }
        return false
    }

    private fun setUpSortAction() {
        // Opens the sort screen with the current field and direction; the chosen values come back
        // as the sort_request fragment result.
        viewBinding.secondaryButton.setOnSafeClickListener {
            findNavController().navigate(
                ToSortProductsDirections(
                    true, filterSelected, orderSelected
                )
            )
        }
    }

    // Turns the paging load states into the view model's visibility events
    val loadStateListener: (CombinedLoadStates) -> Unit = { it: CombinedLoadStates ->
        val loadingEvent = viewModel
        val errorFromBefore = hasLoadError
        val searchKey = searchKeyValue
        val pagingItemCount = pagingAdapter.itemCount

        if (it.refresh is LoadState.Loading) {
            // Any refresh in progress raises isEmptyEvent, whose observer shows progress and
            // clears hasLoadError, so a new failure can be forwarded again.
            loadingEvent.isEmptyEvent.value = true
        } else {
            // An empty search key picks the plain wishlist events; a search key picks the
            // search-result events below.
            if (searchKey.isEmpty()) {
                // The empty state needs all four conditions: the source refresh has finished, no
                // more pages remain, no items are held and the view state equals ErrorState.
                // Example: an empty wishlist with the end reached and ErrorState raises
                // addedEvent, which shows the group and hides the recycler; with one item,
                // removedEvent is raised instead.
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && pagingItemCount < 1 && loadingEvent.viewState.value == ViewState.ErrorState) {
                    loadingEvent.addedEvent.value = true
                } else {
                    loadingEvent.removedEvent.value = true
                }
                // Search and sort are shown only when at least one item is held; zero items hide
                // both.
                if (pagingItemCount > 0) {
                    loadingEvent.cartAddedEvent.value = true
                } else {
                    loadingEvent.errorEvent.value = true
                }
            } else {
                // Same four conditions as above, but here they raise navigateEvent for the
                // no-result view and otherwise dismissEvent for the result view.
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && pagingItemCount < 1 && loadingEvent.viewState.value == ViewState.ErrorState) {
                    loadingEvent.navigateEvent.value = true
                } else {
                    loadingEvent.dismissEvent.value = true
                }
                // During a search only the sort button follows the item count; showSortVisibility
                // and hideSortVisibility leave the search view alone.
                if (pagingItemCount > 0) {
                    loadingEvent.cartErrorEvent.value = true
                } else {
                    loadingEvent.toastEvent.value = true
                }
            }

            // errorFromBefore was read at the start of this run, so an error is forwarded once per
            // refresh cycle and only while the view state equals ErrorState.
            if (it.source.refresh is LoadState.Error) {
                if (!errorFromBefore && loadingEvent.viewState.value == ViewState.ErrorState) {
                    loadingEvent.loadStates.value = it
                }
            }
        }
        // Send the wishlist page view event once the loaded list has items
        if (
            !pageViewSent &&
            it.source.append is LoadState.NotLoading &&
            viewModel.viewState.value == ViewState.ErrorState &&
            concatAdapter.value.itemCount > 0
        ) {
            // Set before the event is built, so later load states skip this block.
            pageViewSent = true
            // Uses only the items loaded so far. The four lists are filled in the same order, so
            // index i in each of them describes the same product.
            val productList = pagingAdapter.snapshot().items
            val productNames = ArrayList<String>()
            val productId = ArrayList<String>()
            val productPrice = ArrayList<String>()
            val productBrand = ArrayList<String>()
            // map is used only to fill the lists; its result is discarded.
            productList.map {
                productNames.add(it.name.toString())
                productId.add(it.id.toString())
                productPrice.add(it.price.toString())
                productBrand.add(it.storeName.toString())
            }

            analyticsManager.sendTealiumKeyedObjectEvent(
                "wishlist_page_view",
                mapOf(
                    "product_brand" to productBrand,
                    "product_impression_name" to productNames,
                    "product_id" to productId.toList(),
                    "product_impression_price" to productPrice.toList(),
                    "page_name" to "Wish List Page",
                    "tealium_event" to "wishlist_page_view"
                )

            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event that loadStateListener raises is paired with a visibility method here; for
        // example, isEmptyEvent maps to paginationDataLoaded and navigateEvent maps to
        // noResultFoundVisibility.
        AppUtils.observeLiveData(this, viewModel.viewState, ::onViewStateChange)

        AppUtils.observeLiveData(this, viewModel.wishlistData, ::onViewDataChange)

        AppUtils.observeLiveData(this, viewModel.loadStates, ::errorResultLoadStatus)

        AppUtils.observeLiveData(this, viewModel.isEmptyEvent, ::paginationDataLoaded)

        AppUtils.observeLiveData(this, viewModel.loadingEvent, ::clearSearchAndRequestGetWishList)

        AppUtils.observeLiveData(this, viewModel.refreshEvent, ::clearSearchField)

        // A removed product triggers a refetch and a delayed toast, while a remove request first
        // opens the confirm dialog.
        AppUtils.observeLiveData(this, viewModel.removeProductEvent, ::removeProductFromWishList)

        AppUtils.observeLiveData(this, viewModel.productPositionEvent, ::openConfirmationRemoveDialog)

        AppUtils.observeLiveData(this, viewModel.addedEvent, ::noItemFoundVisibility)

        AppUtils.observeLiveData(this, viewModel.removedEvent, ::itemFoundVisibility)

        AppUtils.observeLiveData(this, viewModel.cartAddedEvent, ::showSearchAndSortVisibility)

        AppUtils.observeLiveData(this, viewModel.errorEvent, ::hideSearchAndSortVisibility)

        AppUtils.observeLiveData(this, viewModel.cartErrorEvent, ::showSortVisibility)

        AppUtils.observeLiveData(this, viewModel.toastEvent, ::hideSortVisibility)

        AppUtils.observeLiveData(this, viewModel.dismissEvent, ::resultFoundVisibility)

        AppUtils.observeLiveData(this, viewModel.navigateEvent, ::noResultFoundVisibility)

        // Sort choices come back under sort_request and returns from the categories screen under
        // back_from_category; both handlers receive this fragment.
        setFragmentResultListener("sort_request", SortResultHandler(this))

        setFragmentResultListener("back_from_category", RefreshOnResultListener(this))
    }

    /**
     * setQuery with submit false only fills the field, so restoring the text does not call
     * onQueryTextSubmit or fetch again. Does nothing while searchView is still null.
     */
    private fun checkSearchText() {
        if (searchKeyValue.isNotEmpty()) {
            lifecycleScope.launch {
                searchView?.setQuery(searchKeyValue, false)
            }
        }
    }

    private fun navigateToProducts() {
        // A tap on the title clears the search key, empties and collapses the search view and
        // reloads the full list, the same steps as clearSearchAndRequestGetWishList.
        viewBinding.titleText.setOnSafeClickListener {
            searchKeyValue = ""
            searchView?.setQuery("", false)
            searchView?.onActionViewCollapsed()
            fetchWishList()
        }
    }

    private fun navigateToExploreCategories() {
        viewBinding.detailText.setOnSafeClickListener {
            findNavController().navigate(R.id.action_wishListFragment_to_categoriesFragment)
        }
    }

    /**
     * Shows the list, divider and sort button and hides the empty group and every message view.
     * The Boolean is not read; each emission applies the same layout, as in the other visibility
     * methods below.
     */
    private fun itemFoundVisibility(isVisible: Boolean) {
        hideProgress()
        viewBinding.apply {
            group.isVisible = false
            itemsRecycler.isVisible = true
            divider.isVisible = true
            secondaryButton.isVisible = true
            textView.isVisible = false
            titleText.isVisible = false
            subtitleText.isVisible = false
            imageView.isVisible = false
        }
    }

    private fun showSearchAndSortVisibility(isVisible: Boolean) {
        searchView?.isVisible = true
        viewBinding.secondaryButton.isVisible = true
    }

    private fun hideSearchAndSortVisibility(isVisible: Boolean) {
        searchView?.isVisible = false
        viewBinding.secondaryButton.isVisible = false
    }

    /**
     * Touches only the sort button and leaves the search view as it is.
     */
    private fun showSortVisibility(isVisible: Boolean) {
        viewBinding.secondaryButton.isVisible = true
    }

    private fun hideSortVisibility(isVisible: Boolean) {
        viewBinding.secondaryButton.isVisible = false
    }

    /**
     * Hides the no-result views and writes the paging item count as the message.
     */
    private fun resultFoundVisibility(isVisible: Boolean) {
        hideProgress()
        viewBinding.apply {
            titleText.isVisible = false
            subtitleText.isVisible = false
            imageView.isVisible = false
            // Counts only the paging adapter, so a visible load-state footer row is not included in
            // the number.
            setEmptyMessage("${pagingAdapter.itemCount}")
        }
    }

    /**
     * Shows the title, subtitle and image for a search with no results; the title also works as
     * the clear-search action set up in navigateToProducts.
     */
    private fun noResultFoundVisibility(isVisible: Boolean) {
        hideProgress()
        viewBinding.apply {
            textView.isVisible = false
            titleText.isVisible = true
            subtitleText.isVisible = true
            imageView.isVisible = true
        }
    }

    /**
     * Shows the empty group and hides the list, divider, sort button and all message views.
     */
    private fun noItemFoundVisibility(isVisible: Boolean) {
        hideProgress()
        viewBinding.apply {
            group.isVisible = true
            itemsRecycler.isVisible = false
            divider.isVisible = false
            secondaryButton.isVisible = false
            textView.isVisible = false
            titleText.isVisible = false
            subtitleText.isVisible = false
            imageView.isVisible = false
        }
    }

    /**
     * The pair holds the product and its position. The dialog is shown only while the recycler has
     * an adapter and the fragment is attached to an activity. Yes runs RemoveFromWishListConfirm
     * with the pair, and No uses the shared dismiss listener.
     */
    private fun openConfirmationRemoveDialog(productData: Pair<ProductData, Int>) {
        val recyclerView = viewBinding.itemsRecycler.adapter
        if (recyclerView != null) {
            activity?.let {
                AppUtils.showConfirmDialog(
                    it,
                    getString(R.string.calnedex_remove_from_wishlist_confirmation_message),
                    getString(R.string.calnedex_remove_from_wishlist_yes),
                    RemoveFromWishListConfirm(this, productData),
                    getString(R.string.calnedex_remove_from_wishlist_no),
                    DismissDialogListener.INSTANCE
                )
            }
        }
    }

    /**
     * The whole list is fetched again rather than one row being removed, so the new paging data
     * replaces the old.
     */
    private fun removeProductFromWishList(data: ProductData?) {
        val adapter = viewBinding.itemsRecycler.adapter
        if (adapter != null) {
            fetchWishList()
        }

        // Handler without arguments binds to the current thread's looper; ProductRemovedToast runs
        // with the product 2000 ms later.
        Handler().postDelayed(
            ProductRemovedToast(
                this,
                data
            ), 2000
        )
    }

    /**
     * The argument is ignored; searchKeyValue is cleared before fetchWishList reads it, so the
     * request carries an empty search.
     */
    private fun clearSearchAndRequestGetWishList(isVisible: Boolean) {
        searchKeyValue = ""
        searchView?.setQuery("", false)
        searchView?.onActionViewCollapsed()
        fetchWishList()
    }

    /**
     * Collapses the search view without changing searchKeyValue or fetching.
     */
    private fun clearSearchField(isVisible: Boolean) {
        searchView?.onActionViewCollapsed()
    }

    /**
     * Runs when a refresh starts; clearing hasLoadError lets the next failed refresh be forwarded.
     */
    private fun paginationDataLoaded(isVisible: Boolean) {
        showProgress()

        hasLoadError = false
    }

    private fun onViewDataChange(data: PagingData<ProductData>) {
        // Passes the fragment lifecycle to submitData; each new PagingData replaces the previous
        // one in the adapter.
        lifecycle.also { pagingAdapter.submitData(it, data) }
    }

    private fun errorResultLoadStatus(result: CombinedLoadStates) {
        // Marks the error as forwarded before it is read from the refresh state.
        hasLoadError = true
        (result.refresh as LoadState.Error).error.also {
            when {
                // The error is shown only when no items are held and it is an CalneDexError;
                // items already on screen stay visible otherwise.
                pagingAdapter.itemCount == 0 && it is CalneDexError -> {
                    displayError(it)
                }
            }
        }
    }

    private fun onViewStateChange(viewState: ViewState) {
        // Loading shows progress and Error or Idle hides it; any other state leaves it unchanged.
        if (viewState == ViewState.LoadingState) {
            showProgress()
        } else if (viewState == ViewState.ErrorState) {
            hideProgress()
        } else if (viewState == ViewState.IdleState) {
            hideProgress()
        }
    }

    private fun onWishListError(error: Throwable) {
        // A CalneDexError picks a dialog by its error type; any other throwable goes to
        // displayError.
        when (error) {
            is CalneDexError -> {
                when (error.errorType) {
                    ErrorType.NO_INTERNET_ERROR -> {
                        FragmentUtils.showNoInternetDialog(requireActivity())
                    }
                    ErrorType.SERVER_ERROR -> {
                        // A server error whose code contains this value leaves the screen by
                        // popping the back stack instead of showing a dialog; a null code shows
                        // the dialog.
                        if (error.code?.contains("422CE0010") == true)
                            findNavController().popBackStack()
                        else
                            FragmentUtils.showSmbuServerErrorDialog(requireActivity(), error)
                    }
                    else -> {
                        FragmentUtils.showGeneralErrorDialog(requireActivity())
                    }
                }
            }
            else -> {
                displayError(error)
            }
        }
    }

    companion object {
        /**
         * Used as the toolbar content inset and as the length bound that submitted queries must
         * exceed.
         */
        const val ZERO = 0
    }
}
