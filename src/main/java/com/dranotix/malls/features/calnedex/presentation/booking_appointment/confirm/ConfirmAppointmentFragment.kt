/*
 * Collects first and last name, email, gender and phone number for a booking and sends an
 * appointment request to the CalneDex service. On creation, the booking model from the navigation
 * arguments is handed to the view model. Each new view connects the view model's live data to
 * binding setters and fields, attaches validators to the input layouts, and keeps the submit
 * button's enabled state in step with all seven inputs. A profile arriving from the view model
 * posts a country, phone number and gender back into the view model. View-model events drive the
 * rest: ShowLoading builds and submits the request, NavigateToSummary opens the summary, and
 * HideLoading goes back.
 */
package com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.model.IdentityInfo
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.base.BaseFragment
import ui.indexclick.CountryCode as Country
import com.dranotix.core.di.DependencyProvider
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.observe
import com.dranotix.core.observeEvent as observeEvents
import com.dranotix.core.setSafeClickListener as setOnDebouncedClickListener
import app.ui.util.setEditTextReadOnly
import app.validation2.EmailRule
import app.validation2.MaxLengthRule
import app.validation2.MinLengthRule
import app.validation2.NotEmptyRule
import app.validation2.PhoneRule
import app.validation2.ValidationResultFilters
import app.validation2.Validator
import com.dranotix.malls.common.model.user.Gender
import app.ui.binding.ConfirmAppointmentBinding
import app.booking.factory.confirm.ConfirmAppointmentFactory as ConfirmAppointmentViewModelFactory
import app.common3.linkifyTexts
import app.common3.setOnSearchActionListener
import app.common3.trimmedText
import app.states.AddressUiState as ViewState
import app.melrobex.booking.confirm.ConfirmAppointmentFragmentArgs
import app.melrobex.booking.confirm.ConfirmEvent as ConfirmAppointmentViewEvent
import app.melrobex.booking.confirm.BookingErrorHandler
import app.melrobex.booking.confirm.BookingSuccessHandler
import app.melrobex.booking.confirm.FormValidityChecker
import app.melrobex.booking.confirm.OpenCountryPicker
import app.melrobex.booking.confirm.OpenGenderPicker
import app.melrobex.booking.confirm.ToSummaryAppointmentDirections
import com.dranotix.calnedex.sdk.CalneDexSdk
import com.dranotix.calnedex.sdk.data.model.appointment.AppointmentRequest
import com.userprofile.details.mapping.toProfileDetails
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ConfirmAppointmentFragment :
    BaseFragment<ConfirmAppointmentBinding, ConfirmAppointmentViewModel>(R.layout.fragment_confirm_appointment) {

    /**
     * Read lazily from the fragment's arguments by the navArgs delegate; it supplies the guest
     * flag for the binding and the booking model for the view model.
     */
    val navArgs by navArgs<ConfirmAppointmentFragmentArgs>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The five validators live as long as the fragment, not its view, so onViewCreated empties and
     * refills their rule lists each time it runs.
     */
    val firstNameValidator = Validator()
    val lastNameValidator = Validator()
    val emailValidator = Validator()
    val phoneValidator = Validator()
    val genderValidator = Validator()

    /**
     * Filled by observerCountryList from countriesLive; stays null until the first list arrives.
     */
    var countries: ArrayList<Country>? = null
    /**
     * Set from the view model's selectedCountry; its dialCode is put in front of the phone number
     * sent with the request.
     */
    var selectedCountry: Country? = null

    lateinit var validPhoneRule: PhoneRule

    override fun setupViews() = with(viewBinding) {
        setViewModel(this@ConfirmAppointmentFragment.viewModel)
        setChecked(navArgs.isGuestUser)
    }

    override fun injectDependencies() {
        val coreComponent = coreComponent()
        val application = requireActivity().application
        // The application must implement DependencyProvider; otherwise each of these casts throws
        // ClassCastException.
        val countries = (application as DependencyProvider).countries()
        val termsAndConditionsUrl = (application as DependencyProvider).termsAndConditionsUrl()
        val privacyPolicyUrl = (application as DependencyProvider).privacyPolicyUrl()
        val authenticationManager = coreComponent.getAuthenticationManager()
        // The factory receives the countries, both legal URLs and the authentication manager; the
        // URLs are read back from the view model when a link in messageText is tapped.
        viewModel = createViewModel(
            factory = ConfirmAppointmentViewModelFactory(
                countries,
                termsAndConditionsUrl,
                privacyPolicyUrl,
                authenticationManager
            )
        )
        analyticsManager = coreComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = coreComponent.getEcommerceAnalytics()
        appPreferencesManager = coreComponent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue applies the booking model later on the main thread, not at once;
        // bookAppointmentData is read again for navigation to the summary and for building the
        // request.
        viewModel.bookAppointmentData.postValue(navArgs.bookingModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscription container together with the fragment.
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        // Clears the form-validity subscription together with its view; it is recreated in onViewCreated.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeat calls from a recreated view are ignored, because a lifecycle registry keeps each
        // observer only once.
        lifecycle.addObserver(viewModel)

        // singleEvents and errorLiveData go through observeEvents, the other six streams through
        // observe; each handler below updates the binding or a field.
        observeEvents(viewModel.singleEvents, ::onViewEvent)
        observe(viewModel.selectedCountry, ::observerDefaultPhoneCountry)
        observe(viewModel.otpStateLive, ::observerGender)
        observe(viewModel.phoneVerificationLive, ::observerProfile)
        observe(viewModel.errorMessageLive, ::observerPhoneNumber)
        observe(viewModel.countriesLive, ::observerCountryList)
        observe(viewModel.loadingState, ::onViewStateChange)
        observeEvents(viewModel.errorLiveData, ::observerError)

        // The guard keeps one PhoneRule per fragment instance, so after the view is recreated the
        // same rule, still holding its countryCode, is added to the emptied phone validator.
        if (!::validPhoneRule.isInitialized) validPhoneRule = PhoneRule(errorMessage = getString(R.string.calnedex_invalid_phone_number))

        // A new view adds the rules again, so the previous view's rules are dropped first.
        listOf(firstNameValidator, lastNameValidator, emailValidator, phoneValidator, genderValidator).forEach { it.rules.clear() }
        with(viewBinding.layoutUserInfo) {
            with(firstNameValidator) {
                addRule(NotEmptyRule(getString(R.string.validation_error_first_name_required)))
                addRule(MinLengthRule(3, getString(R.string.validation_error_first_name_too_short)))
            }

            with(lastNameValidator) {
                addRule(NotEmptyRule(getString(R.string.validation_error_last_name_required)))
                addRule(MinLengthRule(3, getString(R.string.validation_error_last_name_too_short)))
            }

            with(emailValidator) {
                addRule(NotEmptyRule(getString(R.string.validation_error_email_required)))
                addRule(EmailRule(getString(R.string.validation_error_email_not_valid)))
                addRule(MaxLengthRule(50, getString(R.string.validation_error_email_too_long)))
            }

            with(genderValidator) {
                addRule(MinLengthRule(1, getString(R.string.validation_error_gender)))
            }

            with(phoneValidator) {
                addRule(NotEmptyRule(getString(R.string.validation_error_phone)))
                addRule(MinLengthRule(1, getString(R.string.validation_error_mobile)))
                addRule(validPhoneRule)
            }

            // Layouts and validators are paired as written: emailLayout checks the first name,
            // addressLayout the last name, postcodeLayout the email, phoneLayout the gender and
            // phoneNumberInputLayout the phone.
            with(emailLayout) {
                setValidator(firstNameValidator, ValidationResultFilters.firstErrorMessage)
            }
            with(addressLayout) {
                setValidator(lastNameValidator, ValidationResultFilters.firstErrorMessage)
            }
            with(postcodeLayout) {
                setValidator(emailValidator, ValidationResultFilters.firstErrorMessage)
            }
            with(phoneLayout) {
                setValidator(genderValidator, ValidationResultFilters.firstErrorMessage)
            }
            with(phoneNumberInputLayout) {
                setValidator(phoneValidator, ValidationResultFilters.firstErrorMessage)
            }
        }

        // RxBinding emits each view's current value on subscription, so combineLatest fires at
        // once instead of waiting for the first edit; its combiner returns Unit, so an emission
        // only signals a change, and FormValidityChecker, given the fragment, produces the
        // Boolean; the subscription ends in onDestroyView.
        val inputs = arrayOf(
            viewBinding.layoutUserInfo.editTextFirstName.textChanges(),
            viewBinding.layoutUserInfo.editTextLastName.textChanges(),
            viewBinding.layoutUserInfo.editTextEmail.textChanges(),
            viewBinding.layoutUserInfo.phoneNumberEditText.textChanges(),
            viewBinding.layoutUserInfo.countryCodeEditText.textChanges(),
            viewBinding.layoutUserInfo.editTextGender.textChanges(),
            viewBinding.termsCheckBox.checkedChanges()
        ).toList()

        // Enables the confirm button only while every field and the terms checkbox are valid
        Observable.combineLatest(inputs) { }
            .observeOn(AndroidSchedulers.mainThread())
            .map(FormValidityChecker(this))
            .subscribe { isValid -> viewBinding.submitButton.isEnabled = isValid }
            .addTo(compositeDisposable)

        // Both fields are read-only, so their values come only from the pickers wired up at the
        // end of this method.
        viewBinding.layoutUserInfo.editTextGender.setEditTextReadOnly()
        viewBinding.layoutUserInfo.countryCodeEditText.setEditTextReadOnly()
        viewBinding.layoutUserInfo.phoneNumberEditText.setOnSearchActionListener()
        // The callback receives the tapped label; only an exact match with the terms label opens
        // the terms, and any other label opens the privacy policy.
        viewBinding.messageText.linkifyTexts(
            arrayListOf(getString(R.string.calnedex_terms_of_service), getString(R.string.calnedex_privacy_policy))
        ) { link ->
            if (link == getString(R.string.calnedex_terms_of_service)) {
                openWebView(viewModel.termsAndConditionsUrl, getString(R.string.calnedex_terms_of_service))
            } else {
                openWebView(viewModel.privacyPolicyUrl, getString(R.string.calnedex_privacy_policy))
            }
        }
        // Debounced click listeners open the gender and country pickers; both helpers receive the
        // fragment.
        viewBinding.layoutUserInfo.editTextGender.setOnDebouncedClickListener(OpenGenderPicker(this))
        viewBinding.layoutUserInfo.countryCodeEditText.setOnDebouncedClickListener(OpenCountryPicker(this))
    }

    private fun observerDefaultPhoneCountry(country: Country) {
        selectedCountry = country
        with(viewBinding.layoutUserInfo) {
            // The dial code goes to setNameValue and the country code to setEmailValue;
            // executePendingBindings pushes them to the views immediately instead of on the next
            // frame.
            setNameValue(country.dialCode)
            setEmailValue(country.code)
            executePendingBindings()
        }
        // The phone number is checked as a number of the selected country.
        validPhoneRule.countryCode = country.code
    }

    private fun observerGender(gender: Gender) {
        // A null string id throws NullPointerException at the !!.
        viewBinding.layoutUserInfo.setPhoneValue(getString(gender.getStringId()!!))
        viewBinding.executePendingBindings()
    }

    private fun observerProfile(profile: IdentityInfo) {
        viewBinding.layoutUserInfo.setRegion(profile)
        viewBinding.executePendingBindings()

        // selectedCountryCode is used as a user profile here: its phoneCountryCode picks the
        // country, and without one the lookup uses the fixed code "971", set synchronously with
        // value instead of postValue.
        val data = viewModel.selectedCountryCode?.let { userProfile -> userProfile.toProfileDetails().phoneCountryCode }
        if (data != null) {
            viewModel.selectedCountryData.postValue(viewModel.findCountryByCode(data))
        } else {
            viewModel.selectedCountryData.value = viewModel.findCountryByCode("971")
        }

        // The profile's phone number is posted to errorMessageData, or an empty string when there
        // is no profile or no number.
        viewModel.errorMessageData.postValue(
            viewModel.selectedCountryCode?.let { userProfile -> userProfile.toProfileDetails().phoneNumber } ?: ""
        )

        // Matching lowercases the gender with the default locale and checks femaleValues before
        // maleValues; a value found in neither list posts MALE, and a missing profile or gender
        // posts nothing.
        viewModel.selectedCountryCode?.let { userProfile ->
            userProfile.toProfileDetails().gender?.let { gender ->
                // Unknown profile genders fall back to male
                viewModel.otpStateData.postValue(
                    when {
                        gender.lowercase(Locale.getDefault()) in Gender.femaleValues -> Gender.FEMALE
                        gender.lowercase(Locale.getDefault()) in Gender.maleValues -> Gender.MALE
                        else -> Gender.MALE
                    }
                )
            }
        }
    }

    private fun observerPhoneNumber(message: String) {
        viewBinding.layoutUserInfo.setAddressValue(message)
        viewBinding.executePendingBindings()
    }

    private fun observerCountryList(countries: ArrayList<Country>) {
        this.countries = countries
    }

    /**
     * Only LoadingState shows the progress indicator; ErrorState and IdleState both hide it.
     */
    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> {
                showProgress()
            }

            ViewState.ErrorState -> {
                hideProgress()
            }

            ViewState.IdleState -> {
                hideProgress()
            }
        }
    }

    private fun observerError(error: Throwable) {
        displayError(error)
    }

    private fun onViewEvent(event: ConfirmAppointmentViewEvent) {
        when (event) {
            ConfirmAppointmentViewEvent.HideLoading -> {
                // HideLoading leaves this screen through the activity's back handling.
                activity?.onBackPressed()
            }
            is ConfirmAppointmentViewEvent.NavigateToSummary -> {
                // The summary receives whatever booking model the view model holds at that moment,
                // which may be null.
                findNavController().navigate(ToSummaryAppointmentDirections(viewModel.bookAppointmentData.value))
            }
            ConfirmAppointmentViewEvent.ShowLoading -> {
                // Inside run, this is the view model, so loadingState, bookAppointmentData and
                // disposables below belong to it; fragment members are reached through viewBinding
                // or the labelled this.
                viewModel.run {
                    val name = viewBinding.layoutUserInfo.editTextFirstName.trimmedText()
                    val lastName = viewBinding.layoutUserInfo.editTextLastName.trimmedText()
                    val email = viewBinding.layoutUserInfo.editTextEmail.trimmedText()
                    // Dial code and typed digits are joined with nothing in between, so "+1" and
                    // "5550100" give "+15550100"; with no selected country the template writes
                    // "null" in front.
                    val phoneNumber: String =
                        "${this@ConfirmAppointmentFragment.selectedCountry?.dialCode}${viewBinding.layoutUserInfo.phoneNumberEditText.trimmedText()}"
                    // Gender is sent as the trimmed, lowercased display text of the read-only
                    // field.
                    val gender = viewBinding.layoutUserInfo.editTextGender.trimmedText().lowercase()
                    // Posting LoadingState before the call makes onViewStateChange show progress.
                    loadingState.postValue(ViewState.LoadingState)

                    // Each selected option adds one entry keyed by its productOptionId as a
                    // string; a repeated id keeps the last value, a missing wrapper or array
                    // leaves the map empty, and a null optionValueId throws NullPointerException
                    // at the !!.
                    val optionsMap = HashMap<String, Long>()
                    bookAppointmentData.value?.productOptionsWrapper?.let { options ->
                        options.selectedOptionsArray?.forEach { option ->
                            val optionId = option.productOptionId.toString()
                            val optionValueId = option.optionValueId!!

                            optionsMap[optionId] = optionValueId
                        }
                    }

                    val appointmentRequest = AppointmentRequest().apply {
                        // The store and product ids are null if any link in the chain from the
                        // booking model is null.
                        storeId = bookAppointmentData.value?.productDetails?.productDataLite?.storeId?.toInt()
                        productId = bookAppointmentData.value?.productDetails?.productDataLite?.id?.toInt()
                        firstName = name
                        this.lastName = lastName
                        this.email = email
                        this.gender = gender
                        this.phone = phoneNumber
                        appointmentDate = bookAppointmentData.value?.selectedRemoteDate
                        appointmentHour = bookAppointmentData.value?.selectedRemoteTime
                        options = optionsMap
                    }

                    CalneDexSdk.checkInitialized()
                    // The call runs on the io scheduler and its result reaches the success and
                    // error handlers on the main thread, both built with the view model; the
                    // disposable goes to the view model's disposables, so clearing this fragment's
                    // compositeDisposable does not cancel it.
                    CalneDexSdk.client().appointmentRepository.remoteDataSource.service
                        .createAppointment(appointmentRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BookingSuccessHandler(this), BookingErrorHandler(this))
                        .addTo(this.disposables)
                }
            }
        }
    }

    /**
     * Starts the web-view activity by explicit class name and passes the URL and title as string
     * extras under fixed keys.
     */
    fun openWebView(url: String, title: String) {
        val context: Context = requireActivity()
        val intent = Intent().setClassName(
            context,
            "com.landerel.maf.screens.webview.WebViewActivity"
        )
        intent.putExtra("EXTRA_WEBVIEW_URL", url)
        intent.putExtra("EXTRA_WEBVIEW_TITLE", title)
        context.startActivity(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
