/*
 * Runs the forgot-password screen, where the user enters an email and asks for a password reset.
 * injectDependencies builds the auth component and keeps its view model factory. setupBinding then
 * uses that factory to fetch the retained view model. When the view is created, email validation
 * is attached, text changes drive the reset button state, and click, progress, success and error
 * streams are wired up. Rx subscriptions are tied to the view through a shared disposable.
 */
package com.dranotix.malls.commons.authenticationdialog.presention.forgetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util2.AppUtils
import app.dialog.getCoreComponent
import app.ui.base.BaseFragment
import app.auth.databinding.ResetPasswordBinding
import app.auth.di2.ApplicationModule
import app.auth.di2.AuthComponent
import app.auth.di2.ViewModelFactory
import app.auth.presentation.forgetpassword.ForgetPasswordViewModel
import app.auth.presentation.forgetpassword.ArrayIgnoringHandler
import app.auth.presentation.forgetpassword.ResetButtonStateConsumer
import app.auth.presentation.forgetpassword.ForgetPasswordMapper
import app.auth.presentation.forgetpassword.ForgetPasswordObserver
import app.auth.presentation.forgetpassword.ForgetPasswordPredicate
import app.auth.presentation.forgetpassword.ProgressLoadingObserver
import app.auth.presentation.forgetpassword.ResetButtonStateObserver
import app.auth.presentation.forgetpassword.ResetPasswordClickHandler
import app.auth.presentation.forgetpassword.ResetPasswordErrorObserver
import app.auth.presentation.forgetpassword.ResetPasswordSuccessObserver
import app.malls.features.commons.auth.throttleClicks
import app.validation2.EmailRule
import app.validation2.ValidationResult
import app.validation2.Validator
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ForgetPasswordAuthFragment :
    BaseFragment<ResetPasswordBinding, ForgetPasswordViewModel>(R.layout.forget_password_auth_fragment) {


    lateinit var factory: ViewModelFactory

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val compositeDisposable = CompositeDisposable()

    override fun setupViews() {
    }

    /**
     * The view model assigned here is replaced in setupBinding; this method must run first, or
     * reading the lateinit factory there throws.
     */
    override fun injectDependencies() {

        val component =
            AuthComponent.builder().
            commonDeps(getCoreComponent()).
            activityDeps(
                ApplicationModule(requireActivity().application)
            ).build()


        viewModel = component.forgetPasswordViewModel()
        analyticsManager = component.analyticsManager()
        ecommerceAnalyticsManager = component.ecommerceAnalytics()
        appPreferencesManager = component.appPreferencesManager()


        factory = component.viewModelFactory()
    }


    override fun setupBinding() {
        // Going through ViewModelProvider keeps the same instance across configuration changes,
        // unlike the one taken straight from the component.
        val _viewModel =
            ViewModelProvider(this, factory).get(ForgetPasswordViewModel::class.java)

        viewModel = _viewModel

    }


    override fun onDestroyView() {
        // Subscriptions made in onViewCreated are bound to the view and are made again with the next view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing means anything added later is disposed at once, so the fragment cannot
        // subscribe again after this.
        compositeDisposable.dispose()
    }

    val validator = Validator()

    /**
     * Holds true for every result except a Failure.
     */
    val notErrorFilter =
        { r: ValidationResult -> r !is ValidationResult.Failure }
    private val errorTextMapper =
        { r: ValidationResult ->
            when (r) {
                is ValidationResult.Failure -> r.error.first().errorMessage
                is ValidationResult.Success -> null
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        validator.addRule(
            EmailRule(
                getString(R.string.validation_error_email)
            )
        )

        // The mapper turns a Success into null, which the layout receives as having no error text.
        viewBinding.inputLayoutEmail.setValidator(validator, errorTextMapper)



        // With a single source, combineLatest emits on every edit of the email field, including
        // the field's initial text, which textChanges emits on subscribe.
        Observable.combineLatest(
            listOf(viewBinding.editTextEmail.textChanges()),
            ForgetPasswordMapper(::ArrayIgnoringHandler)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map(ForgetPasswordPredicate(ResetPasswordClickHandler(this)))
            .subscribe(ResetButtonStateConsumer(ResetButtonStateObserver(this)))
            .addTo(compositeDisposable)

        AppUtils.observeLiveData(this, viewModel.progress,
            ProgressLoadingObserver(
                this
            )
        )


        AppUtils.observeLiveData(
            this, viewModel.resetSuccess,
            ResetPasswordSuccessObserver(this)

        )

        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner, ForgetPasswordObserver(ResetPasswordErrorObserver(this)))


        viewBinding.buttonResetPassword.clicks().throttleClicks()
            .subscribe { viewModel.resetPassword(viewBinding.editTextEmail.text.toString()) }
            .addTo(compositeDisposable)

    }


}
