/*
 * Shows categories as tabs over a view pager, with a toolbar whose title follows the selected
 * category and a menu that leads to the cart and the wish list. In onCreate the view model is
 * filled either straight from the navigation arguments or from a background CalneDexWorker load.
 * onViewCreated then attaches observers that turn the view model's state, category list and
 * selected position into progress, tabs, pages and title. Values posted before the view exists
 * still reach these observers, because LiveData hands its latest value to each observer when it is
 * attached.
 */
package com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.categories.pager.CategoriesLoadedHandler
import app.categories.pager.CategoriesPagerAdapter
import app.categories.pager.CategoriesPagerFragmentArgs
import app.categories.pager.CategoriesPagerViewModel
import app.categories.pager.ErrorHandler
import app.categories.pager.NewCategoriesPagerMenuClickListener
import app.categories.pager.NewCategoriesPagerSelectRunnable
import app.categories.pager.OnBackPressedAction
import app.categories.pager.PagerRetryAction
import app.categories.pager.TabSelectionListener
import com.dranotix.malls.features.calnedex.updateCartBadge
import app.ui.base.BaseFragment
import app.ui.binding.CategoryTabsBinding
import com.dranotix.core.extensions.getAppComponent as appComponent
import app.dialog.setupToolbar
import com.dranotix.core.extensions.provideViewModel as viewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import app.states.AddressUiState as ViewState
import app.filter.newcategories.NewCategoriesEvent as NewCategoriesViewEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.CalneDexWorker

class NewCategoriesPagerFragment :
    BaseFragment<CategoryTabsBinding, CategoriesPagerViewModel>(R.layout.fragment_new_categories_pager) {

    lateinit var pagerAdapter: CategoriesPagerAdapter
    private val appComponent by lazy { requireActivity().application as AuthenticationDialogProxy }
    private val navArgs: CategoriesPagerFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupViews() {
        // The options menu is enabled only when the binding yields a toolbar; with a null toolbar
        // the menu is never requested.
        viewBinding.toolbar.getToolBar()?.run {
            setupToolbar(
                this,
                onBackPressed = OnBackPressedAction(this@NewCategoriesPagerFragment)
            )
            setHasOptionsMenu(true)
        }
    }

    override fun injectDependencies() {
        // This local value comes from the imported getAppComponent extension and shadows the lazy
        // appComponent property within this method.
        val appComponent =
            appComponent()
        viewModel = viewModel { CategoriesPagerViewModel() }
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onFirstViewCreated() {
        // Errors published by the view model are routed to onNetworkError instead of the uiState
        // observer.
        observeMutableLiveData(viewModel.errorLiveData, action = ::onNetworkError)
    }

    /**
     * postValue is asynchronous, so the position reaches the selectedPosition observer on a later
     * main-thread pass, which sets the title and selects the page.
     */
    fun postInitialPosition() =
        viewModel.selectedPosition.postValue(navArgs.position)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // handle Wishlist opening
        if (requestCode == 10 && resultCode == 30) {
            findNavController().navigate(R.id.action_global_wishListFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Categories passed in the navigation arguments skip the network load, so the screen is
        // idle at once.
        val categories = navArgs.categories?.toList()
        if (categories != null) {
            // Categories are posted before the position so that the title lookup in the
            // selectedPosition observer finds a list.
            viewModel.uiState.postValue(ViewState.IdleState)
            viewModel.categories.postValue(categories)
            postInitialPosition()
        } else {
            viewModel.uiState.postValue(ViewState.LoadingState)
            val onSubCategoriesRetry = PagerRetryAction(this)
            // The load runs on the IO scheduler and delivers on the main thread. Successes go to
            // CategoriesLoadedHandler along with a retry action bound to this fragment, failures
            // go to ErrorHandler, and the subscription is kept in the view model's disposables.
            CalneDexWorker.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CategoriesLoadedHandler(
                        viewModel,
                        onSubCategoriesRetry
                    )::invoke,
                    ErrorHandler(viewModel)::invoke
                )
                .addTo(viewModel.disposables)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_categories, menu)
        // The menu is inflated before super, so the cart item exists when it is looked up below.
        super.onCreateOptionsMenu(menu, inflater)
        val cart = menu.findItem(R.id.action_shopping_cart)
        val actionView = cart.actionView
        val cartBadgeView = actionView?.findViewById<View>(R.id.cart_badge) as TextView
        // A custom action view takes its own clicks, which never reach onOptionsItemSelected, so
        // the cart click needs this separate listener.
        actionView.setOnClickListener(NewCategoriesPagerMenuClickListener(this, cart))
        // update cart items count
        cartBadgeView.updateCartBadge()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_wishlist -> {
                // The wish list is opened through a navigation event, which the observer in
                // onViewCreated turns into navigation.
                viewModel.navigationEvents.postValue(NewCategoriesViewEvent.Default)
            }
            R.id.action_shopping_cart -> {
                findNavController().navigate(R.id.action_global_cartFragment)
            }
        }
        // Whichever item is tapped, the result is whatever super returns.
        return super.onOptionsItemSelected(item)
    }

    private fun attachTabViewPager() {
        viewBinding.viewPager.adapter = pagerAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, before any observer can hand
        // categories to it.
        pagerAdapter = CategoriesPagerAdapter(this)


        attachTabViewPager()

        observeLiveData(viewModel.uiState) {
            when (it) {
                ViewState.LoadingState -> showProgress()
                // Error and idle both only hide progress; showing the error itself is left to
                // onNetworkError.
                ViewState.ErrorState -> hideProgress()
                ViewState.IdleState -> hideProgress()
            }
        }

        observeLiveData(viewModel.categories) {
            // Tab labels come from each category's name, while the toolbar title uses
            // categoryTitle.
            viewBinding.setTabs(ArrayList(it.map { m -> m.name }))
            viewBinding.viewPager.adapter = pagerAdapter
            // The adapter is reattached before its categories change, and tabs and the divider
            // become visible only once a list arrives.
            pagerAdapter.categories = it
            viewBinding.tabLayout.visibility = View.VISIBLE
            viewBinding.tabBottomLine.visibility = View.VISIBLE
        }

        observeLiveData(viewModel.selectedPosition) {
            // The position must be a valid index into the list; the title is null only while no
            // list is set.
            val title = viewModel.categories.value?.get(it)?.categoryTitle
            viewBinding.setTitle(title)
            // Posting the selection to the pager's queue lets it run after the work already queued
            // on the view.
            viewBinding.viewPager.post(NewCategoriesPagerSelectRunnable(this, it))
        }

        // Only the Default event navigates; all other events are ignored.
        observeMutableLiveData(viewModel.navigationEvents) {
            when (it) {
                is NewCategoriesViewEvent.Default -> {
                    findNavController().navigate(R.id.action_global_wishListFragment)
                }
                else -> {}
            }
        }

        viewBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
    }
}
