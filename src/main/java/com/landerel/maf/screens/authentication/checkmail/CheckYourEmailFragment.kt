/*
 * Runs the "check your email" screen. onCreate assigns the presenter and analytics and config
 * managers before handing off to the base class. onViewCreated inflates nothing more but fills in
 * the email and optional description, and wires Cancel to CancelClickListener. It also wires "send
 * again" to subscribe to the action stream. With no action, the resend and no-email texts are
 * hidden.
 */
package com.landerel.maf.screens.authentication.checkmail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.auth.screens.checkmail.CheckEmailResultHandler
import app.auth.screens.checkmail.CheckYourEmailPresenter
import app.di.component.AppComponent
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpFragment
import io.reactivex.Observable

class CheckYourEmailFragment : BaseMvpFragment<CheckYourEmailView, CheckYourEmailPresenter>() {

    companion object {}

    /**
     * Must be set before the view is created, since onViewCreated reads it and an unset lateinit
     * throws.
     */
    lateinit var email: String

    /**
     * When null, the description text from the layout stays as it is.
     */
    var description: String? = null

    /**
     * Each "send again" tap subscribes anew, so the stream runs once per tap; null hides the
     * resend controls.
     */
    var action: Observable<Boolean>? = null

    override val firebaseScreenName: Int? = R.string.sn_emain_sent

    /**
     * The dependencies are assigned before super.onCreate, so they are in place when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Members injection from the presentation component
        (getPresentationComponent() as AppComponent.ActivityComponentImpl)
                .also {
                    injectedPresenter = CheckYourEmailPresenter()
                    analyticsManager = AppComponent.provideAnalyticsManager(it.appComponent)
                    ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
                    remoteConfigManager = AppComponent.provideRemoteConfigManager(it.appComponent)
                }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.buttonCancel).setOnSafeClickListener(CancelClickListener)
        view.findViewById<Button>(R.id.textSendAgain).setOnSafeClickListener {
            // Progress is shown first; if action is null, nothing is subscribed after it.
            showProgress()
            action?.run {
                // The handler is given this fragment to report the resend result to.
                subscribe(CheckEmailResultHandler(this@CheckYourEmailFragment))
            }
        }
        view.findViewById<TextView>(R.id.textEmail).text = email
        description?.run {
            view.findViewById<TextView>(R.id.textDescription).text = this
        }

        // This runs only when no action was supplied.
        action ?: run {
            view.findViewById<Button>(R.id.textSendAgain).visibility = View.GONE
            view.findViewById<TextView>(R.id.textNoEmail).visibility = View.GONE
        }


    }


}
