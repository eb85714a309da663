/*
 * Shows an address form for adding or editing an address, checks its fields as the user types, and
 * sends the outcome back to the previous screen. Navigation arguments fill the binding and the
 * fragment's fields, and each input gets a Validator whose results decide whether the save button
 * is enabled. Picker, remove and save clicks go to listener classes that are handed this fragment,
 * so they share its public selections, validators and flags. View model LiveData streams set the
 * country, phone code, phone number and city, and a save or delete success pops back with a
 * fragment result. setupViews reads viewModel, so injectDependencies must have assigned it first.
 */
package com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.createViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import com.dranotix.core.observe as observeNonNull
import app.core.binding.setEditTextEditable as makeEditable
import app.ui.util.setEditTextReadOnly as makeReadOnly
import app.validation2.EmailRule
import app.validation2.MaxLengthRule
import app.validation2.MinLengthRule
import app.validation2.NotEmptyRule
import app.validation2.PhoneRule
import app.validation2.Validator
import app.validation2.ValidationResult
import com.dranotix.malls.features.calnedex.data.model.addresses.AddEditAddressResponse
import com.dranotix.malls.features.calnedex.data.model.addresses.Address
import com.dranotix.malls.features.calnedex.data.model.addresses.AreaData
import com.dranotix.malls.features.calnedex.data.model.addresses.Cities
import com.dranotix.malls.features.calnedex.data.model.addresses.Countries
import com.dranotix.malls.features.calnedex.data.model.addresses.CountriesData
import com.dranotix.malls.features.calnedex.data.model.addresses.Data
import app.addresses.service.AddressesServiceHolder as AddressesRepository
import app.address.edit.AddEditAddressFragmentArgs
import app.address.edit.AddEditAddressViewModel
import app.address.edit.OpenAreaPickerListener
import app.address.edit.OpenCityPickerListener
import app.address.edit.OpenCountryCodePickerListener
import app.address.edit.OpenCountryPickerListener
import com.landerel.maf.common.CustomApplication
import app.addresses.service.AddressesService
import app.ui.binding.AddressFormBinding2 as FragmentAddEditAddressBinding
import com.dranotix.malls.features.calnedex.di.addresses.addeditaddress.AddEditAddressViewModelFactory
import app.rx.mapping2.AddressesUseCase
import app.common3.isUae
import app.states.AddressUiState as ViewState
import app.common3.setOnSearchActionListener
import app.common3.trimmedText
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AddEditAddressFragment :
    BaseFragment<FragmentAddEditAddressBinding, AddEditAddressViewModel>(R.layout.fragment_add_edit_address) {

    /**
     * Resolves the lazy navArgs delegate, which reads the fragment's arguments bundle the first
     * time it is used.
     */
    fun getArgs() = navArgs.value
    private val navArgs = navArgs<AddEditAddressFragmentArgs>()
    /**
     * Filled by the country and phone-code observers. Both getDefaultCountry and
     * getDefaultPhoneCode assign selectedCountry, so the one that runs last decides its value.
     */
    var selectedCountry: CountriesData? = null
    var defaultCountry: CountriesData? = null
    var selectedCity: Data? = null
    var selectedArea: AreaData? = null

    /**
     * Null when the screen was opened without an address to edit.
     */
    var address: Address? = null

    /**
     * Full country list cached by getMailCountryWithCode.
     */
    var countries: ArrayList<CountriesData>? = null

    /**
     * Copied from isFromReturnOrder. When true, a successful save also publishes the saved address
     * id as a fragment result.
     */
    private var shouldReturnResult: Boolean = false
    /**
     * Both start as empty strings and are replaced when a country or phone code is delivered.
     */
    var isoCode: String? = ""
    var phoneCode: String? = ""
    /**
     * Kept across view recreations, so its countryCode, set by applyPhoneCode, stays with the
     * fragment and not with the view.
     */
    private lateinit var validPhoneRule: PhoneRule

    override fun getScreenName(): String = "addEditAddresses"

    /**
     * Runs for each new view. It binds the arguments, builds every validator, wires the live
     * save-button check, the click listeners and the LiveData observers, and finally gives the
     * view model the address being edited.
     */
    override fun setupViews() {
        address = getArgs().address
        addressId = address?.id
        // isNewAddress is true only when an address was passed in. The when block below therefore
        // shows the edit title and the remove button for true, and the add title for false.
        isNewAddress = !(address == null)
        viewBinding.address = address
        viewBinding.cityName = address?.city
        viewBinding.buildingNumber = address?.area
        // canSetDefault follows isOpenedFromCheckout and also drives isPrimary and whether the
        // primary switch is preset further down.
        canSetDefault = getArgs().isOpenedFromCheckout
        shouldReturnResult = getArgs().isFromReturnOrder
        viewBinding.isPrimary = canSetDefault
        viewBinding.isSaved = getArgs().isGuestFlow
        viewBinding.isEditable = getArgs().isShowingBillingAddress
        viewBinding.isVisible = isEmailRequired()

        // The rule is built once per fragment instance. Rebuilding it would drop the region code
        // that applyPhoneCode already set.
        if (!::validPhoneRule.isInitialized) validPhoneRule =
            PhoneRule(errorMessage = getString(R.string.calnedex_invalid_phone_number))

        // A new view adds the rules again, so the previous view's rules are dropped first.
        listOf(addressLabelRules, apartmentRules, floorRules, streetRules, buildingRules, areaRules, cityRules, contactNameRules, phoneRules, emailRules, zipRules).forEach { it.rules.clear() }
        // Each field's rules are added in order, and errorMessageSelector shows the message of the
        // first failing rule. An empty label therefore reports the "required" message and not the
        // "too short" one.
        addressLabelRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_address_required)
            )
        )
        addressLabelRules.addRule(
            MinLengthRule(
                1,
                getString(R.string.validation_error_address_too_short)
            )
        )
        addressLabelRules.addRule(
            MaxLengthRule(
                30,
                getString(R.string.validation_error_address_too_long)
            )
        )
        // The layouts get the same errorMessageSelector, so each field shows at most one message
        // at a time.
        viewBinding.addressLabelLayout.setValidator(addressLabelRules, errorMessageSelector)

        apartmentRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_apartment_required)
            )
        )
        apartmentRules.addRule(
            MinLengthRule(
                1,
                getString(R.string.validation_error_apartment_too_short)
            )
        )
        apartmentRules.addRule(
            MaxLengthRule(
                65,
                getString(R.string.validation_error_apartment_too_long)
            )
        )
        viewBinding.apartmentLayout.setValidator(apartmentRules, errorMessageSelector)

        // Floor, building and zip get no NotEmptyRule, and their setValidator calls pass an extra
        // true.
        floorRules.addRule(
            MinLengthRule(
                1,
                getString(R.string.validation_error_floor_too_short)
            )
        )
        floorRules.addRule(
            MaxLengthRule(
                65,
                getString(R.string.validation_error_floor_too_long)
            )
        )
        viewBinding.floorLayout.setValidator(floorRules, errorMessageSelector, true)

        // Street, area, city and contact name require at least 3 characters. Example: the street
        // "Rd" fails MinLengthRule(3) and disables save until a third character is typed.
        streetRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_street_required)
            )
        )
        streetRules.addRule(
            MinLengthRule(
                3,
                getString(R.string.validation_error_street_too_short)
            )
        )
        streetRules.addRule(
            MaxLengthRule(
                100,
                getString(R.string.validation_error_street_too_long)
            )
        )
        viewBinding.streetLayout.setValidator(streetRules, errorMessageSelector)

        buildingRules.addRule(
            MinLengthRule(
                1,
                getString(R.string.validation_error_building_name_too_short)
            )
        )
        buildingRules.addRule(
            MaxLengthRule(
                65,
                getString(R.string.validation_error_building_name_too_long)
            )
        )
        viewBinding.buildingNameLayout.setValidator(buildingRules, errorMessageSelector, true)

        areaRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_area_required)
            )
        )
        areaRules.addRule(
            MinLengthRule(
                3,
                getString(R.string.validation_error_area_too_short)
            )
        )
        areaRules.addRule(
            MaxLengthRule(
                65,
                getString(R.string.validation_error_area_too_long)
            )
        )
        viewBinding.areaLayout.setValidator(areaRules, errorMessageSelector)

        cityRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_city_required)
            )
        )
        cityRules.addRule(
            MinLengthRule(
                3,
                getString(R.string.validation_error_city_too_short)
            )
        )
        cityRules.addRule(
            MaxLengthRule(
                50,
                getString(R.string.validation_error_city_too_long)
            )
        )
        viewBinding.cityLayout.setValidator(cityRules, errorMessageSelector)

        contactNameRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_contact_name_required)
            )
        )
        contactNameRules.addRule(
            MinLengthRule(
                3, getString(R.string.validation_error_contact_name_too_short)
            )
        )
        contactNameRules.addRule(
            MaxLengthRule(
                65,
                getString(R.string.validation_error_contact_name_too_long)
            )
        )
        viewBinding.contactNameLayout.setValidator(contactNameRules, errorMessageSelector)

        // Phone validation combines an emptiness check with the shared PhoneRule, whose region
        // comes from the selected phone code.
        phoneRules.addRule(
            NotEmptyRule(
                (getString(R.string.validation_error_phone))
            )
        )
        phoneRules.addRule(validPhoneRule)
        viewBinding.phoneNumberLayout.setValidator(phoneRules, errorMessageSelector)

        emailRules.addRule(
            NotEmptyRule(
                getString(R.string.validation_error_email_required)
            )
        )
        emailRules.addRule(
            EmailRule(
                getString(R.string.validation_error_email_not_valid)
            )
        )
        emailRules.addRule(
            MaxLengthRule(
                50,
                getString(R.string.validation_error_email_too_long)
            )
        )
        viewBinding.houseNumberLayout.setValidator(emailRules, errorMessageSelector)

        // The zip rules are attached to the layout but are not part of the save-button check
        // below.
        zipRules.addRule(
            MinLengthRule(
                3,
                getString(R.string.validation_error_zip_code_too_short)
            )
        )
        zipRules.addRule(
            MaxLengthRule(
                65,
                getString(R.string.validation_error_zip_code_too_long)
            )
        )
        viewBinding.zipCodeLayout.setValidator(zipRules, errorMessageSelector, true)

        // Only these inputs re-trigger validation. Changes to areaInput, which is read-only and
        // filled by the country picker, do not start a re-check on their own.
        val fields = arrayListOf(
            viewBinding.addressLabelInput.textChanges(),
            viewBinding.houseNumberInput.textChanges(),
            viewBinding.floorInput.textChanges(),
            viewBinding.streetInput.textChanges(),
            viewBinding.buildingNameInput.textChanges(),
            viewBinding.buildingNumberInput.textChanges(),
            viewBinding.cityInput.textChanges(),
            viewBinding.zipCodeInput.textChanges(),
            viewBinding.contactNameInput.textChanges(),
            viewBinding.phoneNumberInput.textChanges(),
            viewBinding.phoneCodeInput.textChanges(),
        )

        // The email stream is added only when the arguments ask for an email, so the form does not
        // wait on a hidden field.
        if (isEmailRequired()) {
            fields.add(viewBinding.emailInput.textChanges())
        }

        // Re-validates the form on every text change and enables the save button accordingly
        Observable.combineLatest(fields) { values -> values }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // The emitted values are ignored, and each validator reads the current text
                // straight from its input. Floor, building and zip are not checked here, so they
                // never disable the save button.
                val results = mutableListOf(
                    addressLabelRules.validate(viewBinding.addressLabelInput.text.toString()),
                    apartmentRules.validate(viewBinding.houseNumberInput.text.toString()),
                    streetRules.validate(viewBinding.streetInput.text.toString()),
                    areaRules.validate(viewBinding.buildingNumberInput.text.toString()),
                    cityRules.validate(viewBinding.cityInput.text.toString()),
                    contactNameRules.validate(viewBinding.contactNameInput.text.toString()),
                    phoneRules.validate(viewBinding.phoneNumberInput.text.toString())
                )
                if (isEmailRequired()) {
                    results.add(emailRules.validate(viewBinding.emailInput.text.toString()))
                }
                // Save is enabled only when none of the results is a Failure. Example: seven
                // passing results plus a failing email result gives false.
                results.all(errorFilter)
            }
            .subscribe { isValid -> viewBinding.saveButton.isEnabled = isValid }
            .addTo(compositeDisposable)

        // Phone code and country are chosen through pickers, so their inputs are not typed into.
        viewBinding.phoneCodeInput.makeReadOnly()
        viewBinding.areaInput.makeReadOnly()

        // The saved switch is always preset from the default-shipping flag. The primary switch is
        // preset from the default-billing flag only when canSetDefault is true.
        viewBinding.savedSwitch.isChecked = address?.isDefaultShippingAddress == true

        if (canSetDefault)
        {
            viewBinding.savedSwitch.isChecked = address?.isDefaultShippingAddress == true
            viewBinding.primarySwitch.isChecked = address?.isDefaultBillingAddress == true
        }

        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = {
                findNavController().popBackStack()
            })
        }

        when (isNewAddress) {
            false -> {
                viewBinding.toolbar.setToolbarTitle(resources.getString(R.string.add_new_address))
                viewBinding.removeButton.visibility = View.GONE
            }

            else -> {
                viewBinding.toolbar.setToolbarTitle(resources.getString(R.string.edit_new_address))
                viewBinding.removeButton.visibility = View.VISIBLE
                // In the edit branch, the phone rule's region comes from the stored country code.
                // Passing false leaves the phone field unfocused.
                applyPhoneCode(address?.countryCode, false)
            }
        }

        viewBinding.phoneNumberInput.setOnSearchActionListener()

        with(viewBinding) {
            phoneCodeInput.setOnClickListener(OpenCountryCodePickerListener(this@AddEditAddressFragment))

            // Because && binds tighter than ||, the country is locked either when opened from
            // checkout without showing a billing address, or when coming from a return order.
            // Example: checkout true, billing false, return false locks it. Checkout true with
            // billing true keeps the picker.
            if (getArgs().isOpenedFromCheckout && !getArgs().isShowingBillingAddress || getArgs().isFromReturnOrder) {
                areaInput.setCompoundDrawables(null, null, null, null)
            } else {
                areaInput.setOnClickListener(OpenCountryPickerListener(this@AddEditAddressFragment))
            }

            cityInput.setOnClickListener(OpenCityPickerListener(this@AddEditAddressFragment))

            buildingNumberInput.setOnClickListener(OpenAreaPickerListener(this@AddEditAddressFragment))

            removeButton.setOnClickListener(app.address.edit.RemoveAddressClickListener(this@AddEditAddressFragment))

            saveButton.setOnClickListener(app.address.edit.AddressSaveClickListener(this@AddEditAddressFragment))
        }

        // The observers are registered before the view model receives selectedAddress, which
        // getMailCountry reads when countries arrive.
        observe(viewModel.uiState, ::onViewStateChange)
        observe(viewModel.phoneCodeLiveData, ::getPhoneNumber)
        observe(viewModel.selectedCountryLiveData, ::getDefaultCountry)
        observe(viewModel.selectedCountryDetailsLiveData, ::getDefaultPhoneCode)
        observe(viewModel.countriesLiveData, ::getMailCountry)
        observe(viewModel.countriesListLiveData, ::getMailCountryWithCode)
        observeNonNull(viewModel.errorLiveData, ::onError)
        observe(viewModel.addressResponse, ::onAddEditAddressSuccess)
        observe(viewModel.disposableLiveData, ::onRemoveAddressSuccess)
        observe(viewModel.citiesLiveData, ::onCitiesSuccess)

        viewModel.selectedAddress = address
    }

    /**
     * Both the error and idle states hide the progress indicator. Only loading shows it.
     */
    private fun onViewStateChange(viewState: ViewState) {
        when (viewState) {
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

    /**
     * executePendingBindings pushes the binding changes to the views right away instead of on the
     * next frame.
     */
    private fun getPhoneNumber(phoneNumber: String) {
        viewBinding.phoneNumberInput.setText(phoneNumber)
        viewBinding.executePendingBindings()
    }

    /**
     * Keeps the chosen country as both the selected and the default country, shows its name in the
     * country field, and then sets up the city field for it.
     */
    private fun getDefaultCountry(country: CountriesData) {
        selectedCountry = country
        defaultCountry = country
        isoCode = country.isoCode
        viewBinding.area = country.name
        viewBinding.countriesData = country
        loadCities(country)
    }

    /**
     * Records the phone code for the country picked by code and binds it, together with the
     * country's emoji, for display.
     */
    private fun getDefaultPhoneCode(country: CountriesData) {
        selectedCountry = country
        phoneCode = country.phoneCode
        viewBinding.countryCode = country.phoneCode
        viewBinding.phoneNumber = country.emoji
    }

    /**
     * The countries argument is not used. The country is looked up by the edited address's ISO
     * code, falling back to "AE", and the phone-code country by the address's country code,
     * falling back to "971". Example: a new address has no selectedAddress, so both fallbacks
     * apply.
     */
    private fun getMailCountry(countries: Countries) {
        viewModel.selectedCountry.value =
            viewModel.selectedAddress?.countryIso?.let { viewModel.findCountryByIsoCode(it) }
                ?: viewModel.findCountryByIsoCode("AE")

        val selectedCountryData = viewModel.selectedCountry.value
        // A non-UAE match posts ErrorState, which only hides the progress indicator.
        if (selectedCountryData != null && !selectedCountryData.isUae()) {
            viewModel.uiState.postValue(ViewState.ErrorState)
        }

        viewModel.selectedCountryDetails.value =
            viewModel.selectedAddress?.countryCode?.let { viewModel.findCountryByPhoneCode(it) }
                ?: viewModel.findCountryByPhoneCode("971")
    }

    /**
     * Stores the list so later lookups, such as the pickers, can reuse it without another request.
     */
    private fun getMailCountryWithCode(countries: ArrayList<CountriesData>) {
        this.countries = countries
    }

    private fun onError(error: Throwable) {
        displayError(error)
    }

    /**
     * The result is set before popping the back stack so the previous destination can receive it.
     * Its id is null when the response carries no data.
     */
    private fun onAddEditAddressSuccess(response: AddEditAddressResponse) {
        if (shouldReturnResult)
            setFragmentResult(
                "REQUEST_ADD_ADDRESS_KEY",
                bundleOf("selectedAddressId" to response.data?.id)
            )
        findNavController().popBackStack()
    }

    /**
     * The completable is not used. An empty bundle under the deletion key is the whole signal.
     */
    private fun onRemoveAddressSuccess(completable: Completable) {
        setFragmentResult("RESPONSE_DELETED_ADDRESS_KEY", bundleOf())
        findNavController().popBackStack()
    }

    /**
     * The match is held in a local variable that hides the selectedCity property, so that property
     * is not changed here. If no city name equals the trimmed city text, no area request is made.
     */
    private fun onCitiesSuccess(cities: Cities) {
        val selectedCity = cities.data.find { city ->
            city.name == viewBinding.cityInput.trimmedText()
        }
        selectedCity?.let { city -> viewModel.getAreas("ARE", city.cityCode) }
        // The area field is made read-only whether or not a city matched.
        viewBinding.buildingNumberInput.makeReadOnly()
    }

    /**
     * Decides both the email field's visibility and whether its text takes part in the save-button
     * check.
     */
    fun isEmailRequired(): Boolean {
        return getArgs().isShowingEmailAddress
    }

    /**
     * Builds the chain service, repository holder, use case and view-model factory from the
     * application's mall Retrofit. The cast throws ClassCastException if the application is not a
     * CustomApplication.
     */
    override fun injectDependencies() {
        val coreComponent = coreComponent()
        // Requires the fragment to be attached to an activity
        requireActivity().application
        // The address models are read with Gson (@SerializedName), as the app's Gson Retrofit does.
        val retrofit = (requireActivity().application as CustomApplication).appComponent().mallRetrofitCore.get()
        val addressesService = retrofit.create(AddressesService::class.java)
        val addressesRepository = AddressesRepository(addressesService)
        val addressesUseCase = AddressesUseCase(addressesRepository)
        viewModel = createViewModel(factory = AddEditAddressViewModelFactory(addressesUseCase))
        analyticsManager = coreComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = coreComponent.getEcommerceAnalytics()
        appPreferencesManager = coreComponent.getAppPreferences()
    }

    /**
     * For the UAE, cities are fetched and the field becomes read-only so a listed city is chosen.
     * Any other country gets free-text city entry.
     */
    fun loadCities(data: CountriesData) {
        if (data.isUae()) {
            viewModel.getCities("ARE")
            viewBinding.cityInput.makeReadOnly()
        } else {
            viewBinding.cityInput.makeEditable()
        }
    }

    /**
     * Converts a numeric calling code into the region the PhoneRule checks against. Example: "971"
     * gives "AE". libphonenumber returns "ZZ" for an unknown code, and a value that is not a plain
     * integer, such as "+971", throws NumberFormatException from toInt.
     */
    fun applyPhoneCode(phoneCode: String?, showKeyboard: Boolean?) {
        phoneCode?.let {
            validPhoneRule.countryCode =
                PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(it.toInt())
        }

        // Focus is requested only for null. Both true and false leave focus where it is.
        if (showKeyboard == null) {
            viewBinding.phoneNumberInput.requestFocus()
        }
    }

    /**
     * The disposable is cleared only when the fragment itself is destroyed, so each setupViews
     * subscription stays active until then.
     */
    override fun onDestroy() {
        super.onDestroy()

        compositeDisposable.dispose()
    }

    /**
     * Created with the fragment instance and reused for every view, which is why setupViews clears
     * their rules before adding new ones.
     */
    val addressLabelRules = Validator()
    val apartmentRules = Validator()
    val floorRules = Validator()
    val streetRules = Validator()
    val buildingRules = Validator()
    val areaRules = Validator()
    val cityRules = Validator()
    val contactNameRules = Validator()
    val phoneRules = Validator()
    val emailRules = Validator()
    val zipRules = Validator()

    /**
     * A result counts as passing unless it is a Failure.
     */
    val errorFilter: (ValidationResult) -> Boolean = {
        it !is ValidationResult.Failure
    }

    /**
     * Returns the first error's message for a Failure and null otherwise. A Failure with an empty
     * error list would throw NoSuchElementException from first().
     */
    val errorMessageSelector: (ValidationResult) -> String? = {
        if (it is ValidationResult.Failure) it.error.first().errorMessage else null
    }

    private var compositeDisposable = CompositeDisposable()

    /**
     * These are exposed as plain public fields without getters or setters. isNewAddress and
     * canSetDefault are overwritten in setupViews.
     */
    @JvmField var isNewAddress = true

    /**
     * Replaced in setupViews by the passed address's id, so it is null when no address was passed.
     */
    @JvmField var addressId: Int? = 0

    @JvmField var canSetDefault = true
}
