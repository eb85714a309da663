/*
 * Shows a screen where the user types an email to reset a password, then hands the result to the
 * host's navigation router. onCreate builds the presenter by hand from the app component and fills
 * the analytics and config fields. The view asks the presenter to check the email on each edit and
 * to start the reset. The presenter reports back through onPasswordResetSuccess, which passes the
 * email and an observable from the presenter to the router and then closes this screen.
 */
package com.landerel.maf.screens.changepassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import i.a0.a.g.changepassword.ChangePasswordContract
import i.a0.a.g.changepassword.ChangePasswordPresenter
import app.home.NavigationRouter
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import io.reactivex.rxkotlin.addTo

class ChangePasswordFragment : BaseMvpFragment<ChangePasswordView, ChangePasswordContract>(), ChangePasswordView {

    private var fragmentInterface: NavigationRouter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement NavigationRouter; onPasswordResetSuccess
        // then skips navigation but still finishes.
        fragmentInterface = context as? NavigationRouter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken straight from the presentation component
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val authenticationManager = component.appComponent.authenticationManager.get()
        val inputValidator = component.appComponent.inputValidator.get()
        // All injected fields are assigned before super.onCreate, which is called last, so they
        // are already set when the base class runs.
        this.injectedPresenter = ChangePasswordPresenter(authenticationManager, inputValidator)

        this.analyticsManager = AppComponent.provideAnalyticsManager(component.appComponent)
        this.ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        this.remoteConfigManager = AppComponent.provideRemoteConfigManager(component.appComponent)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Routes through the activity's back handling, so a BaseMvpActivity host first offers the
        // press to its visible fragments.
        view?.findViewById<ImageView>(R.id.buttonGoBack)?.setOnSafeClickListener {
            activity?.onBackPressed()
        }
        view?.findViewById<MaterialButton>(R.id.buttonResetPassword)?.setOnSafeClickListener {
            // Reads the email at tap time, so the presenter gets whatever is typed at that moment.
            presenter.resetPassword(view?.findViewById<EditText>(R.id.editTextEmail)?.text.toString())
        }
        view?.findViewById<EditText>(R.id.editTextEmail)?.apply {
            this.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done key runs the same click handler as tapping the reset button.
                    view?.findViewById<MaterialButton>(R.id.buttonResetPassword)?.performClick()
                }


                // Returning false leaves the event unconsumed, so the keyboard's default Done
                // handling still runs.
                false
            }
        }
        view?.findViewById<EditText>(R.id.editTextEmail)?.run {
            // RxBinding's textChanges emits the current text on subscribe, so the button state is
            // set at once and then updated on each edit; the subscription is held in
            // compositeDisposable.
            textChanges().map { presenter.isValidEmail(it.toString()) }
                    .subscribe { isEnabled ->
                        view?.findViewById<MaterialButton>(R.id.buttonResetPassword)?.setEnabledAlpha(isEnabled)
                    }.addTo(compositeDisposable)
        }
    }

    override val firebaseScreenName: Int?
        get() = R.string.screen_change_password

    override fun onPasswordResetSuccess() {
        fragmentInterface?.run {
            // The email is read again from the field and given both to the presenter's observable
            // and to the router as plain text.
            navigateToChangePasswordSuccess(
                    presenter.resetPasswordObservable(view?.findViewById<EditText>(R.id.editTextEmail)?.text.toString()),
                    view?.findViewById<EditText>(R.id.editTextEmail)?.text.toString(),
                    getString(R.string.reset_password_success)
            )
        }

        // Closes this screen after the hand-off, whether or not a router was attached.
        this.finish()
    }

    override fun onPasswordResetFailed() {
    }


    companion object
}
