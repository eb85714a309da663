/*
 * Shows one product's details screen: it resolves its view model through a payment factory,
 * observes the view model's LiveData streams through handler objects, and starts Rx requests on
 * CalneDexWorker whose results flow back into the view model. Every request is subscribed on the
 * io scheduler, observed on the main thread and added to viewModel.compositeDisposable. onCreate
 * posts to the view model, so viewModel must already be assigned by then. Product details, options
 * and tracking load once per instance in onCreate, while wishlist, similar products and market
 * timing reload on every onResume. The menu, the wishlist icon and the activity result all read or
 * write the shared isInWishlist value.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationDialogProxy
import app.util2.AppUtils
import app.ui.base.BaseFragment
import com.dranotix.core.di.DependencyProvider
import app.dialog.FragmentUtils
import com.dranotix.malls.commons.extensions.setViewEnabled
import app.mall.config.remote.FirebaseRemoteConfigFactory
import app.mall.config.remote.RemoteConfigKeys
import app.mall.config.remote.RemoteConfigManagerFactory
import com.dranotix.malls.commons.ui_components.ExpandableArrowView
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLite
import app.stores.service.StoresService as StoreService
import app.stores.service.StoresServiceHolder
import app.ui.binding.StoreProductsBinding
import app.booking.factory.payment.PaymentFactory
import app.rx.mapping2.StoreRepositoryHolder
import app.states.AddressUiState.LoadingState
import app.product.details.listeners.*
import app.product.details.listeners.SMBUProductDetailsFragmentNewArgs as ProductDetailsFragmentArgs
import app.product.details.listeners.SimilarProductsHandler as StoreSimilarProductsHandler
import app.product.details.listeners.ErrorHandler as TimeInfoErrorHandler
import app.product.details.listeners.ThrowableLogger
import app.product.details.listeners.ThrowableLogger as TrackingErrorHandler
import app.product.details.listeners.AddToWishlistImageAction as WishlistAddedHandler
import app.product.details.options.ImageAdapter
import app.product.details.options.OptionAdapter
import com.dranotix.malls.features.calnedex.updateCartBadge
import smbu.client.CalneDexWorker
import app.scope.Channel
import com.dranotix.calnedex.sdk.data.model.product.ProductData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Screen state comes from ProductOptionsViewModel; this class renders it and routes menu and
 * dialog actions back into it.
 */
class SMBUProductDetailsFragmentNew :
    BaseFragment<StoreProductsBinding, ProductOptionsViewModel>(R.layout.fragment_smbonline_product_details_new) {

    /**
     * Parsed from the fragment arguments; productId, storeId and optionsIds are all read through
     * getArgs().
     */
    private val navArgs by navArgs<ProductDetailsFragmentArgs>()

    /**
     * Returned by getScreenName().
     */
    private val pageName = "SMBUProductDetailsPage"

    var firstLoad = true

    /**
     * collapseOthers walks this list, so only views added here take part in keeping one section
     * expanded.
     */
    val expandableViews = arrayListOf<ExpandableArrowView>()

    /**
     * Binds the view model as the layout state and wires the toolbar back arrow to the activity's
     * back press.
     */
    override fun setupViews() {
        viewBinding.setState(viewModel)
        viewBinding.toolbar.getToolBar()?.let {
            FragmentUtils.setupToolbar(
                this,
                it,
                R.drawable.ic_black_back_icon,
                true
            ) {
                // Back button action
                requireActivity().onBackPressed()
            }
            // Called only when the toolbar exists, so the menu callbacks below run only in that
            // case.
            setHasOptionsMenu(true)
        }
        // The add-to-bag button starts disabled; it stays that way until other code enables it.
        viewBinding.addToBagMafButton.setViewEnabled(false)
    }

    /**
     * Builds the dependency chain: Retrofit StoreService into StoresServiceHolder into
     * StoreRepositoryHolder, plus remote config, all fed into PaymentFactory to create the view
     * model.
     */
    override fun injectDependencies() {
        val dependencyComponent = FragmentUtils.getCoreComponent(this)
        val application = requireActivity().application as DependencyProvider
        // The same RemoteConfigKeys instance goes to both the Firebase config and the config
        // manager.
        val remoteConfigKeys = RemoteConfigKeys()
        val termsAndConditionsUrl = application.termsAndConditionsUrl()
        val authenticationManager = dependencyComponent.getAuthenticationManager()
        val viewModelAnalyticsManager = dependencyComponent.getAnalyticsManager()
        val api = dependencyComponent.getRetrofit().create(StoreService::class.java)
        val storeRepositoryHolder = StoreRepositoryHolder(StoresServiceHolder(api))
        val firebaseRemoteConfig = FirebaseRemoteConfigFactory.createRemoteConfig(remoteConfigKeys)
        val mallConfig = RemoteConfigManagerFactory.createManager(
            remoteConfigKeys, firebaseRemoteConfig, dependencyComponent.getApplication()
        )
        val paymentViewModelFactory = PaymentFactory(
            authenticationManager,
            termsAndConditionsUrl,
            viewModelAnalyticsManager,
            storeRepositoryHolder,
            mallConfig
        )
        // The cast throws ClassCastException if FragmentUtils returns any other view model type.
        viewModel = FragmentUtils.getViewModel(
            this,
            paymentFactory = paymentViewModelFactory
        ) as ProductOptionsViewModel
        analyticsManager = dependencyComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = dependencyComponent.getEcommerceAnalytics()
        appPreferencesManager = dependencyComponent.getAppPreferences()
    }

    /**
     * The error observer gets the fragment itself as owner, unlike the view-scoped observers in
     * onViewCreated.
     */
    override fun onFirstViewCreated() {
        AppUtils.observeMutableLiveData(this, viewModel.errorLiveData, ErrorHandler(this))
    }

    /**
     * Each observer is bound to the view lifecycle as owner and wraps a handler that receives the
     * fragment or its view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.loadingState, ViewStateChangeHandler(this))
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.productDetails, ProductDetailsDataHandler(this))
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.productOptions, ProductOptionsDataHandler(this))
        AppUtils.observeMutableLiveData(viewLifecycleOwner, viewModel.notifyMeEvent, ViewEventHandler(this))
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.priceInfo, StorePolicyDataHandler(this))
        AppUtils.observeMutableLiveData(viewLifecycleOwner, viewModel.isInWishlist, WishlistChangedHandler(this))
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.productsTracking, ProductTrackingHandler(this))
        AppUtils.observeMutableLiveData(viewLifecycleOwner, viewModel.isAddToCartActionVisible, ActionStatusHandler(this))
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.similarProducts, SimilarProductsHandler(this))
        AppUtils.observeLiveData(viewLifecycleOwner, viewModel.wishlistProducts, RecommendedProductsDataHandler(this))
        AppUtils.observeMutableLiveData(viewLifecycleOwner, viewModel.timeInfoEvent,TimeInfoDataHandler(this))
    }

    /**
     * A null option skips the click, and options are re-fetched only when isAddedToCart is true;
     * for example, updateOption(null, 2, true) only re-fetches options with isColorSelection
     * false.
     */
    fun updateOption(
        selectedOption: ProductOptionsLite?,
        selectedSize: Int,
        isAddedToCart: Boolean,
        isColorSelection: Boolean = false
    ) {
        selectedOption?.let {
            viewModel.onOptionValueClicked(
                it,
                selectedSize,
                getString(R.string.unselect_option)
            )
        }
        if (isAddedToCart) {
            viewModel.fetchProductOptions(productId, isColorSelection)
        }
    }

    /**
     * The span covers the whole text from 0 to length, so every character is gray; an empty text
     * gives an empty span.
     */
    fun graySpannable(text: String): SpannableString = SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grayColor
                )
            ),
            0,
            this.length,
            0
        )
    }

    fun whiteSpannable(text: String): SpannableString = SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.theme_white
                )
            ),
            0,
            this.length,
            0
        )
    }

    /**
     * Builds a gray label, then one space, then the white delivery text, so the two parts read as
     * one line in two colors.
     */
    fun estimatedDeliveryTomorrow(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(graySpannable(requireContext().getString(R.string.estimated_delivery) +  " "))
        builder.append(whiteSpannable(requireContext().getString(R.string.dubai_tommorow_estimated_delivery)))
        return builder
    }

    fun estimatedDeliveryToday(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(graySpannable(requireContext().getString(R.string.estimated_delivery) + " "))
        builder.append(whiteSpannable(requireContext().getString(R.string.dubai_today_estimated_delivery)))
        return builder
    }

    /**
     * These requests run again on every resume, so wishlist state, similar products and market
     * timing refresh each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchWishlistProducts(
            productId,
            WishlistStatusObserver(viewModel),
            WishlistUpdateErrorCallback(viewModel)
        )

        // Similar products load twice, once per channel: MARKET goes to
        // SimilarProductsResponseHandler with ThrowableLogger for errors.
        viewModel.loadSimilarProducts(
            productId,
            Channel.MARKET,
            SimilarProductsResponseHandler(
                viewModel
            ), ThrowableLogger
        )
        // The STORE channel uses its own handler and reports errors through ThrowableReporter
        // instead.
        viewModel.loadSimilarProducts(
            productId,
            Channel.STORE,
            StoreSimilarProductsHandler(
                viewModel
            ), ThrowableReporter
        )
        // Market timing request
        CalneDexWorker.getMarkingInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TimeInfoUpdater(viewModel), TimeInfoErrorHandler(viewModel))
            .addTo(viewModel.compositeDisposable)

    }

    /**
     * countDownTimer is lateinit and assigned outside this method, so the isInitialized check
     * stops an UninitializedPropertyAccessException when no timer was ever started.
     */
    override fun onStop() {
        super.onStop()
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    /**
     * A new OptionAdapter is attached on each call, and the span lookup is given the current
     * option count.
     */
    fun setupOptions() {
        val options = viewModel.productOptions.value?.options
        val adapter = OptionAdapter(viewModel)
        viewBinding.paymentSection.optionsList.adapter = adapter

        // Null productOptions or null options gives 0 items.
        val items = viewModel.productOptions.value?.options?.size ?: 0
        // The cast throws if optionsList does not use a GridLayoutManager.
        val layoutManager = viewBinding.paymentSection.optionsList.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = LastRowSpanSizeLookup(items)
    }

    /**
     * The adapter is set first, and the runnable is posted to the RecyclerView's queue, so it runs
     * after the current main-thread work with the adapter already attached.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupImages() {
        val imageAdapter = ImageAdapter(viewModel)
        viewBinding.separatorView.findViewById<RecyclerView>(R.id.recyclerProductImages).adapter =
            imageAdapter
        viewBinding.separatorView.findViewById<RecyclerView>(R.id.recyclerProductImages).post(
            CarouselAttachRunnable(this@SMBUProductDetailsFragmentNew, imageAdapter)
        )
    }

    /**
     * Only the positive button runs the caller's listener; the negative button just dismisses.
     */
    fun showRemoveWishlistDialog(listener: DialogInterface.OnClickListener) {
        AppUtils.showConfirmDialog(
            activity = requireActivity(),
            message = getString(R.string.calnedex_remove_from_wishlist_confirmation_message),
            positiveText = getString(R.string.calnedex_remove_from_wishlist_yes),
            positiveListener = listener,
            negativeText = getString(R.string.calnedex_remove_from_wishlist_no),
            negativeListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Starts the one-time loads for this instance; they go through the view model's
     * compositeDisposable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The store policy is requested only when a storeId argument was passed.
        getArgs().storeId?.let {
            CalneDexWorker.getStorePolicy(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StorePolicyHandler(viewModel))
                .addTo(viewModel.compositeDisposable)
        }
        // Preselected option ids are handed to the view model before options are fetched on the
        // line below.
        getArgs().optionsIds?.let {
            viewModel.setSelectedOptionIds(it.toList())
        }
        // Loading state is posted before the details request starts.
        viewModel.loadingState.postValue(LoadingState)
        CalneDexWorker.getProductDetails(productId, HashMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProductDetailsLoadHandler(viewModel), ProductErrorHandler(viewModel))
            .addTo(viewModel.compositeDisposable)
        viewModel.fetchProductOptions(productId, false)
        // productId must parse as a Long here, or toLong() throws NumberFormatException.
        CalneDexWorker.getProductTracking(listOf(productId.toLong()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TrackingResultHandler(viewModel), TrackingErrorHandler)
            .addTo(viewModel.compositeDisposable)
    }

    /**
     * Only requestCode 10 with resultCode 30 acts, as the comment below states.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair marks the product as in the wishlist and
        // adds it there. Any other result is ignored.
        if (requestCode == 10 && resultCode == 30) {
            // The flag is posted before the add call, so observers see the new state without
            // waiting for the request.
            viewModel.isInWishlist.postValue(true)
            viewModel.addToWishlist(productId, WishlistAddedHandler(viewModel))
        }
    }

    /**
     * Inflates the menu, then swaps the cart item for a custom layout that shows a badge.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product_details, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val menuItemView = menu.findItem(R.id.action_shopping_cart)
        menuItemView.setActionView(R.layout.badge_item_gray_circle_layout)
        // The action view must contain cart_badge as a TextView, or the cast throws.
        val badge = menuItemView.actionView?.findViewById<View>(R.id.cart_badge) as TextView
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the cart view gets
        // its own listener.
        menuItemView.actionView?.setOnClickListener(
            ProductDetailsMenuClickListener(
                this,
                menuItemView
            )
        )
        badge.updateCartBadge()
    }

    /**
     * The wishlist item posts ShowSizeGuide when isInWishlist is true and ShowTermsAndConditions
     * otherwise, through notifyMeEvent; the result of super is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // A null isInWishlist counts as false here.
        if (itemId == R.id.action_wishlist) {
            if (viewModel.isInWishlist.value == true) {
                viewModel.notifyMeEvent.postValue(ProductDetailsEvent.ShowSizeGuide)
            } else {
                viewModel.notifyMeEvent.postValue(ProductDetailsEvent.ShowTermsAndConditions)
            }
        } else if (itemId == R.id.action_shopping_cart) {
            findNavController().navigate(R.id.action_SMBUProductDetailsFragmentNew_to_cartFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The wishlist icon is filled only when isInWishlist is true. Null shows the outline
        // icon.
        if (viewModel.isInWishlist.value == true) {
            menu.findItem(R.id.action_wishlist).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_fav_icon_filled)
        } else {
            menu.findItem(R.id.action_wishlist).icon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_fav_icon)
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Read from the arguments on each access; the requests in onCreate and onResume all key on it.
     */
    val productId: String
        get() = getArgs().productId

    private fun getArgs(): ProductDetailsFragmentArgs = navArgs

    override fun getScreenName(): String = pageName

    /**
     * Public and lateinit; onStop cancels it only after it has been assigned.
     */
    lateinit var countDownTimer: CountDownTimer

    /**
     * These instance methods forward to the companion functions, or to onNetworkError, passing
     * this fragment.
     */
    fun collapseOthers(view: ExpandableArrowView) = collapseOthers(this, view)
    fun handleThrowable(throwable: Throwable) = onNetworkError(throwable)
    fun navigateToProductOptions(productData: ProductData) = navigateToProductOptions(this, productData)
    fun openWebView(url: String, title: String) = openWebView(this, url, title)

    companion object {
        const val DEFAULT_REQUEST_CODE_PLACEHOLDER = 0

        // Collapses every listed view that is not equal to the given one; for example, with [a, b,
        // c] and b, a and c collapse. A view not in the list collapses all.
        @JvmStatic
        fun collapseOthers(
            smbuProductsDetailsFragmentNew: SMBUProductDetailsFragmentNew,
            expandableArrowView: ExpandableArrowView
        ) {
            smbuProductsDetailsFragmentNew.expandableViews.filter {
                it != expandableArrowView
            }.forEach { it.collapse() }

        }

        // Opens another details screen with this product's id, its nullable storeId and its option
        // ids; the new instance reads these through getArgs() in onCreate.
        @JvmStatic
        fun navigateToProductOptions(
            smbuProductsDetailsFragmentNew: SMBUProductDetailsFragmentNew,
            productData: ProductData
        ) {
            smbuProductsDetailsFragmentNew.findNavController().navigate(
                ProductDetailsDirections(
                    productId = productData.id.toString(),
                    storeId = productData.storeId?.toString(),
                    optionsIds = productData.optionIds?.toLongArray()
                )
            )
        }

        // Starts the web view activity by class name with URL and title extras; if no such
        // activity exists, startActivity throws ActivityNotFoundException.
        @JvmStatic
        fun openWebView(
            smbuProductsDetailsFragmentNew: SMBUProductDetailsFragmentNew,
            url: String,
            title: String
        ) {
            smbuProductsDetailsFragmentNew.requireActivity().run {
                startActivity(
                    Intent().setClassName(this, "com.landerel.maf.screens.webview.WebViewActivity")
                        .putExtra("EXTRA_WEBVIEW_URL", url)
                        .putExtra("EXTRA_WEBVIEW_TITLE", title)
                )
            }
        }

    }

    /**
     * The cast runs on first access, so it needs an attached activity then, and it throws
     * ClassCastException if the application is not an AuthenticationDialogProxy.
     */
    private val applicationProvider by lazy {
        requireActivity().application as AuthenticationDialogProxy
    }

}
