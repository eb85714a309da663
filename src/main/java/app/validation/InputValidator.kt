/*
 * Checks form input: emptiness, email through Android's EMAIL_ADDRESS pattern, phone numbers
 * through libphonenumber against a settable region, and password rules returned as a list of
 * failures. The nested InputFilters work in two ways. Two of them reject an insertion that holds
 * any disallowed character. The other two rebuild the text as it would read after the edit and
 * reject it unless it matches a decimal pattern. Returning "" drops the insertion, and returning
 * null or the source keeps it.
 */
package app.validation

import android.text.InputFilter
import android.text.Spanned
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import java.util.regex.Pattern

class InputValidator {
    /**
     * This is the default region isValidPhoneNumber uses to parse numbers written without an
     * international prefix, and setCountryCode replaces it.
     */
    private var countryCode: String = "AE"

    /**
     * Null and "" both give false, but a string of spaces counts as non-empty.
     */
    fun isNotEmpty(value: String?): Boolean = value != null && value.isNotEmpty()

    fun isValidEmail(email: CharSequence): Boolean =
            android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidName(name: String): Boolean = name.isNotEmpty()

    fun isValidLastName(lastName: String): Boolean = lastName.isNotEmpty()

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Any exception, including a parse failure, is reported as false rather than thrown.
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, countryCode.uppercase()))
        } catch (_: Exception) {
            false
        }
    }

    fun setCountryCode(countryCode: String) {
        this.countryCode = countryCode
    }

    /**
     * Returns every rule the password breaks, or an empty list if it passes. For example, "abc"
     * breaks all three rules, while "Abcdefg1" breaks none.
     */
    fun validatePassword(password: String): ArrayList<PasswordRule> {
        val data: ArrayList<PasswordRule> = arrayListOf()

        if (password.length < 8) {
            data.add(PasswordRule.INSUFFICIENT_CHARACTER_COUNT)
        }

        // Mixed case means the text differs from both its lower-case and upper-case forms. "abc1"
        // and "12345678" each equal one of those forms, so they reach the else branch.
        if (password != password.lowercase(Locale.getDefault()) &&
                        password != password.uppercase(Locale.getDefault())
        ) {
        } else {
            data.add(PasswordRule.NO_UPPERCASE_LOWERCASE)
        }

        // The surrounding .* lets matches(), which must cover the whole input, succeed when a
        // digit appears anywhere.
        val numberRegex = Pattern.compile(".*\\d.*")
        if (!numberRegex.matcher(password).matches()) {
            data.add(PasswordRule.NO_NUMBER)
        }
        return data
    }

    enum class PasswordRule {
        INSUFFICIENT_CHARACTER_COUNT,
        NO_UPPERCASE_LOWERCASE,
        NO_NUMBER;
    }

    fun isPhoneNumberNotEmpty(phoneNumber: String): Boolean = phoneNumber.isNotEmpty()

    class AlphanumericFilter(private val allowWhitespace: Boolean = false) : InputFilter {
        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // One disallowed character rejects the whole inserted range, so pasting "ab-c" inserts
            // nothing.
            for (i in start until end) {
                if (!source[i].isLetterOrDigit() &&
                                !(allowWhitespace && Character.isWhitespace(source[i])) &&
                                !source[i].isLetter()
                ) {
                    return ""
                }
            }
            return source
        }
    }

    class NoWhitespaceFilter : InputFilter {
        override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
        ): CharSequence {
            for (i in start until end) {
                // isSpaceChar matches Unicode space, line and paragraph separators, and one of
                // them anywhere rejects the whole insertion.
                if (Character.isSpaceChar(source.toString()[i])) {
                    return ""
                }
            }
            return source ?: ""
        }
    }

    class DecimalDigitsFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
        /**
         * Each limit is used as the quantifier bound, so (5, 3) gives [0-9]{0,5}+ and
         * \.[0-9]{0,3}.
         */
        private var pattern: Pattern = Pattern.compile(
                "[0-9]{0,${digitsBeforeZero}}+((\\.[0-9]{0,${digitsAfterZero}})?)||(\\.)?"
        )

        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // Splices the inserted range into dest over dstart..dend. For example, dest "12.3"
            // with "4" inserted at 4 gives "12.34".
            val result = StringBuilder(dest)
                    .replace(dstart, dend, source.subSequence(start, end).toString())
            val matcher = pattern.matcher(result)
            if (!matcher.matches()) return ""
            return null
        }
    }

    class DecimalPatternFilter(maxDigitsBeforeDecimal: Int, maxDigitsAfterDecimal: Int) :
            InputFilter {

        /**
         * This pattern is anchored. With (3, 2), "123.45", "12." and ".5" pass, but "1234" fails.
         */
        private var pattern: Pattern =
                Pattern.compile(
                        "^\\d{0,$maxDigitsBeforeDecimal}(\\.\\d{0,$maxDigitsAfterDecimal})?$"
                )

        override fun filter(
                source: CharSequence,
                sourceStart: Int,
                sourceEnd: Int,
                dest: Spanned,
                destStart: Int,
                destEnd: Int
        ): CharSequence? {
            val text = StringBuilder(dest)
            text.replace(
                    destStart,
                    destEnd,
                    source.subSequence(sourceStart, sourceEnd).toString()
            )
            text.toString()

            val pattern = pattern
            val matcher = pattern.matcher(text)

            // The whole resulting text is checked, so an edit that makes it too long is dropped
            // even when the typed character is a digit.
            if (!matcher.matches()) {
                return ""
            }
            return null
        }
    }
}
