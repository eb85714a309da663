/*
 * Sorts card numbers into brands by prefix and checks card fields by chaining rules on
 * CardValidator.CardRulesBuilder. Each isValid* method makes a fresh builder, adds its rules in a
 * fixed order, then builds and executes it. The result is a CardError, or null when no rule fails,
 * which is how FormValidator reads it. The full-card check combines the single-field chains and
 * can take a caller-supplied Calendar as the date reference.
 */
package com.quaritro.mafpay.utils

import android.annotation.SuppressLint

import com.quaritro.mafpay.data.exception.CardError
import com.quaritro.mafpay.domain.model.Card
import com.quaritro.mafpay.domain.model.CardBrand
import com.quaritro.mafpay.utils.extensions.normalize
import com.quaritro.mafpay.validator.CardValidator

import java.util.Calendar

object CardUtils {
    private val PREFIXES_VISA = arrayOf("4")
    /**
     * Because "2" and "5" are in this list, any number starting with 2 or 5 is reported as
     * MasterCard. "67" also matches MasterCard.
     */
    private val PREFIXES_MASTERCARD = arrayOf(
        "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "2720", "223", "224", "225", "226", "227", "228", "229", "270", "271", "272", "22", "23", "24", "25", "26", "2", "5", "50", "51", "52", "53", "54", "55", "67"
    )
    private val PREFIXES_AMERICAN_EXPRESS = arrayOf("34", "37")

    // Length constants
    const val LENGTH_COMMON_CARD = 16
    const val LENGTH_AMERICAN_EXPRESS = 15
    const val LENGTH_DINERS_CLUB = 14

    // Regex
    const val EXPRESSION_HOLDER_NAME = "^[a-zA-Z ']{0,30}"

    /**
     * Public entry point; it always normalizes the number before matching.
     */
    @JvmStatic
    @CardBrand
    fun getPossibleCardType(cardNumber: String?): String {
        return getPossibleCardType(cardNumber, true)
    }

    @SuppressLint("WrongConstant")
    @CardBrand
    private fun getPossibleCardType(cardNumber: String?, shouldNormalize: Boolean): String {
        if (cardNumber.isNullOrBlank()) {
            return "Unknown"
        }
        val normalizedCardNumber = if (shouldNormalize) cardNumber.normalize() else cardNumber
        return if (MafUtils.hasAnyPrefix(normalizedCardNumber, *PREFIXES_VISA)) {
            "Visa"
        } else if (MafUtils.hasAnyPrefix(normalizedCardNumber, *PREFIXES_MASTERCARD)) {
            "MasterCard"
        } else if (MafUtils.hasAnyPrefix(normalizedCardNumber, *PREFIXES_AMERICAN_EXPRESS)) {
            "American Express"
        } else {
            "Unknown"
        }
    }

    /**
     * Maps -1 to an empty string and null to null; every other value becomes its decimal text, so
     * 12 gives "12" and 0 gives "0".
     */
    private fun getStringMonth(expiryMonth: Int?): String? {
        return if (expiryMonth == null || expiryMonth != -1) {
            expiryMonth?.toString()
        } else {
            ""
        }
    }

    /**
     * Uses the current time as the reference for the year and expiry rules.
     */
    @JvmStatic
    fun isValidCard(card: Card?): CardError? {
        val calendar = Calendar.getInstance()
        return isValidCard(calendar, card)
    }

    @JvmStatic
    fun isValidCard(calendar: Calendar, card: Card?): CardError? {
        val holderName = card?.holderName
        val cardValidatorBuilder = CardValidator.CardRulesBuilder()
            .addEmptyRule(card?.cardNumber, CardError.EMPTY_CARD_NUMBER)
            .addCardNumberLengthRule(card?.cardNumber)
            .addCardTypeRule(card?.cardNumber)
            .addLuhnNumberRule(card?.cardNumber)
            .addEmptyRule(card?.cvc, CardError.EMPTY_CARD_CVC)
            .addCvcLengthRule(card?.cvc)
            .addCvcFormatRule(card?.cvc)
            .addEmptyRule(getStringMonth(card?.expMonth), CardError.EMPTY_CARD_DATE)
            .addMonthRangeRule(card?.expMonth)
            .addCardYearRule(calendar, card?.expYear)
            .addCardExpiryDateRule(calendar, card?.expMonth, card?.expYear)
        if (!holderName.isNullOrEmpty()) {
            cardValidatorBuilder.addHolderNameRule(card?.holderName)
        }
        return cardValidatorBuilder.build().execute()
    }

    /**
     * Adds the brand rule before the length rule, which is the reverse of the order used in
     * isValidCard.
     */
    @JvmStatic
    fun isValidCardNumber(cardNumber: String?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addEmptyRule(cardNumber, CardError.EMPTY_CARD_NUMBER)
            .addCardTypeRule(cardNumber)
            .addCardNumberLengthRule(cardNumber)
            .addLuhnNumberRule(cardNumber)
            .build()
            .execute()
    }

    /**
     * Checks only the brand, with no empty, length or Luhn rule.
     */
    @JvmStatic
    internal fun isValidCardNumberBrand(cardNumber: String?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addCardTypeRule(cardNumber)
            .build()
            .execute()
    }

    @JvmStatic
    internal fun isValidCardNumberLuhn(cardNumber: String?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addLuhnNumberRule(cardNumber)
            .build().execute()
    }

    @JvmStatic
    fun isValidCardCvc(cvc: String?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addEmptyRule(cvc, CardError.EMPTY_CARD_CVC)
            .addCvcLengthRule(cvc)
            .addCvcFormatRule(cvc)
            .build()
            .execute()
    }

    /**
     * Checks only for an empty month and the combined month/year expiry. It has no separate
     * month-range or year rule.
     */
    @JvmStatic
    fun isValidCardExpiryDate(calendar: Calendar, expiryMonth: Int?, expiryYear: Int?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addEmptyRule(getStringMonth(expiryMonth), CardError.EMPTY_CARD_DATE)
            .addCardExpiryDateRule(calendar, expiryMonth, expiryYear)
            .build()
            .execute()
    }

    @JvmStatic
    fun isValidCardExpiryMonth(expiryMonth: Int?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addEmptyRule(getStringMonth(expiryMonth), CardError.EMPTY_CARD_DATE)
            .addMonthRangeRule(expiryMonth)
            .build()
            .execute()
    }

    /**
     * No empty rule is added, so a null year goes straight to the year rule.
     */
    @JvmStatic
    fun isValidCardExpiryYear(calendar: Calendar, expiryYear: Int?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addCardYearRule(calendar, expiryYear)
            .build()
            .execute()
    }

    /**
     * Unlike isValidCard, this applies the holder-name rule even to a null or empty name.
     */
    @JvmStatic
    fun isValidCardHolderName(holderName: String?): CardError? {
        return CardValidator.CardRulesBuilder()
            .addHolderNameRule(holderName)
            .build()
            .execute()
    }
}
