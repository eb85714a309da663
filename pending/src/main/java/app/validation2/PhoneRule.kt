package app.validation2

import i.n.e.a.d_2
import java.util.Locale

/**
 * Any exception while checking the number counts as invalid; Locale.ROOT keeps the uppercased code
 * independent of device locale.
 */
class  PhoneRule(var countryCode: String = "AE", errorMessage: String) :  Rule(ValidationError(errorMessage, RuleType.VALID_PHONE)) {

    override fun validate(text: String): Boolean {
        try
        {
            val phoneUtil: d_2 = d_2.d()
            val phoneNumber = phoneUtil.r(text, countryCode.uppercase(Locale.ROOT))
            return phoneUtil.l(phoneNumber)
        } catch (e: Exception) {

        }
        return false
    }

}
