/*
 * Turns a card-expiry EditText into a tap-to-pick field: a click, or gaining focus, opens a
 * month/year picker, and the chosen date is written back as a two-digit month, the ControllerViews
 * divider and the last two digits of the year. After each pick the date goes to
 * CardUtils.isValidCardExpiryDate together with the calendar captured at construction. The outcome
 * is sent to the optional listener, shown in the error label and reflected in the text colour.
 * mMonth and mYear carry the date between picker runs, so the dialog reopens on the last chosen
 * month.
 */
package com.quaritro.mafpay.views

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import java.util.Calendar
import java.util.TimeZone

/**
 * Constructing an instance is enough to wire it up, because init registers it as the click and
 * focus listener of the controller's EditText.
 */
class EditTextDatePicker(private val mContext: Context, private val controllerViews: ControllerViews) : View.OnClickListener,
    DatePickerDialog.OnDateSetListener,
    View.OnFocusChangeListener {

    private val mTvError: TextView? = controllerViews.errorLabel
    private val mEditText: EditText
    private val mStateChangedListener: OnPaymentCardEventListener?

    private val mCalendar: Calendar

    /**
     * Zero-based, as Calendar.MONTH and DatePicker deliver it (0 is January); both fields start at
     * today's month and year.
     */
    private var mMonth: Int = 0
    private var mYear: Int = 0

    private val mTextFiledColorActive: Int
    private val mTextFiledColorErrorActive: Int

    init {
        mEditText = controllerViews.edCardElement
        mStateChangedListener = controllerViews.listener

        mEditText.setOnClickListener(this)
        mEditText.onFocusChangeListener = this

        // Read once here and then passed to the expiry validator on every pick.
        mCalendar = Calendar.getInstance(TimeZone.getDefault())

        mMonth = mCalendar.get(Calendar.MONTH)
        mYear = mCalendar.get(Calendar.YEAR)

        mTextFiledColorActive = controllerViews.textColor

        mTextFiledColorErrorActive = controllerViews.textFiledColorError
    }

    /**
     * The day passed is always 1; only the month and year matter to this class.
     */
    private fun displayPicker() {
        // The dialog shows itself once constructed
        ExpirationDatePickerDialog(mContext, this, mYear, mMonth, 1)
    }

    /**
     * Sends the error to the listener, if there is one, then shows its localized message in the
     * error label.
     */
    private fun setListenerError(cardError: CardError) {
        mStateChangedListener?.onError(cardError)
        mTvError!!.text = controllerViews.context.getString(cardError.errorLocalizedMessage)
    }

    private fun setListenerValid() {
        mStateChangedListener?.isValid()
        mTvError!!.text = ""
    }

    private fun updateDisplay() {
        // Converts back to a one-based month, e.g. mMonth 2 gives 3, padded to "03", while 11
        // gives "12" unchanged.
        var monthNumber = mMonth + 1
        val stringMonth: String

        stringMonth = if (Integer.toString(monthNumber).length == 1) {
            "0$monthNumber"
        } else {
            Integer.toString(monthNumber)
        }

        val longYear = mYear.toString()
        // Drops the first two digits, so 2031 becomes "31"; with a "/" divider the text reads
        // "03/31".
        val stringYear = longYear.substring(2)


        mEditText.setText(StringBuilder(stringMonth).append(controllerViews.getDivider())
            .append(stringYear))
        // Puts the caret at index 5, the end of a five-character text such as "03/31".
        mEditText.setSelection(5)

        // The validator gets the one-based month and the full four-digit year; null means the date
        // passed.
        val error = CardUtils.isValidCardExpiryDate(mCalendar, monthNumber, mYear)

        if (error != null) {
            when(error) {
                CardError.INVALID_CARD_EXPIRY_MONTH ->{
                    setListenerError(error)
                    mEditText.setTextColor(mTextFiledColorErrorActive)
                }
                CardError.INVALID_CARD_EXPIRY_YEAR->{
                    setListenerError(error)
                    mEditText.setTextColor(mTextFiledColorErrorActive)
                }
                CardError.INVALID_CARD_EXPIRY_DATE ->{
                    setListenerError(error)
                    mEditText.setTextColor(mTextFiledColorErrorActive)
                }
                else-> {
                    return
                }
            }

        } else {
            setListenerValid()
            mEditText.setTextColor(mTextFiledColorActive)
        }

    }

    override fun onClick(view: View) {
        displayPicker()
    }

    /**
     * dayOfMonth is ignored because only month and year are stored.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        mYear = year
        mMonth = monthOfYear
        updateDisplay()
    }

    /**
     * Only gaining focus opens the picker; losing focus does nothing.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            displayPicker()
        }
    }
}
