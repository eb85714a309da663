/*
 * Shows the top-level shop categories and routes taps to sub-categories, the wish list or the
 * cart. onCreate posts a loading state and fetches categories from CalneDexWorker off the main
 * thread. Success and failure go to handler objects that get the view model. onViewCreated
 * observes the view model's state, category list and events, so the fragment only reacts to what
 * the view model exposes. Navigation to a sub-category or the wish list is driven by posted
 * events, while the cart is opened directly.
 */
package com.dranotix.malls.features.calnedex.presentation.categories.newcategories.categories

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import app.dialog.setupToolbar
import com.dranotix.core.extensions.provideViewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import app.ui.binding.RecyclerToolbarBinding
import app.states.AddressUiState as ViewState
import app.filter.newcategories.*
import com.dranotix.malls.features.calnedex.updateCartBadge
import com.dranotix.calnedex.sdk.data.model.filter.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.CalneDexWorker

class NewCategoriesFragment :
    BaseFragment<RecyclerToolbarBinding, NewCategoriesViewModel>(R.layout.fragment_new_categories) {

    private val appComponent by lazy {
        requireActivity().application as AuthenticationDialogProxy
    }

    override fun getScreenName(): String {
        return "smbuCategories"
    }

    /**
     * Back press and item clicks go to handler objects that receive this fragment. The adapter is
     * built with the view model rather than with a list, which is why a data change only needs a
     * refresh.
     */
    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = NewCategoriesBackHandler(this))
            setHasOptionsMenu(true)
        }
        val adapter = NewCategoriesAdapter(viewModel)
        adapter.setOnItemClickListener(NewCategoryClickHandler(this))
        viewBinding.recyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact pair of request and result codes opens the wish list. Every other result
        // is left to the base class call above.
        if (requestCode == 10 && resultCode == 30) {
            findNavController().navigate(R.id.action_global_wishListFragment)
        }
    }

    override fun injectDependencies() {
        val appComponent = getAppComponent()
        viewModel = provideViewModel { NewCategoriesViewModel() }
        analyticsManager = appComponent.getAnalyticsManager()

        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onFirstViewCreated() {
        // This is registered on the first view creation only, so network errors from the view
        // model reach the base class handler without piling up observers.
        observeMutableLiveData(viewModel.errorLiveData, ::onNetworkError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is posted before the fetch starts. Because LiveData keeps its latest value, the
        // observer added later in onViewCreated still shows progress.
        viewModel.uiState.postValue(ViewState.LoadingState)
        // The fetch runs on the io scheduler and its result arrives on the main thread. The
        // subscription is added to the view model's disposables, so its lifetime follows the view
        // model, not this fragment's view.
        CalneDexWorker.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                NewCategoriesLoadedHandler(viewModel),
                NewCategoriesErrorHandler(viewModel)
            ).addTo(viewModel.disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_categories, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // The cart item uses a custom action view, so its click is handled by a listener on that
        // view. Its badge is refreshed each time the menu is built.
        val cartItem = menu.findItem(R.id.action_shopping_cart)
        val actionView = cartItem.actionView
        val cartBadge = actionView?.findViewById<View>(R.id.cart_badge) as TextView

        actionView?.setOnClickListener(NewCategoriesMenuClickListener(this, cartItem))

        cartBadge.updateCartBadge()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The wish list item does not navigate here; it posts Default, and onViewEvent turns that
        // into the wish list navigation. The super result is returned for every item.
        when (item.itemId) {
            R.id.action_wishlist -> {
                viewModel.events.postValue(NewCategoriesEvent.Default)
            }

            R.id.action_shopping_cart -> {
                openCartFragment()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openCartFragment() {
        findNavController().navigate(R.id.action_global_cartFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are bound to the view, so they are added again each time the view is
        // recreated. The Tealium page view is also sent on every view creation.
        observeLiveData(viewModel.uiState, ::onViewStateChange)
        observeLiveData(viewModel.categories, ::onViewDataChange)
        observeMutableLiveData(viewModel.events, ::onViewEvent)
        sendTealiumPageView()
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            ViewState.ErrorState -> hideProgress()
            ViewState.IdleState -> hideProgress()
        }
    }

    private fun onViewDataChange(categories: List<Category>) {
        // Every row is redrawn from the adapter's view model.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onViewEvent(event: NewCategoriesEvent) {
        when (event) {
            is NewCategoriesEvent.OpenSubCategory -> {
                // The whole category list is passed as an array together with the chosen position,
                // so the next screen receives both.
                findNavController().navigate(
                    ActionNewCategoriesToNewSubCategories(
                        event.categoriesList.toTypedArray(),
                        event.position
                    )
                )
            }

            is NewCategoriesEvent.Default -> {
                findNavController().navigate(R.id.action_global_wishListFragment)
            }

            else -> {}
        }
    }

    private fun sendTealiumPageView() {
        val attributes = mapOf(
            "page_name" to "Shop Online Page",
            "tealium_event" to "shop_online_page_view",
        )
        // The event key and the tealium_event attribute carry the same name.
        analyticsManager.sendTealiumKeyedEvent(
            "shop_online_page_view",
            attributes
        )
    }

}
