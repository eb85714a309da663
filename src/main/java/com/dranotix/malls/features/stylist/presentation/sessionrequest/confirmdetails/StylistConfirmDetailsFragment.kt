/*
 * Shows the form where a user confirms their details before booking a stylist session. `onCreate`
 * takes the `SessionDetails` from the navigation arguments, and `setupViews` binds them.
 * `injectDependencies` builds the repository and use case by hand and hands them to the view model
 * factory. `onViewCreated` ties the view model to the fragment lifecycle, attaches observers and
 * click listeners, sets the starting country, and gives each input layout a validator. It then
 * merges the change streams of the fields and the checkbox into a single flag that decides whether
 * the confirm button is enabled.
 */
package com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.base.BaseFragment
import ui.indexclick.CountryCode
import com.dranotix.core.di.DependencyProvider
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getAppComponent
import app.stylist.sessionrequest.confirmdetails.*
import com.dranotix.malls.commons.extensions.highlightTextsWithDefaults
import app.ui.util.setEditTextReadOnly
import com.dranotix.malls.common.model.user.Gender
import app.ui.validation.EmailRule
import app.ui.validation.PasswordValidator as InputValidator
import app.ui.validation.PasswordValidator.ValidationResult
import app.ui.validation.MinLengthRule
import com.dranotix.malls.features.stylist.data.local.SessionDetails
import app.stylist.databinding.ProfileFormBinding
import stylist.di.StylistModule
import stylist.di.confirm.ConfirmDetailsViewModelFactory
import app.validation.InputValidator.NoWhitespaceFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class StylistConfirmDetailsFragment :
    BaseFragment<ProfileFormBinding, StylistConfirmDetailsViewModel>(R.layout.fragment_stylist_confirm_details) {

    companion object {
        const val initialIndex = 0

        /**
         * `requireActivity` throws `IllegalStateException` when the fragment is not attached. The
         * target activity is named only by a class-name string, so a wrong name fails at
         * `startActivity` and not at compile time.
         */
        @JvmStatic
        fun openWebView(fragment: StylistConfirmDetailsFragment, url: String, title: String) {
            val context: Context = fragment.requireActivity()
            Intent().setClassName(
                context, "com.landerel.maf.screens.webview.WebViewActivity"
            )
                .apply {
                    putExtra("EXTRA_WEBVIEW_URL", url)
                    putExtra("EXTRA_WEBVIEW_TITLE", title)
                }
                .also {
                    context.startActivity(it)
                }
        }
    }

    /**
     * Assigned in `onCreate` from the navigation arguments. Reading it before then throws
     * `UninitializedPropertyAccessException`, so `setupViews` must run after `onCreate`.
     */
    lateinit var sessionDetails: SessionDetails
    @JvmField var selectedGender: Gender? = null
    @JvmField var countries: ArrayList<CountryCode>? = null
    @JvmField var selectedCountry: CountryCode? = null
    private val screenName: String = "stylists_request_details_form"

    override fun getScreenName() = screenName

    /**
     * The lazy delegate reads the fragment's arguments bundle the first time it is accessed. It
     * throws if the arguments are missing.
     */
    private val navArgs by navArgs<StylistConfirmDetailsFragmentArgs>()
    /**
     * These validators start with no rules. `onViewCreated` adds one rule to each before attaching
     * it to a layout.
     */
    val firstNameValidator = InputValidator()
    val lastNameValidator = InputValidator()
    val countryValidator = InputValidator()
    val mobileValidator = InputValidator()
    val emailValidator = InputValidator()
    val genderValidator = InputValidator()

    override fun setupViews() {
        viewBinding.setSessionDetails(sessionDetails)
    }

    /**
     * Builds the chain service plus DAO plus mall id, then repository, then use case, then the
     * view model factory. The country list and both URLs come from the application.
     */
    override fun injectDependencies() {
        val appComponent = getAppComponent()
        val stylistModule = StylistModule()
        val stylistApi = stylistModule.provideStylistService(appComponent.getRetrofit())
        val packageDao = stylistModule.provideStylistDao(
            stylistModule.provideStylistDatabase(appComponent.getApplication())
        )
        val stylistRepo = stylistModule.provideStylistRepository(
            stylistApi, packageDao, stylistModule.provideMallId(appComponent.getApplication())
        )
        val packageUseCase = stylistModule.providePackageUseCase(stylistRepo)

        // Each cast throws `ClassCastException` if the application does not implement
        // `DependencyProvider`.
        val countries = (requireActivity().application as DependencyProvider).countries()
        val termsAndConditionsUrl =
            (requireActivity().application as DependencyProvider).termsAndConditionsUrl()
        val privacyPolicyUrl =
            (requireActivity().application as DependencyProvider).privacyPolicyUrl()
        viewModel = createViewModel(
            factory = ConfirmDetailsViewModelFactory(
                packageUseCase,
                countries,
                termsAndConditionsUrl,
                privacyPolicyUrl,
                appComponent.getAuthenticationManager(),
                appComponent.getAnalyticsManager()
            )
        )
        // These three managers are assigned here but not declared in this class, so they are
        // fields of `BaseFragment`.
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionDetails = navArgs.sessionDetails
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is added to the fragment lifecycle, which is already created at this point.
        // The registry therefore dispatches `ON_CREATE` at once, and the view model's `onCreate`
        // runs. If the view is recreated, adding the same observer again is ignored, so the
        // subscription is not repeated.
        lifecycle.addObserver(viewModel)

        // All these observers are bound to `viewLifecycleOwner`. They are removed when the view is
        // destroyed and attached again if the view is recreated.
        viewModel.selectedCountry.observe(viewLifecycleOwner, SelectedPackageObserver(this))
        viewModel.countriesLiveData.observe(
            viewLifecycleOwner,
            StylistListObserver(this)
        )
        viewModel.formState.observe(viewLifecycleOwner, ProgressStateObserver(this))
        viewModel.scheduleResponse.observe(
            viewLifecycleOwner,
            ScheduleSuccessObserver(this)
        )
        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.validation.observe(viewLifecycleOwner, GenderObserver(this))
        viewModel.termsText.observe(viewLifecycleOwner, PriceObserver(this))
        // These two inputs cannot be typed into. Their click listeners below open the pickers
        // instead.
        viewBinding.lastNameInput.setEditTextReadOnly()
        viewBinding.addressInput.filters = arrayOf(NoWhitespaceFilter())
        viewBinding.phoneInput.setEditTextReadOnly()
        viewBinding.backButton.setOnClickListener(BackPressClickListener(this))
        viewBinding.avatarImage.setOnClickListener(ContactInfoClickListener(this))
        viewBinding.lastNameInput.setOnClickListener(GenderPickerClickListener(this))

        viewBinding.phoneInput.setOnClickListener(CountryPickerClickListener(this))


        viewBinding.submitButton.setOnClickListener(BookSessionClickListener(this))
        // Both strings are highlighted inside `footerText`. A click on either one goes to
        // `TermsLinkHandler`.
        val texts = arrayListOf(getString(R.string.terms_conditions), getString(R.string.privacy_policy))
        viewBinding.footerText.highlightTextsWithDefaults(
            texts,
            onTextClick = TermsLinkHandler(this)
        )

        // `first` throws `NoSuchElementException` if no country has dial code "971". If several
        // match, the earliest in the list wins.
        val country = viewModel.findCountryByCode("971")

        // Set with `value`, because this runs on the main thread. The observers attached above
        // receive the values right away.
        viewModel.mutableSelectedCountry.value = country
        viewModel.mutableCountries.value = viewModel.countries
        viewModel.countryCode.observe(viewLifecycleOwner, UserProfileObserver(this))

        // A minimum length of 1 means the field only has to be non-empty.
        firstNameValidator.addRule(
            MinLengthRule(1, getString(R.string.validation_error_first_name))
        )
        lastNameValidator.addRule(
            MinLengthRule(1, getString(R.string.validation_error_last_name))
        )
        countryValidator.addRule(
            MinLengthRule(1, getString(R.string.validation_error_country))
        )
        mobileValidator.addRule(
            MinLengthRule(1, getString(R.string.validation_error_mobile))
        )
        emailValidator.addRule(EmailRule(getString(R.string.validation_error_email)))
        genderValidator.addRule(
            MinLengthRule(1, getString(R.string.validation_error_gender))
        )
        // Each layout reports the message that `errorMessageMapper` returns. It reports null when
        // validation passes.
        viewBinding.passwordLayout.setValidator(firstNameValidator, errorMessageMapper)
        viewBinding.dateOfBirthLayout.setValidator(lastNameValidator, errorMessageMapper)
        viewBinding.emailLayout.setValidator(countryValidator, errorMessageMapper)
        viewBinding.cityLayout.setValidator(mobileValidator, errorMessageMapper)
        viewBinding.firstNameLayout.setValidator(emailValidator, errorMessageMapper)
        viewBinding.confirmPasswordLayout.setValidator(genderValidator, errorMessageMapper)


        // Re-evaluates the confirm button whenever a form field or the terms checkbox changes
        val formChanges = listOfNotNull(
            viewBinding.firstNameInput.textChanges(),
            viewBinding.emailInput.textChanges(),
            viewBinding.passwordInput?.textChanges(),
            viewBinding.addressInput.textChanges(),
            viewBinding.lastNameInput.textChanges(),
            viewBinding.checkBox.checkedChanges()
        )
        // `combineLatest` emits only once every source has emitted. The RxBinding sources emit
        // their current value on subscribe, so the button state is worked out immediately. After
        // that it is recomputed on every keystroke or checkbox toggle.
        Observable.combineLatest(formChanges, ResponseMapper(VoidArrayHandler))
            .observeOn(AndroidSchedulers.mainThread())
            .map(BooleanMapper(ConfirmEnabledChecker(this)))
            .subscribe(ConfirmConsumer(BookButtonBinder(this))).addTo(compositeDisposable)
    }

    override fun onDestroyView() {
        // `clear` disposes the subscriptions but keeps the container usable for a recreated view.
        // `dispose` would make every later `addTo` dispose its subscription immediately.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * This is initialised when the fragment is constructed, so it exists before `onViewCreated`
     * uses it, even though it is declared further down.
     */
    private val compositeDisposable = CompositeDisposable()
    val nonErrorFilter: (ValidationResult) -> Boolean = {
        it !is ValidationResult.Failure
    }
    /**
     * Shows only the first error of a failure. `first` throws `NoSuchElementException` if a
     * `Failure` carries an empty error list.
     */
    private val errorMessageMapper: (ValidationResult) -> String? = {
        if (it is ValidationResult.Failure) it.error.first().errorMessage else null
    }
}
