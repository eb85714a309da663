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
import com.account.model.user.UserProfile
import com.app.extensions.childViews
import com.app.extensions.enableButton
import com.app.extensions.enabledEditMode
import com.app.extensions.makeMallAwareDialog
import com.app.extensions.map
import com.app.extensions.rxClick
import com.app.extensions.rxEditTextClick
import com.app.extensions.setViewAsTextView
import com.auth.user.extensions.email
import com.belongi.citycenter.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.dranotix.core.view.text.noSpace
import com.dranotix.ui.extensions.showError
import com.landerel.maf.core.ConfigManager
import com.landerel.maf.data.usecases.malls.Country
import com.landerel.maf.data.usecases.malls.Nationality
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.dialogs.picker.PickerDialogFragment
import com.landerel.maf.screens.main.NavigationInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_personal_details.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Shows the profile read-only; one top-bar button toggles edit mode and, when leaving edit mode,
 * saves the form.
 */
class PersonalDetailsFragment : BaseMvpFragment<PersonalDetailsView, PersonalDetailsPresenter>(), PersonalDetailsView {
    private var editable = false
    private var selectedDate: String? = null
    private var navigationInterface: NavigationInterface? = null
    private var selectedNationality: Nationality? = null
    private var selectedResidence: Country? = null

    override fun getFirebaseScreenName(): Int? = R.string.sn_personal_details

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are set before the base fragment's
        // onCreate.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_details, container, false)
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadUserDetails()
        // editable starts false, so this sets the read-only state: the Edit label and no dropdown
        // arrows.
        setEditMode()
        initViews()
    }

    private fun initViews() {
        layoutTop?.findViewById<Button>(R.id.buttonAction)?.rxClick {
            if (editable) {
                updateUserData()
            }
            // While editable, a press submits the fields first and then returns to read-only;
            // otherwise it only enters edit mode.
            editable = !editable
            setEditMode()
        }
        editTextEmail?.enabledEditMode(false)
        layoutMobile?.setCountryCodeClicked { presenter.onCountryCodeClicked() }
        editTextDateOfBirth?.rxEditTextClick {
            if (editable) showDatePicker()
        }
        editTextResidence?.rxEditTextClick {
            if (editable) {
                presenter.onResidenceClicked()
            }
        }
        editTextNationality?.rxEditTextClick {
            if (editable) {
                presenter.onNationalityClicked()
            }
        }

        inputLayoutName?.setValidator(
            R.string.validation_error_first_name,
            presenter.getInputValidator()::validateName
        )
        inputLayoutLastName?.setValidator(
            R.string.validation_error_last_name,
            presenter.getInputValidator()::validateLastName
        )
        layoutMobile?.phoneNumberView?.setValidator(
            R.string.validation_error_mobile,
            presenter.getInputValidator()::validatePhoneNumber
        )
        layoutMobile?.phoneNumberView?.setValidator(
            R.string.validation_error_mobile,
            presenter.getInputValidator()::validateNumberWithCode
        )
        inputLayoutEmail?.setValidator(
            R.string.validation_error_email,
            presenter.getInputValidator()::validateEmail
        )

        editTextPhoneNumber?.noSpace()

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
                // combineLatest waits until every listed field has emitted, and textChanges emits
                // the current text on subscribe, so the first check runs at once. In read-only
                // mode the button is the Edit toggle, so validity leaves it alone.
                if (editable) {
                    layoutTop?.findViewById<Button>(R.id.buttonAction)?.enableButton(it)
                }
            }.addTo(compositeDisposable)

        layoutTop?.findViewById<ImageView>(R.id.imageTopBarBack)?.rxClick { activity?.onBackPressed() }
    }

    /**
     * Validity is checked against the picked nationality and residence ISO codes and selectedDate,
     * not the visible text. So those fields count only once they are picked or filled from the
     * profile.
     */
    private fun allFieldsValid() = layoutMobile?.phoneNumber?.let {
        presenter.validateFields(
            editTextName?.text.toString(), editTextLastName?.text.toString(),
            it, selectedNationality?.isoCode, selectedResidence?.isoCode, selectedDate
        )
    }!!

    private fun setEditMode() {
        radioGroupGender?.childViews()?.filterIsInstance<RadioButton>()?.forEach {
            it.isClickable = editable
        }
        editTextName?.enabledEditMode(editable)
        editTextLastName?.enabledEditMode(editable)
        layoutMobile?.setEditable(editable)
        editTextNationality?.setViewAsTextView(editable)
        editTextResidence?.setViewAsTextView(editable)
        editTextDateOfBirth?.setViewAsTextView(editable)

        if (editable) {
            // On entering edit mode, Save starts enabled only if the loaded values already pass
            // validation.
            val isEnabled = allFieldsValid()
            layoutTop?.findViewById<Button>(R.id.buttonAction)?.enableButton(isEnabled)
            layoutTop?.findViewById<Button>(R.id.buttonAction)?.text =
                fragmentContext.resources?.getString(R.string.save)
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
        // When no date has been set, selectedDate.toString() passes the text "null"; unpicked
        // nationality or residence is sent as an empty string.
        presenter.updateUserProfile(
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
     * Returns the checked button's tag as text; first throws NoSuchElementException when no
     * button's id matches the checked id.
     */
    private fun getSelectedGender() =
        radioGroupGender?.childViews()?.filterIsInstance<RadioButton>()?.first {
            it.id == radioGroupGender?.checkedRadioButtonId
        }?.tag.toString()

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun showDatePicker() {
        // The picker opens on today's date, not the stored birth date.
        val calendar = Calendar.getInstance()
        val pickerDialog = DatePickerDialog(
            requireContext(), R.style.DatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val pickedCalendar = Calendar.getInstance()
                // month is zero-based both from the listener and for Calendar.set, so it needs no
                // shift. The time of day stays the current time, but only the date is formatted.
                pickedCalendar.set(year, month, dayOfMonth)
                // The date is stored in yyyy-MM-dd form and shown as dd/MM/yyyy; for example, 5
                // March 1990 is stored as "1990-03-05" and shown as "05/03/1990".
                selectedDate = SimpleDateFormat("yyyy-MM-dd").format(pickedCalendar.time)
                val uiDateFormat = SimpleDateFormat("dd/MM/yyyy").format(pickedCalendar.time)
                editTextDateOfBirth?.setText(uiDateFormat)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The latest pickable date is now, so a birth date cannot be in the future.
        pickerDialog.datePicker.maxDate = Date().time
        pickerDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement NavigationInterface; the success dialog's OK
        // then only closes it.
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

    private fun fillGenderRadio(user: UserProfile) {
        val genderIndex = user.map().gender
        genderIndex?.let {
            val selectedGenderRadio =
                radioGroupGender?.childViews()?.filterIsInstance<RadioButton>()?.first { it.tag == genderIndex }
            selectedGenderRadio?.isChecked = true
        }
    }

    private fun fillNationality(user: UserProfile) {
        val selectedNationality = presenter.findNationality(user.map().nationality)
        selectedNationality?.let {
            this.selectedNationality = it
            editTextNationality?.setText(it.name)
        }
    }

    private fun fillResidence(user: UserProfile) {
        val selectedResidence = presenter.findCountry(user.map().residence)
        selectedResidence?.let {
            this.selectedResidence = it
            editTextResidence?.setText(it.name)
        }
    }

    private fun fillPhoneNumber(user: UserProfile) {
        val safeCountryCode = user.map().phoneCode
        // The code and number are restored only when a phone code is stored. The validator's ISO
        // code is the config country with that phone code, or empty when none matches.
        safeCountryCode?.let {
            layoutMobile?.setSelectedCountryCode(it, getCountryFlag(it))
            layoutMobile?.phoneNumber = user.map().phoneNumber ?: ""
            presenter.getInputValidator().setCountryIsoCode(getCountryIsoCode(it))
        } ?: kotlin.run {
            val turkeyCountryCode = presenter.getDefaultCountry()
            layoutMobile?.setSelectedCountryCode(
                turkeyCountryCode.isoCode,
                turkeyCountryCode.flagEmoji
            )
        }
    }

    override fun fillUserDetails(user: UserProfile?) {
        user?.let {
            editTextName?.setText(it.map().name)
            editTextLastName?.setText(it.map().surname)
            editTextEmail?.setText(it.email)
            selectedDate = it.map().birthDate
            editTextDateOfBirth?.setText(formatDate(selectedDate))
            fillResidence(it)
            fillNationality(it)
            fillPhoneNumber(it)
            fillGenderRadio(it)
        }
    }

    /**
     * Looks up by phone code and the first match wins; gives "" when the config has no countries
     * or none match.
     */
    private fun getCountryFlag(countryCode: String) =
        ConfigManager.getConfig().countries?.find {
            it.phoneCode == countryCode
        }?.flagEmoji ?: ""

    private fun getCountryIsoCode(countryCode: String) =
        ConfigManager.getConfig().countries?.find {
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
        activity?.let {
            it.showError(errorMessage)
        }
    }

    override fun showEditProfileSuccessDialog() {
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.success)
            .setMessage(R.string.edit_profile_success)
            .setPositiveButton(R.string.ok) { _, _ ->
                navigationInterface?.navigateToHomeTabFragment()
            }
            .setCancelable(true)
            .create()
        builder.makeMallAwareDialog()
        builder.show()
    }

    override fun showCountryCodePicker(countries: ArrayList<Country>) {
        val pickerDialog =
            PickerDialogFragment(countries, { position ->
                countries[position].let {
                    layoutMobile?.setSelectedCountryCode(it.phoneCode, it.flagEmoji)
                    // Changing the dial code also switches phone validation to that country, and
                    // focus moves to the number field.
                    updatePhoneRule(it.isoCode)
                }
            }, {})
        pickerDialog.show(fragmentManager!!, "PickCountryCode")
    }

    private fun updatePhoneRule(selectedIso: String?) {
        selectedIso?.let {
            presenter.getInputValidator().setCountryIsoCode(it)
        }
        layoutMobile?.phoneNumberView?.requestFocus()
    }

    override fun showResidencePicker(countries: ArrayList<Country>) {
        val pickerDialog =
            PickerDialogFragment(countries, { position ->
                countries[position].let {
                    // Both the selection and the text are set. The text change feeds the combined
                    // stream, so validity is rechecked.
                    selectedResidence = it
                    editTextResidence?.setText(it.name)
                }
            }, {})
        pickerDialog.show(fragmentManager!!, "PickResidence")
    }

    override fun showNationalityPicker(nationalities: ArrayList<Nationality>) {
        val pickerDialog =
            PickerDialogFragment(nationalities, { position ->
                nationalities[position].let {
                    selectedNationality = it
                    editTextNationality?.setText(it.name)
                }
            }, {})
        pickerDialog.show(fragmentManager!!, "PickNationality")
    }

    companion object
}
