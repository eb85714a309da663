/*
 * Shows the sub-categories of a category passed in the fragment arguments, opens a product list
 * for a tapped row, and offers cart and wish list actions in the toolbar. onCreate copies the
 * argument's sub-categories into the view model's shared list and publishes the category.
 * onViewCreated observes that category to refresh the rows and headline, and also observes loading
 * state and navigation events. The adapter and the row click handler both read the same view-model
 * list by position, so its order decides which row maps to which sub-category.
 */
package com.dranotix.malls.features.calnedex.presentation.categories.subcategories

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import app.auth.AuthNavigator
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.provideViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.ui.binding.ListToolbarBinding
import app.booking.factory.list.ListDetailFactory
import app.states.AddressUiState as ViewState
import app.categories.sub.ActionToProductsListFragment
import app.categories.sub.SubCategoriesAdapter
import app.categories.sub.SubCategoriesFragmentArgs
import app.categories.sub.SubCategoriesMenuClickListener
import app.categories.sub.SubCategoriesUiState
import app.categories.sub.SubCategoriesViewModel
import com.dranotix.calnedex.sdk.data.model.filter.SubCategory
import com.dranotix.malls.features.calnedex.updateCartBadge
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory
import java.io.Serializable

class SubCategoriesFragment :
    BaseFragment<ListToolbarBinding, SubCategoriesViewModel>(R.layout.fragment_sub_categories) {

    private val screenName = "smbuSubCategories"
    /**
     * Resolved only on first access, because requireActivity throws before the fragment is
     * attached; the cast throws if the application is not an AuthNavigator.
     */
    val applicationLazy: Lazy<AuthNavigator> = lazy {
        requireActivity().application as AuthNavigator
    }


    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * onCreate reads viewModel, so this must have assigned it beforehand.
     */
    override fun injectDependencies() {
        val appComponent = getAppComponent()
        val factory =
            ListDetailFactory(
                appComponent.getAuthenticationManager()
            )
        viewModel = provideViewModel(factory = factory)
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the exact pair 10 and 30 opens the wish list; any other result goes only to the
        // superclass call above.
        if (requestCode == 10 && resultCode == 30) {
            findNavController().navigate(R.id.action_global_wishListFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Lets the bundle unmarshal FilterCategory with the class loader of the generated args
            // class.
            bundle.classLoader = SubCategoriesFragmentArgs::class.java.classLoader
            if (bundle.containsKey("category")) {
                // The check is made on the class, not on the stored value, so for a given build it
                // either always passes or always throws.
                if (!Parcelable::class.java.isAssignableFrom(FilterCategory::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FilterCategory::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FilterCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The chosen category heads the screen and its sub-categories are the rows.
                val category = bundle.get("category") as FilterCategory?
                if (category?.subCategories != null) viewModel.subCategories.clear()
                // Clearing happens only when the category carries a list, so a recreated fragment
                // does not append duplicates, while a null list leaves earlier entries in place.
                category?.subCategories?.mapTo(viewModel.subCategories) { SubCategory(it.id, it.name, it.quantity, it.image, it.categoryTitle) }
                // LiveData keeps this value, so the observer added later in onViewCreated still
                // receives it.
                category?.let { viewModel.categoryFilter.value = it }
            }
        }
    }

    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(toolbar = it, onBackPressed = {
                requireActivity().onBackPressed()
            })
            setHasOptionsMenu(true)
        }
        // The adapter receives the view model, so it reads the same subCategories list that the
        // click handler indexes.
        viewBinding.list.adapter = SubCategoriesAdapter((viewModel)).apply {
            setOnItemClickListener { _, position ->
                val title = when {
                    // A row whose id equals the category's own id takes the category name, e.g.
                    // row id 5 with category id 5 shows the category name; any other row shows its
                    // own name.
                    viewModel.subCategories[position]?.id == viewModel.categoryFilter.value?.id -> viewModel.categoryFilter.value?.name
                    else -> viewModel.subCategories[position]?.name
                }

                // Null when the entry or its id is null.
                val idFilter = viewModel.subCategories[position]?.id?.toString()
                findNavController().navigate(
                    ActionToProductsListFragment(
                        title, idFilter, null, false, null, null, null, null, false, null, null, null, null, false
                    )
                )
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_categories, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The menu must give the cart item an action view that contains cart_badge, or the cast
        // below throws.
        val item: MenuItem = menu.findItem(R.id.action_shopping_cart)
        val actionView = item.actionView
        val mCartCountTextView: TextView = actionView?.findViewById<View>(R.id.cart_badge) as TextView
        actionView.setOnClickListener(SubCategoriesMenuClickListener(this, item))
        mCartCountTextView.updateCartBadge()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Wish list navigation is posted as an event and performed by the navigationEvents
        // observer; the cart navigates directly.
        when (item.itemId) {
            R.id.action_wishlist -> {
                viewModel.navigationEvents.postValue(SubCategoriesUiState.Default)
            }

            R.id.action_shopping_cart -> {
                findNavController().navigate(
                    R.id.action_global_cartFragment
                )
            }
        }
        // The superclass result is returned even for the two items handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.uiState) { uiState ->
            when (uiState) {
                // Only LoadingState shows progress; error and idle both hide it.
                ViewState.LoadingState -> showProgress()
                ViewState.ErrorState -> hideProgress()
                ViewState.IdleState -> hideProgress()
            }
        }
        // The whole list is redrawn because onCreate refilled subCategories before this category
        // was set; a null name gives an empty headline.
        observeLiveData(viewModel.categoryFilter) { category ->
            viewBinding.list.adapter?.notifyDataSetChanged()
            viewBinding.setHeadline(category.name ?: "")
        }
        observeMutableLiveData(viewModel.navigationEvents) {
            when (it) {
                is SubCategoriesUiState.Default -> {
                    // Same destination as the 10/30 activity result above.
                    findNavController().navigate(R.id.action_global_wishListFragment)
                }
            }
        }
    }

}
