/*
 * A product grid with a category tree beside it, both fed by ProductsListViewModel. onCreate
 * builds the current filter result from the navigation arguments (a store or category root, plus
 * any deep-link filters), registers the sort and filter result listeners, and starts loading
 * products and filter data. setupViews wires the paged adapter with a progress footer, the tree
 * manager and the filter and sort buttons. onViewCreated observes products, loading, errors,
 * wishlist changes, tree data and node expansion. A new filter result, from the filter screen or a
 * ticked tree box, clears the loaded products, reloads with the current sort and refreshes the
 * filter badge.
 */
package com.dranotix.malls.features.calnedex.presentation.products.productslist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import android.widget.CompoundButton
import app.common3.hasActiveFilters
import app.filter.items.SubCategoryNode
import app.filter.predicates.TreeEventListener
import app.filter.predicates.TreeLineDecoration
import app.filter.predicates.TreeViewManager
import app.filter.predicates.tree.MafNodeViewData
import app.product.list.CategoriesReloadListener
import app.product.list.NodeEvent
import app.product.list.NodeExpandClickListener
import app.product.list.ProductsSpanSizeLookup
import app.product.list.ScrollToNodeRunnable
import app.ui.loadstate.ProgressLoadStateAdapter
import app.common3.updateCartBadge
import app.dialog.setupToolbar
import app.filter.items.FilterType
import app.product.list.ActionToProductDetailsFragment
import app.product.list.ActionToProductsFilterFragment
import app.product.list.DialogClearListener
import app.product.list.DialogDismissListener
import app.product.list.LoadStateListener
import app.product.list.MenuItemClickListener
import app.product.list.ProductListAdapter
import app.product.list.ProductListEvent
import app.product.list.ProductsListFragmentArgs
import app.product.list.ProductsListToSortDirections
import app.product.list.ProductsListViewModel
import app.product.list.RemoveFromWishlistClickListener
import app.product.list.SortResultListener
import app.rx.mapping2.CalneDexUseCase
import app.sort.SortDirection
import app.sort.SortKey
import app.states.AddressUiState
import app.ui.base.BaseFragment
import app.ui.binding.ProfileDetailsBinding
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.provideViewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.dranotix.malls.features.calnedex.data.model.FilterResult

/**
 * A category's or a store's products, 20 a page from smbu/v5/product, newest first until
 * another sort is picked or the filter screen hands back its filters. The heart on a product
 * adds it to the wishlist, or asks before removing it; a guest is asked to log in first.
 */
class ProductsListFragment :
    BaseFragment<ProfileDetailsBinding, ProductsListViewModel>(R.layout.fragment_products_list), TreeEventListener<SubCategoryNode> {

    /**
     * This is created in setupViews and also read by the load-state, span-size, click and wishlist
     * paths.
     */
    lateinit var productsAdapter: ProductListAdapter
    /**
     * The footer shows paging progress below the products, appended through withLoadStateFooter.
     */
    lateinit var footerAdapter: ProgressLoadStateAdapter

    /** The category tree beside the products: the list's categories from smbu/v3/filters, ticked ones filtering it. */
    lateinit var treeView: TreeViewManager<SubCategoryNode>

    /** The category tree's share of the list's width. */
    val treePanelWidth: Int get() = viewBinding.container.width / 3
    lateinit var authenticationManager: AuthenticationManager

    /** The confirmation shown before a product leaves the wishlist; cleared when it closes. */
    @JvmField
    var activeDialog: AlertDialog? = null

    /**
     * The sort order and direction go with every loadProducts call and are passed to the sort
     * screen as the current choice.
     */
    var sortOrder = SortKey.Date.value
    var sortDirection = SortDirection.Desc.value

    /**
     * The arguments are parsed once, on first use. Missing arguments are read as an empty Bundle.
     */
    private val args by lazy { ProductsListFragmentArgs.fromBundle(arguments ?: Bundle()) }

    /** The list type sent with each request: "store" for a store's products, else "category". */
    val filterSource: String get() = viewModel.currentFilterResult.filterType.value

    override fun getScreenName(): String = "smbuProductList"

    override fun injectDependencies() {
        val component = getAppComponent()
        // The same authentication and analytics managers go into the view model as into the
        // fragment fields below.
        viewModel = provideViewModel { ProductsListViewModel(CalneDexUseCase(), component.getAuthenticationManager(), component.getAnalyticsManager()) }
        authenticationManager = component.getAuthenticationManager()
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.currentFilterResult.apply {
            // A store id with no category id makes a store list; a category id, or neither id,
            // gives a category list. For example, storeId set and categoryId null gives STORES
            // with the store id as root.
            filterType = if (args.storeId != null && args.categoryId == null) FilterType.STORES else FilterType.CATEGORY
            // The category id wins as the root when both ids are present.
            rootId = args.categoryId ?: args.storeId
            // A deep link carries its filters along; without one the list starts unfiltered.
            if (args.usingDeepLinks) {
                isUsingDeepLinks = true
                // Comma-separated arguments become string lists, and a null argument stays null.
                genderIds = args.gender?.split(",")
                storeIds = args.stores?.split(",")
                brandsIds = args.brands?.split(",")
                // A price that does not parse becomes null rather than failing. For example, "150"
                // gives 150.0 and "abc" gives null.
                priceFrom = args.fromPrice?.toDoubleOrNull()
                priceTo = args.toPrice?.toDoubleOrNull()
                hasDiscountedPrice = args.hasDiscountedPrice
                excludeOutOfStock = args.excludeOutOfStock
            }
        }
        // Both listeners use this fragment as the lifecycle owner, so results are delivered only
        // while it is started.
        parentFragmentManager.setFragmentResultListener("sort_request", this, SortResultListener(this)::invoke)
        // The filter screen and the tree checkboxes both post here. A bundle without filters keeps
        // the current filter result but still clears and reloads.
        parentFragmentManager.setFragmentResultListener("selected_filter_data", this) { key, bundle ->
            bundle.getParcelable<FilterResult>("filters_results")?.let { viewModel.currentFilterResult = it }
            // The loaded products are cleared before the reload, so rows from the old filters
            // don't mix with the new pages.
            viewModel.loadedProducts.clear()
            viewModel.loadProducts(sortOrder, sortDirection, filterSource)
            updateFilterIndicator()
            // Once the products are reloaded, CategoriesReloadListener handles the same key and
            // bundle.
            CategoriesReloadListener(this).invoke(key, bundle)
        }
        // Both loads start in onCreate, before any view exists. The LiveData observers added in
        // onViewCreated then receive the latest values.
        viewModel.loadProducts(sortOrder, sortDirection, filterSource)
        viewModel.loadFilterData(filterSource)
    }

    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = { activity?.onBackPressed() })
            setHasOptionsMenu(true)
        }
        // The argument title is shown first; plpTypeLiveData can fill the caption only when this
        // title is null.
        viewBinding.setCaption(args.title)
        // Full width (setSelected writes the binding's isFullWidth); the tree shows once its categories arrive.
        viewBinding.setSelected(true)
        productsAdapter = ProductListAdapter()
        productsAdapter.setOnItemClickListener(::onProductClick)
        // Two listeners are attached: one passes each load state to LoadStateListener, the other
        // refreshes the empty text after every finished refresh.
        productsAdapter.addLoadStateListener(LoadStateListener(this))
        productsAdapter.addLoadStateListener { states ->
            if (states.refresh is LoadState.NotLoading) updateQuantityVisibility()
        }
        footerAdapter = ProgressLoadStateAdapter()
        viewBinding.listA.adapter = productsAdapter.withLoadStateFooter(footerAdapter)
        (viewBinding.listA.layoutManager as? GridLayoutManager)?.spanSizeLookup = ProductsSpanSizeLookup(this)
        // The tree starts with no nodes; its categories arrive later through categoryFilterEvents.
        treeView = TreeViewManager(viewBinding.listB, R.layout.item_sub_category_node_filter,
            TreeLineDecoration(resources.getDimensionPixelSize(R.dimen.margin_30)), arrayListOf(), true, this)
        viewBinding.label.setOnClickListener {
            // The filter screen receives the category id, the current filter result and the store
            // id, so it opens with the filters already set.
            findNavController().navigate(ActionToProductsFilterFragment(args.categoryId, viewModel.currentFilterResult, args.storeId))
        }
        viewBinding.value.setOnClickListener {
            // The current sort order and direction go to the sort screen.
            findNavController().navigate(ProductsListToSortDirections(false, sortOrder, sortDirection))
        }
        // Deep-link filters are already in place at this point, so their count shows on the badge
        // at once.
        updateFilterIndicator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMutableLiveData(viewModel.pagedProducts) { productsAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
        observeMutableLiveData(viewModel.loadingState) { if (it == AddressUiState.LoadingState) showProgress() else hideProgress() }
        // Two streams drive the same progress view, so whichever emits last decides whether it
        // shows.
        observeMutableLiveData(viewModel.stateEvents) { if (it == AddressUiState.LoadingState) showProgress() else hideProgress() }
        observeMutableLiveData(viewModel.errorLiveData, ::onNetworkError)
        observeMutableLiveData(viewModel.wishlistUpdates, ::showWishlistFlag)
        observeMutableLiveData(viewModel.categoryFilterEvents) {
            if (it is ProductListEvent.SubmitData) {
                // Ticked nodes come from the filter result's category ids. A null sub-category
                // list is passed as empty, and the tree panel is hidden.
                treeView.updateData(it.subCategories ?: emptyList(), viewModel.currentFilterResult.categoriesIds)
                viewBinding.listB.visibility = if (it.subCategories.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        observeMutableLiveData(viewModel.nodeExpansion) {
            if (it is NodeEvent.ExpandChanged) {
                // The expanded state is stored in the view model before the tree changes.
                viewModel.putExpandedState(it.nodeId, it.expanded)
                if (it.expanded) treeView.expandNode(it.nodeId) else treeView.collapseNode(it.nodeId)
                // A node that is not found in the tree is not scrolled to. Otherwise the scroll is
                // posted, so it runs after the tree has changed.
                treeView.allNodes.find { node -> node.nodeId == it.nodeId }?.let { node -> viewBinding.listB.post(ScrollToNodeRunnable(this, node)) }
            }
        }
        observeMutableLiveData(viewModel.productListEvents) {
            if (it is ProductListEvent.UpdateWishListFavImage) showWishlistFlag(it.productData)
        }
        observeLiveData(viewModel.selectedProductIdLiveData) {
            // A null count shows as 0. toInt is used only to choose the plural form, while the
            // Long fills the text.
            viewBinding.hint.text = resources.getQuantityString(R.plurals.shoplist_products_count, (it ?: 0L).toInt(), it ?: 0L)
        }
        // The caption from plpTypeLiveData applies only when no title came in the arguments.
        observeLiveData(viewModel.plpTypeLiveData) { if (args.title == null && it != null) viewBinding.setCaption(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_categories, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val cart = menu.findItem(R.id.action_shopping_cart)
        // When the cart item has no action view, both calls are skipped and taps reach
        // onOptionsItemSelected instead.
        cart.actionView?.setOnClickListener(MenuItemClickListener(this, cart))
        cart.actionView?.findViewById<TextView>(R.id.cart_badge)?.updateCartBadge()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_wishlist -> findNavController().navigate(R.id.action_global_wishListFragment)
            R.id.action_shopping_cart -> findNavController().navigate(R.id.action_global_cartFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    /** The heart toggles the wishlist; a tap anywhere else on the tile opens the product. */
    private fun onProductClick(view: View, position: Int) {
        // snapshot holds only the loaded items, so a position outside them ends handling.
        val product = productsAdapter.snapshot().items.getOrNull(position) ?: return
        // The checks run in order. Any view but badgeImage opens details with the product and
        // store ids as strings, and a null store stays null. Next, a guest is asked to log in.
        // Then a product already in the wishlist asks before removal. Otherwise the product is
        // added.
        if (view.id != R.id.badgeImage) {
            findNavController().navigate(ActionToProductDetailsFragment(product.id.toString(), product.storeId?.toString(), null))
        } else if (!authenticationManager.isLoggedIn()) {
            (requireActivity().application as AuthenticationDialogProxy).showFragment(this, parentFragmentManager, false, true)
        } else if (product.inWishlist == true) {
            // The dialog is kept in activeDialog so its button and dismiss listeners can reach it
            // and clear it.
            activeDialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.shoplist_remove_from_wishlist)
                .setPositiveButton(R.string.shoplist_remove, RemoveFromWishlistClickListener(this, product))
                .setNegativeButton(R.string.shoplist_keep, DialogClearListener(this))
                .setOnDismissListener(DialogDismissListener(this))
                .show()
        } else {
            viewModel.addToWishList(product)
        }
    }

    private fun showWishlistFlag(product: ProductData) {
        // The product is matched by id among the loaded items. If it is not loaded, for example
        // after a refresh dropped it, nothing changes.
        val position = productsAdapter.snapshot().items.indexOfFirst { it.id == product.id }
        if (position >= 0) productsAdapter.updateWishlist(product, position)
    }

    /** With nothing to show, the empty text says whether the filters left nothing or there is nothing at all. */
    fun updateQuantityVisibility() {
        // itemCount counts the adapter's current items, and this runs after each finished refresh.
        val empty = productsAdapter.itemCount == 0
        // The filter state and the no-products text are set every time; only the count view's
        // visibility depends on emptiness.
        viewBinding.setInStock(viewModel.currentFilterResult.hasActiveFilters())
        viewBinding.setName(getString(R.string.shoplist_no_products))
        viewBinding.count.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** The badge on the filter button shows how many filters are on. */
    fun updateFilterIndicator() {
        // The badge shows the number of selected filter items, and zero hides it rather than
        // showing 0.
        val active = viewModel.currentFilterResult.selectedItems.size
        viewBinding.badge.text = active.toString()
        viewBinding.badge.visibility = if (active > 0) View.VISIBLE else View.GONE
    }

    /** Binds a row of the category tree: a tap opens or closes it, its box adds or drops the category from the filters. */
    override fun onItemClicked(view: View, position: Int, node: MafNodeViewData<SubCategoryNode>, params: Bundle?) {
        // The cast expects every node to carry a SubCategoryNode.
        val category = node.data as SubCategoryNode
        view.findViewById<TextView>(R.id.textSingleFilterTitle)?.text = category.name
        view.findViewById<TextView>(R.id.textQuantity)?.text = getString(R.string.calnedex_item_quantity, category.quantity)
        view.findViewById<CompoundButton>(R.id.checkboxSingleFilter)?.let { box ->
            box.isChecked = viewModel.currentFilterResult.categoriesIds?.contains(node.nodeId) == true
            box.setOnClickListener {
                // Handed back as the filter screen hands its filters back, so the list reloads the same way.
                viewModel.toggleCategory(node.nodeId)
                parentFragmentManager.setFragmentResult("selected_filter_data", bundleOf("filters_results" to viewModel.currentFilterResult))
            }
        }
        // A row tap goes to NodeExpandClickListener, separately from the checkbox's own click.
        view.setOnClickListener(NodeExpandClickListener(this, node))
    }

    /**
     * Left empty: selection is handled through the checkboxes, and expansion through
     * nodeExpansion.
     */
    override fun onNodesSelected(selectedNodes: List<MafNodeViewData<SubCategoryNode>>) {}

    override fun onNodeExpandChanged(node: MafNodeViewData<SubCategoryNode>, childNodes: List<MafNodeViewData<SubCategoryNode>>, expand: Boolean) {}

    /** Shows the tree's nodes as they now stand. */
    fun refreshTree() {
        // The adapter is rebuilt from the tree manager's current nodes.
        treeView.refreshAdapter()
    }

    /** Back to the top of the tree. */
    fun resetList() {
        // Scrolls the tree list back to its first row.
        viewBinding.listB.scrollToPosition(0)
    }
}
