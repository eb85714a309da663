/*
 * Turns a controller's EditText into a tap-to-pick expiry field. A click, or gaining focus, opens
 * an ExpirationDatePickerDialog, and the chosen month and year are written back as MM, divider,
 * YY. The result is then checked with CardUtils and reported to both the controller's error
 * display and its event listener.
 */
package com.quaritro.mafpay.views.material

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.ExpirationDatePickerDialog
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import java.util.Calendar
import java.util.TimeZone

class MaterialEditTextDatePicker(
    private val mContext: Context,
    private val controllerViews: MaterialControllersView
) : View.OnClickListener, DatePickerDialog.OnDateSetListener,
    View.OnFocusChangeListener {
    private val mEditText: EditText
    private val mCalendar: Calendar
    private var mMonth: Int
    private var mYear: Int
    /**
     * Captured once from controllerViews in init, so a listener set on the controller afterwards
     * is not notified here.
     */
    private val mStateChangedListener: OnPaymentCardEventListener?

    private fun displayPicker() {
        // Starts from the last chosen month (zero-based) and year, the current ones at first, with
        // the day fixed at 1.
        ExpirationDatePickerDialog(mContext, this, mYear, mMonth, 1)
    }

    private fun setListenerError(cardError: CardError) {
        mStateChangedListener?.apply {
            onError(cardError)
        }
        // The error text comes from the localized string resource carried by the CardError.
        controllerViews.setError(controllerViews.context.getString(cardError.errorLocalizedMessage))
    }

    private fun setListenerValid() {
        mStateChangedListener?.apply {
            isValid()
        }
        controllerViews.setError(null)
    }

    private fun updateDisplay() {
        // Calendar months are zero-based; e.g. mMonth 2 and mYear 2027 with a slash divider
        // display 03/27.
        val realMonth: Int = mMonth + 1
        val monthString: String =
            if (realMonth.toString().length == 1) "0$realMonth" else realMonth.toString()
        val yearString: String = mYear.toString().substring(2)
        mEditText.setText(
            StringBuilder(monthString).append(controllerViews.divider).append(yearString)
        )
        // Places the cursor after the five characters produced by a one-character divider.
        mEditText.setSelection(5)
        val cardError: CardError? = CardUtils.isValidCardExpiryDate(mCalendar, realMonth, mYear)
        // Only the three expiry errors are shown, and null clears the error; any other CardError
        // leaves the current error state untouched.
        when (cardError) {
            CardError.INVALID_CARD_EXPIRY_MONTH -> setListenerError(CardError.INVALID_CARD_EXPIRY_MONTH)
            CardError.INVALID_CARD_EXPIRY_YEAR -> setListenerError(CardError.INVALID_CARD_EXPIRY_YEAR)
            CardError.INVALID_CARD_EXPIRY_DATE -> setListenerError(CardError.INVALID_CARD_EXPIRY_DATE)
            null -> {
                setListenerValid()
            }
            else -> {}
        }
    }

    override fun onClick(view: View) {
        displayPicker()
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        mYear = year
        mMonth = monthOfYear
        updateDisplay()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            displayPicker()
        }
    }

    init {
        mEditText = controllerViews.editText!!
        mStateChangedListener = controllerViews.listener
        mEditText.setOnClickListener(this)
        // This replaces the controller's own focus listener on the EditText, so the controller's
        // onFocusChange no longer runs for this field.
        mEditText.onFocusChangeListener = this
        val tz: TimeZone = TimeZone.getDefault()
        mCalendar = Calendar.getInstance(tz)
        mMonth = mCalendar.get(Calendar.MONTH)
        mYear = mCalendar.get(Calendar.YEAR)
    }
}
