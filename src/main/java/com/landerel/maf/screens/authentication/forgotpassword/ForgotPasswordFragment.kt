/*
 * Runs the forgot-password screen. onCreate builds the presenter from the authentication manager
 * and input validator. Each email text change is re-checked through the presenter and drives
 * ResetButtonEnabler, kept in compositeDisposable. The Done key on a valid email clicks the reset
 * button, whose handler hides the keyboard and asks the presenter to request a reset for the typed
 * text. notifyResetPasswordResult does nothing here.
 */
package com.landerel.maf.screens.authentication.forgotpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import app.auth.screens.forgotpassword.ForgotPasswordPresenter
import app.auth.screens.forgotpassword.ForgotPasswordPresenterImpl
import app.di.component.AppComponent
import app.ui.util.hideSoftKeyboard
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.screens.common.views.BaseMvpFragment

class ForgotPasswordFragment : BaseMvpFragment<ForgotPasswordView, ForgotPasswordPresenter>(), ForgotPasswordView {

    override val firebaseScreenName: Int? get() = R.string.sn_forgot_password

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members injection from the presentation component
        (getPresentationComponent() as AppComponent.ActivityComponentImpl)
                .also {
                    val authenticationManager = it.appComponent.authenticationManager.get()
                    val inputValidator = it.appComponent.inputValidator.get()
                    injectedPresenter = ForgotPasswordPresenterImpl(authenticationManager, inputValidator)
                    analyticsManager = AppComponent.getAnalyticsManager(it.appComponent)
                    ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
                    remoteConfigManager = AppComponent.getMallConfig(it.appComponent)
                }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonResetPassword = view.findViewById<Button>(R.id.buttonResetPassword)
        // The button starts disabled. textChanges also emits the current text on subscribe, so
        // validity is checked straight away.
        buttonResetPassword.setEnabledAlpha(false)
        val editTextEmail = view.findViewById<EditText>(R.id.editTextEmail)
        val emailChanges = editTextEmail.textChanges()
        // This validates the field's current text rather than the emitted value; both match here.
        val emailObserver = emailChanges.map {
            presenter.isEmailValid(editTextEmail.text.toString())
        }
        compositeDisposable.add(emailObserver.subscribe(ResetButtonEnabler(view)))

        // Setting filters replaces any declared in the layout with the presenter's single filter.
        editTextEmail.filters = arrayOf(presenter.getInputFilter())


        // Returning false does not consume the event, so default editor-action handling still
        // runs.
        editTextEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && presenter.isEmailValid(editTextEmail.text.toString())) {
                // performClick goes through the button's click listener, so Done and a tap share
                // one reset path.
                view.findViewById<Button>(R.id.buttonResetPassword).performClick()
            }

            return@setOnEditorActionListener false
        }
        view.findViewById<Button>(R.id.buttonResetPassword).setOnSafeClickListener {
            // The keyboard is hidden before the request is sent.
            activity?.hideSoftKeyboard(view.rootView)

            presenter.requestResetPassword(editTextEmail.text.toString())
        }
        view.findViewById<Button>(R.id.buttonGoBack).setOnSafeClickListener {
            activity?.onBackPressed()
        }

    }

    /**
     * Empty, so reset results reaching this method change nothing on screen.
     */
    override fun notifyResetPasswordResult(isSuccess: Boolean?) {
    }

}
