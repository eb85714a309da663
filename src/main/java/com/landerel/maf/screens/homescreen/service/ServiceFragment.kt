/*
 * Shows the services tab: a list of service entries that open deep links, plus either a guest
 * sign-in prompt or the signed-in user's name. onAttach keeps the host as a NavigationRouter when
 * it is one, and onCreate injects the presenter and managers. onViewCreated then wires the list,
 * asks the presenter to load services and sends a page-view analytics event. The presenter calls
 * back through ServiceView to fill the list and to pick one of three header states: authentication
 * disabled, logged in or logged out. All navigation goes through navigationInterface, so taps do
 * nothing when the host is not a NavigationRouter.
 */
package com.landerel.maf.screens.homescreen.service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.home.services.NoopAction
import app.home.services.ServiceAdapter
import app.home.services.ServicesPresenter
import app.home.services.ServicesPresenterImpl
import app.ui.util.setOnSafeClickListener
import app.ui.util.toUserProfile
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import kotlinx.android.synthetic.main.fragment_service.*

class ServiceFragment : BaseMvpFragment<ServiceView, ServicesPresenter>(), ServiceView {

    // Set in initViews; calling bindServices before onViewCreated throws
    // UninitializedPropertyAccessException.
    private lateinit var serviceAdapter: ServiceAdapter
    private var navigationInterface: NavigationRouter? = null

    override val firebaseScreenName: Int?
        get() = R.string.sn_services_tab

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host activity does not implement
        // NavigationRouter.
        navigationInterface = context as? NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the injected fields are already set while the base
        // fragment's onCreate executes.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    private fun injectDependencies() {
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).run {
            injectedPresenter = ServicesPresenterImpl(appComponent.authenticationManager.get(), AppComponent.provideRemoteConfigManager(appComponent))
            analyticsManager = AppComponent.provideAnalyticsManager(appComponent)
            ecommerceAnalyticsManager= appComponent.cacheProvider.get()
            remoteConfigManager = AppComponent.provideRemoteConfigManager(appComponent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service, null, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        createServiceScreenTealiumViews()
    }

    private fun initViews() {
        // Only the chat_with_us entry has a query parameter added to its deeplink; every other
        // entry's deeplink is passed through as is.
        serviceAdapter = ServiceAdapter { serviceItem ->
            if (serviceItem.code == "chat_with_us") {
                navigationInterface?.navigateToDeepLink(appendDigitalConciergeQueryParameter(serviceItem), serviceItem.code)
            } else {
                navigationInterface?.navigateToDeepLink(serviceItem.deeplink, serviceItem.code)
            }
        }
        recyclerServices?.layoutManager = LinearLayoutManager(fragmentContext)
        recyclerServices?.adapter = serviceAdapter
        // Loading is started only after the adapter is attached, because the presenter's reply
        // arrives through bindServices, which writes into serviceAdapter.
        loadServices()
        buttonLogInOrRegister?.setOnSafeClickListener { navigationInterface?.checkAuthentication(NoopAction) }
        groupProfile?.let { group ->
            val listener = View.OnClickListener { navigationInterface?.navigateToProfile() }
            // A Group does not dispatch clicks itself, so the listener goes on each referenced view
            for (id in group.referencedIds) {
                group.rootView.findViewById<View>(id).setOnClickListener(listener)
            }
        }
    }

    /**
     * Services are loaded with the application context.
     */
    private fun loadServices() {
        presenter.loadServices(fragmentContext.applicationContext)
    }

    private fun appendDigitalConciergeQueryParameter(serviceItem: ServiceAdapter.ServiceItem): String {
        return Uri.parse(serviceItem.deeplink).buildUpon().apply {
            appendQueryParameter("DigitalConciergeDescription", serviceItem.description)
        }.build().toString()
    }

    // Replaces the whole list instead of merging, then redraws every row.
    override fun bindServices(services: ArrayList<ServiceAdapter.ServiceItem>) {
        serviceAdapter.services.clear()
        serviceAdapter.services.addAll(services)
        serviceAdapter.notifyDataSetChanged()
    }

    // Hides every header element, so the list moves up to the top of the layout.
    override fun authenticationDisabled() {
        textGuestUser?.visibility = View.GONE
        buttonLogInOrRegister?.visibility = View.GONE
        groupProfile?.visibility = View.GONE
        recyclerServices?.let { recycler ->
            with(recyclerServices?.layoutParams as ConstraintLayout.LayoutParams) {
                // In ConstraintLayout, goneTopMargin applies only while the view the list's top is
                // constrained to is GONE, as it is after the lines above.
                goneTopMargin = fragmentContext.resources.getDimensionPixelOffset(R.dimen.service_page_top_margin)
                // Setting layoutParams again makes the view request a new layout so the margin
                // takes effect.
                recycler.layoutParams = this
            }
        }
    }

    override fun configureForLoggedInSession() {
        textGuestUser?.visibility = View.GONE
        buttonLogInOrRegister?.visibility = View.GONE
        // groupProfile stays in its current visibility until the auth stream below emits.
        bindUserProfile()
    }

    override fun configureForLoggedOutSession() {
        textGuestUser?.visibility = View.VISIBLE
        buttonLogInOrRegister?.visibility = View.VISIBLE
        groupProfile?.visibility = View.GONE
    }

    // Each call adds another subscription to compositeDisposable. Results are observed on the main
    // thread because the handler touches views. Each emission resets the avatar to the placeholder
    // and shows "first last".
    private fun bindUserProfile() {
        compositeDisposable.add(presenter.authStatus()
            .observeOn(mainThread())
            .subscribe { identityInfo ->
                groupProfile?.visibility = View.VISIBLE
                imageUser?.setImageResource(R.drawable.image_no_avatar)
                val userInfo = identityInfo.toUserProfile()
                textUserName?.text = String.format("%s %s", userInfo.firstName, userInfo.lastName)
            }
        )
    }

    private fun createServiceScreenTealiumViews() {
        val views = mapOf(
            "page_name" to "Service Page",
            "tealium_event" to "services_page_view"
        )
        // The event name is sent both as the argument and inside the map under tealium_event.
        analyticsManager.sendTealiumEvent("services_page_view", views)
    }
}
