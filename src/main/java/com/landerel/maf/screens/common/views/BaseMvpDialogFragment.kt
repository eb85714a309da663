/*
 * Base dialog fragment that ties a Mosby presenter to the dialog lifecycle and logs a screen view
 * to analytics. The presenter comes from createPresenter in onCreate. It is attached in
 * onViewCreated, detached in onDestroyView, and destroyed in onDestroy along with the shared
 * disposables. injectedPresenter and analyticsManager are lateinit, so they must be set before
 * onCreate and onViewCreated run.
 */
package com.landerel.maf.screens.common.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import analytics.events.AnalyticsManager
import app.di.component.AppComponent
import app.di.modules.ActivityCallback
import app.di.modules.ActivityPresenter
import app.core2.ErrorHandler
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.common.CustomApplication
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseMvpDialogFragment<VIEW : BaseScreenContract, PRESENTER : MvpPresenter<VIEW>> : DialogFragment(), BaseScreenContract {
    lateinit var presenter: PRESENTER
    internal lateinit var injectedPresenter: PRESENTER

    /**
     * Throws if called while the fragment has no context.
     */
    open fun getErrorHandler(): ErrorHandler = ErrorHandler(context!!)

    internal lateinit var analyticsManager: AnalyticsManager
    internal var compositeDisposable = CompositeDisposable()

    /**
     * Returns the firebase screen name as int to log this screen as firebase event
     */
    abstract fun getFirebaseScreenName(): Int?

    @UiThread
    fun getPresentationComponent(): ActivityCallback {
        // The component can be obtained only once per fragment instance; a second call throws.
        if (isInjectorUsed) throw RuntimeException("there is no need to use injector more than once")
        isInjectorUsed = true
        // Requires the fragment to be attached to an AppCompatActivity, or the !! check fails.
        return applicationComponent.activityComponent(ActivityPresenter((activity as AppCompatActivity?)!!))
    }

    private var isInjectorUsed = false

    private val applicationComponent: AppComponent
        get() = ((activity!!.application) as CustomApplication).r()

    abstract fun finish()

    /**
     * All instances of one subclass share this tag, its fully qualified class name.
     */
    fun generateTag(): String {
        return javaClass.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every subscription collected over the fragment's life; a disposed
        // CompositeDisposable also disposes anything added later.
        compositeDisposable.dispose()
        presenter.destroy()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses must implement VIEW, since this fragment is handed to the presenter as that
        // type.
        presenter.attachView(this as VIEW)
        getFirebaseScreenName()?.let {
            // A null context yields a null name, which sendScreenEvent ignores.
            sendScreenEvent(context?.getString(it))
        }
    }

    fun sendScreenEvent(firebaseScreenName: String?) {
        activity?.let { activity ->
            firebaseScreenName?.let {
                analyticsManager.trackScreen(firebaseScreenName, activity)
            }
        }
    }

    open fun showProgress() {}

    open fun hideProgress() {}

    open fun showError() {}

    open fun configureForLoggedInSession() {}

    open fun configureForLoggedOutSession() {}

    open fun authenticationDisabled() {}

    /**
     * Makes the dialog fill the screen with a transparent background
     */
    fun setFullScreen() {
        // Does nothing before the dialog or its window exists.
        dialog?.apply {
            if (window != null) {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    open fun createPresenter(): PRESENTER {
        // Override to build the presenter directly instead of using the injected one.
        return injectedPresenter
    }
}
