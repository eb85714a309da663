/*
 * Base class for activities paired with a presenter. Unless a subclass overrides createPresenter,
 * it must assign injectedPresenter before super.onCreate, which creates the presenter, attaches
 * this activity as its view and reports the screen name. onDestroy detaches and destroys the
 * presenter and disposes compositeDisposable. The class also restarts the process when restored
 * from saved state while AppFlags.enabled is false. It sends back presses to visible fragments
 * first and offers loading-dialog and error-dialog helpers.
 */
package com.landerel.maf.screens.common.views

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.annotation.UiThread
import com.belongi.citycenter.R
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import com.dranotix.authentication.AuthenticationManager
import com.landerel.maf.common.CustomApplication
import app.di.component.AppComponent
import app.core.di.component.ApplicationComponent
import app.di.modules.ActivityCallback
import app.di.modules.ActivityPresenter
import app.core2.ErrorHandler
import app.midaren.navigation.DialogsManager
import app.midaren.rx.BackStackAware
import app.ui.bottomsheet.AppFlags
import app.ui.bottomsheet.BaseScreenContract
import analytics.events.AnalyticsManager
import app.mall.config.MallConfig
import app.ui.util.hideSoftKeyboard
import app.ui.util.isCcRegion
import app.ui.util.setDialogOnShowListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Base MVP Activity.
 */

abstract class BaseMvpActivity<VIEW : BaseScreenContract, PRESENTER : BackStackAware<VIEW>> : AppCompatActivity(), BaseScreenContract {

    /**
     * Set in onCreate from createPresenter; stays uninitialized when onCreate returns early, which
     * onDestroy checks for.
     */
    lateinit var presenter: PRESENTER

    private val applicationComponent: ApplicationComponent
        get() = (this.application as CustomApplication).applicationComponent

    /**
     * Must be assigned before super.onCreate when createPresenter is not overridden, or reading
     * this lateinit throws.
     */
    internal lateinit var injectedPresenter: PRESENTER

    open fun createPresenter(): PRESENTER {
        return injectedPresenter
    }

    open fun authenticationDisabled() {
    }

    open fun configureForLoggedInSession() {
    }

    open fun configureForLoggedOutSession() {
    }

    open fun getErrorHandler(): ErrorHandler = ErrorHandler(this)

    /**
     * Returns null when there is no intent, no extras or no value for the key.
     */
    fun <T> getParamsSafe(key: String): T? = intent?.extras?.get(key) as? T

    /**
     * Creates the presentation component of this activity; it may be requested only once.
     */
    @get:UiThread
    val presentationComponent: ActivityCallback
        get() {
            // Guarded by isInjectorUsed, so a second read on the same activity instance throws;
            // keep the returned component.
            if (isInjectorUsed) {
                throw RuntimeException("there is no need to use injector more than once")
            }

            isInjectorUsed = true

            // Builds an activity-scoped component around this activity; the application's
            // component must be an AppComponent for the cast to succeed.
            return (applicationComponent as AppComponent)
                    .activityComponent(ActivityPresenter(this))
        }

    @Inject
    internal lateinit var dialogsManager: DialogsManager

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var authenticationManager: AuthenticationManager

    @Inject
    internal lateinit var remoteConfigManager: MallConfig

    open fun hideProgress() {
        // Uses the injected dialogsManager, so injection must have happened before progress is
        // shown or hidden.
        dialogsManager.dismissLoadingDialog()
    }

    open fun showError() {

    }

    open fun showProgress() {
        dialogsManager.showLoadingDialog()
    }


    private var isInjectorUsed = false

    /**
     * Disposed in onDestroy; a disposed CompositeDisposable disposes anything added to it
     * afterwards at once.
     */
    internal var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        val myPid = Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Checks whether this runs in a process whose name ends with ":phoenix", where
        // ProcessPhoenix starts its restart activity; all further setup, presenter included, is
        // then skipped.
        val isPhoenixProcess = activityManager.runningAppProcesses?.any { it.pid == myPid && it.processName.endsWith(":phoenix") }
                ?: false
        if (isPhoenixProcess) return
        if (CustomApplication.isCcRegion()) {
            window.decorView.systemUiVisibility =
                    (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        Timber.d("ON CREATE CALLED")
        // Every saved state carries this flag (see onSaveInstanceState), so the real test is
        // whether AppFlags.enabled is still false. Each onCreate that gets past here sets it to
        // true. Example: a recreation in the same process after an earlier onCreate set it
        // proceeds normally, while a restore before any such onCreate restarts the app.
        if (savedInstanceState != null && savedInstanceState.getBoolean(EXTRA_KEY_SHOULD_RESTART_APPLICATION, false) && !AppFlags.enabled) {
            restartApplication()
            return
        }

        AppFlags.enabled = true

        super.onCreate(savedInstanceState)
        // The presenter is created only after super.onCreate; the cast to VIEW assumes the
        // subclass implements that view interface.
        presenter = createPresenter()
        presenter.attachView(this as VIEW)

        // A null screen name skips the analytics event; otherwise the string resource is resolved
        // and tracked.
        firebaseScreenName?.run {
            sendScreenEvent(getString(this))
        }


    }

    abstract val firebaseScreenName: Int?

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because the early returns in onCreate leave presenter unset.
        if (::presenter.isInitialized) { presenter.detachView(); presenter.destroy() }
        compositeDisposable.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written every time, so any later restore from this bundle is checked by the restart test
        // in onCreate.
        outState.putBoolean(EXTRA_KEY_SHOULD_RESTART_APPLICATION, true)
    }

    override fun onBackPressed() {
        // Falls back to a new View when nothing has focus, so the helper always gets a non-null
        // view.
        hideSoftKeyboard(currentFocus ?: View(this))
        var handled = false
        // Only the first visible BaseMvpFragment that returns true consumes the press; later
        // fragments are then not asked, and if none handles it the default back behaviour runs.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseMvpFragment<*, *>
                    && !fragment.isHidden && !handled) {
                handled = fragment.onBackPressed()
            }
        }
        if (!handled) {
            super.onBackPressed()
        }
    }

    /**
     * Restarts the application process through ProcessPhoenix, launching the default activity again.
     */
    internal fun restartApplication() {
        val baseIntent = Intent(Intent.ACTION_MAIN, null)
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        baseIntent.addCategory(Intent.CATEGORY_DEFAULT)

        var intent: Intent? = null

        val packageName = packageName
        val pm = packageManager
        // Picks the first activity of this package that answers MAIN with the DEFAULT category;
        // the chosen intent keeps NEW_TASK and CLEAR_TASK so the relaunch starts a fresh task.
        for (info in pm.queryIntentActivities(baseIntent, 0)) {
            val activityInfo = info.activityInfo

            if (activityInfo.packageName.equals(packageName)) {
                baseIntent.setComponent(ComponentName(packageName, activityInfo.name))
                intent = baseIntent
                break
            }
        }

        if (intent != null) {
            // Found the activity
        } else {
            // With no such activity there is no restart target, so this throws before anything is
            // started.
            throw IllegalStateException(
                    "Unable to determine default activity for "
                            + packageName
                            + ". Does an activity specify the DEFAULT category in its intent filter?")
        }


        val restartIntent = Intent(this, ProcessPhoenix::class.java)

        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // ProcessPhoenix reads the intents to relaunch from this extra key.
        restartIntent.putParcelableArrayListExtra("phoenix_restart_intents", ArrayList(listOf(intent)))
        startActivity(restartIntent)

        finish()

        // Ends the current process right after the hand-off; ProcessPhoenix then starts the chosen
        // activity in a new process.
        Runtime.getRuntime().exit(0)
    }

    companion object {

        private val EXTRA_KEY_SHOULD_RESTART_APPLICATION = "SHOULD_RESTART_APPLICATION"
    }

    fun sendScreenEvent(screenName: String?) {
        screenName?.let {
            analyticsManager.trackScreen(it, this)
        }
    }

    fun showErrorMesasge(title: String?, message: String): Observable<Any> {
        val ref = this
        // The dialog is built on subscribe, which subscribeOn moves to the main thread. Tapping OK
        // emits a single 1 and completes, and observers receive both on the io scheduler.
        // Cancelling the dialog emits nothing.
        return Observable.create<Any> { e ->
            val alert = AlertDialog.Builder(ref).setTitle(title).setMessage(message).setCancelable(true)
                    .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        e.onNext(1)
                        e.onComplete()
                    }.create()
            alert.setDialogOnShowListener()
            alert.show()
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    }

}
