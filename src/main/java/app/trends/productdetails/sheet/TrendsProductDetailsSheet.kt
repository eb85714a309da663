/*
 * Shows a store product as a bottom sheet with an image gallery, and rearranges the title, price
 * and dismiss button as the sheet moves between its expanded and sliding states. The product and
 * store name come from the fragment arguments in onAttach, before the view is built, and feed both
 * the layout binding and later navigation. Tapping reserve goes to a lazily built presenter. The
 * login and continue-as-guest callbacks of the authentication dialog dismiss the sheet and open
 * the product form through a Navigator taken from the parent or grandparent fragment.
 */
package app.trends.productdetails.sheet

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import app.databinding.BottomSheetTrendsProductDetailsBinding
import app.core2.ErrorHandler
import app.di.component.AppComponent
import app.navigation.Navigator
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.util.dpToPx
import app.ui.util.setMarginStartCompat
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.product.StoreProduct
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment
import com.landerel.maf.screens.common.FullscreenImageActivity
import com.landerel.maf.screens.trends.products.details.TrendsProductDetailsPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView

/**
 * Bottomsheet that shows Mall's Trends product details and reservation options.
 */
class TrendsProductDetailsSheet : BaseBottomSheetFragment(), ProductDetailsActions {

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Built on first access, passing this sheet as its view together with the authentication
     * manager from the activity component.
     */
    val presenter by lazy {
        TrendsProductDetailsPresenterImpl(this,
            (presentationComponent as AppComponent.ActivityComponentImpl)
                .appComponent.authenticationManager.get())
    }

    override val firebaseScreenName: Int? get() = R.string.sn_trends_product_details

    private var binding: BottomSheetTrendsProductDetailsBinding? = null
    private var product: StoreProduct? = null
    private var storeName: String? = null
    private lateinit var adapter: ProductImageAdapter
    private var authDialog: AuthenticationDialogFragment? = null
    private var navigationListener: Navigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the field is already set while the base class's
        // onCreate runs.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_trends_product_details, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The product was already read from the arguments in onAttach, which runs before
        // onViewCreated.
        binding?.product = product
        binding?.executePendingBindings()

        binding?.dismissButton?.setOnClickListener(DismissClickListener())
        binding?.reserveNowButton?.setOnClickListener(ReserveNowClickListener())

        val images = product?.productImages

        // Falls back to the thumbnail when the product has no images
        val imageList: ArrayList<String> = if (images != null && images.isNotEmpty()) {
            ArrayList(images.map { it.imageUrl ?: "" })
        } else {
            arrayListOf(product?.thumbnail ?: "")
        }

        adapter = ProductImageAdapter(imageList)
        adapter.animateItems = false
        this.view?.findViewById<BaseRecyclerView>(R.id.productGallery)?.adapter = adapter

        // Whichever image is tapped, the full-screen view opens the product thumbnail, and only
        // when a thumbnail exists.
        adapter.setOnItemClickListener { _, _ ->
            product?.thumbnail?.let {
                FullscreenImageActivity.launch(parentFragment!!, it)

                sendAnalyticsEvent(R.string.event_action_view_product_image)
            }
        }
    }

    override fun onSlideChanged(view: View, offset: Float) {
        super.onSlideChanged(view, offset)

        val height = view.height
        val coveredLength = (height - view.top)
        // This reduces to −top. For example, a height of 2000 and a top of 300 give a covered
        // length of 1700 and a shift of −300, which pulls the content up by the sheet's current
        // offset.
        val offsetSize = coveredLength - height
        binding?.contentLayout?.translationY = offsetSize.toFloat()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.let {
            product = it.getParcelable("KEY_CAR_PLATE")
            storeName = it.getString("KEY_STORE_NAME")
        }

        // Stays null when neither ancestor is a Navigator, and the navigation calls below then do
        // nothing.
        navigationListener = (parentFragment as? Navigator) ?: (parentFragment?.parentFragment as? Navigator)
    }

    override fun onBehaviourInitialized() {
        super.onBehaviourInitialized()
        val height = resources.displayMetrics.heightPixels
        // Peeks at three quarters of the screen: a 2400px screen gives 2400 − 600 = 1800px.
        behavior.peekHeight = height - (height/4)
    }

    override fun onBottomSheetExpanded() {
        super.onBottomSheetExpanded()
        binding?.titleView?.gravity = Gravity.CENTER
        binding?.titleView?.setMarginStartCompat(0.dpToPx(context).toInt())
        // The transition is started before the changes so that the gravity, visibility and
        // constraint edits animate together.
        TransitionManager.beginDelayedTransition(binding!!.rootLayout)
        binding?.dismissButton?.visibility = View.VISIBLE

        // When expanded, the price sits 19dp below the title on the left, and the title stretches
        // to the parent's end.
        ConstraintSet().let {
            it.clone(binding!!.rootLayout)
            it.connect(R.id.productPrice, ConstraintSet.TOP, R.id.productTitle, ConstraintSet.BOTTOM, 19.dpToPx(context).toInt())
            it.connect(R.id.productPrice, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            it.connect(R.id.productTitle, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            it.applyTo(binding!!.rootLayout)
        }

        (binding?.imageContainer?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 100.dpToPx(context).toInt()
    }

    override fun onBottomSheetSliding() {
        super.onBottomSheetSliding()
        binding?.titleView?.gravity = Gravity.START
        binding?.titleView?.setMarginStartCompat(23.dpToPx(context).toInt())
        TransitionManager.beginDelayedTransition(binding!!.rootLayout)
        binding?.dismissButton?.visibility = View.GONE

        // This reverses the expanded layout: the price is pinned 26dp from the top on the right,
        // and the title now ends at the price.
        ConstraintSet().let {
            it.clone(binding!!.rootLayout)
            it.connect(R.id.productPrice, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 26.dpToPx(context).toInt())
            it.clear(R.id.productPrice, ConstraintSet.START)
            it.connect(R.id.productTitle, ConstraintSet.END, R.id.productPrice, ConstraintSet.START)
            it.applyTo(binding!!.rootLayout)
        }

        (binding?.imageContainer?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 70.dpToPx(context).toInt()
    }

    // Analytics

    fun sendAnalyticsEvent(@StringRes eventAction: Int) {
        // Every event uses the "trends" category with this screen's name as the label.
        analyticsManager.trackEvent(
            "trends", getString(R.string.sn_trends_product_details), getString(eventAction)
        )
    }

    //Actions

    private inner class DismissClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            dismiss()
        }
    }

    private inner class ReserveNowClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

            // Hands the reserve tap to the presenter, then logs it.
            presenter.onDismissRequested()
            sendAnalyticsEvent(R.string.event_action_reserve_now_button)

        }
    }

    /**
     * Progress display is a no-op for this sheet.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun finish() = dismiss()

    /**
     * A new handler is created on each read, and requireContext throws if the sheet is detached.
     */
    override val errorHandler: ErrorHandler?
        get() = ErrorHandler(requireContext())

    override fun onLoginClicked() {
        dismiss()
        // The double-bang operators throw if the arguments lacked a product or store name. This
        // path passes false where the guest path passes true.
        navigationListener?.navigateToTrendsProductForm(product!!, storeName!!, false)
        sendAnalyticsEvent(R.string.event_action_logged_in_user)
    }

    override fun showAuthenticationDialog() {
        run({
            // The dialog is created once and reused on later calls, with login routed to
            // LoginAction and guest continuation to GuestContinueAction.
            if (authDialog == null) {
                authDialog = AuthenticationDialogFragment.create(continueAsGuest = true,
                    success = LoginAction(), guestCallback = GuestContinueAction())
            }

            // showNow commits the dialog synchronously on the child manager, tagged with the
            // dialog's class name.
            authDialog?.showNow(childFragmentManager, AuthenticationDialogFragment::class.java.simpleName)
        })
    }

    /**
     * Same steps as the login path but with true as the last argument, logged as a guest
     * continuation.
     */
    private inner class GuestContinueAction : Function0<kotlin.Unit> {
        override fun invoke(): kotlin.Unit {
            dismiss()
            navigationListener?.navigateToTrendsProductForm(product!!, storeName!!, true)
            sendAnalyticsEvent(R.string.event_action_continue_as_guest)
            return kotlin.Unit
        }
    }

    private inner class LoginAction : Function0<kotlin.Unit> {
        override fun invoke(): kotlin.Unit {
            onLoginClicked()
            return kotlin.Unit
        }
    }

}
