/*
 * Lists card-entry validation failures, each with a code held as a string, an English message and
 * the id of a string resource for the localized text.
 */
package com.quaritro.mafpay.data.exception

import com.quaritro.mafpay.R

/**
 * Declaration order differs from code order: INVALID_CARD_NUMBER has ordinal 0 but code 3001, so
 * never derive a code from ordinal().
 */
enum class CardError(val errorCode: String, val errorMessage: String, val errorLocalizedMessage: Int) {
    INVALID_CARD_NUMBER("3001", "Invalid card number",
            R.string.maf_error_invalid_card_number),
    INVALID_CARD_LENGTH("3000", "Invalid card length",
            R.string.maf_error_invalid_card_length),
    INVALID_CVC_LENGTH("3002", "Invalid CVV length",
            R.string.maf_error_invalid_cvc_length),
    INVALID_CVC_FORMAT("3003", "Invalid CVV Format",
            R.string.maf_error_invalid_cvc_format),
    INVALID_CARD_EXPIRY_MONTH("3004", "Invalid Expiry Month",
            R.string.maf_error_invalid_card_expiry_month),
    INVALID_CARD_EXPIRY_YEAR("3005", "Invalid Expiry Year",
            R.string.maf_error_invalid_card_expiry_year),
    INVALID_CARD_EXPIRY_DATE("3006", "Invalid Expiry Date",
            R.string.maf_error_invalid_card_expiry_date),
    INVALID_CARD_HOLDER_NAME("3007", "Invalid Card Holder Name",
            R.string.maf_error_invalid_card_holder_name),
    CARD_UNSUPPORTED("3008", "UnSupported Card",
            R.string.maf_error_card_unsupported),
    /**
     * The three EMPTY_ entries share one English message, so tell them apart by errorCode or by
     * constant, never by errorMessage.
     */
    EMPTY_CARD_NUMBER("3009", "This Field is Required",
            R.string.maf_error_empty_card_number),
    EMPTY_CARD_DATE("3010", "This Field is Required",
            R.string.maf_error_empty_card_date),
    EMPTY_CARD_CVC("3011", "This Field is Required",
            R.string.maf_error_empty_card_cvc)

}
