/*
 * Runs a login screen: onCreate builds the presenter by hand from the activity component, and
 * onViewCreated prefills the email from the arguments and wires the form. Each change to the email
 * or password text re-runs validaFields, which asks the presenter to validate both fields, and the
 * result enables or disables the login button. A tap on login, or Done on the password keyboard
 * while both fields are valid, trims the inputs and passes them to the presenter with a flag read
 * from the arguments. The presenter reports back through the LoginView methods, and when the host
 * is PreferencesActivity a completed login finishes that activity.
 */
package com.landerel.maf.screens.authentication.login

import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.injection.AppState
import app.auth.screens.login.LoginPresenter
import app.auth.screens.login.LoginPresenterImpl
import app.data.preferences.actions.PreferencesRepository
import app.di.component.AppComponent
import app.settings.ui.StartDestination
import app.ui.util.hideKeyboard
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.preferences.PreferencesActivity
import io.reactivex.rxkotlin.Observables
import kotlinx.android.synthetic.main.fragment_login.view.*

class LoginFragment: BaseMvpFragment<LoginView, LoginPresenter>(), LoginView {

    private object NewAccountClickAction : ((View) -> Unit) {
        override fun invoke(p1: View) {

        }
    }

    private object ForgotPasswordClickAction : ((View) -> Unit) {
        override fun invoke(p1: View) {

        }
    }

    private object GoBackClickAction : ((View) -> Unit) {
        override fun invoke(p1: View) {

        }
    }

    private object GuestClickAction : ((View) -> Unit) {
        override fun invoke(p1: View) {

        }
    }

    companion object {

        private const val USER_EMAIL = "email"

        private const val ARG_SHOW_CONTINUE_AS_GUEST = "continueAsGuest"

        private const val ARG_PREFERENCES_ENABLED_BY_COMING_AREA = "preferencesEnabledByArea"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and the analytics dependencies are set before the base setup runs.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        injectedPresenter = LoginPresenterImpl(
            component.appComponent.inputValidator.get(),
            component.appComponent.authenticationManager.get(),
            PreferencesRepository(AppComponent.getMallApi(component.appComponent)),
            component.appComponent.preferencesManager.get(),
            AppComponent.getMallConfig(component.appComponent),
            component.tpsVmsRepository,
            AppComponent.getAnalyticsManager(component.appComponent)
        )
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email argument is optional; when it is missing, the field keeps whatever text the
        // layout gives it.
        arguments?.getString(USER_EMAIL)?.let {
            view.editTextEmail.setText(it)
        }

        initViews()
    }

    private fun initViews() {
        // Show 'Continue as guest' button according to argument.
        view?.buttonGuest?.setVisibleOrGone(arguments?.getBoolean(ARG_SHOW_CONTINUE_AS_GUEST) ?: false)

        // The presenter decides whether the login content block is shown at all.
        view?.linearLoginContent?.setVisibleOrGone(presenter.isShareBannerVisible())

        val formatString = fragmentContext.resources.getString(R.string.login_description)
        // The active mall's name is substituted into the login_description format string.
        view?.textLoginDescription?.text = String.format(formatString, AppState.activeMall.name)

        // The button starts disabled, and the combined stream below sets its state again as soon
        // as it subscribes.
        view?.buttonLogin?.setEnabledAlpha(false)

        view?.buttonLogin?.setOnSafeClickListener ({
            loginUser()
        })

        view?.buttonNewAccount?.setOnSafeClickListener(NewAccountClickAction)

        // initViews is only called from onViewCreated, where the view already exists, so these
        // non-null assertions hold there.
        val emailObservable = view?.editTextEmail!!
                .textChanges()

        val passwordObservable = view?.editTextPassword!!
                .textChanges()

        // RxBinding's textChanges emits the current text on subscription, so validation runs at
        // once. For example, a prefilled email with an empty password gives false and the button
        // stays disabled. The map ignores the emitted text and re-reads both fields.
        compositeDisposable.add(
                Observables.combineLatest(
                        emailObservable,
                        passwordObservable
                )
                        .map { validaFields() }
                        .subscribe { isValid ->
                            view?.buttonLogin?.setEnabledAlpha(isValid)
                        }
        )

        // Returning false leaves the action unconsumed, so the keyboard still applies its own
        // handling. performClick sends the login through the same click listener as a tap.
        view?.editTextPassword?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && validaFields())  {
                view?.buttonLogin?.performClick()
            }
            return@setOnEditorActionListener false
        }

        view?.buttonForgotPassword?.setOnSafeClickListener(ForgotPasswordClickAction)

        // Assigning a new array replaces any filters set in the layout, so each field ends up with
        // the presenter's filter only.
        view?.editTextEmail?.filters = arrayOf(presenter.getInputFilter())

        view?.editTextPassword?.filters = arrayOf(presenter.getInputFilter())

        view?.buttonGoBack?.setOnSafeClickListener { activity?.onBackPressed() }

        view?.editTextPassword?.transformationMethod = PasswordTransformationMethod()

        view?.buttonGuest?.setOnSafeClickListener(GuestClickAction)

    }

    private fun loginUser() {
        val email = view?.editTextEmail?.text.toString().trim()
        val password = view?.editTextPassword?.text.toString().trim()

        // The flag is true only when the argument is present and set to true; a missing argument
        // counts as false.
        presenter.login(email, password, arguments?.getBoolean(ARG_PREFERENCES_ENABLED_BY_COMING_AREA) == true)
    }

    // Inside PreferencesActivity this finishes that activity. From any other host it opens
    // PreferencesActivity at the PROFILE destination.
    override fun showPreferencesScreen() {
        if (context is PreferencesActivity) {
            activity?.finish()
        } else {
            startActivity(PreferencesActivity.createIntent(fragmentContext,
                StartDestination.PROFILE))
        }
    }

    // Completion only has an effect when the host is PreferencesActivity; other hosts are left as
    // they are.
    override fun notifyLoginCompleted() {
        if(context is PreferencesActivity) {
            activity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    // The email is checked first, and the password is validated only when the email passes. Both
    // use the untrimmed field text, whereas loginUser trims the text before sending it.
    private fun validaFields() : Boolean {

        if (presenter.isEmailValid(view?.editTextEmail?.text.toString())) {
            val password = view?.editTextPassword?.text.toString()
            if (presenter.isPasswordValid(password)) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden after the base teardown, and only while the fragment is still
        // attached to an activity.
        activity?.hideKeyboard()
    }

    override val firebaseScreenName: Int? get() = R.string.sn_login

    override fun notifyLoginApiSuccess() { }

    override fun notifyLoginFailed(errorMessage: Int?) {

    }

}
