/*
 * Shows the details of one service: title, description, image and an optional call-to-action.
 * create puts the service id and an optional title into the arguments. onCreate passes the id to
 * the presenter, and onViewCreated asks the presenter to load, which results in
 * bindServiceDetails. The argument title, when present, replaces the top-bar heading and names the
 * screen event. The CTA opens its deep link through the hosting activity when that activity
 * implements NavigationRouter.
 */
package com.landerel.maf.screens.servicedetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.malls.ServiceDetails
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment

import app.di.component.AppComponent
import app.home.NavigationRouter
import app.servicedetails.ServiceDetailPresenter
import app.servicedetails.ServiceDetailPresenterImpl
import app.ui.util.getImageLoader
import androidx.core.os.bundleOf
import app.ui.util.setHtmlText
import app.ui.util.setOnSafeClickListener

import java.util.Locale
import java.util.Objects

class ServiceDetailFragment : BaseMvpFragment<ServiceDetailView, ServiceDetailPresenter>(), ServiceDetailView {

    override val firebaseScreenName: Int?
        get() = null

    /**
     * Null when the hosting context does not implement NavigationRouter, in which case CTA taps do
     * nothing.
     */
    var navigationInterface: NavigationRouter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationInterface = context as? NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val presentationComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // Throws NullPointerException here if the activity presenter is missing, so the screen
        // fails at creation time.
        Objects.requireNonNull(presentationComponent.activityPresenter)
        injectedPresenter = ServiceDetailPresenterImpl()
        analyticsManager = AppComponent.getAnalyticsManager(presentationComponent.appComponent)
        ecommerceAnalyticsManager = presentationComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(presentationComponent.appComponent)
        super.onCreate(savedInstanceState)

        // Read after super.onCreate; with no id argument the presenter is never given one.
        getParamsSafe<String>(KEY_SERVICE_ID)?.let { presenter.setServiceId(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(this.fragmentContext).inflate(R.layout.fragment_service_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default heading, which bindServiceDetails replaces when a title argument exists.
        view.findViewById<RelativeLayout>(R.id.layoutTopBar).findViewById<TextView>(R.id.textTitle)
                .setText(R.string.offers_page_title)
        view.findViewById<RelativeLayout>(R.id.layoutTopBar).findViewById<ImageButton>(R.id.imageTopBarBack)
                .setOnSafeClickListener {
                    activity?.onBackPressed()
                }

        presenter.loadServiceDetails()
    }

    override fun bindServiceDetails(details: ServiceDetails) {
        getParamsSafe<String>(KEY_TITLE)?.let { title ->
            view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.text =
                    title.uppercase(Locale.getDefault())

            // The replacements run in this order, so "Kids & Family - Fun" becomes "kids & family
            // fun", then "kids family fun", then "kids_family_fun"; replacing spaces first would
            // leave "_&_" and "_-_" in the name.
            sendScreenEvent(title.lowercase(Locale.getDefault()).replace(" - ", " ").replace(" & ", " ").replace(" ", "_"))
        }

        view?.findViewById<TextView>(R.id.txServiceTitle)?.setHtmlText(details.title)
        // With a null description the text view keeps whatever the layout set.
        details.description?.let {
            view?.findViewById<TextView>(R.id.txServiceDescription)?.setHtmlText(it)
        }
        view?.findViewById<ImageView>(R.id.imageService)?.let { imageServiceView ->
            getImageLoader().load(details.image).into(imageServiceView)
        }
        // The button is shown with the CTA label only when a CTA exists; otherwise it is removed
        // from the layout.
        details.cta?.let { cta ->
            view?.findViewById<MaterialButton>(R.id.buttonCta)?.visibility = View.VISIBLE
            view?.findViewById<MaterialButton>(R.id.buttonCta)?.text = cta.text
        } ?: run {
            view?.findViewById<MaterialButton>(R.id.buttonCta)?.visibility = View.GONE
        }
        // The listener is set either way, and it checks cta again so a tap does nothing when there
        // is no CTA.
        view?.findViewById<MaterialButton>(R.id.buttonCta)?.setOnSafeClickListener {
            details.cta?.let { itCta ->
                navigationInterface?.navigateToDeepLink(itCta.deeplink, details.title)
            }
        }
    }

    /**
     * Closes the screen at once (the presenter finishes it when the mall has no such service).
     */
    override fun finish() {
        // After the base finish, a NavigationContainerFragment parent commits its pending
        // transaction.
        super.finish()
        (parentFragment as? NavigationContainerFragment)?.commitTransaction()
    }

    companion object {
        private const val KEY_SERVICE_ID = "KEY_SERVICE_ID"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * The details screen of the active mall's service (content page) with the given id.
         */
        fun create(serviceId: String, title: String?) = ServiceDetailFragment().apply {
            arguments = bundleOf(KEY_SERVICE_ID to serviceId, KEY_TITLE to title)
        }
    }
}
