/*
 * Gives feature screens a single lifecycle. It injects on attach, inflates layoutId as a data
 * binding tied to the view's lifecycle, then runs setupBinding, setupViews and, once per instance,
 * onFirstViewCreated. On resume it tracks a screen name. A lazily built full-screen progress
 * dialog lives only as long as the view, and failures go through displayError, which picks a
 * dialog from the error's type and code.
 */
package app.ui.base

import analytics.events.AnalyticsManager
import analytics.events.EcommerceAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.dialog.FragmentUtils
import app.dialog.showGenericErrorDialog
import app.error.session.SessionExpiredError
import app.ui.common.FullScreenProgressDialog
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.data.models.CalneDexError
import com.dranotix.core.data.models.ErrorModel
import com.dranotix.core.data.models.PmsErrors
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import error.types.PmsErrorType
import error.types.SmbuErrorType
import error.types.StatusErrorCode

/**
 * Data-bound fragment of the feature screens. Subclasses set viewModel and the managers in
 * injectDependencies (run on attach), then wire the views in setupViews (run on every view
 * creation); onFirstViewCreated runs only for the first view of the instance.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    /**
     * Set in onCreateView and never cleared, so it still holds the last binding after
     * onDestroyView; reading it before the first onCreateView throws.
     */
    lateinit var viewBinding: B
    /**
     * Nothing here assigns it; the subclass must set it in injectDependencies before the view is
     * created.
     */
    lateinit var viewModel: VM
    /**
     * onResume checks that this is initialized, so leaving it unset only skips screen tracking.
     */
    lateinit var analyticsManager: AnalyticsManager
    lateinit var ecommerceAnalyticsManager: EcommerceAnalytics
    lateinit var appPreferencesManager: AppPreferencesManager

    val binding: B
        get() = viewBinding

    /** The binding while one has been inflated, else null. */
    val _viewBinding: B?
        get() = if (::viewBinding.isInitialized) viewBinding else null

    /**
     * Screen name sent to analytics when the fragment resumes; null sends nothing.
     */
    open fun getScreenName(): String? = null

    /**
     * Used as the screen name when getScreenName() is null.
     */
    open val pageTag: String? = null

    /**
     * Built on the first showProgress and dropped in onDestroyView, so each new view gets a new
     * dialog.
     */
    var progressDialog: FullScreenProgressDialog? = null

    /**
     * Lives on the instance, not the view, so it stays true when the view is destroyed and created
     * again.
     */
    private var viewCreatedBefore = false

    abstract fun injectDependencies()

    abstract fun setupViews()

    open fun onFirstViewCreated() {}

    /**
     * Runs after the binding is inflated, before setupViews.
     */
    open fun setupBinding() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so setupBinding and setupViews can already use viewModel and
        // the managers.
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Binding observers follow the view's lifecycle and stop when the view is destroyed, even
        // while the fragment lives on.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        setupBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupViews must run for each new view because the old views are gone; this flag limits
        // onFirstViewCreated to one call per instance.
        if (!viewCreatedBefore) {
            viewCreatedBefore = true
            onFirstViewCreated()
        }
    }

    override fun onResume() {
        super.onResume()
        // getScreenName wins over pageTag: null and "home" tracks "home", and both null tracks
        // nothing.
        val name = getScreenName() ?: pageTag
        if (name != null && ::analyticsManager.isInitialized) {
            analyticsManager.trackScreen(name, requireActivity())
        }
    }

    open fun showProgress() {
        val dialog = progressDialog ?: FullScreenProgressDialog(requireContext()).also { progressDialog = it }
        // Keeps a repeated showProgress from calling show on a dialog already on screen.
        if (!dialog.isShowing) dialog.show()
    }

    open fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        hideProgress()
        // Released with the view, so a later showProgress builds a fresh dialog.
        progressDialog = null
        super.onDestroyView()
    }

    open fun onNetworkError(throwable: Throwable) {
        hideProgress()
        displayError(throwable)
    }

    /**
     * Shows the dialog for an app, PMS or CalneDex error, or a log-in error's own message; any other
     * throwable shows the general error. A null throwable shows nothing.
     */
    open fun displayError(t: Throwable?) {
        // With no activity attached no dialog can be shown, so the error is dropped.
        val activity = activity ?: return
        when (t) {
            null -> return
            is ErrorModel -> when (t.statusErrorCode) {
                // Each error family maps its no-internet, server and unauthorized codes to the
                // same three dialogs. Only the server dialog receives the error itself, and any
                // other code shows the general dialog.
                StatusErrorCode.NO_INTERNET_ERROR -> FragmentUtils.showNoInternetDialog(activity)
                StatusErrorCode.SERVER_ERROR -> FragmentUtils.showAppServerErrorDialog(activity, t)
                StatusErrorCode.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(activity)
                else -> FragmentUtils.showGeneralErrorDialog(activity)
            }
            is PmsErrors -> when (t.pmsErrorType) {
                PmsErrorType.NO_INTERNET -> FragmentUtils.showNoInternetDialog(activity)
                PmsErrorType.SERVER_ERROR -> FragmentUtils.showPmsServerErrorDialog(activity, t)
                PmsErrorType.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(activity)
                else -> FragmentUtils.showGeneralErrorDialog(activity)
            }
            is CalneDexError -> when (t.errorType) {
                SmbuErrorType.NO_INTERNET_ERROR -> FragmentUtils.showNoInternetDialog(activity)
                SmbuErrorType.SERVER_ERROR -> FragmentUtils.showSmbuServerErrorDialog(activity, t)
                SmbuErrorType.USER_UNAUTHORIZED -> FragmentUtils.showSessionExpiredDialog(activity)
                else -> FragmentUtils.showGeneralErrorDialog(activity)
            }
            is SessionExpiredError -> FragmentUtils.showSessionExpiredDialog(activity)
            is AuthenticationManager.AuthenticationError ->
                t.errorMessage?.let { activity.showGenericErrorDialog(it) } ?: FragmentUtils.showGeneralErrorDialog(activity)
            else -> FragmentUtils.showGeneralErrorDialog(activity)
        }
    }
}
