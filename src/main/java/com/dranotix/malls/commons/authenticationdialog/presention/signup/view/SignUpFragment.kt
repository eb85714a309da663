/*
 * Runs the sign-up form screen: it builds a SignUpViewModel from an AuthComponent, attaches a
 * validator and its rules to each input layout, and keeps the register button's state in step with
 * the form. Every input field and the terms checkbox feed one combined Rx stream. On the main
 * thread that stream runs FormValidityChecker and passes its result to RegisterButtonEnabler.
 * Picker, click, progress, success and error handling are done by listener and observer objects
 * that each receive this fragment, which exposes the lists, selections and validators as public
 * fields. The ViewModel's country and nationality lists are pushed into its events only after the
 * observers are registered.
 */
package com.dranotix.malls.commons.authenticationdialog.presention.signup.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.dranotix.common.helper.ViewHelper
import app.ui.base.BaseFragment
import com.dranotix.core.di.DependencyProvider
import com.dranotix.core.extensions.coreComponent
import ui.indexclick.CountryCode
import ui.indexclick.Nationality
import com.dranotix.core.observe
import app.auth.data.signup.SignUpRepositoryImpl
import app.auth.databinding.RegisterBinding
import app.auth.di2.ApplicationModule
import app.auth.di2.AuthComponent
import app.auth.di2.ViewModelFactory
import app.auth.domain.signup.usecase.SignUpUseCase
import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.dranotix.malls.commons.extensions.highlightTextsWithDefaults
import app.cache.SignUpViewModel
import app.ui.util.setEditTextReadOnly
import app.validation2.EmailRule
import app.validation2.MinLengthRule
import app.validation2.PasswordRule
import app.validation2.PhoneRule
import app.validation2.ValidationResult
import app.validation2.Validator
import app.validation.InputValidator
import app.signup.listener.BirthDateClickListener
import app.signup.listener.CountryClickListener
import app.signup.listener.DefaultPhoneCountryObserver
import app.signup.listener.FormValidityChecker
import app.signup.listener.NationalityClickListener
import app.signup.listener.ProgressLoadingObserver
import app.signup.listener.RegisterButtonEnabler
import app.signup.listener.ResidenceCodeClickListener
import app.signup.listener.SignUpClickListener
import app.signup.listener.SignUpErrorHandler
import app.signup.listener.SignUpSuccessObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

class SignUpFragment : BaseFragment<RegisterBinding, SignUpViewModel>(R.layout.sign_up_fragment) {

    /**
     * Holds the form-validity subscription. clear() in onDestroyView empties it so the next view
     * can add again, while dispose() in onDestroy ends it for good; RxJava disposes anything added
     * to a disposed container at once.
     */
    private val compositeDisposable = CompositeDisposable()

    private val viewHelper = ViewHelper()

    /**
     * Builds an AuthComponent from the core component and the application, then creates the
     * ViewModel by hand from a repository, a use case and the lists and URLs the application
     * supplies. Each `as DependencyProvider` cast throws ClassCastException if the application
     * does not implement that interface.
     */
    override fun injectDependencies() {
        val authComponent = AuthComponent.builder()
            .commonDeps(coreComponent())
            .activityDeps(ApplicationModule(requireActivity().application))
            .build()

        viewModel = SignUpViewModel(
            signUpUseCase = SignUpUseCase(SignUpRepositoryImpl(authComponent.apiService(), authComponent.commonDeps.getAuthenticationManager())),
            countries = (authComponent.activityDeps.application as DependencyProvider).countries(),
            nationalities = (authComponent.activityDeps.application as DependencyProvider).nationalities(),
            termsAndConditionsUrl = (authComponent.activityDeps.application as DependencyProvider).termsAndConditionsUrl(),
            privacyPolicy = (authComponent.activityDeps.application as DependencyProvider).privacyPolicyUrl()
        )

        analyticsManager = authComponent.analyticsManager()
        ecommerceAnalyticsManager = authComponent.ecommerceAnalytics()
        appPreferencesManager = authComponent.appPreferencesManager()
        // factory is lateinit, so setupBinding throws UninitializedPropertyAccessException if it
        // runs before this assignment.
        factory = authComponent.viewModelFactory()
    }

    lateinit var factory: ViewModelFactory
    lateinit var component: Nationality

    override fun setupBinding() {
        // Replaces whatever viewModel holds with the instance ViewModelProvider keeps for this
        // fragment. It is created through factory on the first call and returned again on later
        // calls while the fragment's ViewModelStore lives.
        viewModel = ViewModelProvider(this, factory)[SignUpViewModel::class.java]
    }

    override fun setupViews() {

    }

    /**
     * These stay unset (or null) until the matching LiveData or picker delivers a value.
     */
    lateinit var countries: ArrayList<CountryCode>
    lateinit var nationalities: ArrayList<Nationality>
    @JvmField var countryCode: String? = null
    @JvmField var selectedNationality: CountryCode? = null
    @JvmField var selectedResidence: CountryCode? = null
    /**
     * Built once per fragment instance in onViewCreated and reused for every later view.
     */
    lateinit var validPhoneRule: PhoneRule

    /**
     * The validators outlive the view, so their rules are cleared and added again in
     * onViewCreated; each new view therefore starts from one fresh set of rules.
     */
    val firstNameValidator = Validator()
    val lastNameValidator = Validator()
    val emailValidator = Validator()
    val passwordValidator = Validator()
    val phoneValidator = Validator()
    val dateOfBirthValidator = Validator()
    val nationalityValidator = Validator()
    val residenceValidator = Validator()
    val signals = InputValidator()

    override fun onDestroyView() {
        // The form-validity subscription holds the old view; onViewCreated subscribes again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Accepts every result except ValidationResult.Failure.
     */
    val errorTypeFilter: (ValidationResult) -> Boolean =
        { result -> result !is ValidationResult.Failure }

    /**
     * For a Failure, gives the message of its first error. Any other result, or a Failure whose
     * error is null, gives null.
     */
    private val errorMessageMapper: (ValidationResult) -> String? =
        { result -> (result as? ValidationResult.Failure)?.error?.first()?.errorMessage }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString needs the fragment to be attached, so the rule is built here rather than at
        // construction, and the guard keeps it to a single instance.
        if (!::validPhoneRule.isInitialized) validPhoneRule = PhoneRule(errorMessage = getString(R.string.calnedex_invalid_phone_number))

        // These four fields get their values from the pickers that the click listeners set below
        // open.
        viewBinding.countryCodeEditText.setEditTextReadOnly()
        viewBinding.editTextNationality.setEditTextReadOnly()
        viewBinding.editTextResidence.setEditTextReadOnly()
        viewBinding.editTextDateOfBirth.setEditTextReadOnly()

        // A new view adds the rules again, so the previous view's rules are dropped first.
        listOf(firstNameValidator, lastNameValidator, emailValidator, phoneValidator, dateOfBirthValidator, nationalityValidator, residenceValidator, passwordValidator).forEach { it.rules.clear() }
        // A minimum length of 1 makes each field required: an empty field fails with that field's
        // own message.
        firstNameValidator.addRule(MinLengthRule(1, getString(R.string.validation_error_first_name)))
        viewBinding.inputLayoutName.setValidator(firstNameValidator, errorMessageMapper)
        lastNameValidator.addRule(MinLengthRule(1, getString(R.string.validation_error_last_name)))
        viewBinding.inputLayoutLastName.setValidator(lastNameValidator, errorMessageMapper)
        emailValidator.addRule(EmailRule(errorMessage = getString(R.string.validation_error_email)))
        viewBinding.inputLayoutEmail.setValidator(emailValidator, errorMessageMapper)
        phoneValidator.addRule(MinLengthRule(1, getString(R.string.validation_error_phone_country)))
        // The phone validator holds two rules, the non-empty check and the shared validPhoneRule
        // instance.
        phoneValidator.addRule(validPhoneRule)
        viewBinding.phoneNumberInputLayout.setValidator(phoneValidator, errorMessageMapper)
        dateOfBirthValidator.addRule(MinLengthRule(1, getString(R.string.validation_error_date_wrong)))
        viewBinding.inputLayoutDateOfBirth.setValidator(dateOfBirthValidator, errorMessageMapper)
        nationalityValidator.addRule(MinLengthRule(1, getString(R.string.validation_error_nationality)))
        viewBinding.inputLayoutNationality.setValidator(nationalityValidator, errorMessageMapper)
        residenceValidator.addRule(MinLengthRule(1, getString(R.string.validation_error_country)))
        viewBinding.inputLayoutResidence.setValidator(residenceValidator, errorMessageMapper)
        passwordValidator.addRule(PasswordRule(errorMessage = getString(R.string.validation_error_password)))
        viewBinding.inputLayoutPassword.setValidator(passwordValidator, errorMessageMapper)

        // rxbinding's textChanges and checkedChanges emit the current value on subscribe.
        // combineLatest waits until every source has emitted once, so it fires as soon as it is
        // subscribed and then again on each later change.
        val firstNameChanges = viewBinding.editFirstName.textChanges()
        val lastNameChanges = viewBinding.editTextLastName.textChanges()
        val emailChanges = viewBinding.editTextEmail.textChanges()
        val passwordChanges = viewBinding.editTextPassword.textChanges()

        val dateOfBirthChanges = viewBinding.editTextDateOfBirth.textChanges()
        val phoneNumberChanges = viewBinding.phoneNumberEditText.textChanges()
        val nationalityChanges = viewBinding.editTextNationality.textChanges()
        val residenceChanges = viewBinding.editTextResidence.textChanges()
        // Any change re-runs FormValidityChecker: the field validators, the password rule boxes,
        // the picked phone country and the terms box.
        val termsCheckedChanges = viewBinding.checkBoxTerms.checkedChanges()
        // Counting this stream, ten sources feed combineLatest. The combiner ignores their values
        // and returns Unit, so only the fact of a change is passed on; FormValidityChecker
        // receives the fragment, not the values.
        val countryCodeChanges = viewBinding.countryCodeEditText.textChanges()

        //Combine the field change streams to check form validity and enable/disable register button
        compositeDisposable.add(
            Observable.combineLatest(
                listOf(
                    firstNameChanges,
                    lastNameChanges,
                    emailChanges,
                    passwordChanges,
                    dateOfBirthChanges,
                    phoneNumberChanges,
                    nationalityChanges,
                    residenceChanges,
                    termsCheckedChanges,
                    countryCodeChanges
                ),
                Function<Array<Any>, Unit> { }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map(FormValidityChecker(this))
                .subscribe(RegisterButtonEnabler(this))
        )

        // Observe LiveData for default selected country when fragment is created
        observe(viewModel.selectedCountryData, DefaultPhoneCountryObserver(this))

        // Subscribe to LiveData from ViewModel
        observe(viewModel.countryListData) { newValue ->
            countries = newValue
        }

        // Each emission replaces the whole list reference rather than merging into it.
        observe(viewModel.nationalityListData) { newValue ->
            nationalities = newValue
        }

        observe(viewModel.progressData, ProgressLoadingObserver(this))

        observe(viewModel.successData, SignUpSuccessObserver(this))

        // Subscribe to errors
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error ->
            SignUpErrorHandler(this)(error)
        })

        // Populate the data
        viewModel.selectedCountryEvent.value = viewModel.countries.first { it.dialCode == "971" }
        // The lookup just above throws NoSuchElementException if no entry in viewModel.countries
        // has dialCode "971". These event values are set only after every observer of this view
        // has been registered.
        viewModel.countryListEvent.value = viewModel.countries
        viewModel.nationalityListEvent.value =  viewModel.nationalities
        // handle country list
        viewBinding.countryCodeEditText.setOnClickListener(CountryClickListener(this))

        // handle nationality list
        viewBinding.editTextNationality.setOnClickListener(NationalityClickListener(this))

        // handle resident list
        viewBinding.editTextResidence.setOnClickListener(ResidenceCodeClickListener(this))

        // handle date of birth
        viewBinding.editTextDateOfBirth.setOnClickListener(BirthDateClickListener(this))

        // Handle register button click
        viewBinding.buttonRegister.setOnClickListener(SignUpClickListener(this))
        // Makes the two string resources clickable inside textTerms. The callback gets the clicked
        // text and compares it with the same resources, so any other text does nothing.
        viewBinding.textTerms.highlightTextsWithDefaults(
            texts = arrayListOf(
                getString(R.string.terms_conditions),
                getString(R.string.privacy_policy)
            )
        ) { highlightedText ->
            // Handle the click event
            when (highlightedText) {
                // extractUrlParameter is applied to the stored URL before it is handed to the web
                // view screen, along with the matching title.
                getString(R.string.terms_conditions) ->
                    openWebView(
                        this,
                        extractUrlParameter(viewModel.termsAndConditionsUrl),
                        getString(R.string.terms_conditions)
                    )

                getString(R.string.privacy_policy) ->
                    openWebView(
                        this,
                        extractUrlParameter(viewModel.privacyPolicy),
                        getString(R.string.privacy_policy)
                    )
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0
        /**
         * Names the target activity by a fixed class-name string, so nothing at compile time
         * checks that the class exists. startActivity throws ActivityNotFoundException if that
         * activity is not declared, and requireActivity throws IllegalStateException when the
         * fragment is not attached.
         */
        fun openWebView(fragment: SignUpFragment, webViewUrl: String, webViewTitle: String) {
            val context = fragment.requireActivity() // Get the context from the fragment
            val intent = Intent().setClassName(context, "com.landerel.maf.screens.webview.WebViewActivity")
            // The URL and title travel as string extras under these two keys.
            intent.putExtra("EXTRA_WEBVIEW_URL", webViewUrl)
            intent.putExtra("EXTRA_WEBVIEW_TITLE", webViewTitle)
            context.startActivity(intent)
        }
    }
}
