/*
 * Base fragment for presenter-backed screens: onCreate takes the presenter from createPresenter,
 * onViewCreated attaches the view, and onDestroyView and onDestroy detach, destroy and dispose.
 * Visibility lives in the isFragmentVisible relay, fed by view creation, onHiddenChanged and
 * onDestroyView, and its subscriber turns changes into onFragmentVisible or onFragmentHidden, the
 * former sending a screen event. Readiness turns true 200 ms after the view is created, releasing
 * callbacks queued through onReady. displayError routes four error types to dialogs.
 */
package com.landerel.maf.screens.common.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.UiThread
import androidx.appcompat.app.AppCompatActivity
import app.di.component.AssistedCreator
import app.di.modules.ActivityCallback
import app.di.modules.ActivityPresenter
import app.core2.ErrorHandler
import app.midaren.rx.BackStackAware
import app.ui.bottomsheet.BaseScreenContract
import app.dialog.FragmentUtils
import error.types.PmsErrorType
import error.types.SmbuErrorType
import error.types.StatusErrorCode
import app.error.session.SessionExpiredError
import analytics.events.AnalyticsManager
import analytics.events.EcommerceAnalytics
import app.mall.config.MallConfig
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dranotix.core.data.models.ErrorModel
import com.dranotix.core.data.models.PmsErrors
import com.dranotix.core.data.models.CalneDexError
import app.ui.util.hideKeyboard
import com.landerel.maf.common.CustomApplication
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment
import com.landerel.maf.ui.base.activities.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * This class represents a Fragment in Model View Presenter architecture.
 */

abstract class BaseMvpFragment<VIEW : BaseScreenContract, PRESENTER : BackStackAware<VIEW>> : Fragment() , BaseScreenContract {

    /**
     * Set in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var presenter: PRESENTER

    /**
     * Captured in onAttach and later used to resolve the screen name string and to build
     * errorHandler.
     */
    lateinit var fragmentContext: Context
    //first injected ref
    private var isInjectorUsed: Boolean = false

    lateinit var ecommerceAnalyticsManager: EcommerceAnalytics

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager
    @Inject
    internal lateinit var remoteConfigManager: MallConfig

    /**
     * Only read by the default createPresenter, so it must be injected before onCreate runs.
     */
    @Inject
    internal lateinit var injectedPresenter: PRESENTER

    internal var compositeDisposable = CompositeDisposable()

    /**
     * Starts false and becomes true 200 ms after onViewCreated; as a BehaviorRelay it replays the
     * latest value to each new onReady subscriber.
     */
    var isFragmentReady = BehaviorRelay.createDefault(false)

    /**
     * Each entry is keyed by the random double from onReady, so a wrapper can dispose exactly its
     * own subscription.
     */
    var readySubscriptions = hashMapOf<Double, Disposable>()
    abstract val firebaseScreenName: Int?

    private val applicationComponent: AssistedCreator
        get() {
            // Requires an attached activity; the !! throws otherwise.
            return (activity!!.application as CustomApplication).appComponent()
        }

    /**
     * Created without a value, so value is null until the first accept, and setFragmentVisible and
     * setFragmentHidden treat null as a change.
     */
    var isFragmentVisible: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Kept so onDestroyView can remove only this subscription from compositeDisposable, letting
     * the next onViewCreated add a fresh one.
     */
    private var visibilitySubscription: Disposable? = null


    open fun showError() {

    }

    /**
     * A null error or an unlisted status code falls through to the general error dialog.
     */
    private fun handleAppError(error: ErrorModel?) {
        when (error?.statusErrorCode) {
            StatusErrorCode.NO_INTERNET_ERROR -> this.showNoInternetError()
            StatusErrorCode.SERVER_ERROR -> this.showAppServerError(error)
            StatusErrorCode.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(requireContext())
            else -> this.showGeneralError()
        }
    }

    /**
     * Same routing as handleAppError, keyed on the PMS error type.
     */
    private fun handlePmsError(error: PmsErrors?) {
        when (error?.pmsErrorType) {
            PmsErrorType.NO_INTERNET -> this.showNoInternetError()
            PmsErrorType.SERVER_ERROR -> this.showPmsServerError(error)
            PmsErrorType.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(requireContext())
            else -> showGeneralError()
        }
    }

    /**
     * Same routing again, keyed on the error type of CalneDexError.
     */
    private fun handleCalneDexError(error: CalneDexError?) {
        when (error?.errorType) {
            SmbuErrorType.NO_INTERNET_ERROR -> this.showNoInternetError()
            SmbuErrorType.SERVER_ERROR -> this.showCalneDexServerError(error)
            SmbuErrorType.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(requireContext())
            else -> showGeneralError()
        }
    }

    /**
     * Commits only when the parent is a NavigationContainerFragment, completing the transaction
     * that finish added the removal to.
     */
    fun finishAndCommit() {
        this.finish()
        (parentFragment as? NavigationContainerFragment)?.commitTransaction()
    }

    open fun finish() {
        val parent = parentFragment
        if (parent is NavigationContainerFragment) {
            // The removal is only added to the container's transaction here; committing is left to
            // the caller, as finishAndCommit does.
            parent.beginTransaction().remove(this)
        } else {
            // Without a container parent, removes through the parent's child manager, or through
            // the activity's manager when there is no parent.
            parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
                    ?: activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    fun generateTag(): String {
        return this.javaClass.name
    }

    /**
     * Does nothing unless the parent is a NavigationContainerFragment; commitNow applies the hide
     * synchronously.
     */
    fun hide() {
        if (parentFragment is NavigationContainerFragment) {
            (parentFragment as NavigationContainerFragment).beginTransaction().hide(this).commitNow()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentContext = context
    }

     open fun onBackPressed(): Boolean {
        hideKeyboard()
        var backPressed = false
        // Children are asked in list order, skipping hidden ones; once one returns true the rest
        // are not asked, and the result tells the caller whether the press was handled.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseMvpFragment<*, *>) {
                if (!fragment.isHidden) {
                    if (!backPressed) {
                        backPressed = fragment.onBackPressed()
                    }
                }
            }
        }
        return backPressed
    }

    @UiThread
    fun getPresentationComponent(): ActivityCallback {
        // The flag is never reset, so a second call on the same instance always throws.
        if (isInjectorUsed) throw RuntimeException("there is no need to use injector more than once")
        isInjectorUsed = true
        return applicationComponent.activityComponent(ActivityPresenter((activity as AppCompatActivity?)!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    /**
     * The presenter must already exist here, as onCreate assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        compositeDisposable.clear()
        readySubscriptions.values.forEach { it.dispose() }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // Emits hidden before the visibility subscription is removed, so onFragmentHidden still
        // runs for the departing view.
        setFragmentHidden()
        visibilitySubscription?.let { compositeDisposable.remove(it) }
        visibilitySubscription = null
    }

    open fun onFragmentVisible() {
            // A null screen name id means no string is resolved and no event is tracked.
            this.sendScreenEvent(this.firebaseScreenName?.let { fragmentContext.getString(it) })
    }

    open fun onFragmentHidden() {

    }

    open fun authenticationDisabled() {
    }

    open fun configureForLoggedInSession() {

    }

    open fun configureForLoggedOutSession() {
    }




    /**
     * Show and hide transactions drive the same relay as view creation and destruction.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setFragmentVisible()
        } else {
            setFragmentHidden()
        }
    }

    override fun onPause() {
        super.onPause()
    }


    fun onReady(callback: () -> Unit) {
        val key = Math.random()
        // Because the relay replays its value, the callback runs at once if the fragment is
        // already ready, otherwise on the later true.
        readySubscriptions.put(key, isFragmentReady.subscribe(ReadyCallbackWrapper(callback, this, key)))
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast: a subclass that does not implement VIEW fails here.
        presenter.attachView(this as VIEW)
        // Handler() binds to the calling thread's looper, the main one in a lifecycle callback, so
        // readiness is signalled on the UI thread.
        Handler().postDelayed({
            isFragmentReady.accept(true)
        }, 200)

        if (this !is NavigationContainerFragment) {
            // An empty listener makes the root view consume taps that would otherwise reach views
            // behind it.
            view.setOnClickListener {/* consume clicks */ }
        }
        compositeDisposable.add(isFragmentVisible.subscribe { isVisible ->
            if (isVisible) {
                onFragmentVisible()
            } else {
                onFragmentHidden()
            }
        }.also { visibilitySubscription = it })
        // The subscription above already exists, so this first true reaches onFragmentVisible.
        setFragmentVisible()
    }


    fun sendScreenEvent(firebaseScreenName: String?) {
        firebaseScreenName?.run {
            activity?.let {
                analyticsManager.trackScreen(this, it)
            }
        }
    }



    fun setFragmentHidden() {
        // Emits only on a change, with null treated as unknown, so repeated calls do not fire
        // onFragmentHidden twice.
        if (isFragmentVisible.value == true || isFragmentVisible.value == null) {
            isFragmentVisible.accept(false)
        }
    }

    fun setFragmentVisible() {
        if (isFragmentVisible.value == false || isFragmentVisible.value == null) {
            isFragmentVisible.accept(true)
        }
    }



    @Suppress("UNCHECKED_CAST")
    fun <T> getParamsSafe(key: String): T? {
        // A missing key or missing arguments gives null; a mismatched T surfaces as a
        // ClassCastException where the caller uses the value.
        return arguments?.get(key) as T?
    }

    open fun showProgress() {
        // Forwards to whichever base activity hosts this fragment; any other host shows nothing.
        when (activity) {
            is BaseActivity -> (activity as? BaseActivity)?.showProgress()
            is BaseMvpActivity<*, *> -> (activity as? BaseMvpActivity<*, *>)?.showProgress()
        }
    }

    open fun hideProgress() {
        when (activity) {
            is BaseActivity -> (activity as? BaseActivity)?.hideProgress()
            is BaseMvpActivity<*, *> -> (activity as? BaseMvpActivity<*, *>)?.hideProgress()
        }
    }


    /**
     * Each read builds a new ErrorHandler from the attached context.
     */
    open val errorHandler: ErrorHandler
        get() = ErrorHandler(fragmentContext)


    /**
     * Throwables of any other type are ignored.
     */
    open fun displayError(throwable: Throwable) {
        when {
            throwable is ErrorModel -> {
                this.handleAppError(throwable)
            }
            throwable is PmsErrors -> {
                this.handlePmsError(throwable)
            }
            throwable is CalneDexError -> {
                this.handleCalneDexError(throwable)
            }
            throwable is SessionExpiredError -> {
                FragmentUtils.showSessionExpiredDialog(requireContext())
            }
        }
    }

    open fun showAppServerError(error: ErrorModel?) {
        FragmentUtils.showAppServerErrorDialog(requireActivity(), error)
    }

    open fun showNoInternetError() {
        FragmentUtils.showNoInternetDialog(requireActivity())
    }

    open fun showPmsServerError(error: PmsErrors?) {
        FragmentUtils.showPmsServerErrorDialog(requireActivity(), error)
    }

    open fun showCalneDexServerError(error: CalneDexError?) {
        FragmentUtils.showSmbuServerErrorDialog(requireActivity(), error)
    }

    open fun showGeneralError() {
        FragmentUtils.showGeneralErrorDialog(requireActivity())
    }

    /**
     * Override to supply a presenter without field injection.
     */
    open fun createPresenter(): PRESENTER {
        return injectedPresenter
    }
}
