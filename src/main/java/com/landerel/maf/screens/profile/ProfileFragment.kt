/*
 * Shows the signed-in user's name, e-mail, loyalty points and legal links, and wires each button
 * either to the presenter or to the host's NavigationRouter. The presenter is built by hand in
 * onCreate from the app component, before super.onCreate runs. onViewCreated then asks it to
 * loadProfile and fetchShareData, and it answers through the ProfileView callbacks below.
 * Callbacks that touch the layout go through the nullable view, so a reply that arrives after the
 * view is destroyed changes nothing.
 */
package com.landerel.maf.screens.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.IdentityInfo
import app.core2.ErrorHandler
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.ui.common.FullScreenProgressDialog
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import app.user.extensions.auth.customerEmail
import app.user.extensions.auth.customerFirstName
import app.user.extensions.auth.customerLastName
import app.user.extensions.auth.fullName
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.payment.ShareMemberDetails
import com.landerel.maf.screens.calnerex.CalneRexActivity
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.share.details.ShareDetailsSheet
import i.a0.a.g.n.more.MoreAdapter
import i.a0.a.g.profile.ProfileContract
import i.a0.a.g.profile.ProfilePresenter

/**
 * The signed-in user's profile (NavigationRouter.navigateToProfile): name and e-mail, loyalty
 * points, the mall's legal pages, edit profile (hosted page), the shop's orders, addresses and cards, favourites and log out.
 */
class ProfileFragment : BaseMvpFragment<ProfileView, ProfileContract>(), ProfileView {

    /**
     * Null when the host does not implement NavigationRouter, and every navigation call then does
     * nothing because of the safe calls.
     */
    private var navigationInterface: NavigationRouter? = null
    /**
     * Created in onViewCreated, so showing or dismissing it before then does nothing.
     */
    private var progressDialog: FullScreenProgressDialog? = null

    override val firebaseScreenName: Int?
        get() = R.string.sn_profile

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? keeps attachment from failing for hosts that lack NavigationRouter.
        navigationInterface = context as? NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assumes the presentation component is AppComponent.ActivityComponentImpl; any other type
        // throws ClassCastException here.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val appComponent = component.appComponent
        // The presenter and the analytics, cache and remote config fields are all assigned before
        // super.onCreate, so they are already in place when the base class's onCreate runs.
        injectedPresenter = ProfilePresenter(
            appComponent.authenticationManager.get(),
            appComponent.preferencesManager.get(),
            AppComponent.provideRemoteConfigManager(appComponent),
            component.pmsPaymentRepository,
            appComponent.authFlowBuilder.get(),
            AppComponent.provideAnalyticsManager(appComponent)
        )
        analyticsManager = AppComponent.provideAnalyticsManager(appComponent)
        ecommerceAnalyticsManager = appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = FullScreenProgressDialog(requireContext())
        view.findViewById<RecyclerView>(R.id.recyclerProfileLegal).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // useProfileLayout selects the profile variant of the rows. A tapped item opens its
            // deeplink, together with its code, through the router.
            adapter = MoreAdapter(requireContext(), presenter.getLegalItems(requireContext()), useProfileLayout = true) {
                navigationInterface?.navigateToDeepLink(it.deeplink, it.code)
            }
        }
        // Apart from log out, edit profile is the only button handled by the presenter rather than
        // the router.
        view.findViewById<View>(R.id.buttonEditProfile).setOnSafeClickListener { presenter.handleUniversalAuth() }
        view.findViewById<View>(R.id.buttonChangePassword).setOnSafeClickListener { navigationInterface?.navigateToChangePassword() }
        view.findViewById<View>(R.id.buttonPersonalDetails).setOnSafeClickListener { navigationInterface?.navigateToPersonalDetails() }
        view.findViewById<View>(R.id.buttonPaymentMethods).setOnSafeClickListener {
            // Payment methods and vehicles both open the parking pages with 0 and false as the
            // extra arguments and differ only in the TpsScreen value.
            navigationInterface?.openTicketlessParkingPage(app.tps.TpsScreen.PAYMENT_METHOD, 0, false)
        }
        view.findViewById<View>(R.id.buttonVehicles).setOnSafeClickListener {
            navigationInterface?.openTicketlessParkingPage(app.tps.TpsScreen.VEHICLE_LIST, 0, false)
        }
        view.findViewById<View>(R.id.buttonMyOrders).setOnSafeClickListener {
            // Orders, addresses and cards pass the fully qualified class name of the shop fragment
            // as a string. Renaming or moving those classes would break these taps without any
            // compile error.
            navigationInterface?.navigateToOnlineShop("com.dranotix.malls.features.calnedex.presentation.orders.orderslist.OrdersListFragment")
        }
        view.findViewById<View>(R.id.buttonMyAddresses).setOnSafeClickListener {
            navigationInterface?.navigateToOnlineShop("com.dranotix.malls.features.calnedex.presentation.addresses.addresseslist.AddressesListFragment")
        }
        view.findViewById<View>(R.id.buttonMyCards).setOnSafeClickListener {
            navigationInterface?.navigateToOnlineShop("com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment")
        }
        view.findViewById<View>(R.id.buttonFavorites).setOnSafeClickListener { navigationInterface?.navigateToFavorites() }
        view.findViewById<View>(R.id.buttonLogout).setOnSafeClickListener { presenter.logout() }
        // Both loads start on every view creation, so returning from the back stack fetches
        // profile and loyalty data again.
        presenter.loadProfile()
        presenter.fetchShareData()
    }

    override fun bindProfileData(identityInfo: IdentityInfo) {
        // Joins the non-null first and last names with a space, and an empty result falls back to
        // fullName. An empty-string part still counts: first "A" and last "" give "A ", which is
        // not empty.
        val name = listOfNotNull(identityInfo.customerFirstName(), identityInfo.customerLastName()).joinToString(" ")
        view?.findViewById<TextView>(R.id.textProfileName)?.text = name.ifEmpty { identityInfo.fullName() }
        view?.findViewById<TextView>(R.id.textProfileEmail)?.text = identityInfo.customerEmail()
    }

    override fun showProgress() {
        view?.findViewById<View>(R.id.progressProfile)?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        view?.findViewById<View>(R.id.progressProfile)?.visibility = View.GONE
    }

    override fun showProgressDialog() {
        progressDialog?.show()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override val errorHandler: ErrorHandler
        get() = ErrorHandler(requireContext())

    override fun notifyLogoutCompleted() {
        finishAndCommit()
    }

    override fun handleUniversalAuth0ViewEvent(viewEvent: (Activity) -> Unit) {
        // Runs the action the presenter supplies against the host activity. requireActivity throws
        // if the fragment is detached at that moment.
        viewEvent(requireActivity())
    }

    /**
     * Turns the points label into a join-loyalty link that opens CalneRexActivity. The label is
     * made visible here because the failure path hides it.
     */
    override fun showShareRegistration() {
        view?.findViewById<TextView>(R.id.textSharePoints)?.apply {
            setText(R.string.profile_join_loyalty)
            setVisibleOrGone(true)
            setOnSafeClickListener { startActivity(Intent(requireContext(), CalneRexActivity::class.java)) }
        }
    }

    override fun onFetchingShareDataSuccess(shareMemberDetails: ShareMemberDetails) {
        // A missing balance shows as 0, and toLong truncates the Double toward zero, so 149.9
        // shows as 149.
        view?.findViewById<TextView>(R.id.textSharePoints)?.text =
            getString(R.string.profile_loyalty_points, (shareMemberDetails.balancePoints ?: 0.0).toLong().toString())
        view?.findViewById<TextView>(R.id.textSharePoints)?.setOnSafeClickListener {
            // The sheet gets the raw fields, so a null balance stays null here instead of the 0
            // shown in the label.
            ShareDetailsSheet(shareMemberDetails.memberId, shareMemberDetails.balancePoints?.toLong()?.toString(),
                shareMemberDetails.balanceCurrency, shareMemberDetails.balanceCurrencyAmount?.toString()).show(childFragmentManager, null)
        }
    }

    override fun onFetchingShareDataFailure() {
        // On failure the whole points label is hidden rather than just emptied.
        view?.findViewById<TextView>(R.id.textSharePoints)?.setVisibleOrGone(false)
    }

    override fun showErrorMessage(errorMessage: Int?) {
        // A null message id falls back to the generic error text. This dialog uses the platform
        // AlertDialog, not the appcompat one.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(errorMessage ?: R.string.generic_error_description))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
