/*
 * Shows the introductory "how it works" screen of the reserved parking flow, backed by a plain
 * DefaultScreen presenter. onViewCreated sets the top bar title and wires the back arrow to the
 * activity's back handling. It also wires "Get started" to the parent form fragment, found in
 * onAttach, which opens the next step.
 */
package com.landerel.maf.screens.evnolix.howitworks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.bottomsheet.BaseScreenContract
import app.ui.bottomsheet.DefaultScreen
import app.parking.callback.EvnoLixFormView
import app.ui.util.setOnSafeClickListener
import app.di.component.AppComponent
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.common.views.DefaultView

class EvnoLixHowWorksFragment: BaseMvpFragment<DefaultView, DefaultScreen>(), BaseScreenContract {

    override val firebaseScreenName: Int?
        get() = R.string.sn_reserved_parking_how_it_works

    private var containerInterface: EvnoLixFormView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // injects presenter, analytics, ecommerce analytics and remote config
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).let {
            // No dedicated presenter is built for this screen; a bare DefaultScreen serves the MVP
            // base class.
            injectedPresenter = DefaultScreen()
            analyticsManager = AppComponent.getAnalyticsManager(it.appComponent)
            ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
            remoteConfigManager = AppComponent.getMallConfig(it.appComponent)
        }
        // As with the other screen, injection happens before super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null outside a EvnoLixFormView parent, and then "Get started" does nothing.
        containerInterface = parentFragment as? EvnoLixFormView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reserved_parking_how_works, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is looked up once for the title and once for the back arrow. The title comes
        // from a string resource, not from data.
        view.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<TextView>(R.id.textTitle)
            ?.setText(R.string.reserved_parking)
        view.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<ImageView>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                // The back arrow acts like the system back action; if the fragment has no
                // activity, the tap does nothing.
                activity?.onBackPressed()
            }
        view.findViewById<MaterialButton>(R.id.buttonGetStarted)?.setOnSafeClickListener {
            // Moving to the next step is delegated to the parent form, which decides which
            // fragment comes next.
            containerInterface?.openZenmeTorFragment()
        }
    }

    companion object {}
}
