/*
 * Displays the email address passed in the navigation arguments and lets the user call
 * resetPassword again for it. injectDependencies builds an AuthComponent and fills the view model,
 * analytics, preferences and factory fields. setupBinding reads the lateinit factory, so it
 * depends on injectDependencies having run first. onViewCreated shows or hides the resend row and
 * subscribes to resend clicks. It also forwards the view model's progress, success and error
 * LiveData to observer objects that are given this fragment.
 */
package com.dranotix.malls.commons.authenticationdialog.presention.verification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.util2.AppUtils
import app.ui.base.BaseFragment
import app.dialog.FragmentUtils
import app.auth.databinding.ForgotPasswordSentBinding
import app.auth.di2.ApplicationModule
import app.auth.di2.AuthComponent
import app.auth.di2.ViewModelFactory
import app.auth.presentation.forgetpassword.ForgetPasswordViewModel
import app.verification.ErrorObserver
import app.verification.LambdaObserver
import app.verification.ProgressObserver
import app.verification.ResetPasswordSuccessObserver
import app.verification.VerificationFragmentArgs
import app.malls.features.commons.auth.throttleClicks
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class VerificationFragment : BaseFragment<ForgotPasswordSentBinding,ForgetPasswordViewModel>(R.layout.fragment_verification) {

    /**
     * Read lazily from the fragment's arguments; onViewCreated uses its email and comeFrom values.
     */
    private val navArgs: VerificationFragmentArgs by navArgs()

    private val disposables = CompositeDisposable()

    lateinit var factory: ViewModelFactory

    /**
     * Starts empty and is set from navArgs.email before the resend subscription exists, so every
     * resend uses the argument's address.
     */
    private var destination = ""

    override fun injectDependencies() {

        val authComponent =
                AuthComponent.builder()
                        .commonDeps(FragmentUtils.getCoreComponent(this))
                        .activityDeps(ApplicationModule(requireActivity().application))
                        .build()

        // setupBinding later replaces this with the instance owned by ViewModelProvider.
        viewModel = authComponent.forgetPasswordViewModel()
        analyticsManager = authComponent.analyticsManager()
        ecommerceAnalyticsManager = authComponent.ecommerceAnalytics()
        appPreferencesManager = authComponent.appPreferencesManager()
        factory = authComponent.viewModelFactory()
    }

    override fun setupViews() {
    }

    override fun setupBinding() {
        // The ViewModelProvider keyed on this fragment returns the same instance while the
        // fragment's ViewModelStore lives, including across configuration changes.
        val bindingViewModel: ForgetPasswordViewModel =
            ViewModelProvider(this, factory)[ForgetPasswordViewModel::class.java]
        viewModel = bindingViewModel

    }

    override fun onDestroyView() {
        // clear() disposes the old view's click subscription but keeps the container usable for
        // the next onViewCreated, unlike dispose().
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The resend click subscription is held here, cleared with the view and disposed when the
        // fragment itself is destroyed.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        destination = navArgs.email


        // Any value other than exactly "signUpScreen" shows the resend row; for example, a caller
        // passing "login" gets it visible.
        if (navArgs.comeFrom != "signUpScreen")
        {
            viewBinding.sendAgainLayout.visibility = View.VISIBLE
        }
        else
        {
            viewBinding.sendAgainLayout.visibility = View.GONE
        }
        viewBinding.textEmail.setText(destination)

        // Each click that passes throttleClicks calls resetPassword with destination; the
        // subscription sits in disposables, so it ends with the view.
        disposables.add(viewBinding.textSendAgain
                .clicks()
                .throttleClicks()
                .subscribe {
                    viewModel.resetPassword(destination)
                })

        AppUtils.observeLiveData(this, viewModel.progress, ProgressObserver(this))
        AppUtils.observeLiveData(this, viewModel.resetSuccess, ResetPasswordSuccessObserver(this))


        // Observed with viewLifecycleOwner, so error delivery stops when the view is destroyed and
        // restarts with the next one.
        viewModel
                .error
                .observe(
                        viewLifecycleOwner,
                        LambdaObserver(ErrorObserver(this)))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
