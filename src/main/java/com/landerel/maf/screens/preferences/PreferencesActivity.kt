/*
 * Hosts a PreferencesFragment built from the start area and edit-mode flag in the launching
 * intent, and registers itself as that fragment's communication listener. It also acts as the
 * login navigator: a request to show the login screen opens an authentication dialog, and when
 * that succeeds the presenter's save runs again. Back presses go first to the topmost
 * BaseFragment. Subscriptions to error dialogs are collected in a CompositeDisposable that is
 * cleared in onDestroy. The companion builds the launch intent and opens the active mall's legal
 * pages from their deeplinks.
 */
package com.landerel.maf.screens.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belongi.citycenter.R
import app.injection.AppState
import app.di.component.AppComponent
import app.settings.ui.AuthenticationCallback
import app.settings.ui.LoginNavigator
import app.settings.ui.PreferencesFragment
import app.settings.ui.StartDestination
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment
import com.landerel.maf.screens.webview.WebViewActivity
import com.landerel.maf.ui.base.activities.BaseActivity
import presentation.fragment.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class PreferencesActivity : BaseActivity(), LoginNavigator, AuthenticationCallback {

    private lateinit var preferencesFragment: PreferencesFragment

    internal var compositeDisposable = CompositeDisposable()

    private fun addPreferencesFragment() {

        // The area extra must be present: a null value fails the cast to the non-null
        // StartDestination.
        val area = intent?.extras?.getSerializable(KEY_AREA) as StartDestination
        // A missing extra or missing extras bundle both yield false, meaning the screen does not
        // open in edit mode.
        val editMode = intent?.extras?.getBoolean(KEY_EDIT_MODE) ?: false
        val fragment = PreferencesFragment()
        fragment.arguments = Bundle().apply {
            putSerializable(KEY_AREA, area)
            putBoolean(KEY_EDIT_MODE, editMode)
        }
        // Must be assigned before showLoginScreen runs, since its success callback reaches the
        // presenter through this field.
        preferencesFragment = fragment
        addFragment(android.R.id.content, preferencesFragment)

    }

    companion object {
        private const val KEY_AREA = "area"
        private const val KEY_EDIT_MODE = "editMode"

        const val ACTIVITY_REQUEST_CODE = 11

        /** The active mall's legal page with the given code: its deeplink carries the page's url and title. */
        fun legalDeeplink(code: String): Uri = Uri.parse(AppState.ACTIVE_MALL.legals.find { it.code == code }?.deeplink ?: "")

        /**
         * Reads the url and title query parameters, turning each missing one into an empty string.
         * For a query of url=a&title=b it opens a page at a titled b. A null uri opens nothing.
         */
        fun openWebActivity(context: Context, uri: Uri?, code: String) {
            if (uri != null) {
                val pageUrl = uri.getQueryParameter("url") ?: ""
                val pageTitle = uri.getQueryParameter("title") ?: ""

                WebViewActivity.start(context, pageUrl, pageTitle, code)
            }
        }
        fun createIntent(context: Context, area: StartDestination, editMode: Boolean = false): Intent {
            val intent = Intent(context, PreferencesActivity::class.java)
            intent.putExtra(KEY_AREA, area)
            intent.putExtra(KEY_EDIT_MODE, editMode)
            return intent
        }
    }


    // Lets the topmost fragment handle the back press first
    private fun canGoBack(): Boolean {
        // Copies the fragment list and takes its last entry. On an empty list last() throws, the
        // catch swallows it, and false lets the activity handle the back press itself.
        try {
            val fragment = supportFragmentManager.fragments
            val fragments = ArrayList<Fragment>(fragment)
            val lastFragment = fragments.last()
            if (lastFragment is BaseFragment<*>) {
                // The fragment closes itself and the press is consumed, so super.onBackPressed is
                // skipped.
                lastFragment.finish()
                return true
            }
        } catch (e: Exception) {}
        return false
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is PreferencesFragment)
            // Links the preferences fragment back to this activity, which then receives its login
            // and error requests.
            fragment.preferencesCommunicationListener = this
    }

    override fun onBackPressed() {
        if (!canGoBack()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast assumes presentationComponent is an AppComponent.ActivityComponentImpl, and it
        // throws otherwise.
        dialogsManager = (presentationComponent as AppComponent.ActivityComponentImpl).dialogManager
        super.onCreate(savedInstanceState)
        addPreferencesFragment()
    }

    override fun onDestroy() {
        // Disposes the pending error-dialog subscriptions so their onSuccess callbacks do not run
        // after the activity is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private var authenticationDialog: AuthenticationDialogFragment? = null

    private fun showAuthenticationDialog(success: () -> Unit) {
        // Posts to the UI thread so callers on other threads can trigger it. showNow commits the
        // dialog synchronously.
        runOnUiThread {
            authenticationDialog = AuthenticationDialogFragment.create(
                    success = { success() }
            )
            authenticationDialog?.showNow(supportFragmentManager, "AuthenticationDialog")
        }
    }

    override fun showAuthenticationErrorMessage(errorMessage: Int?, onSuccess: () -> Unit) {
        // A null message id falls back to the generic error description. onSuccess runs each time
        // the dialog stream emits.
        super.showErrorMesasge(null, getString(errorMessage ?: R.string.generic_error_description))
                .subscribe { onSuccess?.invoke() }.addTo(compositeDisposable)
    }

    override fun showLoginScreen() {
        // When authentication succeeds, the presenter retries the save that required login.
        showAuthenticationDialog { preferencesFragment.presenter.onSaveClicked() }

    }

    override fun authenticationDialogDestroyed() {
        // Called when the dialog is destroyed, so the activity drops its reference to it.
        authenticationDialog = null
    }

    fun navigateToPrivacyPolicy() {
        // The legal page is looked up by its code. If the code is unknown, the deeplink parses as
        // an empty Uri with no query parameters, and the web page opens with an empty url and
        // title.
        openWebActivity(this, legalDeeplink("privacy_policy"), getString(R.string.sn_privacy_policy))
    }

    fun navigateToTermsConditions() {
        openWebActivity(this, legalDeeplink("terms_conditions"), getString(R.string.sn_terms_conditions))
    }
}
