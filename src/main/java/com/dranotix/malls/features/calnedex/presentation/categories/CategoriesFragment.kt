/*
 * Shows a list of shopping categories fetched in the background, with a toolbar, a cart badge and
 * wishlist and cart menu items. onCreate registers a back handler and starts the category fetch,
 * whose success and error consumers write their results into the view model. onViewCreated
 * observes the view model's UI state, categories and events to toggle progress, refresh the list
 * and navigate. Tapping a row asks the view model for the category at that position and navigates
 * to its subcategories. onCreate and the adapter both read viewModel, so injectDependencies has to
 * assign it before either runs.
 */
package com.dranotix.malls.features.calnedex.presentation.categories

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getComponent
import app.dialog.setupToolbar
import app.categories.ui.ActionCategoriesToSubCategories
import app.categories.ui.CategoriesCallbackConsumer
import app.categories.ui.CategoriesErrorHandler
import app.categories.ui.CategoriesEvent
import app.categories.ui.CategoriesInvokeConsumer
import app.categories.ui.CategoriesLoadedHandler
import app.categories.ui.CategoriesViewModel
import app.categories.ui.CategoriesMenuClickListener
import app.categories.ui.FilterCategoryAdapter
import app.ui.binding.RecyclerToolbarTitleBinding
import app.booking.factory.list.ListFactory
import app.states.AddressUiState as ViewState
import com.dranotix.malls.features.calnedex.updateCartBadge
import smbu.client.CalneDexWorker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CategoriesFragment:BaseFragment<RecyclerToolbarTitleBinding,CategoriesViewModel>(R.layout.fragment_categories) {
    /**
     * The cast runs on first access only, so the fragment must be attached to an activity at that
     * point.
     */
    private val applicationLazy: Lazy<AuthenticationDialogProxy> = lazy {
        requireActivity().application as AuthenticationDialogProxy
    }
    private val screenName = "smbuCategories"
    /**
     * Created enabled. The first press disables it before calling activity.onBackPressed, so that
     * call passes to the next handler instead of re-entering this one, and an empty result is
     * posted under "back_from_category".
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                isEnabled = false
                setFragmentResult("back_from_category", bundleOf())
                activity?.onBackPressed()
            }
        }
    }

    override fun setupViews() {
        // If the toolbar is null, neither the up handler nor the options menu is set up.
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it) {
                activity?.onBackPressed()
            }
            setHasOptionsMenu(true)

        }
        // The adapter reads its rows straight from the view model, so the categories observer
        // below only has to call notifyDataSetChanged.
        val adapter = FilterCategoryAdapter(viewModel)
        adapter.setOnItemClickListener { _, position ->
            viewModel.getCategoryAt(position)
                .let {category->
                    findNavController().navigate(ActionCategoriesToSubCategories(category))
                }
        }
        viewBinding.recyclerView.adapter=adapter
    }


    companion object {
        const val placeholder=0
    }

    override fun injectDependencies() {
        val component = getComponent()
        // ListFactory receives the authentication manager and builds the view model.
        viewModel = createViewModel(factory = ListFactory(component.getAuthenticationManager()))
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()

    }

    override fun onFirstViewCreated() {
        observeMutableLiveData(viewModel.errorLiveData){
            onNetworkError(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 with result 30 opens the wishlist; any other pair is ignored after
        // super runs.
        if (requestCode == 10 && resultCode == 30)
            findNavController().navigate(R.id.action_global_wishListFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // postValue delivers the value asynchronously, so the loading state is queued before the
        // fetch starts.
        viewModel.uiState.postValue(ViewState.LoadingState)
        // Runs once per fragment instance rather than once per view. The work runs on the io
        // scheduler and results arrive on the main thread; the subscription is kept in the view
        // model's disposables.
        CalneDexWorker
            .getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CategoriesInvokeConsumer(CategoriesLoadedHandler(viewModel)), CategoriesCallbackConsumer(CategoriesErrorHandler(viewModel)))
            .addTo(viewModel.disposables)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_categories, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem: MenuItem = menu.findItem(R.id.action_shopping_cart)
        val actionView = menuItem.actionView
        (actionView?.findViewById<View>(R.id.cart_badge) as TextView).let {
            // A click on the cart action view goes to this listener rather than to
            // onOptionsItemSelected.
            actionView!!.setOnClickListener(CategoriesMenuClickListener(this@CategoriesFragment, menuItem))
            it.apply { updateCartBadge() }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // The wishlist item posts an event instead of navigating directly; the events observer
            // in onViewCreated performs the navigation.
            R.id.action_wishlist -> viewModel.events.postValue(CategoriesEvent.Default)
            R.id.action_shopping_cart ->
                findNavController().navigate(R.id.action_global_cartFragment)

        }
        // Returns super's result even when this method has already handled the item.
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Error and idle both just hide progress; only loading shows it.
        observeLiveData(viewModel.uiState,consumer = {
            when(it){
                ViewState.LoadingState ->showProgress()
                ViewState.ErrorState ->hideProgress()
                ViewState.IdleState ->hideProgress()
            }
        })
        observeLiveData(viewModel.categories) {
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        observeMutableLiveData(viewModel.events){
            if(it is CategoriesEvent.Default) {
                findNavController().navigate(R.id.action_global_wishListFragment)
            }
        }

        // Sent each time the view is created, so returning to this screen logs a new page view.
        val bundleEvent = mapOf(
            "page_name" to "Shop Online Page",
            "tealium_event" to "shop_online_page_view"
        )
        analyticsManager.sendTealiumKeyedEvent("shop_online_page_view", bundleEvent)
    }


    override fun getScreenName() = screenName
}
