/*
 * Shows the More tab: a list of entries supplied by the presenter, the active mall's name and a
 * switch-mall button. Dependencies are pulled from the activity component in onCreate, the host
 * activity becomes the navigation router in onAttach, and the view is wired in onViewCreated.
 * Entry clicks pass through an analytics hook and then to the presenter, and navigateToDeepLink
 * hands deep links on to the router.
 */
package i.a0.a.g.n.more

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.BookingFormatter
import app.annotation.Priority
import app.injection.AppState
import app.di.component.AppComponent
import presentation.fragment.BaseFragment
import app.home.NavigationRouter
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.screens.homescreen.more.MorePresenterImpl

@Priority(R.string.sn_more_tab)
class MoreFragment : BaseFragment<MorePresenter>(), MoreView {
    /**
     * Set in onAttach from the host context; used by the switch-mall button and
     * navigateToDeepLink.
     */
    lateinit var navigationInterface: NavigationRouter

    /**
     * Assigned in onCreate and read when the contact entry is clicked, to fill the event with the
     * user's details.
     */
    lateinit var authenticationManager: AuthenticationManager

    /**
     * Built on first access, so presentationComponent must be available by then; createPresenter
     * and the adapter share this one instance.
     */
    val presenter: MorePresenter by lazy {
        val activityComponent = (presentationComponent as AppComponent.ActivityComponentImpl)
        MorePresenterImpl(this, activityComponent.activityProviderFactory.get() as Context, activityComponent.appComponent.authenticationManager.get())
    }

    override fun createPresenter() = presenter

    override val layoutId: Int
        get() = R.layout.fragment_more

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement NavigationRouter; otherwise this cast throws while attaching.
        navigationInterface = context as NavigationRouter
    }

    /**
     * Managers are assigned before super.onCreate, so any use of them from the base onCreate finds
     * them already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (presentationComponent as AppComponent.ActivityComponentImpl).let { activityComponent ->
            analyticsManager = AppComponent.provideAnalyticsManager(activityComponent.appComponent)
            remoteConfigManager = AppComponent.provideRemoteConfigManager(activityComponent.appComponent)
            appPreferencesManager = activityComponent.appComponent.preferencesManager.get()
            authenticationManager = activityComponent.appComponent.authenticationManager.get()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list object comes straight from the presenter, so the adapter shows whatever that
        // list holds when it binds.
        val adapter =
            MoreAdapter(
                requireContext(),
                presenter.moreItems,
                useProfileLayout = false,
            ) {

                // Only the contact entry sends an extra analytics event; every click, including
                // that one, is then passed to the presenter.
                if (it.code == "mall_contacts") {// contact us
                    // With no signed-in user this is null, and each field below is sent empty.
                    val userInfo = authenticationManager.userInfoStream.value

                    // A null result from a formatter also becomes an empty string through the safe
                    // toString and orEmpty.
                    val customerEmail = userInfo?.let { BookingFormatter.getEmail(it) }?.toString().orEmpty()
                    val customerPhone = userInfo?.let { BookingFormatter.getPhone(it) }?.toString().orEmpty()
                    val customerFirstName = userInfo?.let { BookingFormatter.getFirstName(it) }?.toString().orEmpty()
                    val customerLastName = userInfo?.let { BookingFormatter.getLastName(it) }?.toString().orEmpty()

                    val props = mapOf(
                        "customer_email" to customerEmail,
                        "customer_phone" to customerPhone,
                        "customer_first_name" to customerFirstName,
                        "customer_last_name" to customerLastName,
                        "tealium_event" to "contact",
                        "event_action" to "contact",
                    )

                    // The event goes out before the presenter handles the click, so it is logged
                    // even if that handling navigates away.
                    analyticsManager.sendTealiumEvent("contact", props)
                }

                presenter.onMoreItemSelected(it)
            }
        getView()?.findViewById<RecyclerView>(R.id.recyclerServices)?.adapter = adapter
        // Asks the list to rebind every row from the current contents of moreItems.
        adapter.notifyDataSetChanged()

        // show selected mall name
        getView()?.findViewById<FrameLayout?>(R.id.layoutSwitchMall)?.setVisibleOrGone(presenter.isReady())
        // The mall name is inserted into a string resource and rendered as HTML, so markup in the
        // resource formats it.
        getView()?.findViewById<TextView?>(R.id.textSelectedMall)?.setHtmlText(getString(R.string.selected_mall_more_screen, AppState.activeMall.name))

        // open switch mall when user clicks the switch mall button
        getView()?.findViewById<TextView?>(R.id.textSwitchMall)?.setOnSafeClickListener { navigationInterface.openSwitchMall() }

        /*region analytics*/
        val props = mapOf(
            "page_name" to "More Page",
            "tealium_event" to "more_page_view",
        )

        // Sent on every onViewCreated, so each recreation of the view logs another page view.
        analyticsManager.sendTealiumKeyedEvent("more_page_view", props)
        /*endregion*/
    }

    /**
     * The deep link, which may be null, and its code go unchanged to the router.
     */
    override fun navigateToDeepLink(deepLink: String?, code: String) {
        navigationInterface.navigateToDeepLink(deepLink, code)
    }
}
