/*
 * Shows the shopping bag screen. It sets up the list, its adapter and swipe-to-delete, then reacts
 * to view-model LiveData: view state, cart contents, one-off events, user counts, a loading flag
 * and time info. Each cart update refreshes the list, the empty state and the badge, and logs a
 * view-cart analytics event. It then fetches user counts and, when rows exist, time info that
 * drives a checkout countdown. The countdown end is kept as an absolute time, so onPause can
 * cancel the timer and onResume can rebuild it with what remains. View-model events are turned
 * into navigation, a guest sign-in prompt, snackbars, analytics and a remove-item dialog.
 */
package com.dranotix.malls.features.calnedex.presentation.cart

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.belongi.citycenter.R
import com.google.firebase.analytics.FirebaseAnalytics
import app.auth.AuthNavigator
import app.auth.events.RxBus
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCart
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCartItem
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCheckout
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItem
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceWishlist
import app.snackbar.SnackBarManager
import app.common3.ActionGlobalProductListDirections
import app.common3.ActionGlobalSMBUProductDetailsDirections
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails
import app.ui.binding.CartBinding
import app.booking.factory.store.StoreFactory
import com.dranotix.malls.features.calnedex.helper.SwipeHelper
import app.states.AddressUiState as ViewState
import app.cart.ui.CartEvent as CartViewEvent
import app.cart.ui.*
import com.dranotix.malls.features.calnedex.showCustomToast
import com.dranotix.malls.features.calnedex.toEcommerceCartItems
import smbu.client.CalneDexWorker
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import com.dranotix.calnedex.sdk.data.model.user.UserCounts
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent as appComponent
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import com.dranotix.core.observeLiveData as observeData
import app.platform.core.toCartItemBundles
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Owns the countdown timer and the last cart received. The view model holds the loading flag, the
 * rows, the disposables and the dates used for the countdown.
 */
class CartFragment : BaseFragment<CartBinding, CartViewModel>(R.layout.fragment_cart) {
    companion object {
        /**
         * Used as the zero fallback for null counts and prices, and as the threshold in every
         * "greater than zero" price and count check.
         */
        const val DEFAULT_INT = 0
    }

    override val pageTag: String = "smbuMyBag"

    /**
     * Assigned only in onViewDataChange. The activity-result and checkout paths read it, so
     * reaching them before the first cart emission throws UninitializedPropertyAccessException.
     */
    lateinit var cart: Cart
    private lateinit var adapter: CartAdapter
    /**
     * Replaced with a new instance on each start or resume rather than reused. The isInitialized
     * checks guard the paths that can run before any countdown was created.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * The wall-clock millisecond at which the countdown ends. Zero means no countdown is active,
     * so onResume does not restart one.
     */
    private var countdownEndMillis = 0L
    /**
     * Resolved on first use. If the application does not implement AuthNavigator this is null, and
     * the guest sign-in prompt is silently skipped.
     */
    private val appProvider = lazy {
        activity?.application as? AuthNavigator
    }

    /**
     * The empty state starts as shown until the first cart emission decides otherwise. The same
     * view model is given to the adapter, the binding and the swipe helper path, so row actions
     * reach it directly.
     */
    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.apply {
            setupToolbar(
                this,
                onBackPressed = { activity?.onBackPressed() }
            )
        }
        viewBinding.setEmptyState(true)
        adapter = CartAdapter(viewModel)
        viewBinding.cartList.adapter = adapter
        viewBinding.viewModel = viewModel
        ItemTouchHelper(
            CartSwipeHelper(
                48,
                this,
                adapter,
                requireContext(),
                SwipeHelper.SwipeOptions.DELETE
            )
        ).attachToRecyclerView(viewBinding.cartList)
    }

    /**
     * The view model is built through StoreFactory from the app component. The analytics manager
     * is passed as its session argument and also stored on the fragment.
     */
    override fun injectDependencies() {
        appComponent().let { component ->
            viewModel = obtainViewModel(
                factory = StoreFactory(
                    authentication = component.getAuthenticationManager(),
                    session = component.getAnalyticsManager()
                )
            )
            analyticsManager = component.getAnalyticsManager()
            ecommerceAnalyticsManager = component.getEcommerceAnalytics()
            appPreferencesManager = component.getAppPreferences()

        }
    }

    /**
     * Network errors are observed here, while the other LiveData observers are registered in
     * onViewCreated.
     */
    override fun onFirstViewCreated() {
        observe(viewModel.errorLiveData, ::onNetworkError)
    }


    fun hideCheckoutBar() {
        viewBinding.footerLayout.visibility = View.GONE
    }

    fun showCheckoutBar() {
        viewBinding.footerLayout.visibility = View.VISIBLE
    }


    /**
     * Request code 10 has two outcomes. Result 20 navigates to guest information with the current
     * cart. Result 30 merges the cart on the io scheduler and delivers the outcome on the main
     * thread.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == 20) {
            findNavController().navigate(
                GuestInformationDirections(cart, false)
            )
        } else if (requestCode == 10 && resultCode == 30) {
            // Setting loading to true before the merge means onShouldMergeCartStatusChanged
            // ignores this value and does not start a parallel loadCart.
            viewModel.viewState.postValue(ViewState.LoadingState)
            viewModel.loading.value = true
            viewModel
                .apply {
                    // Inside apply, compositeDisposable is the view model's, so the merge
                    // subscription is tracked with the view model's other work.
                    CalneDexWorker.mergeCart()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CartLoadingResetAction(viewModel),
                            ProgressErrorHandler(viewModel)
                        ).addTo(compositeDisposable)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting at false means the loading observer's first value, if delivered, triggers
        // loadCart for the initial load.
        viewModel.loading.value = false

    }

    /**
     * Only the timer is cancelled. countdownEndMillis is kept so onResume can work out the time
     * left.
     */
    override fun onPause() {
        super.onPause()
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The timer is rebuilt only if one existed and an end time is still set. For example, if
        // the end was now+120000 at pause and the fragment resumes 30000 ms later, the new timer
        // runs for 90000 ms. If the end has already passed, coerceAtLeast starts it at 0.
        if (::countDownTimer.isInitialized && countdownEndMillis != 0L) {
            countDownTimer = CartCountdownTimer(
                (countdownEndMillis - System.currentTimeMillis()).coerceAtLeast(0L),
                this
            )
            countDownTimer.start()
        }
    }


    /**
     * Because onCreate set loading to false, the loading observer's first delivery calls loadCart,
     * which in turn feeds cartData and the handlers below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(viewModel.viewState, ::onViewStateChange)
        observe(viewModel.cartData, ::onViewDataChange)
        observe(viewModel.cartEvents, ::onViewEvent)
        observeData(viewModel.userCounts, ::onViewUserCountsChange)
        observe(viewModel.loading, ::onShouldMergeCartStatusChanged)
        observe(viewModel.timeInfo, ::onTimeInfoDataChange)
    }

    /**
     * Only LoadingState shows progress. Both error and idle states just hide it.
     */
    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            ViewState.ErrorState -> hideProgress()
            ViewState.IdleState -> hideProgress()
        }
    }

    /**
     * Each emission replaces the cart, refreshes the list, updates the badge and analytics, and
     * restarts the countdown pipeline.
     */
    private fun onViewDataChange(cart: Cart) {
        this.cart = cart
        viewBinding.apply {
            cartList.adapter?.notifyDataSetChanged()
            setCartData(cart.data)
            // The empty state appears only when the count is exactly 0. A null data or count gives
            // null == 0, which is false, so the empty state is hidden.
            setEmptyState(cart.data?.cartCount?.toInt() == DEFAULT_INT)
        }
        // Null counts are treated as 0, so the view-cart event is logged only for a non-empty
        // cart.
        if ((cart.data?.cartCount?.toInt() ?: DEFAULT_INT) > DEFAULT_INT) {
            EcommerceCart(cart.toEcommerceCartItems()).apply {
                currency = cart.meta?.currency?.code?.toString()
                value = cart.data?.total
            }.apply {
                val params = Bundle().apply {
                    currency?.let { putString(FirebaseAnalytics.Param.CURRENCY, it) }
                    putDouble(
                        FirebaseAnalytics.Param.VALUE,
                        value
                            ?: DEFAULT_INT.toDouble()
                    )
                    putParcelableArray(
                        FirebaseAnalytics.Param.ITEMS,
                        items.toCartItemBundles()
                    )
                }
                ecommerceAnalyticsManager.analytics.logEvent(
                    FirebaseAnalytics.Event.VIEW_CART,
                    params
                )
            }
        }
        // The badge is set from the cart at once. The user-counts request below can overwrite it
        // through onViewUserCountsChange.
        CartBadge.count = cart.data?.cartCount?.toInt() ?: DEFAULT_INT
        // Errors from the counts request are discarded through IgnoreErrorHandler, so a failure
        // leaves the badge at the cart's count.
        CalneDexWorker.getUserCounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                UserCountsHandler(viewModel),
                IgnoreErrorHandler
            ).addTo(viewModel.compositeDisposable)

        // With rows present and no refresh running, any running countdown is cancelled and its end
        // cleared before new time info is fetched, so a stale timer never outlives the reload. If
        // there are no rows, or a refresh is running, the checkout bar is hidden instead.
        if (!viewModel.cartRows.isNullOrEmpty() && !viewModel.isRefreshing) {
            if (::countDownTimer.isInitialized) countDownTimer.cancel()
            countdownEndMillis = 0L
            CalneDexWorker.getMarkingInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TimeInfoUpdater(viewModel),
                    NoOpErrorHandler
                ).addTo(viewModel.compositeDisposable)
        } else {
            hideCheckoutBar()
        }

    }

    private fun onViewEvent(event: CartViewEvent) {
        when (event) {
            is CartViewEvent.NavigateToCheckoutEvent -> {
                val cart = event.cart
                // Guests without valid stored details are sent to sign-in, with sessionActive set
                // to false first. Everyone else goes to checkout with the event's cart, while the
                // analytics use this fragment's cart field.
                if (!viewModel.authenticationManager.isLoggedIn() && !GuestPersonalDetails.areDetailsValid()) {
                    RxBus.sessionActive.accept(false)
                    appProvider.value?.showFragment(this, parentFragmentManager, false, true)
                } else {
                    findNavController().navigate(
                        CartToCheckoutDirections(cart = cart)
                    )
                    EcommerceCheckout(
                        "",
                        this@CartFragment.cart.toEcommerceCartItems()
                    ).apply {
                        // toString on the nullable currency code yields the text "null" when it is
                        // absent, so the currency key is always put here. The view-cart event
                        // omits the key instead.
                        currency = this@CartFragment.cart.meta?.currency?.code.toString()
                        value = this@CartFragment.cart.data?.total
                    }.apply {
                        ecommerceAnalyticsManager.analytics.logEvent(
                            FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                            Bundle().apply {
                                currency?.let { putString(FirebaseAnalytics.Param.CURRENCY, it) }
                                putDouble(
                                    FirebaseAnalytics.Param.VALUE,
                                    value ?: DEFAULT_INT.toDouble()
                                )
                                coupon?.let { putString(FirebaseAnalytics.Param.COUPON, it) }
                                putParcelableArray(
                                    FirebaseAnalytics.Param.ITEMS,
                                    items.toCartItemBundles()
                                )
                            })
                    }

                }
            }
            is CartViewEvent.ItemRemovedEvent -> {
                val item = event.item
                // The wishlist branch covers an item moved to the wishlist. The other branch
                // covers a plain removal, with its own snackbar text and analytics event.
                if (event.isWishlist) {
                    SnackBarManager.make(
                        viewBinding.contentLayout,
                        5000
                    ).apply {
                        setActionText(this@CartFragment.getString(R.string.calnedex_item_added_to_wishlist))
                        setMessage(item.image)
                        setIcon(R.drawable.ic_wishlist)
                    }.show()

                    // The item price is discount.price when above 0, otherwise totalPrice. For
                    // example, a discount price of 0 or null reports totalPrice. The event value
                    // below checks discountedPrice instead, a separate field.
                    EcommerceWishlist(arrayListOf(
                        EcommerceItem(
                        item.options?.sku,
                        item.title,
                        item.categories?.map { it?.name.orEmpty() },
                        null,
                        if ((item.discount?.price ?: DEFAULT_INT.toDouble()) > DEFAULT_INT.toDouble())
                            item.discount?.price
                        else
                            item.totalPrice,
                        null
                    ))).apply {
                        currency = viewModel.cartData.value?.meta?.currency?.code.toString()
                        value = if ((item.discountedPrice
                                ?: DEFAULT_INT.toDouble()) > DEFAULT_INT.toDouble()
                        )
                            item.discountedPrice
                        else
                            item.totalPrice
                    }.run {
                        ecommerceAnalyticsManager.trackAddToWishlist(this)
                    }
                } else {
                    SnackBarManager.make(
                        viewBinding.contentLayout,
                        5000
                    ).apply {
                        setActionText(this@CartFragment.getString(R.string.calnedex_item_removed_from_bag))
                        SnackBarManager.sbView?.binding?.setDescription(
                            item.title?.uppercase(Locale.getDefault()))
                        setMessage(item.image)
                    }.show()

                    EcommerceCart(
                        arrayListOf(
                            EcommerceCartItem(
                                item.options?.sku,
                                item.title,
                                item.categories?.map { it?.name.orEmpty() },
                                item.options?.values?.map { it.value }?.joinToString(","),
                                null,
                                if ((item.discount?.price ?: DEFAULT_INT.toDouble()) > DEFAULT_INT.toDouble())
                                    item.discount?.price
                                else
                                    item.totalPrice,
                                item.quantity ?: 1L
                            ).apply {
                                // The brand is the name of the first store whose item list
                                // contains this item by equality. It is null when no store matches
                                // or no cart is loaded.
                                brand = viewModel.cartData.value?.data
                                    ?.stores
                                    ?.find {
                                        it.items?.contains(item)==true
                                    }?.name
                            }
                        )
                    ).apply {
                        currency = viewModel.cartData.value?.meta?.currency?.code.toString()
                        value = if ((item.discountedPrice
                                ?: DEFAULT_INT.toDouble()) > DEFAULT_INT.toDouble()
                        )
                            item.discountedPrice
                        else
                            item.totalPrice
                    }.apply {
                        ecommerceAnalyticsManager.analytics.logEvent(
                            FirebaseAnalytics.Event.REMOVE_FROM_CART,
                            Bundle().apply {
                                currency?.let { putString(FirebaseAnalytics.Param.CURRENCY, it) }
                                putDouble(
                                    FirebaseAnalytics.Param.VALUE,
                                    value ?: DEFAULT_INT.toDouble()
                                )
                                putParcelableArray(
                                    FirebaseAnalytics.Param.ITEMS,
                                    items.toCartItemBundles()
                                )
                            })
                    }
                }
            }
            is CartViewEvent.ShowRemoveDialogEvent -> {
                // The dialog is opened first, then a listener is registered for the "remove_item"
                // result key. The fragment result API keeps one listener per key, so each dialog
                // replaces the previous item's listener.
                val item = event.item
                findNavController().navigate(
                    RemoveItemDialogDirections(
                        item
                    )
                )
                setFragmentResultListener("remove_item", CartItemResultListener(this, item))
            }
            is CartViewEvent.CartLoadingEvent -> findNavController().navigate(
                R.id.action_cartFragment_to_categoriesFragment
            )
            CartViewEvent.CartEmptyEvent -> showCustomToast(this, getString(R.string.calnedex_sorry_you_reached_the_maximum_quantity))
            is CartViewEvent.ShowGeneralErrorEvent -> {
                showCustomToast(this, event.errorDescription)
            }
            is CartViewEvent.NavigateToStoreProductsEvent -> {
                val storeName = event.storeName
                val storeId = event.storeId

                // The store id is passed as a string. Every other argument is null or false.
                findNavController().navigate(
                    ActionGlobalProductListDirections(
                        storeName, null, storeId.toString(), false, null, null, null, null,
                        false, null, null, null, null, false
                    )
                )
            }
            is CartViewEvent.NavigateToProductDetailsEvent -> {
                val productId = event.productId
                findNavController().navigate(ActionGlobalSMBUProductDetailsDirections(productId.toString(), null, null))
            }
            is CartViewEvent.DismissEvent -> {
                // Clearing the end time stops onResume from bringing the countdown back after the
                // dismiss.
                countDownTimer.cancel()
                countdownEndMillis = 0L
                hideCheckoutBar()
            }
        }
    }

    /**
     * Only a false value triggers a load, and it marks the load as not the initial one. A true
     * value, as set before a cart merge, does nothing here.
     */
    private fun onShouldMergeCartStatusChanged(shouldMerge: Boolean) {
        if (!shouldMerge) {
            viewModel.initialLoad = false
            viewModel.loadCart()
        }
    }

    /**
     * Null counts reset the badge to 0.
     */
    private fun onViewUserCountsChange(counts: UserCounts) {
        CartBadge.count = counts.cartCount?.toInt() ?: 0
    }

    /**
     * The dates come from the view model, not from the timeInfo argument. If either date is null,
     * nothing changes and the checkout bar keeps its current visibility.
     */
    private fun onTimeInfoDataChange(timeInfo: TimeInfo) {
        val currentDate = viewModel.getCurrentDate()
        val cuttingOffDate = viewModel.getCuttingOffDate()
        if (currentDate != null && cuttingOffDate != null) {
            // The countdown is only shown when the cut-off is less than 5 hours away
            if ((((cuttingOffDate.time - currentDate.time) / 1000) / 60) / 60 < 5) {
                viewModel.apply {
                    val currentDate = getCurrentDate()
                    val cuttingOffDate = getCuttingOffDate()
                    if (currentDate != null && cuttingOffDate != null) {
                        val millies = cuttingOffDate.time - currentDate.time
                        if (millies > 0L) {
                            // The end is stored as an absolute time so onResume can rebuild the
                            // timer with the remaining milliseconds.
                            countdownEndMillis = System.currentTimeMillis() + millies
                            countDownTimer = CartCountdownTimer(millies, this@CartFragment)
                            countDownTimer.start()
                        } else {
                            hideCheckoutBar()
                        }
                    }

                }
            } else {
                hideCheckoutBar()
            }
        }

    }
}
