/*
 * Runs a personal details form for checkout that collects first name, last name, email and phone,
 * with a country code chosen from a picker. injectDependencies builds the CountryPickerViewModel
 * from the application's country list and terms and privacy URLs, and this must happen before
 * onViewCreated reads that view model. onViewCreated then preselects a country from
 * GuestPersonalDetails and marks every country selectable. It also rebuilds the validators and
 * starts a combineLatest stream over five text fields, whose output passes through
 * FormValidityMapper into SaveButtonStateConsumer. That subscription lives in a
 * CompositeDisposable, which is cleared with the view and disposed with the fragment. The LiveData
 * observers and click handlers are helper classes that each receive this fragment.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.base.BaseFragment
import ui.indexclick.CountryCode as Country
import com.dranotix.core.di.DependencyProvider
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.createViewModel
import app.dialog.setupToolbar
import app.ui.util.setEditTextReadOnly
import app.validation2.EmailRule
import app.validation2.MaxLengthRule
import app.validation2.MinLengthRule
import app.validation2.NotEmptyRule
import app.validation2.PhoneRule
import app.validation2.Validator
import app.validation2.ValidationResult
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails
import app.ui.binding.GuestPersonalDetailsBinding
import app.booking.factory.schedule.ScheduleListFactory
import app.common3.linkifyTexts
import app.common3.setOnSearchActionListener
import app.checkout.ui.*
import com.dranotix.calnedex.sdk.data.model.cart.Cart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class GuestInformationFragment :
    BaseFragment<GuestPersonalDetailsBinding, CountryPickerViewModel>(R.layout.guest_information_fragment) {

    var countryList: ArrayList<Country>? = null
    /**
     * Created once in onViewCreated and added to phoneValidator; handlePhoneValidation later
     * changes its countryCode, so this same instance must stay in the validator.
     */
    lateinit var validPhoneRule: PhoneRule
    var selectedCountry: Country? = null
    /**
     * Set from the navigation arguments in onViewCreated and null before then.
     */
    var cart: Cart? = null
    private val screenName = "smbuPersonalInformation"
    private val disposables = CompositeDisposable()
    val args by navArgs<GuestInformationFragmentArgs>()
    var firstName = ""
    var lastName = ""
    /**
     * Returns true for any result that is not a Failure.
     */
    val notErrorFilter: (ValidationResult) -> Boolean = NotErrorPredicate
    val errorMessageExtractor: (ValidationResult) -> String? = ErrorMessageExtractor
    /**
     * These validators outlive the view, so onViewCreated clears their rules and adds them again.
     */
    val firstNameValidator = Validator()
    val lastNameValidator = Validator()
    val emailValidator = Validator()
    val phoneValidator = Validator()

    // Opens the given page in the app's web view screen
    fun openWebView(url: String, title: String) {
        val context = requireActivity()
        // The activity is addressed by its class name string, so startActivity throws
        // ActivityNotFoundException if no activity with that exact name is declared.
        val intent = Intent().setClassName(context, "com.landerel.maf.screens.webview.WebViewActivity")
        intent.putExtra("EXTRA_WEBVIEW_URL", url)
        intent.putExtra("EXTRA_WEBVIEW_TITLE", title)
        context.startActivity(intent)
    }

    override fun setupViews() {
        // getToolBar can return null, and then no toolbar or back navigation is set up.
        val toolBar = viewBinding.toolbar.getToolBar()
        if (toolBar != null) {
            setupToolbar(toolBar) {
                activity?.onBackPressed()
            }
        }
        // Binds the shared GuestPersonalDetails object, the same one onViewCreated reads the
        // stored country code from.
        viewBinding.setGuestDetails(GuestPersonalDetails)
    }

    override fun injectDependencies() {
        val component = getAppComponent()
        val application = requireActivity().application
        // The application must implement DependencyProvider, otherwise these casts throw
        // ClassCastException.
        val countries = (application as DependencyProvider).countries()
        val dependencyProvider = application as DependencyProvider
        val termsAndConditionsUrl = dependencyProvider.termsAndConditionsUrl()
        val privacyPolicyUrl = dependencyProvider.privacyPolicyUrl()
        // The factory's result is cast, so a view model of another type throws ClassCastException
        // here.
        viewModel = createViewModel(
            factory = ScheduleListFactory(countries, termsAndConditionsUrl, privacyPolicyUrl)
        ) as CountryPickerViewModel
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    /**
     * A null countryCode keeps the rule's current country, and a null emailConfirmationSent moves
     * focus to the phone field; with a non-null code this must run after onViewCreated, since
     * validPhoneRule is lateinit.
     */
    fun handlePhoneValidation(countryCode: String?, emailConfirmationSent: Boolean?) {
        if (countryCode != null) {
            validPhoneRule.countryCode = countryCode
        }
        if (emailConfirmationSent == null) {
            viewBinding.phoneNumberEditText.requestFocus()
        }
    }

    override fun onDestroyView() {
        // clear disposes the old view's subscriptions but leaves the container usable for the next
        // view; onDestroy later disposes it for good.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isInitialized check keeps the existing rule and its country code when the view is
        // recreated.
        if (!::validPhoneRule.isInitialized) validPhoneRule = PhoneRule(errorMessage = getString(R.string.calnedex_invalid_phone_number))
        cart = args.cart
        viewBinding.countryCodeEditText.setEditTextReadOnly()
        viewBinding.phoneNumberEditText.setOnSearchActionListener()

        val countryViewModel = viewModel
        val details = GuestPersonalDetails
        val countryCode = details.countryCode
        // A stored non-empty code is looked up directly, while null or empty falls back to the
        // lookup with the fixed code below.
        if (!countryCode.isNullOrEmpty()) {
            countryViewModel.selectedCountryData.value =
                countryViewModel.getCountryByCode(details.countryCode.toString())
        } else {
            val defaultCountry = countryViewModel.getCountryByCode("971")
            countryViewModel.selectedCountryData.value = defaultCountry
        }

        val listViewModel = viewModel
        // Every country is marked selectable before the list is published through countriesData.
        for (country in listViewModel.countries) {
            country.isSelectable = true
        }
        listViewModel.countriesData.value = listViewModel.countries

        // A new view adds the rules again, so the previous view's rules are dropped first.
        listOf(firstNameValidator, lastNameValidator, emailValidator, phoneValidator).forEach { it.rules.clear() }
        // Each field gets a NotEmptyRule plus its own rules, and setValidator links its input
        // layout with the validator and the extractor that shows a failure's first message.
        firstNameValidator.addRule(NotEmptyRule(getString(R.string.validation_error_first_name_required)))
        firstNameValidator.addRule(MinLengthRule(2, getString(R.string.validation_error_first_name_too_short)))
        viewBinding.inputLayoutFirstName.setValidator(firstNameValidator, errorMessageExtractor)
        lastNameValidator.addRule(NotEmptyRule(getString(R.string.validation_error_last_name_required)))
        lastNameValidator.addRule(MinLengthRule(2, getString(R.string.validation_error_last_name_too_short)))
        viewBinding.inputLayoutLastName.setValidator(lastNameValidator, errorMessageExtractor)
        emailValidator.addRule(NotEmptyRule(getString(R.string.validation_error_email_required)))
        emailValidator.addRule(EmailRule(getString(R.string.validation_error_email_not_valid)))
        emailValidator.addRule(MaxLengthRule(50, getString(R.string.validation_error_email_too_long)))
        viewBinding.inputLayoutEmail.setValidator(emailValidator, errorMessageExtractor)
        phoneValidator.addRule(NotEmptyRule(getString(R.string.validation_error_phone)))
        // The shared validPhoneRule instance is added, so later country code changes affect this
        // validator.
        phoneValidator.addRule(validPhoneRule)
        viewBinding.phoneNumberInputLayout.setValidator(phoneValidator, errorMessageExtractor)

        // Re-evaluate the form whenever any of the input fields changes
        val textChanges = listOf(
            viewBinding.editTextFirstName.textChanges(),
            viewBinding.editTextLastName.textChanges(),
            viewBinding.editTextEmail.textChanges(),
            viewBinding.phoneNumberEditText.textChanges(),
            viewBinding.countryCodeEditText.textChanges()
        )
        // combineLatest emits only once all five fields have emitted, and textChanges emits the
        // current text on subscribe, so the save button state is computed right away.
        val disposable = Observable.combineLatest(textChanges, FormFieldsCombiner)
            .observeOn(AndroidSchedulers.mainThread())
            .map(FormValidityMapper(this))
            .subscribe(SaveButtonStateConsumer(this))
        // Holding the subscription here lets onDestroyView end it, so the stream does not keep the
        // old view alive.
        disposables.add(disposable)

        observeLiveData(viewModel.countryListState, CountryListObserver(this))
        observeMutableLiveData(viewModel.errorLiveData, ErrorObserver(this))
        observeLiveData(viewModel.selectedCountryState, SelectedCountryObserver(this))
        viewBinding.saveButton.setOnClickListener(SaveClickListener(this))
        viewBinding.countryCodeEditText.setOnClickListener(CountryPickerClickListener(this))
        // The terms text and then the privacy text are passed in that order to TermsLinkHandler.
        viewBinding.textTerms.linkifyTexts(
            arrayListOf(
                getString(R.string.calnedex_terms_and_conditions),
                getString(R.string.calnedex_privacy_policy)
            ),
            TermsLinkHandler(this)
        )
    }

    override fun getScreenName(): String {
        return screenName
    }
}
