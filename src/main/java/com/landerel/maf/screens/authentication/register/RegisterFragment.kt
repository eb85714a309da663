/*
 * Drives a sign-up form that gathers name, email, password, gender, phone, nationality, residence
 * and birth date, then hands them to the presenter to register. In onCreate the presenter and
 * managers are built before the base class runs. In onViewCreated, initViews wires Rx streams into
 * compositeDisposable and keeps the register button enabled only while presenter.validateInputs
 * accepts the current inputs. Choices from the picker sheets and the date dialog are stored in the
 * selected* fields and the text fields. Those text changes re-run validation, and allFieldsValid
 * and registerUser read the stored choices back.
 */
package com.landerel.maf.screens.authentication.register

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.injection.AppState
import app.di.component.AppComponent
import app.screens.register.RegisterPresenter
import app.screens.register.RegisterPresenterImpl
import app.picker.sheet.PickerBottomSheet
import app.core.binding.showDialogWithModel
import app.ui.util.getChildViews
import app.ui.util.hideKeyboard
import app.ui.util.hideSoftKeyboard
import app.core.binding.setEditTextEditable
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListener
import app.ui.util.setOnSafeClickListenerCompat
import app.ui.util.underlineAndLinkTexts
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_register.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Objects

class RegisterFragment : BaseMvpFragment<RegisterView, RegisterPresenter>(),
    RegisterView {

    /**
     * Set only when the nationality sheet is used and null until then. Its isoCode goes to
     * validateInputs, which gets null while nothing is picked.
     */
    private var selectedNationality: Nationality? = null
    private var selectedResidence: Country? = null
    /**
     * Holds the birth date as yyyy-MM-dd for the presenter, while the visible field shows
     * dd/MM/yyyy. For example, picking 5 March 1990 stores "1990-03-05" and displays "05/03/1990".
     */
    private var selectedDate: String? = null

    /**
     * Reads every widget at call time instead of relying on stream values, so one check covers
     * both typed text and picker choices. A missing checkbox counts as unchecked and a missing
     * phone layout as an empty number.
     */
    private fun allFieldsValid(): Boolean {
        val name = editTextName?.text.toString()
        val lastName = editTextLastName?.text.toString()
        val email = editTextEmail?.text.toString()
        val password = editTextPassword?.text.toString()
        val isCheckBoxTermsChecked = checkBoxTerms?.isChecked ?: false
        val phoneNumber = layoutMobile?.fullPhoneNumber ?: ""

        return presenter.validateInputs(
            name, lastName, email, password, isCheckBoxTermsChecked, phoneNumber,
            selectedNationality?.isoCode, selectedResidence?.isoCode, selectedDate
        )
    }

    /**
     * Matches the checked id against the group's RadioButton children and returns that button's
     * tag as text, which becomes the gender value sent on registration.
     */
    private fun getSelectedGender(): String {
        return radioGroupGender?.getChildViews()
            ?.filterIsInstance<RadioButton>()
            ?.first { it.id == radioGroupGender?.checkedRadioButtonId }
            ?.tag.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Starts disabled; the combined stream below sets the real state as soon as it first
        // emits.
        buttonRegister?.setEnabledAlpha(false)

        // Seeds the phone prefix and flag before the user opens the country-code sheet.
        val defaultCountry = presenter.defaultCountry

        layoutMobile?.setSelectedCountryCode(
            defaultCountry.phoneCode,
            defaultCountry.flagEmoji
        )
        layoutMobile?.setCountryCodeClicked {
            presenter.showCountryCodes()
        }

        // These three fields get their values from a dialog or sheet opened on click, and the
        // chosen value is written back with setText.
        editTextDateOfBirth?.setEditTextEditable()
        editTextDateOfBirth?.setOnSafeClickListenerCompat {
            showDatePicker()
        }

        editTextResidence?.setEditTextEditable()
        editTextResidence?.setOnSafeClickListenerCompat {
            presenter.showResidencePicker2()
        }

        editTextNationality?.setEditTextEditable()
        editTextNationality?.setOnSafeClickListenerCompat {
            presenter.showNationalities()
        }

        // combineLatest emits only once every source has emitted. RxBinding's textChanges and
        // checkedChanges emit their current value on subscribe, so a first check runs at once. The
        // combiner discards the values, and each emission just triggers another allFieldsValid
        // call. listOfNotNull drops streams for views that are absent.
        Observable.combineLatest(
            listOfNotNull(
                editTextName?.textChanges(),
                editTextLastName?.textChanges(),
                editTextEmail?.textChanges(),
                checkBoxTerms?.checkedChanges(),
                editTextPassword?.textChanges(),
                editTextPassword?.textChanges(),
                editTextPhoneNumber?.textChanges(),
                editTextCountry?.textChanges(),
                editTextNationality?.textChanges(),
                editTextResidence?.textChanges(),
                editTextDateOfBirth?.textChanges()
            )
        ) {}
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Picker selections change the nationality, residence and date text, which lands
                // here and re-checks the selected* fields as well.
                allFieldsValid()
            }
            .subscribe {
                buttonRegister?.setEnabledAlpha(it)
            }.addTo(compositeDisposable)

        // Scrolls by a large offset toward the bottom of the form when the password gains focus,
        // then requests focus again on the password field.
        val passwordFocusChanged = editTextPassword?.focusChanges()
            ?.subscribe { hasFocus ->
                if (hasFocus) {
                    scrollView?.scrollBy(0, 10000)
                    editTextPassword?.requestFocus()
                }
            }

        passwordFocusChanged?.addTo(compositeDisposable)

        // The Done key submits only if the form is valid. Returning false leaves the default
        // editor-action handling in place.
        editTextPassword?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && allFieldsValid()) {
                buttonRegister?.performClick()
            }
            false
        }

        // Email and password share the presenter's input filter, which constrains what can be
        // typed into both.
        editTextEmail?.filters = arrayOf(presenter.inputFilter)
        editTextPassword?.filters = arrayOf(presenter.inputFilter)

        imageTopBarBack?.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        buttonRegister?.setOnSafeClickListener {
            registerUser()
        }

        // Underlines the terms and privacy strings inside the terms text.
        textTerms?.underlineAndLinkTexts(
            arrayListOf(
                getString(R.string.terms_conditions),
                getString(R.string.privacy_policy)
            ), {
            }
        )

        // Masks the password characters.
        editTextPassword?.transformationMethod = PasswordTransformationMethod()

        editTextName?.focusChanges()
            ?.subscribe { hasFocus ->
                if (!hasFocus) {
                    val name = editTextName?.text.toString()
                    if (presenter.inputValidator.isValidName(name)) {
                        editTextName?.error
                    }
                }
            }?.addTo(compositeDisposable)

        // Each input layout gets an error message resource paired with a predicate over its text.
        inputLayoutName?.setValidator(
            R.string.validation_error_first_name,
            presenter.inputValidator::isValidName
        )

        inputLayoutLastName?.setValidator(
            R.string.validation_error_last_name,
            presenter.inputValidator::isValidLastName
        )

        layoutMobile?.getPhoneNumberView()?.setValidator(
            R.string.validation_error_mobile,
            presenter.inputValidator::isValidPhoneNumber
        )

        layoutMobile?.getPhoneNumberView()?.setValidator(
            R.string.validation_error_mobile,
            presenter.inputValidator::isValidPhoneNumber
        )

        inputLayoutEmail?.setValidator(
            R.string.validation_error_email,
            presenter.inputValidator::isValidEmail
        )

        inputLayoutDateOfBirth?.setValidator(
            R.string.date_of_birth,
            presenter.inputValidator::isNotEmpty
        )

        inputLayoutNationality?.setValidator(
            R.string.validation_error_nationality
        ) { it.isNotEmpty() }

        inputLayoutCountry?.setValidator(
            R.string.validation_error_country
        ) { it.isNotEmpty() }

        // The password counts as valid when validatePassword returns an empty result, meaning no
        // rule reported a failure.
        inputLayoutPassword?.setValidator(R.string.validation_error_password
        ) { presenter.inputValidator.validatePassword(it).isEmpty() }
    }

    private fun navigateToEmailVerification() {
        activity?.hideKeyboard()
    }

    /**
     * Hides the keyboard, then sends the raw field text without trimming. The mall id comes from
     * the active mall in AppState, upper-cased. A missing phone layout yields empty number and
     * code strings, and a missing share view sends false.
     */
    private fun registerUser() {
        activity?.hideSoftKeyboard(view?.rootView)
        presenter.registerUser(
            editTextEmail?.text.toString(),
            editTextPassword?.text.toString(),
            editTextName?.text.toString(),
            editTextLastName?.text.toString(),
            getSelectedGender(),
            AppState.activeMall.id.uppercase(),
            layoutMobile?.fullPhoneNumber ?: "",
            selectedNationality!!.isoCode,
            selectedResidence!!.isoCode,
            selectedDate!!,
            layoutMobile?.selectedCountryCode ?: "",
            shareComponentView?.isShareChecked() ?: false
        )
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun showDatePicker() {
        // Opens on today's date, and maxDate (set below) blocks picking any later day.
        val c = Calendar.getInstance()

        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            fragmentContext,
            R.style.DatePickerDialogTheme,
            { _, selectedYear, selectedMonth, selectedDay ->

                val formatter = SimpleDateFormat("yyyy-MM-dd")
                // A fresh Calendar keeps the current time of day and only its date part is
                // replaced. DatePicker and Calendar both count months from 0, so selectedMonth
                // passes through unchanged: March arrives as 2 and formats as "03".
                val instance = Calendar.getInstance()
                instance.set(selectedYear, selectedMonth, selectedDay)
                selectedDate = formatter.format(instance.time)

                editTextDateOfBirth?.setText(
                    SimpleDateFormat("dd/MM/yyyy").format(instance.time)
                )
            },
            year,
            month,
            day
        )
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Trimmed, unlike the email sent by registerUser.
     */
    override fun getEmail(): String {
        return editTextEmail?.text.toString().trim()
    }

    /**
     * String resource used as this screen's analytics name.
     */
    override val firebaseScreenName: Int?
        get() = R.string.sn_register

    override fun notifyRegistrationFailed(errorMessage: Int?) {

    }

    override fun notifyRegistrationSuccessFull() {
        navigateToEmailVerification()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Builds RegisterPresenterImpl from the validator and authentication manager, and assigns the
     * analytics, cache and config managers. All of this happens before super.onCreate so they
     * exist when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Supplies this fragment's dependencies from the presentation component.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val inputValidator = component.appComponent.inputValidator.get()
        val authenticationManager = component.appComponent.authenticationManager.get()
        injectedPresenter = RegisterPresenterImpl(inputValidator, authenticationManager)
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring happens here because the synthetic view references need the inflated layout.
        initViews()
    }

    /**
     * The three checkboxes mirror password-rule results pushed by the presenter: length, digit and
     * letter case.
     */
    override fun setCharCountStatus(status: Boolean) {
        checkboxCharCount?.isChecked = status
    }

    override fun setHasNumberStatus(status: Boolean) {
        checkboxHasNumber?.isChecked = status
    }

    override fun setUpperCaseStatus(status: Boolean) {
        checkboxLowerUpperCase?.isChecked = status
    }

    /**
     * A pick updates the phone prefix and flag, then switches the validator's phone rule to that
     * country's iso code.
     */
    override fun showCountryCodePicker(countries: ArrayList<Country>) {
        PickerBottomSheet(
            countries,
            { index ->
                val country = countries[index]
                layoutMobile?.setSelectedCountryCode(country.phoneCode, country.flagEmoji)
                updatePhoneRule(country.isoCode)
            }, {

            }).show(fragmentManager!!, "PickCountryCode")
    }

    /**
     * Stores the whole Nationality object for its isoCode and shows its name. The text change
     * re-triggers validation.
     */
    override fun showNationalityPicker(nationalities: ArrayList<Nationality>) {
        PickerBottomSheet(
            nationalities,
            { index ->
                selectedNationality = nationalities[index]
                editTextNationality?.setText(nationalities[index].name)
            }, {

            }).show(fragmentManager!!, "PickNationality")
    }

    /**
     * Same flow as nationality: the Country is kept for its isoCode and its name fills the field.
     */
    override fun showResidencePicker(countries: ArrayList<Country>) {
        PickerBottomSheet(
            countries,
            { index ->
                val country = countries[index]
                selectedResidence = country
                editTextResidence?.setText(country.name)
            }, {

            }).show(fragmentManager!!, "PickResidence")
    }

    /**
     * Builds the user-exists dialog from string resources, prefilled with the email currently
     * typed. The second callback closes the dialog.
     */
    override fun showingUserExistsDialog() {
        val titleRes = getString(R.string.user_exists_dialog_title)
        val discRes = getString(R.string.user_exists_dialog_disc)
        val button = getString(R.string.user_exists_dialog_postive_button_title)
        val email = getString(R.string.user_exists_dialog_email_hint)
        val emailText = editTextEmail?.text.toString()

        fragmentManager!!.showDialogWithModel(
            null,
            titleRes,
            discRes,
            email,
            emailText,
            button,
            getString(R.string.close),
            {

            },
            {
                it.dismiss()
            }
        )
    }

    /**
     * A null iso code leaves the validator's current country rule in place. Focus moves to the
     * phone number field either way.
     */
    fun updatePhoneRule(countryIso: String?) {
        if (countryIso != null) {
            presenter.inputValidator.setCountryCode(countryIso)
        }

        layoutMobile?.getPhoneNumberView()?.requestFocus()
    }

    companion object

}
