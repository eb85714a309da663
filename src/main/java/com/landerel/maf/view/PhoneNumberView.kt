/*
 * Builds a phone-number input with a country-code field and a number field. It keeps no field
 * references and looks each child up by id on every access. The country field is read-only and
 * forwards taps to an optional callback. setSelectedCountryCode stores the bare code and shows the
 * formatted text. The stored code must be set, through that method or the public property, before
 * fullPhoneNumber is read.
 */
package com.landerel.maf.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText
import com.landerel.maf.screens.authentication.register.ValidateableInputLayout
import app.ui.util.setEditTextReadOnly
import app.ui.util.setOnSafeClickListenerCompat
import app.ui.util.setViewFocusable

class PhoneNumberView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var view: View
    /**
     * This is public and lateinit, so assigning it directly changes what fullPhoneNumber returns
     * without updating the text shown in the country field.
     */
    lateinit var selectedCountryCode: String

    init {
        // The inflated root is kept so that later methods can call findViewById on it each time
        // instead of caching the children.
        view = LayoutInflater.from(context).inflate(
            R.layout.view_phone,
            this,
            true
        )

        view.findViewById<TextInputEditText>(R.id.editTextCountry).setEditTextReadOnly()
        // The callback is looked up when a tap arrives, so one registered after construction still
        // fires, and taps are ignored while it is null.
        view.findViewById<TextInputEditText>(R.id.editTextCountry).setOnSafeClickListenerCompat {
            if (countryCodeClickListener != null)
                countryCodeClickListener!!.invoke()
        }
    }

    /**
     * The result is a plus sign, the stored code and the raw typed text joined together. For
     * example, code 44 and 7700900123 give +447700900123.
     */
    val fullPhoneNumber: String
        get() = StringBuilder()
            .append('+')
            .append(selectedCountryCode)
            .append(view.findViewById<TextInputEditText>(R.id.editTextPhoneNumber).text)
            .toString()

    private var countryCodeClickListener: (() -> Unit)? = null

    fun getPhoneCodeView(): ValidateableInputLayout = view.findViewById(R.id.inputLayoutCountry)

    fun getPhoneNumberView(): ValidateableInputLayout = view.findViewById(R.id.inputLayoutPhoneNumber)

    /**
     * The getter and setter both go straight to the number field's text, so nothing is cached in
     * this class.
     */
    var phoneNumber: String
        get() = view.findViewById<TextInputEditText>(R.id.editTextPhoneNumber).text.toString()
        set(number) {
            view.findViewById<TextInputEditText>(R.id.editTextPhoneNumber).setText(number)
        }

    fun setCountryCodeClicked(listener: (() -> Unit)) {
        countryCodeClickListener = listener
    }

    /**
     * Passing false also makes the backgrounds transparent and clears the country field's compound
     * drawables. Passing true does not restore them.
     */
    fun setEditable(isEdible: Boolean) {
        view.findViewById<TextInputEditText>(R.id.editTextPhoneNumber).setViewFocusable(isEdible)
        view.findViewById<TextInputEditText>(R.id.editTextCountry).setEditTextReadOnly(isEdible)
        if (!isEdible) {
            view.findViewById<TextInputEditText>(R.id.editTextCountry).setBackgroundResource(android.R.color.transparent)
            view.findViewById<TextInputEditText>(R.id.editTextPhoneNumber).setBackgroundResource(android.R.color.transparent)
            view.findViewById<TextInputEditText>(R.id.editTextCountry).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * The country field shows the formatted string, so the bare code has to be kept separately for
     * building the full number.
     */
    @SuppressLint("SetTextI18n")
    fun setSelectedCountryCode(countryCode: String, flagEmoji: String) {
        // Keeps the bare code for fullPhoneNumber; the field shows the formatted code-and-flag
        // text.
        selectedCountryCode = countryCode
        val countryCodeText = context.getString(R.string.country_code_formatted, countryCode, flagEmoji)
        view.findViewById<TextInputEditText>(R.id.editTextCountry).setText(countryCodeText)
    }
}
