/*
 * Formats an expiry date field into a two-digit month, the divider and a two-digit year as the
 * user types, and validates it against the current calendar. afterTextChanged rewrites the text
 * and stores the result in lastValue. Because of that, the nested call triggered by its own
 * setText is recognised and not reformatted again. Month and year are then parsed back from the
 * field text by position. Validation runs once four or more characters are present, and again when
 * typing ends.
 */
package com.quaritro.mafpay.views.watchers

import android.text.Editable
import android.text.TextUtils
import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.utils.CardUtils
import com.quaritro.mafpay.views.ExpiryDateView
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import java.util.Calendar
import java.util.TimeZone

internal class CardDateFormatter(
    expiryDateView: ExpiryDateView,
    divider: String,
    stateChangedListener: OnPaymentCardEventListener?
) :
    BaseWatcher(expiryDateView, stateChangedListener) {

    private val mCalendar = Calendar.getInstance(TimeZone.getDefault())
    private var mDivider = ""
    /**
     * Holds the last text this watcher produced or accepted, used to detect its own setText echo
     * and whether a divider was already present.
     */
    private var lastValue = ""

    /**
     * An empty divider falls back to "/".
     */
    init {
        this.mDivider = divider

        if (TextUtils.isEmpty(divider))
            this.mDivider = "/"
    }


    /**
     * Takes the first two characters as the month, so "07/2" gives 7; fewer than two characters or
     * non-digits give 0.
     */
    private fun getMonthSelected(): Int {
        val date = mEditText.text.toString()
        val dateLength = date.length

        if (dateLength < 2) {
            return 0
        }

        val month = date.substring(0, 2)
        return month.toIntOrNull() ?: 0
    }

    /**
     * The year is read only when the text is exactly five characters, taking everything from index
     * 3, which fits a month, a one-character divider and a two-digit year; "07/26" gives 26, any
     * other length gives 0.
     */
    private fun getYearSelected(): Int {
        val date = mEditText.text.toString()
        val dateLength = date.length

        if (dateLength == 5) {
            val year = date.substring(3)
            return year.toIntOrNull() ?: 0
        }
        return 0
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Checks only a non-empty field whose edit has at least four characters; "07/2" is checked
     * with month 7 and year 0, since the year is read only at five characters.
     */
    private fun setCallBack(editable: Editable) {
        if (TextUtils.isEmpty(mEditText.text.toString())) return
        var cardError: CardError? = null
        if (editable.toString().length >= 4) {
            cardError = CardUtils.isValidCardExpiryDate(
                mCalendar, getMonthSelected(),
                getYearSelected()
            )
            if (cardError != null) {
                setListenerError(cardError)
            }
            if (cardError == null) {
                setListenerValid()
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        super.afterTextChanged(editable)
        var input = editable.toString()

        val selection = mEditText.selectionEnd
        // Text equal to lastValue is the echo of this method's own setText, so reformatting is
        // skipped for it.
        if (this.lastValue != input) {

            // If the previous text already had a divider and the cursor is at the end, the text is
            // kept as typed; "07/2" to "07/26", or deleting "/" from "07/" to "07", passes
            // unchanged.
            if (this.lastValue.contains(mDivider) && input.length == selection) {
                this.lastValue = input
                if (TextUtils.isEmpty(input)) {
                    hideErrorLabel()
                }
                setCallBack(editable)
                return
            }

            // With the divider removed, the digits are rebuilt by count: "3" becomes "03", "12"
            // becomes "12/", "123" becomes "12/3", and four or five digits keep the first four, so
            // "12345" becomes "12/34".
            var clean = input.replace(this.mDivider, "")
            val clearNumInt = clean.toIntOrNull()

            val cleanLength = clean.length
            when (cleanLength) {
                1 -> {
                    if (clearNumInt != null &&
                        clearNumInt >= 2 &&
                        clearNumInt <= 9
                    ) {
                        clean = "0$clearNumInt"
                    }
                }
                2 -> {
                    clean = clean + this.mDivider
                }
                3 -> {
                    val mon = clean.substring(0, 2)
                    clean = mon + this.mDivider + clean.last()
                }
                4, 5 -> {
                    val mon = clean.substring(0, 2)
                    val year = clean.substring(2, 4)
                    clean = mon + this.mDivider + year
                }
            }
            input = clean
            this.lastValue = input
            // setText re-enters afterTextChanged, and because lastValue already equals the new
            // text, that pass only validates.
            mEditText.setText(input)
            try {
                // The cursor moves one past its old place to step over an added divider or zero;
                // if that is out of range, setSelection throws and the cursor goes to the end
                // instead.
                mEditText.setSelection(selection + 1)
            } catch (e: Throwable) {
                mEditText.setSelection(input.length)

            }
        }

        if (TextUtils.isEmpty(editable.toString())) {
            hideErrorLabel()
        }

        setCallBack(editable)
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(charSequence, start, before, count)
    }

    /**
     * At end of typing the date is validated whatever its length, and only an error is reported.
     */
    override fun onEndTyping(t: Boolean) {
        if(t){
            val cardError = CardUtils.isValidCardExpiryDate(
                mCalendar, getMonthSelected(),
                getYearSelected()
            )
            if (cardError != null) {
                setListenerError(cardError)
            }
        }
    }
}
