/*
 * Collects a vehicle plate (source, code and number) and, on the rental tab, a start and end date,
 * then hands them to the add-vehicle presenter and logs analytics events. onAttach reads the
 * launch flags from the arguments. onCreate builds the presenter and passes it the flow types.
 * onViewCreated binds the widgets in initViews and then asks the presenter to load plates. The
 * presenter drives the screen back through the AddVehicleView methods here: pickers, field
 * styling, date visibility, errors and navigation. Five check*Field methods share one
 * FieldFocusMode styling scheme, which validation, error display and error clearing all reuse.
 */
package com.landerel.maf.screens.tps.add_vehicle

import app.di.component.AppComponent
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.FilterFormBinding
import app.tps.TpsScreen
import addvehicle.presenter.AddVehicleContract
import addvehicle.presenter.AddVehicleInputPresenter
import addvehicle.presenter.FieldFocusMode
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.tps.picker.PickerBottomSheetFragment
import app.ui.util.hideKeyboard
import app.ui.util.setOnSafeClickListener
import app.ui.util.showSoftKeyboard
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.landerel.maf.data.usecases.tps.vms.Plate
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Acts as the view side of AddVehicleContract. Every lateinit widget field is assigned in
 * initViews, so no view callback may run before onViewCreated has called it.
 */
class AddVehicleFragment : BaseMvpFragment<AddVehicleView, AddVehicleContract>(), AddVehicleView {

    /**
     * Taken from the parent fragment in onAttach. It is null when the parent is not a
     * TpsNavigator, and then openAddVehicleSuccessfulScreen does nothing.
     */
    private var navigationInterface: TpsNavigator? = null

    /**
     * Has no key listener, so its text comes only from setSelectedPlate. Gaining focus opens the
     * source picker once updateSourcePicker has installed its listener.
     */
    lateinit var editTextSource: EditText
    private lateinit var inputLayoutSource: TextInputLayout

    lateinit var editTextCode: EditText
    private lateinit var inputLayoutCode: TextInputLayout

    /**
     * The only plate field typed on the keyboard. Its maximum length is set by
     * setMaxPlateNumberLength.
     */
    lateinit var editTextNumber: EditText
    private lateinit var inputLayoutNumber: TextInputLayout

    /**
     * Holds text in the "MM / dd / yy" pattern. Every parse in this class uses that same pattern,
     * so anything written here must keep it.
     */
    private lateinit var editTextStartDate: EditText
    private lateinit var inputLayoutStartDate: TextInputLayout

    private lateinit var expirationDateEditText: EditText
    private lateinit var expirationDateInputLayout: TextInputLayout

    /**
     * Shown and hidden together with the two date fields.
     */
    private lateinit var textDeleteMessage: TextView
    /**
     * Shows the general error set by showErrorPopup. Non-empty text here is the only signal
     * checkErrorText uses to decide whether errors need clearing.
     */
    private lateinit var textViewError: TextView

    private lateinit var layoutAddVehicleHeader: View
    private lateinit var layoutAddVehicleSteps: View
    private lateinit var layoutTopBar: View
    private lateinit var textTitle: TextView

    private lateinit var layoutRoot: LinearLayout

    private lateinit var tabLayout: TabLayout

    private lateinit var binding: FilterFormBinding


    /**
     * Read from the "IS_FROM_RESERVE_PARKING" argument and false when it is absent. It selects the
     * first header style and is passed on to the success screen.
     */
    private var isComingFromEvnoLix = false
    /**
     * Read from the onboarding argument. It controls the skip button, the header branch and the
     * flag passed to the success screen.
     */
    private var isFromOnBoarding: Boolean = false

    /**
     * Wires the whole form: assigns the widgets, picks the header style, installs listeners and
     * seeds both date fields with today. It reads view and binding, so it must run after
     * onCreateView.
     */
    @SuppressLint("SimpleDateFormat")
    private fun initViews() {
        // INVISIBLE rather than GONE keeps the button's space in the layout outside onboarding.
        view?.findViewById<MaterialButton>(R.id.buttonSkip)?.visibility = if (isFromOnBoarding) View.VISIBLE else View.INVISIBLE

        // The binding property names do not match the roles they are given. This mapping alone
        // defines which widget is which, so it must be kept in step with the layout.
        expirationDateEditText = binding.codeInput
        editTextStartDate = binding.cardInput
        editTextSource = binding.phoneInput
        editTextCode = binding.nameInput
        editTextNumber = binding.emailInput

        tabLayout = binding.tabs

        inputLayoutStartDate = binding.codeLayout
        expirationDateInputLayout = binding.nameLayout

        textDeleteMessage = binding.errorText
        textViewError = binding.footerText

        inputLayoutNumber = binding.phoneLayout
        inputLayoutCode = binding.emailLayout

        layoutAddVehicleSteps = binding.bottomDivider
        layoutTopBar = binding.spacer
        textTitle = layoutTopBar.findViewById(R.id.textTitle)

        layoutRoot = binding.buttonContainer

        inputLayoutSource = binding.cardLayout
        layoutAddVehicleHeader = binding.topDivider

        // Branches are tried in order, so the reservation flag wins over the plate source. Every
        // other flow falls to the last branch, which hides the steps and drops the top bar
        // background.
        when {
            isComingFromEvnoLix -> {
                layoutAddVehicleSteps.visibility = View.GONE
                layoutTopBar.layoutParams.height = fragmentContext.resources.getDimensionPixelSize(R.dimen.reserved_parking_add_vehicle_top)
                layoutTopBar.setBackgroundColor(fragmentContext.resources.getColor(R.color.blackround))
                textTitle.text = fragmentContext.getString(R.string.reserved_parking).uppercase()
            }

            presenter.getPlateSource() == CardFlowType.ADD_VEHICLE_AND_CARD -> {
                if (isFromOnBoarding) {
                    layoutAddVehicleHeader.visibility = View.VISIBLE
                    layoutAddVehicleSteps.visibility = View.GONE
                    layoutRoot.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.colorBottomNavigationBackground))
                    // Clears the background of the steps view nested inside the header for the
                    // onboarding look.
                    layoutAddVehicleHeader.findViewById<View>(R.id.layoutAddVehicleSteps).background = null
                    layoutTopBar.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.blackround))
                    textTitle.text = ""
                } else {
                    layoutAddVehicleHeader.visibility = View.GONE
                    layoutAddVehicleSteps.visibility = View.VISIBLE
                    layoutTopBar.setBackgroundColor(ContextCompat.getColor(fragmentContext, R.color.bottomSheetBG))
                }
            }
            else -> {
                layoutAddVehicleSteps.visibility = View.GONE
                layoutTopBar.background = null
            }
        }

        // Sends the back button through the activity's back handling rather than closing the
        // fragment directly.
        layoutTopBar.findViewById<View>(R.id.buttonGoBack).setOnSafeClickListener {
            activity?.onBackPressed()
        }

        // Tab 0 is the private vehicle and tab 1 the rental. Every selection first wipes field
        // errors and the general message, then asks the presenter to hide or show the date fields.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // clearErrors restyles all five fields in AFTER_FOCUS mode. checkErrorText then
                // empties the general message, and if text was there it runs clearErrors a second
                // time.
                clearErrors()
                checkErrorText()

                if (tabLayout.selectedTabPosition == 0) {
                    presenter.hideDateFields()
                    analyticsManager.logFirebaseEvent("sp_addvehicle_private_click")
                } else {
                    presenter.showDateFields()
                    analyticsManager.logFirebaseEvent("sp_addvehicle_rental_click")
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        // A null key listener blocks typing but still lets these fields take focus. Focus is what
        // opens the bottom-sheet pickers.
        editTextSource.keyListener = null
        editTextCode.keyListener = null

        // Date fields are read-only as well; they change only through the date picker dialogs.
        editTextStartDate.keyListener = null
        expirationDateEditText.keyListener = null

        view?.findViewById<MaterialButton>(R.id.buttonAddVehicle)?.apply {
            setOnSafeClickListener {
                // Clearing focus hides the keyboard
                editTextNumber.clearFocus()


                // Read as shown on screen, and empty strings are passed through unchanged.
                val source = editTextSource.text.toString()
                val code = editTextCode.text.toString()
                val number = editTextNumber.text.toString()

                val isRental: Boolean = tabLayout.selectedTabPosition == 1

                // On the private tab both stay null, so the presenter and analytics receive no
                // dates. On the rental tab an empty field yields "" instead.
                var formatStartDate: String? = null
                var formatEndDate: String? = null

                if (isRental) {
                    formatStartDate = if (editTextStartDate.text.isNotEmpty()) {
                        // Parses the on-screen text back to a Date and re-emits it in a year-first
                        // form with a literal Z. The pattern has no time part, so the parsed time
                        // is midnight and the start becomes yyyy-MM-ddT00:00:00Z.
                        val formatter = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
                        val dateAndTime = formatter.parse(editTextStartDate.text.toString())
                        val mockDate1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(dateAndTime)
                        mockDate1
                    } else
                        ""

                    formatEndDate = if (expirationDateEditText.text.isNotEmpty()) {
                        val formatter = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
                        val dateAndTime = formatter.parse(expirationDateEditText.text.toString())
                        // The end date carries a fixed 23:59:59 time, so the range covers the
                        // whole last day rather than ending at its midnight.
                        val mockDate2 = SimpleDateFormat("yyyy-MM-dd'T'23:59:59'Z'", Locale.US).format(dateAndTime)
                        mockDate2
                    } else
                        ""
                }
                // The form's values go straight to the presenter here; this handler does not call
                // checkFieldsValid itself.
                presenter.getVehicleList(source, code, number, formatStartDate, formatEndDate, isRental)

                // Runs after the presenter call on every tap, with the same values, whatever the
                // presenter does with them.
                sendPageAnalyticsEvent(source, code, number, formatStartDate, formatEndDate)
            }
        }

        // Any edit to the number clears the general message. Non-empty text also removes the
        // number field's error.
        editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkErrorText()

                if (s!!.isNotEmpty()) {
                    inputLayoutNumber.error = null
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Focus on the number shows the keyboard and the focused hint colour. Losing focus hides
        // the keyboard and applies the delayed after-focus tint.
        editTextNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                fragmentContext.showSoftKeyboard(editTextNumber)
                checkNumberField(FieldFocusMode.FOCUSED)
            }
            else{
                hideKeyboard()
                checkNumberField(FieldFocusMode.AFTER_FOCUS)
            }
        }

        // Date fields react to clicks, not focus. The presenter is told of the click and the field
        // is styled as focused.
        editTextStartDate.setOnClickListener {
            presenter.onStartDateClicked()
            checkStartDateField(FieldFocusMode.FOCUSED)
        }

        expirationDateEditText.setOnClickListener {
            presenter.onExpirationDateClicked()
            checkEndDateField(FieldFocusMode.FOCUSED)
        }

        // Both dates start as today. This gives the picker parsers text in the expected pattern,
        // and the end date never starts before the start date.
        val formatter = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
        editTextStartDate.setText(formatter.format(Date()))
        expirationDateEditText.setText(formatter.format(Date()))

        // Runs after the header branches, so in the vehicle-list flow this title replaces any
        // title set above.
        if (presenter.getStateListener() == TpsScreen.VEHICLE_LIST) {
            textTitle.text = getString(R.string.vehicle_list).uppercase()
        }

        // Skip logs its event and then leaves through the activity's back handling.
        view?.findViewById<MaterialButton>(R.id.buttonSkip)?.setOnClickListener {
            analyticsManager.logFirebaseEvent("sp_addvehicle_skip_click")
            activity?.onBackPressed()
        }
    }

    /**
     * Only non-null values become keys, while empty strings are kept. A private-tab submit
     * therefore logs no date keys, and a rental submit with an empty date logs "".
     */
    private fun sendPageAnalyticsEvent(
            source: String?, code: String?, number: String?,
            startDate: String? = null, endDate: String? = null) {
        val map = HashMap<String, String>()
        source?.let { map["plate_source"] = it }
        code?.let { map["plate_code"] = it }
        number?.let { map["plate_number"] = it }
        startDate?.let { map["start_date"] = it }
        endDate?.let { map["end_date"] = it }
        analyticsManager.logFirebaseEvent("sp_addvehicle_submit_click", map)
    }

    /**
     * Shared scheme of the five check*Field methods. The hint is gold when the field is focused or
     * in general error. After focus or on an empty error it is gold if the field has text, else
     * brownish grey. The underline turns red at once on errors and is re-tinted gold or white 100
     * ms later after focus. FOCUSED leaves the tint alone.
     */
    override fun checkCodeField(fieldCheckingTypes: FieldFocusMode) {
        val isNotEmpty = editTextCode.text.toString().isNotEmpty()

        inputLayoutCode.setDefaultHintTextColor(ContextCompat.getColorStateList(fragmentContext,
                when (fieldCheckingTypes) {
                    FieldFocusMode.FOCUSED -> R.color.gold
                    FieldFocusMode.AFTER_FOCUS, FieldFocusMode.EMPTY_ERROR -> if (isNotEmpty) R.color.gold else R.color.brownish_grey
                    FieldFocusMode.GENERAL_ERROR -> R.color.gold
                }))

        when (fieldCheckingTypes) {
            FieldFocusMode.AFTER_FOCUS -> {
                // isNotEmpty is captured when the method is called, not when the posted block runs
                // 100 ms later.
                Handler().postDelayed({
                    editTextCode.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    fragmentContext,
                                    if (isNotEmpty) R.color.gold else R.color.white))
                }, 100)
            }

            FieldFocusMode.FOCUSED -> {
            }

            FieldFocusMode.EMPTY_ERROR,
            FieldFocusMode.GENERAL_ERROR ->
                editTextCode.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                fragmentContext, R.color.error_red))
        }

        // Any mode other than EMPTY_ERROR removes the helper text, so clearErrors and general
        // errors both wipe the empty-field message.
        inputLayoutCode.helperText = if (fieldCheckingTypes == FieldFocusMode.EMPTY_ERROR) {
            getString(R.string.tps_empty_plate_code_field_error)
        } else {
            null
        }
    }

    /**
     * Same scheme as checkCodeField, applied to the end date widgets with their own empty-field
     * message.
     */
    override fun checkEndDateField(fieldCheckingTypes: FieldFocusMode) {
        val isNotEmpty = expirationDateEditText.text.toString().isNotEmpty()

        expirationDateInputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(fragmentContext,
                when (fieldCheckingTypes) {
                    FieldFocusMode.FOCUSED -> R.color.gold
                    FieldFocusMode.AFTER_FOCUS, FieldFocusMode.EMPTY_ERROR -> if (isNotEmpty) R.color.gold else R.color.brownish_grey
                    FieldFocusMode.GENERAL_ERROR -> R.color.gold
                }))

        when (fieldCheckingTypes) {
            FieldFocusMode.AFTER_FOCUS -> {
                Handler().postDelayed({
                    expirationDateEditText.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    fragmentContext,
                                    if (isNotEmpty) R.color.gold else R.color.white))
                }, 100)
            }

            FieldFocusMode.FOCUSED -> {
            }

            FieldFocusMode.EMPTY_ERROR,
            FieldFocusMode.GENERAL_ERROR ->
                expirationDateEditText.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                fragmentContext, R.color.error_red))
        }

        expirationDateInputLayout.helperText = if (fieldCheckingTypes == FieldFocusMode.EMPTY_ERROR) {
            getString(R.string.tps_empty_end_date_field_error)
        } else {
            null
        }
    }

    /**
     * Does nothing unless a general error is showing. Otherwise it empties the message and
     * restyles every field in AFTER_FOCUS mode.
     */
    override fun checkErrorText() {
        if (textViewError.text.isNotEmpty()) {
            textViewError.text = ""
            clearErrors()
        }
    }

    /**
     * Marks each empty required field with EMPTY_ERROR, and the date fields only on tab 1.
     * Example: on tab 0 with only the number empty, just the number turns red, empty dates are
     * ignored, and the result is false. The result is true only when every required field has
     * text.
     */
    override fun checkFieldsValid(): Boolean {
        val fieldCheckingTypes = FieldFocusMode.EMPTY_ERROR

        val source = editTextSource.text.toString()
        val code = editTextCode.text.toString()
        val number = editTextNumber.text.toString()
        val startDate = editTextStartDate.text.toString()
        val endDate = expirationDateEditText.text.toString()

        if (source.isEmpty()) checkSourceField(fieldCheckingTypes)
        if (code.isEmpty()) checkCodeField(fieldCheckingTypes)
        if (number.isEmpty()) checkNumberField(fieldCheckingTypes)
        if (tabLayout.selectedTabPosition == 1) {
            if (startDate.isEmpty()) checkStartDateField(fieldCheckingTypes)
            if (endDate.isEmpty()) checkEndDateField(fieldCheckingTypes)
        }

        return source.isNotEmpty() &&
                code.isNotEmpty() &&
                number.isNotEmpty() &&
                !(tabLayout.selectedTabPosition == 1 && (startDate.isEmpty() || endDate.isEmpty()))
    }

    /**
     * Same scheme as checkCodeField, applied to the plate number widgets.
     */
    override fun checkNumberField(fieldCheckingTypes: FieldFocusMode) {
        val isNotEmpty = editTextNumber.text.toString().isNotEmpty()

        inputLayoutNumber.setDefaultHintTextColor(ContextCompat.getColorStateList(fragmentContext,
                when (fieldCheckingTypes) {
                    FieldFocusMode.FOCUSED -> R.color.gold
                    FieldFocusMode.AFTER_FOCUS, FieldFocusMode.EMPTY_ERROR -> if (isNotEmpty) R.color.gold else R.color.brownish_grey
                    FieldFocusMode.GENERAL_ERROR -> R.color.gold
                }))

        when (fieldCheckingTypes) {
            FieldFocusMode.AFTER_FOCUS -> {
                Handler().postDelayed({
                    editTextNumber.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    fragmentContext,
                                    if (isNotEmpty) R.color.gold else R.color.white))
                }, 100)
            }

            FieldFocusMode.FOCUSED -> {
            }

            FieldFocusMode.EMPTY_ERROR,
            FieldFocusMode.GENERAL_ERROR ->
                editTextNumber.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                fragmentContext, R.color.error_red))
        }

        inputLayoutNumber.helperText = if (fieldCheckingTypes == FieldFocusMode.EMPTY_ERROR) {
            getString(R.string.tps_empty_plate_number_field_error)
        } else {
            null
        }
    }

    /**
     * Same scheme as checkCodeField, applied to the plate source widgets.
     */
    override fun checkSourceField(fieldCheckingTypes: FieldFocusMode) {
        val isNotEmpty = editTextSource.text.toString().isNotEmpty()

        inputLayoutSource.setDefaultHintTextColor(ContextCompat.getColorStateList(fragmentContext,
                when (fieldCheckingTypes) {
                    FieldFocusMode.FOCUSED -> R.color.gold
                    FieldFocusMode.AFTER_FOCUS, FieldFocusMode.EMPTY_ERROR -> if (isNotEmpty) R.color.gold else R.color.brownish_grey
                    FieldFocusMode.GENERAL_ERROR -> R.color.gold
                }))

        when (fieldCheckingTypes) {
            FieldFocusMode.AFTER_FOCUS -> {
                Handler().postDelayed({
                    editTextSource.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    fragmentContext,
                                    if (isNotEmpty) R.color.gold else R.color.white))
                }, 100)
            }

            FieldFocusMode.FOCUSED -> {
            }

            FieldFocusMode.EMPTY_ERROR,
            FieldFocusMode.GENERAL_ERROR ->
                editTextSource.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                fragmentContext, R.color.error_red))
        }


        inputLayoutSource.helperText = if (fieldCheckingTypes == FieldFocusMode.EMPTY_ERROR) {
            getString(R.string.tps_empty_plate_source_field_error)
        } else {
            null
        }
    }

    /**
     * Same scheme as checkCodeField, applied to the start date widgets.
     */
    override fun checkStartDateField(fieldCheckingTypes: FieldFocusMode) {
        val isNotEmpty = editTextStartDate.text.toString().isNotEmpty()

        inputLayoutStartDate.setDefaultHintTextColor(ContextCompat.getColorStateList(fragmentContext,
                when (fieldCheckingTypes) {
                    FieldFocusMode.FOCUSED -> R.color.gold
                    FieldFocusMode.AFTER_FOCUS, FieldFocusMode.EMPTY_ERROR -> if (isNotEmpty) R.color.gold else R.color.brownish_grey
                    FieldFocusMode.GENERAL_ERROR -> R.color.gold
                }))

        when (fieldCheckingTypes) {
            FieldFocusMode.AFTER_FOCUS -> {
                Handler().postDelayed({
                    editTextStartDate.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    fragmentContext,
                                    if (isNotEmpty) R.color.gold else R.color.white))
                }, 100)
            }

            FieldFocusMode.FOCUSED -> {
            }

            FieldFocusMode.EMPTY_ERROR,
            FieldFocusMode.GENERAL_ERROR ->
                editTextStartDate.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                                fragmentContext, R.color.error_red))
        }


        inputLayoutStartDate.helperText = if (fieldCheckingTypes == FieldFocusMode.EMPTY_ERROR) {
            getString(R.string.tps_empty_start_date_field_error)
        } else {
            null
        }
    }

    /**
     * Empties the code field without touching its styling.
     */
    override fun clearCodeField() {
        editTextCode.setText("")
    }

    /**
     * Also restyles the date fields when they are hidden, so they come back unmarked when the
     * rental tab is chosen.
     */
    override fun clearErrors() {
        val fieldCheckingTypes = FieldFocusMode.AFTER_FOCUS

        checkSourceField(fieldCheckingTypes)
        checkCodeField(fieldCheckingTypes)
        checkNumberField(fieldCheckingTypes)
        checkStartDateField(fieldCheckingTypes)
        checkEndDateField(fieldCheckingTypes)
    }

    /**
     * String resource id used as the analytics screen name.
     */
    override val firebaseScreenName: Int?
        get() = R.string.sn_tps_add_vehicle

    /**
     * The delete message is hidden together with the date inputs.
     */
    override fun hideDateFields() {
        inputLayoutStartDate.visibility = View.GONE
        expirationDateInputLayout.visibility = View.GONE
        textDeleteMessage.visibility = View.GONE
    }

    /**
     * Runs before onCreate, so both flags and the navigator are set by the time the presenter and
     * views are built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        navigationInterface = parentFragment as? TpsNavigator

        // getParamsSafe yields null for a missing argument, and the elvis turns that into false.
        isComingFromEvnoLix = getParamsSafe("IS_FROM_RESERVE_PARKING") ?: false

        isFromOnBoarding = getParamsSafe(TPS_IS_FROM_ON_BOARDING) ?: false
    }

    /**
     * Reports the back press as handled and closes the screen through finish.
     */
    override fun onBackPressed() = true.also {
        finish()
    }

    /**
     * The presenter, analytics manager and config manager are assigned before super.onCreate. The
     * presenter then receives the wizard flow type and flow type from the arguments, which
     * initViews and openAddVehicleSuccessfulScreen read back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // The presenter gets the same analytics manager that is stored in the field on the next
        // line.
        injectedPresenter = AddVehicleInputPresenter(component.getTpsVmsRepository(), AppComponent.getAnalyticsManager(component.appComponent))
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)

        // Presenter Initialization
        presenter.apply {
            setPlateSource(getParamsSafe(TPS_WIZARD_FLOW_TYPE))
            setStateListener(getParamsSafe(TPS_FLOW_TYPE))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment_add_vehicle layout is inflated into a FilterFormBinding. initViews reads
        // every widget from this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_vehicle, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back pan mode, undoing the resize mode set in onViewCreated while this screen was
        // shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode lets the window shrink for the keyboard so the lower fields stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // initViews must come first so every lateinit field exists before the presenter starts
        // loading plates and may call back into the view.
        initViews()
        presenter.loadPlates()
    }

    /**
     * Forwards the new vehicle id together with both flow types and both flags. Nothing happens if
     * there is no navigator.
     */
    override fun openAddVehicleSuccessfulScreen(vehicleId: String) {
        navigationInterface?.showAddVehicleSuccessfulFragment(
                vehicleId = vehicleId,
                tpsWizardFlowType = presenter.getPlateSource(),
                isFromReservation = isComingFromEvnoLix,
                tpsFlowType = presenter.getStateListener(), isFromOnBoarding = isFromOnBoarding)
    }

    /**
     * Parses the start field to get the earliest allowed date and the end field to preselect the
     * dialog. A chosen date is written back in the shared pattern, and the general message is
     * cleared.
     */
    override fun openExpirationDatePicker() {
        val formatter = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
        val startDate = formatter.parse(editTextStartDate.text.toString())
        val calendar = Calendar.getInstance()

        val formatter2 = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
        val dateAndTime = formatter2.parse(expirationDateEditText.text.toString())
        calendar.time = dateAndTime

        val datePickerDialog = DatePickerDialog(fragmentContext, R.style.DateDialogTheme, { _, year, monthOfYear, dayOfMonth ->

            val formatter = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
            val calendar2 = Calendar.getInstance()
            // set keeps the current time of day. Only the date survives, because the pattern has
            // no time.
            calendar2.set(year, monthOfYear, dayOfMonth)

            expirationDateEditText.setText(formatter.format(calendar2.time))
            checkEndDateField(FieldFocusMode.AFTER_FOCUS)
            checkErrorText()

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))


        // Days before the start date cannot be chosen, so the dialog cannot produce an end earlier
        // than the start.
        datePickerDialog.datePicker.minDate = startDate.time
        datePickerDialog.setCancelable(false)
        datePickerDialog.setOnCancelListener {
            checkEndDateField(FieldFocusMode.AFTER_FOCUS)
        }
        datePickerDialog.show()
    }

    /**
     * The dialog opens on the current start date and forbids past days. When the new start falls
     * after the current end, the end is moved to the new start.
     */
    override fun openStartDatePicker() {
        val calendar = Calendar.getInstance()

        val formatter2 = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
        val dateAndTime = formatter2.parse(editTextStartDate.text.toString())
        calendar.time = dateAndTime

        val datePickerDialog = DatePickerDialog(fragmentContext, R.style.DateDialogTheme, { _, year, monthOfYear, dayOfMonth ->

            val formatter = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
            val calendar2 = Calendar.getInstance()
            calendar2.set(year, monthOfYear, dayOfMonth)

            editTextStartDate.setText(formatter.format(calendar2.time))

            val formatter3 = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
            val endDateParsed = formatter3.parse(expirationDateEditText.text.toString())

            // This calendar keeps the current time of day, while endDateParsed is midnight.
            // Picking the same day as the end therefore counts as after and rewrites the end to
            // the identical text; picking an earlier day leaves the end alone.
            val startDateCalendar = Calendar.getInstance()
            startDateCalendar.set(year, monthOfYear, dayOfMonth)

            // Move the expiration date forward when it would fall before the new start date
            if (startDateCalendar.time.after(endDateParsed)) {

                val formatterExpiration = SimpleDateFormat("MM / dd / yy", Locale.getDefault())
                val expirationDateCalendar = Calendar.getInstance()
                expirationDateCalendar.set(year, monthOfYear, dayOfMonth)

                expirationDateEditText.setText(formatterExpiration.format(expirationDateCalendar.time))
            }

            checkStartDateField(FieldFocusMode.AFTER_FOCUS)
            checkErrorText()

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // The minimum is the current moment, so today stays selectable and earlier days do not.
        datePickerDialog.datePicker.minDate = Date().time
        datePickerDialog.setCancelable(false)
        datePickerDialog.setOnCancelListener {
            checkStartDateField(FieldFocusMode.AFTER_FOCUS)
        }
        datePickerDialog.show()
    }

    override fun setMaxPlateNumberLength(length: Int) {
        // Replaces any existing filters. With a length of 5, a sixth typed character is rejected.
        editTextNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    override fun setSelectedCode(code: String) {
        // Writes the chosen code into the read-only code field.
        editTextCode.setText(code)
    }

    override fun setSelectedPlate(plateName: String) {
        // Writes the chosen source name into the read-only source field.
        editTextSource.setText(plateName)
    }

    /**
     * The delete message is shown together with the date inputs.
     */
    override fun showDateFields() {
        inputLayoutStartDate.visibility = View.VISIBLE
        expirationDateInputLayout.visibility = View.VISIBLE
        textDeleteMessage.visibility = View.VISIBLE
    }

    /**
     * Marks the plate fields, plus the dates on the rental tab, with the red general style and
     * shows the message under the form. The message stays until checkErrorText clears it after a
     * tab switch, a number edit, a picker choice or a date choice.
     */
    override fun showErrorPopup(@StringRes titleId: Int) {
        val fieldCheckingTypes = FieldFocusMode.GENERAL_ERROR

        checkSourceField(fieldCheckingTypes)
        checkCodeField(fieldCheckingTypes)
        checkNumberField(fieldCheckingTypes)
        if (tabLayout.selectedTabPosition == 1) {
            checkStartDateField(fieldCheckingTypes)
            checkEndDateField(fieldCheckingTypes)
        }

        textViewError.text = getString(titleId)
    }

    /**
     * Replaces the code field's focus listener on every call. Focus opens a bottom sheet over the
     * given codes. A choice goes to the presenter and moves focus to the number field, whose own
     * listener then opens the keyboard.
     */
    override fun updateCodePicker(codes: ArrayList<String>) {
        editTextCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                checkCodeField(FieldFocusMode.FOCUSED)

                PickerBottomSheetFragment(codes, object : PickerBottomSheetFragment.PickerListener {
                    override fun onPlateSelected(position: Int) {
                        presenter.setSelectedCode(codes[position])
                        editTextCode.clearFocus()
                        checkErrorText()

                        editTextNumber.requestFocus()
                    }

                    override fun onDismissed() {
                        // Dropping focus on dismiss lets the next tap focus the field again and
                        // reopen the sheet.
                        editTextCode.clearFocus()
                    }
                }).also { newFragment ->
                    fragmentManager?.let { newFragment.show(it, newFragment.tag) }
                }

            } else {
                checkCodeField(FieldFocusMode.AFTER_FOCUS)
            }
        }
    }

    /**
     * The sheet lists plate names in list order, so a position picked in it indexes the same Plate
     * in plates. After a choice the code field is enabled and focused, which opens the code picker
     * if one has been installed.
     */
    override fun updateSourcePicker(plates: ArrayList<Plate>) {
        editTextSource.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                checkSourceField(FieldFocusMode.FOCUSED)

                PickerBottomSheetFragment(ArrayList(plates.map { it.name!! }), object : PickerBottomSheetFragment.PickerListener {
                    override fun onPlateSelected(position: Int) {
                        presenter.onPlateSelected(plates[position])

                        editTextCode.isEnabled = true
                        editTextSource.clearFocus()
                        checkErrorText()

                        editTextCode.requestFocus()
                    }

                    override fun onDismissed() {
                        editTextSource.clearFocus()
                    }
                }).also { newFragment ->
                    fragmentManager?.let { newFragment.show(it, newFragment.tag) }
                }
            } else {
                checkSourceField(FieldFocusMode.AFTER_FOCUS)
            }
        }
    }


    /**
     * Argument keys for the wizard flow type, the flow type and the onboarding flag read in
     * onAttach and onCreate.
     */
    companion object {

        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
        private const val TPS_IS_FROM_ON_BOARDING = "TPS_IS_FROM_ON_BOARDING"

    }
}
