package com.quaritro.mafpay.utils

import android.content.Context
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration
import java.util.Calendar

object MafUtils {

    /** 9002 when there is no authorization. */
    @JvmStatic
    fun isAuthenticationExist(authorization: String?): MafPayError? =
        if (authorization.isNullOrBlank()) MafPayError.createInternalError(InternalError.ERROR_MISSING_AUTHENTICATION) else null

    /** 9000 when neither the api key nor the authorization is set. */
    @JvmStatic
    fun isValidCredentials(configuration: MafPaySdkConfiguration, authorization: String?): MafPayError? =
        if (configuration.apiKey.isNullOrBlank() && authorization.isNullOrBlank())
            MafPayError.createInternalError(InternalError.ERROR_MISSING_AUTHENTICATION_CREDENTIALS) else null

    /** 9001 when neither the merchant id nor the partner id is set. */
    @JvmStatic
    fun isValidIdentifiers(configuration: MafPaySdkConfiguration): MafPayError? =
        if (configuration.merchantId.isNullOrBlank() && configuration.partnerId.isNullOrBlank())
            MafPayError.createInternalError(InternalError.ERROR_MISSING_IDENTIFIER) else null

    /** 9003 when both the merchant id and the partner id are set. */
    @JvmStatic
    fun isBothIdentifiersFilled(configuration: MafPaySdkConfiguration): MafPayError? =
        if (!configuration.merchantId.isNullOrBlank() && !configuration.partnerId.isNullOrBlank())
            MafPayError.createInternalError(InternalError.ERROR_ALL_IDENTIFIERS_FILLED) else null

    @JvmStatic
    fun emptyIfNull(value: String?): String = value ?: ""

    @JvmStatic
    fun hasAnyPrefix(number: String?, vararg prefixes: String): Boolean =
        number != null && prefixes.any { number.startsWith(it) }

    /** True when the year is before the calendar's year. */
    @JvmStatic
    fun hasYearPassed(year: Int, now: Calendar): Boolean = normalizeYear(year, now) < now.get(Calendar.YEAR)

    /** True when the month of that year is before the calendar's month. */
    @JvmStatic
    fun hasMonthPassed(year: Int, month: Int, now: Calendar): Boolean =
        hasYearPassed(year, now) || normalizeYear(year, now) == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1

    /** Two-digit years are in the calendar's century. */
    private fun normalizeYear(year: Int, now: Calendar): Int =
        if (year in 0..99) now.get(Calendar.YEAR) / 100 * 100 + year else year

    @JvmStatic
    fun isWholePositiveNumber(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }

    /** The first [size] digits of [s] (other characters skipped), the rest of the array left as '\u0000'. */
    @JvmStatic
    fun getDigitArray(s: CharSequence, size: Int): CharArray? {
        val digits = CharArray(size)
        var index = 0
        for (c in s) {
            if (index < size && c.isDigit()) digits[index++] = c
        }
        return digits
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
