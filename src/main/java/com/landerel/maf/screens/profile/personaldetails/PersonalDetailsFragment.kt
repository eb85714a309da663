/*
 * Shows the signed-in user's personal details and lets them be edited and saved through a
 * presenter. The form starts read-only; the top action button switches between read-only and edit
 * mode, and pressing it while editing submits the form. fillUserDetails fills the views from an
 * IdentityInfo, and the show*Picker callbacks store the user's choices in selectedNationality and
 * selectedResidence. A reactive stream re-runs validation on every text change and enables the
 * action button only while in edit mode. The editable flag is shared state: every click handler,
 * the validation subscriber and setEditMode read it.
 */
package com.landerel.maf.screens.profile.personaldetails

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import app.auth.model.IdentityInfo
import app.ui.util.getChildViews
import app.ui.util.setEnabledAlpha
import com.app.extensions.enabledEditMode
import app.ui.util.setDialogOnShowListener
import com.app.extensions.map
import com.dranotix.ui.extensions.showError
import app.ui.util.setOnSafeClickListener
import app.ui.util.setOnSafeClickListenerCompat
import app.ui.util.setEditTextReadOnly
import app.user.extensions.auth.email
import app.injection.AppState
import app.validation.InputValidator
import app.picker.sheet.PickerBottomSheet
import app.di.component.AppComponent
import app.profile.api.MpassUserApi
import app.profile.api.ProfileUpdater
import app.profile.personaldetails.PersonalDetailsPresenter
import app.profile.personaldetails.PersonalDetailsPresenterImpl
import app.profile.update.UpdateProfileInteractor
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.main.NavigationInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_personal_details.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PersonalDetailsFragment : BaseMvpFragment<PersonalDetailsView, PersonalDetailsPresenter>(), PersonalDetailsView {
    /**
     * False means read-only. The action button flips it; the picker fields and the validation
     * subscriber ignore input while it is false.
     */
    private var editable = false
    /**
     * Birth date in yyyy-MM-dd form, as passed to the presenter. The text field shows the same
     * date as dd/MM/yyyy. It is set from the loaded profile or from the date picker.
     */
    private var selectedDate: String? = null
    /**
     * Stays null when the host activity does not implement NavigationInterface. In that case the
     * success dialog's OK button does nothing beyond closing.
     */
    private var navigationInterface: NavigationInterface? = null
    /**
     * Its isoCode feeds both validation and the update request. It is set only by fillNationality
     * or the nationality picker.
     */
    private var selectedNationality: Nationality? = null
    private var selectedResidence: Country? = null

    override val firebaseScreenName: Int? = R.string.sn_personal_details

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires the presentation component to be an ActivityComponentImpl; any other
        // type throws ClassCastException.
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val appComponent = component.appComponent
        val authenticationManager = appComponent.authenticationManager.get()
        val mpassUserApi = appComponent.pmsRetrofit.get().create(MpassUserApi::class.java)
        injectedPresenter = PersonalDetailsPresenterImpl(
            authenticationManager,
            appComponent.inputValidator.get(),
            UpdateProfileInteractor(ProfileUpdater(mpassUserApi), authenticationManager),
            AppComponent.provideAnalyticsManager(appComponent)
        )
        analyticsManager = AppComponent.provideAnalyticsManager(appComponent)
        ecommerceAnalyticsManager = appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.provideRemoteConfigManager(appComponent)
        // super.onCreate runs only after the presenter and the three managers above are assigned.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_details, container, false)
        // Without this call, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. Data is requested first, then setEditMode applies the initial
        // read-only state (editable is false), and only then are listeners and the validation
        // stream wired up.
        presenter.loadUserData()
        setEditMode()
        initViews()
    }

    private fun initViews() {
        // One button serves as both Edit and Save. In edit mode it submits first, then flips the
        // flag and re-renders. For example, with editable true, the update is sent, editable
        // becomes false and the label returns to Edit.
        layoutTop?.findViewById<Button>(R.id.buttonAction)?.setOnSafeClickListener {
            if (editable) {
                updateUserData()
            }
            editable = !editable
            setEditMode()
        }
        // Email is never editable, whatever the mode.
        editTextEmail?.enabledEditMode(false)
        layoutMobile?.setCountryCodeClicked { presenter.openCountryCodePicker() }
        // These fields open pickers instead of accepting typing, and only in edit mode. Taps in
        // read-only mode do nothing.
        editTextDateOfBirth?.setOnSafeClickListenerCompat {
            if (editable) showDatePicker()
        }
        editTextResidence?.setOnSafeClickListenerCompat {
            if (editable) {
                presenter.openResidencePicker()
            }
        }
        editTextNationality?.setOnSafeClickListenerCompat {
            if (editable) {
                presenter.openNationalityPicker()
            }
        }

        // Each validator pairs an error string with an InputValidator method reference.
        inputLayoutName?.setValidator(
            R.string.validation_error_first_name,
            presenter.getInputValidator()::isValidName
        )
        inputLayoutLastName?.setValidator(
            R.string.validation_error_last_name,
            presenter.getInputValidator()::isValidLastName
        )
        layoutMobile?.getPhoneNumberView()?.setValidator(
            R.string.validation_error_mobile,
            presenter.getInputValidator()::isValidPhoneNumber
        )
        layoutMobile?.getPhoneNumberView()?.setValidator(
            R.string.validation_error_mobile,
            presenter.getInputValidator()::isValidPhoneNumber
        )
        inputLayoutEmail?.setValidator(
            R.string.validation_error_email,
            presenter.getInputValidator()::isValidEmail
        )

        editTextPhoneNumber?.filters = arrayOf(InputValidator.NoWhitespaceFilter())

        // Re-validate the form whenever any of the fields changes
        Observable.combineLatest(
            listOfNotNull(
                editTextName?.textChanges(),
                editTextLastName?.textChanges(),
                editTextDateOfBirth?.textChanges(),
                editTextPhoneNumber?.textChanges(),
                editTextCountry?.textChanges(),
                editTextNationality?.textChanges(),
                editTextResidence?.textChanges()
            )
        ) {}
            .observeOn(AndroidSchedulers.mainThread())
            .map { allFieldsValid() }
            .subscribe {
                // combineLatest emits once every listed field has emitted; textChanges emits the
                // current text on subscription, so validation also runs right away. The combined
                // values are discarded, and validity is read back from the views. In read-only
                // mode the button is left alone.
                if (editable) {
                    layoutTop?.findViewById<Button>(R.id.buttonAction)?.setEnabledAlpha(it)
                }
            }.addTo(compositeDisposable)

        // The back arrow delegates to the activity's back handling.
        layoutTop?.findViewById<ImageView>(R.id.imageTopBarBack)?.setOnSafeClickListener { activity?.onBackPressed() }
    }

    /**
     * Passes the two name texts, the phone number, the stored date and the two ISO codes to the
     * presenter. The !! throws if layoutMobile or its phoneNumber is null. Calling toString on a
     * null text yields the string "null".
     */
    private fun allFieldsValid() = layoutMobile?.phoneNumber?.let {
        presenter.validateInputs(
            editTextName?.text.toString(), editTextLastName?.text.toString(),
            it, selectedDate, selectedNationality?.isoCode, selectedResidence?.isoCode
        )
    }!!

    private fun setEditMode() {
        // Radio buttons accept taps only in edit mode.
        radioGroupGender?.getChildViews()?.filterIsInstance<RadioButton>()?.forEach {
            it.isClickable = editable
        }
        editTextName?.enabledEditMode(editable)
        editTextLastName?.enabledEditMode(editable)
        layoutMobile?.setEditable(editable)
        editTextNationality?.setEditTextReadOnly(editable)
        editTextResidence?.setEditTextReadOnly(editable)
        editTextDateOfBirth?.setEditTextReadOnly(editable)

        if (editable) {
            // Checked here as well, because the subscriber only reacts to text changes, not to
            // entering edit mode.
            val isEnabled = allFieldsValid()
            layoutTop?.findViewById<Button>(R.id.buttonAction)?.setEnabledAlpha(isEnabled)
            layoutTop?.findViewById<Button>(R.id.buttonAction)?.text =
                fragmentContext.resources?.getString(R.string.save)
            // Dropdown arrows mark the picker fields as tappable while editing. The else branch
            // removes them again.
            editTextCountry?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_dropdown_arrow, 0)
            editTextResidence?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_dropdown_arrow, 0)
            editTextNationality?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_dropdown_arrow, 0)
        } else {
            layoutTop?.findViewById<Button>(R.id.buttonAction)?.text =
                fragmentContext.resources?.getString(R.string.edit)
            editTextCountry?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            editTextResidence?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            editTextNationality?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun updateUserData() {
        // If no date was ever set, selectedDate.toString() sends "null". A missing nationality or
        // residence is sent as an empty string, and the !! calls throw if layoutMobile or its
        // values are null.
        presenter.updateUserDetails(
            getSelectedGender(),
            editTextName?.text.toString(),
            editTextLastName?.text.toString(),
            selectedDate.toString(),
            layoutMobile?.selectedCountryCode!!,
            layoutMobile?.fullPhoneNumber!!,
            selectedNationality?.isoCode ?: "",
            selectedResidence?.isoCode ?: ""
        )
    }

    /**
     * Returns the checked button's tag as text, or null when no button's id matches the checked
     * id.
     */
    private fun getSelectedGender() =
        radioGroupGender?.getChildViews()?.filterIsInstance<RadioButton>()?.firstOrNull {
            // checkedRadioButtonId is -1 when nothing is checked, so no button matches.
            it.id == radioGroupGender?.checkedRadioButtonId
        }?.tag?.toString()

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun showDatePicker() {
        // The dialog opens on today's date, not on the currently selected birth date.
        val calendar = Calendar.getInstance()
        val pickerDialog = DatePickerDialog(
            requireContext(), R.style.DatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val pickedCalendar = Calendar.getInstance()
                // The picker's month is zero-based, like Calendar's, so it passes straight
                // through. Picking 5 March 1990 gives month 2, so selectedDate becomes
                // "1990-03-05" and the field shows "05/03/1990".
                pickedCalendar.set(year, month, dayOfMonth)
                selectedDate = SimpleDateFormat("yyyy-MM-dd").format(pickedCalendar.time)
                val uiDateFormat = SimpleDateFormat("dd/MM/yyyy").format(pickedCalendar.time)
                editTextDateOfBirth?.setText(uiDateFormat)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Capping the picker at the current time rules out future birth dates.
        pickerDialog.datePicker.maxDate = Date().time
        pickerDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the field null instead of throwing when the host does not implement
        // NavigationInterface.
        navigationInterface = context as? NavigationInterface
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(unformattedDate: String?): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val formattedDateFormat = SimpleDateFormat("dd/MM/yyyy")

        return try {
            formattedDateFormat.format(simpleDateFormat.parse(unformattedDate))
        } catch (e: Throwable) {
            ""
        }
    }

    private fun fillGenderRadio(user: IdentityInfo) {
        // The stored gender value is compared with each radio button's tag. first throws
        // NoSuchElementException when no tag equals it; a null gender leaves the group untouched.
        val genderIndex = user.map().gender
        genderIndex?.let {
            val selectedGenderRadio =
                radioGroupGender?.getChildViews()?.filterIsInstance<RadioButton>()?.first { it.tag == genderIndex }
            selectedGenderRadio?.isChecked = true
        }
    }

    private fun fillNationality(user: IdentityInfo) {
        // When the ISO code matches no nationality, both the field and selectedNationality stay as
        // they were.
        val selectedNationality = presenter.findNationalityByIsoCode(user.map().nationality)
        selectedNationality?.let {
            this.selectedNationality = it
            editTextNationality?.setText(it.name)
        }
    }

    private fun fillResidence(user: IdentityInfo) {
        val selectedResidence = presenter.findCountryByIsoCode(user.map().residence)
        selectedResidence?.let {
            this.selectedResidence = it
            editTextResidence?.setText(it.name)
        }
    }

    private fun fillPhoneNumber(user: IdentityInfo) {
        // When the profile has a phone code, the code, flag and number are shown and the
        // validator's country is set to that code's ISO. Otherwise the presenter's fallback
        // country is selected, and the validator's country code is left unchanged.
        val safeCountryCode = user.map().phoneCode
        safeCountryCode?.let {
            layoutMobile?.setSelectedCountryCode(it, getCountryFlag(it))
            layoutMobile?.phoneNumber = user.map().phoneNumber ?: ""
            presenter.getInputValidator().setCountryCode(getCountryIsoCode(it))
        } ?: kotlin.run {
            val turkeyCountryCode = presenter.findUaeCountry()
            layoutMobile?.setSelectedCountryCode(
                turkeyCountryCode.phoneCode,
                turkeyCountryCode.flagEmoji
            )
        }
    }

    override fun fillUserDetails(user: IdentityInfo) {
        // The parameter is non-null, so this block always runs. selectedDate is assigned before it
        // is formatted for display.
        user?.let {
            editTextName?.setText(it.map().name)
            editTextLastName?.setText(it.map().surname)
            editTextEmail?.setText(it.email())
            selectedDate = it.map().birthDate
            editTextDateOfBirth?.setText(formatDate(selectedDate))
            // These calls set selectedResidence and selectedNationality, which allFieldsValid and
            // updateUserData read later.
            fillResidence(it)
            fillNationality(it)
            fillPhoneNumber(it)
            fillGenderRadio(it)
        }
    }

    /**
     * Looks up the phone code in the active mall's countries. It returns "" when the list is null
     * or no entry matches.
     */
    private fun getCountryFlag(countryCode: String) =
        AppState.activeMall.countries?.find {
            it.phoneCode == countryCode
        }?.flagEmoji ?: ""

    /**
     * Uses the same lookup as getCountryFlag but returns the ISO code, which the validator uses
     * for phone rules.
     */
    private fun getCountryIsoCode(countryCode: String) =
        AppState.activeMall.countries?.find {
            it.phoneCode == countryCode
        }?.isoCode ?: ""

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.personal_details_toolbar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun handleError(error: Throwable) {
        displayError(error)
    }

    override fun showErrorMessage(errorMessage: Int) {
        // Shown only while the fragment is attached to an activity.
        activity?.let {
            it.showError(errorMessage)
        }
    }

    override fun showEditProfileSuccessDialog() {
        // OK navigates to the home tab. Because the dialog is cancelable, dismissing it any other
        // way stays on this screen.
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.success)
            .setMessage(R.string.edit_profile_success)
            .setPositiveButton(R.string.ok) { _, _ ->
                navigationInterface?.navigateToHomeTabFragment()
            }
            .setCancelable(true)
            .create()
        builder.setDialogOnShowListener()
        builder.show()
    }

    override fun showCountryCodePicker(countries: ArrayList<Country>) {
        // Choosing a country updates the code and flag, then the phone validation rule. The second
        // lambda is an empty callback.
        val pickerDialog =
            PickerBottomSheet(countries, { position ->
                countries[position].let {
                    layoutMobile?.setSelectedCountryCode(it.phoneCode, it.flagEmoji)
                    updatePhoneRule(it.isoCode)
                }
            }, {})
        // fragmentManager!! throws if the fragment is no longer attached.
        pickerDialog.show(fragmentManager!!, "PickCountryCode")
    }

    private fun updatePhoneRule(selectedIso: String?) {
        // A null ISO code keeps the previous rule, but the phone field still gets focus.
        selectedIso?.let {
            presenter.getInputValidator().setCountryCode(it)
        }
        layoutMobile?.getPhoneNumberView()?.requestFocus()
    }

    override fun showResidencePicker(countries: ArrayList<Country>) {
        val pickerDialog =
            PickerBottomSheet(countries, { position ->
                countries[position].let {
                    // Setting the text also triggers the textChanges stream, so the form is
                    // re-validated with the new choice.
                    selectedResidence = it
                    editTextResidence?.setText(it.name)
                }
            }, {})
        pickerDialog.show(fragmentManager!!, "PickResidence")
    }

    override fun showNationalityPicker(nationalities: ArrayList<Nationality>) {
        val pickerDialog =
            PickerBottomSheet(nationalities, { position ->
                nationalities[position].let {
                    // Same as residence: the stored nationality feeds validation and the update,
                    // and the text change triggers re-validation.
                    selectedNationality = it
                    editTextNationality?.setText(it.name)
                }
            }, {})
        pickerDialog.show(fragmentManager!!, "PickNationality")
    }

    companion object
}
