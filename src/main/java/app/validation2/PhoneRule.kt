/*
 * Checks a number with libphonenumber, reading numbers without a plus prefix in countryCode's
 * region.
 */
package app.validation2

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class  PhoneRule(var countryCode: String = "AE", errorMessage: String) :  Rule(ValidationError(errorMessage, RuleType.VALID_PHONE)) {

    override fun validate(text: String): Boolean {
        try
        {
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
            // Any parse failure lands in the catch and yields false.
            val phoneNumber = phoneUtil.parse(text, countryCode.uppercase(Locale.ROOT))
            return phoneUtil.isValidNumber(phoneNumber)
        } catch (e: Exception) {

        }
        return false
    }

}
