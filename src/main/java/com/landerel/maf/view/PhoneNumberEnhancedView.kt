/*
 * Builds a phone-number input from an inflated layout that holds a country-code field and a number
 * field, and keeps references to both fields and to their validating layouts. Taps on the
 * read-only country field go to a callback that the host supplies. The host reports the chosen
 * code back through setSelectedCountryCode. That call must come before fullPhoneNumber is read,
 * because it sets the bare code that the getter prefixes.
 */
package com.landerel.maf.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText
import com.landerel.maf.common.utilities.validator.ValidateableInputLayout
import app.ui.util.setEditTextReadOnly
import app.ui.util.setOnSafeClickListenerCompat
import app.ui.util.setViewFocusable

class PhoneNumberEnhancedView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * This is assigned only in setSelectedCountryCode, so reading fullPhoneNumber before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedCountryCode: String
    private var countryCodeEdit: TextInputEditText
    private var phoneNumberEdit: TextInputEditText
    private var phoneCodeLayout: ValidateableInputLayout
    private var phoneNumberLayout: ValidateableInputLayout

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_phone_enhanced,
            this,
            true
        )

        // The layout is attached to this view, so these lookups search its children. The !! turns
        // a missing id into a crash at construction.
        countryCodeEdit = findViewById<TextInputEditText>(R.id.editTextCountry)!!
        phoneNumberEdit = findViewById<TextInputEditText>(R.id.editTextPhoneNumber)!!
        phoneCodeLayout = findViewById<ValidateableInputLayout>(R.id.inputLayoutCountry)!!
        phoneNumberLayout = findViewById<ValidateableInputLayout>(R.id.inputLayoutPhoneNumber)!!

        countryCodeEdit.setEditTextReadOnly()
        // The callback field is read at tap time, not captured here, so a listener set later still
        // takes effect and taps do nothing while it is null.
        countryCodeEdit.setOnSafeClickListenerCompat {
            if (countryCodeClickListener != null)
                countryCodeClickListener!!.invoke()
        }

    }

    /**
     * The parts are joined with no separator, so code 971 with typed 501234567 gives
     * +971501234567. Typed spaces are kept.
     */
    val fullPhoneNumber: String
        get() = StringBuilder()
            .append('+')
            .append(selectedCountryCode)
            .append(phoneNumberEdit.text)
            .toString()

    /**
     * Because of declaration order, this null initializer runs after the init block. That order is
     * fine because init only reads the field inside the tap lambda.
     */
    private var countryCodeClickListener: (() -> Unit)? = null

    fun getPhoneCodeView(): ValidateableInputLayout = phoneCodeLayout

    fun getPhoneNumberView(): ValidateableInputLayout = phoneNumberLayout

    var phoneNumber: String
        get() = phoneNumberEdit.text.toString()
        set(number) {
            phoneNumberEdit.setText(number)
        }

    fun setCountryCodeClicked(listener: (() -> Unit)) {
        countryCodeClickListener = listener
    }

    /**
     * Only false changes styling: it makes both backgrounds transparent and clears every compound
     * drawable of the country field. Passing true afterwards leaves that styling in place.
     */
    fun setEditable(isEdible: Boolean) {
        phoneNumberEdit.setViewFocusable(isEdible)
        countryCodeEdit.setEditTextReadOnly(isEdible)
        if (!isEdible) {
            countryCodeEdit.setBackgroundResource(android.R.color.transparent)
            phoneNumberEdit.setBackgroundResource(android.R.color.transparent)
            countryCodeEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setSelectedCountryCode(countryCode: String, flagEmoji: String) {
        // Keeps the bare code for fullPhoneNumber, while the field shows the formatted
        // code-and-flag text.
        selectedCountryCode = countryCode
        val countryCodeText =
            context.getString(R.string.country_code_formatted, countryCode, flagEmoji)
        countryCodeEdit.setText(countryCodeText)
    }

}
