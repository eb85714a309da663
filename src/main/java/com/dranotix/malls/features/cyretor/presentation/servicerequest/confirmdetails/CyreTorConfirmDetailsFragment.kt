/*
 * Collects contact and booking details for a session handed in through navigation arguments,
 * checks each field with its own validator, and reports the outcome of the booking request.
 * onCreate puts the session into the view model, setupViews wires click listeners, validators and
 * an Rx stream that keeps the book button in step with the inputs, and onViewCreated observes the
 * view model's result. A success result navigates to an order confirmation screen built from the
 * response, a failure shows the error, and an idle result shows the loading overlay. onCreate
 * reads viewModel, so injectDependencies must assign it before that point.
 */
package com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.base.BaseFragment
import app.core.MallApplication
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getComponent
import com.dranotix.core.observeLiveData
import com.dranotix.malls.commons.extensions.highlightTextsWithDefaults
import app.ui.util.setEditTextReadOnly
import app.validation2.EmailRule
import app.validation2.MaxLengthRule
import app.validation2.MinLengthRule
import app.validation2.RegexRule
import app.validation2.Validator
import app.validation2.ValidationResult
import app.cyretor.confirmdetails.*
import com.dranotix.malls.features.cyretor.data.model.CyreTorOrderConfirmation
import cyretor.service.CyreTorRequest
import cyretor.service.CyreTorApi
import com.dranotix.core.di.DependencyProvider
import cyretor.factory.order.OrderViewModelFactory
import app.cyretor.binding.BookingFormBinding
import app.validation.InputValidator.NoWhitespaceFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CyreTorConfirmDetailsFragment :
    BaseFragment<BookingFormBinding, CyreTorConfirmDetailsViewModel>(
        R.layout.fragment_men_lounge_confirm_details
    ) {

    /**
     * Read lazily from the fragment's arguments; only sessionDetails is used, in onCreate.
     */
    val navArgs: CyreTorConfirmDetailsFragmentArgs by navArgs()

    /**
     * Holds the button-enablement subscription; onDestroyView calls clear rather than dispose, so
     * the same container can accept a later subscription.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * One validator per input; all start empty and receive their rules in setupViews.
     */
    val firstNameValidator = Validator()
    val lastNameValidator = Validator()
    val emailValidator = Validator()
    val countryCodeValidator = Validator()
    val phoneNumberValidator = Validator()
    val peopleNumberValidator = Validator()
    val commentsValidator = Validator()

    /**
     * True for any result other than Failure, so a Success or any other variant passes.
     */
    val nonErrorFilter =
        { validationResult: ValidationResult ->
            validationResult !is ValidationResult.Failure
        }

    /**
     * Turns a validation result into the text shown on the input layout: the first error's message
     * for a Failure, null otherwise. A Failure must carry at least one error, since first() throws
     * NoSuchElementException on an empty list.
     */
    private val errorMessageMapper = { validationResult: ValidationResult ->
        if (validationResult is ValidationResult.Failure) {
            validationResult.error.first().errorMessage
        } else {
            null
        }
    }

    override fun setupViews() {
        with(viewBinding) {
            setViewModel(this@CyreTorConfirmDetailsFragment.viewModel)

            editTextEmail.filters = arrayOf(NoWhitespaceFilter())
            // The country code field cannot be typed into, so its value changes only through code,
            // starting from the click handled by the listener set below.
            editTextCountryCode.setEditTextReadOnly()
            layoutCyreTorServiceDetails.root.setOnClickListener(ConfirmDetailsBackClickListener(this@CyreTorConfirmDetailsFragment))
            imageInfo.setOnClickListener(ShowDescriptionClickListener(this@CyreTorConfirmDetailsFragment))
            editTextCountryCode.setOnClickListener(CountryCodePickerClickListener(this@CyreTorConfirmDetailsFragment))
            bookMySessionButton.setOnClickListener(ConfirmDetailsSubmitClickListener(this@CyreTorConfirmDetailsFragment))

            // Both the terms and privacy strings are highlighted, and a click on either goes to
            // one handler that is given this fragment.
            textTerms.highlightTextsWithDefaults(
                arrayListOf(
                    getString(R.string.terms_conditions),
                    getString(R.string.privacy_policy)
                ),
                onTextClick = TermsPrivacyLinkHandler(this@CyreTorConfirmDetailsFragment)
            )

            firstNameValidator.addRule(MinLengthRule(1, getString(R.string.men_lounge_validation_error_first_name)))
            lastNameValidator.addRule(MinLengthRule(1, getString(R.string.men_lounge_validation_error_last_name)))
            emailValidator.addRule(EmailRule(getString(R.string.men_lounge_validation_error_email)))
            countryCodeValidator.addRule(MinLengthRule(1, getString(R.string.men_lounge_validation_error_country)))
            phoneNumberValidator.addRule(MinLengthRule(1, getString(R.string.men_lounge_validation_error_mobile)))
            // The pattern needs at least one digit from 1 to 9 after any leading zeros, so "005"
            // fits (zeros "00", then "5"), "10" fits, and "0" or "000" does not.
            peopleNumberValidator.addRule(RegexRule("0*[1-9][0-9]*", getString(R.string.men_lounge_validation_error_number_of_people)))
            commentsValidator.addRule(MinLengthRule(1, getString(R.string.men_lounge_validation_error_comments)))
            // Both comment rules share one message, so input that is too short and input that is
            // too long show the same error text.
            commentsValidator.addRule(MaxLengthRule(150, getString(R.string.men_lounge_validation_error_comments)))

            inputLayoutFirstName.setValidator(firstNameValidator, errorMessageMapper)
            inputLayoutLastName.setValidator(lastNameValidator, errorMessageMapper)
            inputLayoutEmail.setValidator(emailValidator, errorMessageMapper)
            inputLayoutCountryCode.setValidator(countryCodeValidator, errorMessageMapper)
            inputLayoutPhoneNumber.setValidator(phoneNumberValidator, errorMessageMapper)
            inputLayoutPeopleNumber.setValidator(peopleNumberValidator, errorMessageMapper, true)
            inputLayoutComments.setValidator(commentsValidator, errorMessageMapper, true)

            // combineLatest waits until every source has emitted, and RxBinding's textChanges and
            // checkedChanges emit their current value on subscribe, so the check runs once at once
            // and again on each edit or checkbox toggle. listOfNotNull drops the phone stream when
            // that view is null.
            Observable.combineLatest(
                listOfNotNull(
                    viewBinding.editTextFirstName.textChanges(),
                    viewBinding.editTextLastName.textChanges(),
                    viewBinding.editTextEmail.textChanges(),
                    viewBinding.editTextPhoneNumber?.textChanges(),
                    viewBinding.editTextPeopleNumber.textChanges(),
                    viewBinding.editTextComments.textChanges(),
                    viewBinding.checkBoxTerms.checkedChanges()
                ),
                UnitFunctionAdapter(ArrayArgumentIgnorer)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .map(BooleanFunctionAdapter(ConfirmEnablementChecker(this@CyreTorConfirmDetailsFragment)))
                .subscribe(ActionConsumerAdapter(BookButtonEnabler(this@CyreTorConfirmDetailsFragment)))
                .addTo(compositeDisposable)
        }
    }

    override fun injectDependencies() {

        val parent = getComponent()
        // The application must implement CyreTorDependencyProvider, or this cast throws
        // ClassCastException.
        val application = (requireActivity().application as DependencyProvider)
        // The Retrofit service and the mall code together build the repository; the cast to
        // MallApplication throws ClassCastException if the application is another type.
        val service = parent.getRetrofit().create(CyreTorApi::class.java)
        val repository = CyreTorRequest(service, (parent.getApplication() as MallApplication).mallCode)

        // The factory combines the repository, the country list and policy URLs from the
        // application provider, and the authentication manager.
        viewModel = createViewModel(
            factory = OrderViewModelFactory(
                repository,
                application.countries(),
                application.termsAndConditionsUrl(),
                application.privacyPolicyUrl(),
                parent.getAuthenticationManager()
            )
        )

        analyticsManager = parent.getAnalyticsManager()
        ecommerceAnalyticsManager = parent.getEcommerceAnalytics()
        appPreferencesManager = parent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The chosen session goes into the view model's daySession LiveData at creation, before
        // any view exists.
        val sessionDetails = navArgs.sessionDetails

        viewModel.daySession.value = sessionDetails
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Idle shows the loading overlay, and both Success and Failure hide it again after
            // navigating or showing the error.
            observeLiveData(result) {
                when (it) {
                    is ConfirmResult.Success -> {
                        // Nullable service name and subservice price fall back to empty strings
                        // through orEmpty, while the image and subservice name are passed on as
                        // they are, possibly null.
                        findNavController().navigate(
                            ActionCyreTorLandingFragmentToCyreTorOrderConfirmationFragment(
                                CyreTorOrderConfirmation(
                                    it.scheduleServiceResponse.result.reservationId,
                                    it.scheduleServiceResponse.result.coverImage,
                                    it.scheduleServiceResponse.result.sessionDetails.serviceDetails?.image,
                                    it.scheduleServiceResponse.result.sessionDetails.serviceDetails?.serviceName.orEmpty(),
                                    it.scheduleServiceResponse.result.sessionDetails.subserviceDetails?.subserviceName,
                                    it.scheduleServiceResponse.result.sessionDetails.subserviceDetails?.subservicePrice.orEmpty(),
                                    it.scheduleServiceResponse.result.sessionDetails.noOfPeople,
                                    it.scheduleServiceResponse.result.sessionDetails.sessionDateTime,
                                    it.scheduleServiceResponse.result.sessionDetails.comments,
                                    it.scheduleServiceResponse.result.whatsappLink
                                )
                            )
                        )

                        viewBinding.progressLoadingCL.visibility = View.GONE
                    }
                    is ConfirmResult.Failure -> {
                        displayError(it.error)
                        viewBinding.progressLoadingCL.visibility = View.GONE
                    }
                    is ConfirmResult.Idle -> {
                        viewBinding.progressLoadingCL.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        // The subscription is cleared while the binding views still exist, before the base class
        // tears the view down.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {

        const val ZERO = 0

        @JvmStatic
        fun openWebView(fragment: CyreTorConfirmDetailsFragment, url: String, title: String) {
            val context = fragment.requireActivity()
            val intent = Intent().setClassName(
                context,
                "com.landerel.maf.screens.webview.WebViewActivity"
            )

            intent.putExtra("EXTRA_WEBVIEW_URL", url)
            intent.putExtra("EXTRA_WEBVIEW_TITLE", title)

            context.startActivity(intent)
        }

    }

}
