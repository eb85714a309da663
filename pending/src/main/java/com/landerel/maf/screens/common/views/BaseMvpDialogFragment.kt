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
import app.shared.main.screens.base.presenter.BaseMvpPresenter
import app.ui.bottomsheet.BaseScreenContract
import com.landerel.maf.common.CustomApplication
import i.o.a.d.b

abstract class BaseMvpDialogFragment<VIEW : BaseScreenContract, PRESENTER : BaseMvpPresenter<VIEW>> : b<VIEW, PRESENTER>(), BaseScreenContract {
    internal lateinit var injectedPresenter: PRESENTER

    /**
     * Each read builds a new ErrorHandler, and throws if the fragment has no context.
     */
    open val errorHandler: ErrorHandler
        get() = ErrorHandler(context!!)

    internal lateinit var analyticsManager: AnalyticsManager
    internal var compositeDisposable = l.a.a0.b()

    /**
     * Returns the firebase screen name as int to log this screen as firebase event
     */
    abstract fun getFirebaseScreenName(): Int?

    @UiThread
    fun getPresentationComponent(): ActivityCallback {
        // One-shot per instance: a second call throws, so take the component once and keep it,
        // typically during injection.
        if (isInjectorUsed) throw RuntimeException("there is no need to use injector more than once")
        isInjectorUsed = true
        return applicationComponent.activityComponent(ActivityPresenter((activity as AppCompatActivity?)!!))
    }

    private var isInjectorUsed = false

    /**
     * Throws when the fragment is not attached to an activity.
     */
    private val applicationComponent: AppComponent
        get() = ((activity!!.application) as CustomApplication).r()

    abstract fun finish()

    /**
     * Instances of the same class share this tag.
     */
    fun generateTag(): String {
        return javaClass.name
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.e()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFirebaseScreenName()?.let {
            sendScreenEvent(context?.getString(it))
        }
    }

    /**
     * Does nothing while detached or when the name is null.
     */
    fun sendScreenEvent(firebaseScreenName: String?) {
        activity?.let { activity ->
            firebaseScreenName?.let {
                analyticsManager.trackScreen(firebaseScreenName, activity)
            }
        }
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showError() {}

    override fun configureForLoggedInSession() {}

    override fun configureForLoggedOutSession() {}

    override fun authenticationDisabled() {}

    /**
     * Makes the dialog fill the screen with a transparent background
     */
    fun setFullScreen() {
        dialog?.apply {
            // Has no effect until the dialog and its window exist.
            if (window != null) {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * injectedPresenter must be assigned before the base class asks for a presenter, or the
     * lateinit access throws.
     */
    override fun createPresenter(): PRESENTER {
        return injectedPresenter
    }
}
