/*
 * Shows a bottom sheet with log-in and register buttons, plus an optional continue-as-guest
 * button, and acts as the view for an authentication presenter that runs the actual flow. create()
 * puts two flags into the arguments and the callbacks into fields. onAttach reads the flags back
 * so initView can lay out the buttons and send clicks to the presenter. The presenter then calls
 * back through the view methods to show progress, hide or re-show the sheet, report success, or
 * close. Errors and destruction are passed on to the hosting activity's NavigationRouter or
 * AuthenticationCallback role, whichever it implements.
 */
package com.landerel.maf.screens.authentication

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.common.util.ui.UiUtil
import app.data.preferences.actions.PreferencesRepository
import app.ui.util.setOnSafeClickListener
import app.di.component.AppComponent
import app.core2.ErrorHandler
import app.databinding.LoginOptionsBindingBase
import app.auth.screens.AuthenticationContract
import app.auth.screens.AuthenticationPresenterImpl
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.home.NavigationRouter
import app.settings.ui.AuthenticationCallback
import app.settings.ui.StartDestination
import app.ui.common.FullScreenProgressDialog
import com.belongi.citycenter.R
import com.landerel.maf.screens.preferences.PreferencesActivity

class AuthenticationDialogFragment : BaseBottomSheetFragment(), AuthenticationView {
    override val firebaseScreenName: Int?
        get() = null
    private lateinit var viewDataBinding: LoginOptionsBindingBase
    /**
     * Built lazily on first use, which here is a log-in or register click. The cast to
     * ActivityComponentImpl is needed to reach the app component's providers.
     */
    private val presenter: AuthenticationContract by lazy {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        AuthenticationPresenterImpl(
            this,
            component.appComponent.authFlowBuilder.get(),
            component.appComponent.authenticationManager.get(),
            AppComponent.getMallConfig(component.appComponent),
            PreferencesRepository(AppComponent.getMallApi(component.appComponent)),
            component.appComponent.preferencesManager.get(),
            component.tpsVmsRepository,
            AppComponent.getAnalyticsManager(component.appComponent)
        )
    }

    private var progressDialog: FullScreenProgressDialog? = null
    private var activityInterface: NavigationRouter? = null
    private var preferencesInterFace: AuthenticationCallback? = null

    /**
     * Passed to the presenter as editMode. It is read from the arguments in onAttach and stays
     * false if no arguments are present.
     */
    private var isPreferencesEnabled = false

    /**
     * Controls both the guest button's visibility and whether cancelling log-in re-shows the sheet
     * instead of closing it.
     */
    private var showGuest = false

    private var callback: (() -> Unit)? = null
    private var guestCallback: (() -> Unit)? = null
    private var finishCallBack: (() -> Unit)? = null

    companion object {
        private const val ARG_PREFERENCES_ENABLED_BY_COMING_AREA = "preferencesEnabledByArea"
        private const val ARG_SHOW_CONTINUE_AS_GUEST = "continueAsGuest"

        /**
         * Only the two flags go into the arguments bundle. The callbacks are set as plain fields,
         * so they exist only on the instance this method builds.
         */
        fun create(
            preferencesEnabledByComingArea: Boolean = false,
            continueAsGuest: Boolean = false,
            success: () -> Unit,
            guestCallback: (() -> Unit)? = null,
            finishCallback: (() -> Unit)? = null
        ): AuthenticationDialogFragment {
            val args = bundleOf(
                ARG_PREFERENCES_ENABLED_BY_COMING_AREA to preferencesEnabledByComingArea,
                ARG_SHOW_CONTINUE_AS_GUEST to continueAsGuest
            )

            val fragment = AuthenticationDialogFragment()
            fragment.arguments = args
            fragment.callback = success
            fragment.guestCallback = guestCallback
            fragment.finishCallBack = finishCallback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that it is already set while the base class's onCreate
        // runs.
        analyticsManager =
            AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_authentication,
            container,
            false
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Stays null when the fragment has no activity, which makes showProgress and hideProgress
        // do nothing.
        progressDialog =
            activity?.let {
                FullScreenProgressDialog(
                    it
                )
            }

        // showGuest is already set at this point because onAttach runs before onViewCreated.
        handleContinueAsGuest(showGuest)

        viewDataBinding.buttonLogIn.setOnSafeClickListener {
            presenter.onLoginClicked(
                editMode = isPreferencesEnabled
            )
        }
        viewDataBinding.buttonRegister.setOnSafeClickListener {
            presenter.signUp(
                editMode = isPreferencesEnabled
            )
        }
        viewDataBinding.buttonGuest.setOnSafeClickListener {
            guestCallback?.invoke()
        }
    }

    /**
     * With visible true, the buttons stack vertically, register gets a padding_normal top margin
     * and the guest button shows. With false, they sit side by side with padding_medium and the
     * guest button is hidden.
     */
    private fun handleContinueAsGuest(visible: Boolean) {
        viewDataBinding.buttonContainer.orientation =
            if (visible) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

        (viewDataBinding.buttonRegister.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            resources.getDimensionPixelOffset(if (visible) R.dimen.padding_normal else R.dimen.padding_medium)

        viewDataBinding.buttonGuest.isVisible = visible
    }

    override fun hideProgress() {
        // Posted to the UI thread so that the presenter may call this from any thread.
        UiUtil.uiThread { progressDialog?.dismiss() }
    }

    override fun showProgress() {
        UiUtil.uiThread { progressDialog?.show() }
    }

    override val errorHandler: ErrorHandler
        get() = ErrorHandler(requireContext())

    override fun notifyAuthenticationCompleted() {
        // Inside PreferencesActivity the whole activity closes. Anywhere else only this sheet is
        // dismissed.
        if (context is PreferencesActivity) {
            activity?.finish()
        } else {
            dialog?.dismiss()
        }
    }

    override fun notifyAuthenticationSuccess() {
        callback?.invoke()
    }

    override fun notifyLoginCanceled() {
        // When guest access is offered, the sheet hidden by hideBottomSheet is shown again so the
        // user can still pick guest. Otherwise the dialog closes.
        if (showGuest) showBottomSheet() else dialog?.dismiss()
    }

    override fun showError() {
    }

    override fun configureForLoggedInSession() {
    }

    override fun configureForLoggedOutSession() {
    }

    override fun authenticationDisabled() {
    }

    override fun handleUniversalAuth0ViewEvent(viewEvent: (Activity) -> Unit) {
        // The event is dropped when the fragment has no activity.
        activity?.let {
            viewEvent.invoke(it)
        }
    }

    override fun finish() {
        dialog?.dismiss()
        activity?.finish()
    }

    override fun showPreferencesScreen() {
        // When already inside PreferencesActivity, finishing it returns to the caller. Otherwise
        // the preferences screen opens at PROFILE and this sheet is closed.
        if (context is PreferencesActivity) {
            activity?.finish()
        } else {
            startActivity(
                PreferencesActivity.createIntent(
                    requireContext(),
                    StartDestination.PROFILE
                )
            )
            dialog?.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Missing keys read as false.
            isPreferencesEnabled = it.getBoolean(ARG_PREFERENCES_ENABLED_BY_COMING_AREA)
            showGuest = it.getBoolean(ARG_SHOW_CONTINUE_AS_GUEST)
        }

        // Either role may be absent, leaving its field null so that later forwarding to it is
        // skipped.
        activityInterface = activity as? NavigationRouter
        preferencesInterFace = activity as? AuthenticationCallback
    }

    override fun onBehaviourInitialized() {
        super.onBehaviourInitialized()
        // Clear the bottom sheet container background so only the layout's own background shows
        (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
    }

    private fun showBottomSheet() {
        // Only the content view is toggled, so the dialog itself stays open while hidden.
        UiUtil.uiThread { viewDataBinding.root.isVisible = true }
    }

    override fun hideBottomSheet() {
        UiUtil.uiThread { viewDataBinding.root.isVisible = false }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those from notifyAuthenticationCompleted,
        // notifyLoginCanceled and finish.
        finishCallBack?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both roles are told, since one activity may implement either or both.
        activityInterface?.authenticationDialogDestroyed()
        preferencesInterFace?.authenticationDialogDestroyed()
    }

    override fun showErrorMessage(
        @StringRes resId: Int?,
        onActionBtnCallback: () -> Unit
    ) {
        // resId may be null and is passed through unchanged to each listener.
        activityInterface?.showAuthenticationErrorMessage(resId, onActionBtnCallback)
        preferencesInterFace?.showAuthenticationErrorMessage(resId, onActionBtnCallback)
    }
}
