/*
 * Hosts the login flow: onCreate builds a LoginPresenter and the other collaborators by hand from
 * the activity component, then picks one action from the companion flags. A forced logout or a
 * direct login is handed to the presenter; otherwise an AuthenticationDialogFragment is shown
 * whose callbacks end the activity with result 30, result 20 or no result. The presenter then
 * drives the activity through the AuthorizationView methods, which start other screens, finish
 * with a result or show an error dialog that finishes on dismissal.
 */
package com.landerel.maf.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import app.injection.LoginPresenter
import app.injection.AuthorizationContract
import app.di.component.AppComponent
import app.ui.util.setDialogOnShowListener
import com.belongi.citycenter.R
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment
import com.landerel.maf.screens.common.views.BaseMvpActivity
import com.landerel.maf.screens.homescreen.HomeActivity
import com.landerel.maf.screens.splashscreen.SplashScreenActivity
import java.util.Objects

class AuthenticationActivity : BaseMvpActivity<AuthorizationView, AuthorizationContract>(), AuthorizationView {
    /**
     * Runs the presenter-supplied action with this activity as its Activity argument.
     */
    override fun handleUniversalAuth0ViewEvent(viewEvent: (Activity) -> Unit) {
        viewEvent(this)
    }

    override fun startHomeActivity() {
    val intent = Intent(this, HomeActivity::class.java)
    // This activity stays open after the launch; NEW_TASK is the only flag set.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    }

    override fun startSplashActivity() {
    val intent = Intent(this, SplashScreenActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    }

override fun notifyAuthenticationCompleted() {
    finish()
}

override fun notifyAuthenticationSuccess() {
    // Uses the same result code as the dialog's first callback in onCreate.
    setResult(30)
    finish()
}

    /**
     * onCreate reads these values but never resets them, so a value stays in effect for later
     * creations until it is changed elsewhere.
     */
    companion object {
        var preferencesEnabledByComingArea: Boolean? = null
        var showContinueAsGuest: Boolean? = null
        var forceUserLogout = false
        var openLoginWebPage = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All dependencies are assigned before super.onCreate, so they are already set when the
        // base class's onCreate runs.
        val activityComponent = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.provideAnalyticsManager(activityComponent.appComponent)
        // Throws NullPointerException at once if activityRouter is null.
        Objects.requireNonNull(activityComponent.activityRouter)
        injectedPresenter = LoginPresenter(
            activityComponent.appComponent.preferencesManager.get(),
            activityComponent.appComponent.authenticationManager.get(),
            activityComponent.appComponent.authFlowBuilder.get(),
            activityComponent.tpsVmsRepository,
            AppComponent.provideAnalyticsManager(activityComponent.appComponent)

        )
        dialogsManager = activityComponent.dialogManager
        authenticationManager = activityComponent.appComponent.authenticationManager.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(activityComponent.appComponent)

        super.onCreate(savedInstanceState)

        // forceUserLogout takes priority over openLoginWebPage; the savedInstanceState check stops
        // a recreated activity from repeating the logout or login.
        when {
            forceUserLogout -> if (savedInstanceState == null) presenter.logout()
            openLoginWebPage -> if (savedInstanceState == null) presenter.login()
            else -> {
                // If either nullable flag is null, return finish() ends the activity and no dialog
                // is shown.
                val authenticationDialog =
                    AuthenticationDialogFragment.create(
                        preferencesEnabledByComingArea ?: return finish(),
                        showContinueAsGuest ?: return finish(),

                        {
                            setResult(30)
                            finish()
                        },

                        {
                            setResult(20)
                            finish()
                        },

                        {
                            finish()
                        }
                    )

                // A dialog restored after recreation is removed first, so only the new instance
                // with fresh callbacks is shown.
                supportFragmentManager.findFragmentByTag("AuthenticationDialog")?.let {
                    supportFragmentManager.beginTransaction().remove(it).commitNow()
                }
                authenticationDialog.showNow(supportFragmentManager, "AuthenticationDialog")
            }
        }
    }

    override val firebaseScreenName: Int
        get() = R.string.sn_authorization_screen

    override fun showErrorMessage(errorMessage: Int?) {
        // A null message id falls back to the generic error text; any dismissal, by OK or by
        // cancelling, finishes through notifyAuthenticationCompleted.
        AlertDialog.Builder(this)
            .setMessage(getString(errorMessage ?: R.string.generic_error_description))
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { notifyAuthenticationCompleted() }
            .create()
            .apply {
                setDialogOnShowListener()
                show()
            }
    }
}
