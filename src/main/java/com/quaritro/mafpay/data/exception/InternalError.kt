/*
 * Enumerates internal failures, each with a string code, an optional English message and an
 * optional string resource id for localized text. Codes 101 to 107 cover card input; codes from
 * 9000 up cover credentials, identifiers, permissions, cancellation and payment-method states.
 * Unlike CardError, all three properties are var, so a constant's values can change at run time,
 * and the companion factory uses this to attach a description to the web-view error.
 */
package com.quaritro.mafpay.data.exception

import com.quaritro.mafpay.R

/**
 * Entries that pass no resource get the default 0, which is not a valid resource id, so resolving
 * it through Resources throws Resources.NotFoundException.
 */
enum class InternalError(var errorCode: String,
                         var errorMessage: String?, var errorLocalizedMessage: Int? = 0) {
    ERROR_INVALID_CARD_NUMBER("101", "Invalid Card Number",
            R.string.maf_error_invalid_card_number),
    ERROR_INVALID_CARD_EXPIRY_DATE("102", "Invalid Expiry Date",
            R.string.maf_error_invalid_card_expiry_date),
    ERROR_INVALID_CARD_SECURITY_CODE("103", "Invalid Security Code",
            R.string.maf_error_invalid_card_security_code),
    ERROR_CANNOT_PARSE_JSON("104", "can't parse response",
            R.string.maf_error_cannot_parse_json),
    ERROR_MISSING_CARD_NUMBER_View("105", "Missing Card Number View",
            R.string.maf_error_missing_card_number_view),
    ERROR_MISSING_CARD_DATE_View("106", "Missing Card DATE View",
            R.string.maf_error_missing_card_date_view),
    ERROR_MISSING_CARD_CVV_View("107", "Missing Card CVV View",
            R.string.maf_error_missing_card_cvv_view),
    ERROR_MISSING_AUTHENTICATION_CREDENTIALS("9000", "Missing CREDENTIALS : API KEY OR AUTHORIZATION ONE OF THEM MUST BE FILLED",
            R.string.maf_error_missing_authentication_credentials),
    ERROR_MISSING_IDENTIFIER("9001", "Missing KEYS : MERCHANT-ID OR PARTNER-ID ONE OF THEM MUST BE FILLED ",
            R.string.maf_error_missing_identifier),
    ERROR_MISSING_AUTHENTICATION("9002", "Missing CREDENTIALS :  AUTHORIZATION  MUST BE FILLED ",
            R.string.maf_error_missing_authentication),
    ERROR_ALL_IDENTIFIERS_FILLED("9003", "One of the MERCHANT-ID OR PARTNER-ID must be field not both",
            R.string.maf_error_all_identifiers_filled),
    ERROR_ACCESS_CAMERA_PERMISSION("9004", "Camera permission is needed to scan card,\n Go to settings and enable permission",
            R.string.maf_error_access_camera_permission),
    ERROR_SCAN_CAMERA_CANCELED("9005", "Scan was canceled",
            R.string.maf_error_scan_camera_canceled),
    ERROR_VERIFICATION_CANCELED("9006", "Card Verification was canceled",
            R.string.maf_error_verification_canceled),
    /**
     * Starts with no message text and no resource id; createWebViewInternalError supplies the
     * text.
     */
    ERROR_WEBVIEW_VERIFICATION("9007", ""),
    TABBY_SESSION_ID_IS_EMPTY("9008", "Tabby session id is Empty",
            R.string.maf_error_tabby_session_id_is_empty),
    TABBY_ID_IS_EMPTY("9009", "Tabby id is Empty",
            R.string.maf_error_tabby_id_is_empty),
    /**
     * Codes skip from 9009 to 9012, so nothing can assume consecutive codes.
     */
    TABBY_ACCESS_STORAGE_PERMISSION("9012", "Storage permission is needed to add your card,\n Go to settings and enable permission",
            R.string.maf_error_tabby_access_storage_permission),
    TABBY_PRODUCT_TYPE_IS_EMPTY("9013", "Tabby product type is Empty",
            R.string.maf_error_tabby_product_type_is_empty),
    CERTIFICATE_NOT_MATCH("9014","Certificate does not match, please contact your support team",
        R.string.maf_error_certificate_not_match),
    CHECKOUT_TOKEN_IS_EMPTY("9015","CHECKOUT TOKEN IS EMPTY",
        R.string.maf_error_checkout_token_is_empty),
    SAMSUNG_PAY_NOT_READY("9016","SAMSUNG PAY NOT READY",
        R.string.maf_error_samsung_pay_not_ready),
    SAMSUNG_PAY_NEED_UPDATE("9017","SAMSUNG PAY NEED UPDATE",
        R.string.maf_error_samsung_pay_need_update),
    SAMSUNG_PAY_SETUP_NOT_COMPLETE("9018","SAMSUNG PAY NOT COMPLETE",
        R.string.maf_error_samsung_pay_need_update),
    SAMSUNG_PAY_NOT_SUPPORTED("9019","SAMSUNG PAY NOT SUPPORTED",
        R.string.maf_error_samsung_pay_not_supported),
    /**
     * These two carry no message text and keep the default resource id 0.
     */
    SAMSUNG_PAY_GENERIC_ERROR("9020",""),
    SAMSUNG_PAY_INTERNAL("9021",""),
    ACCESS_STORAGE_PERMISSION("9022", "Storage permission is needed,\n Go to settings and enable permission",
        R.string.maf_error_access_storage_permission),
    PROCESS_NOT_COMPLETED("9023", "An error has been occurred, Please try again",
        R.string.maf_error_process_not_completed),
    /**
     * The only entry whose errorCode is empty as well as its message, so a lookup by code cannot
     * reach it through a numeric code.
     */
    GOOGLE_PAY_INTERNAL("",""),
    LEAN_LINK_BANK_ERROR("9024",""),
    BANK_TOKEN_IS_EMPTY("9025","BANK TOKEN IS EMPTY",
        R.string.maf_error_bank_token_is_empty),
    BINANCE_PAY_NOT_SUPPORTED("9026","BINANCE PAY not supported",
        R.string.maf_error_binance_not_supported);

    companion object {
        @JvmStatic
        fun createWebViewInternalError(description: String?) = ERROR_WEBVIEW_VERIFICATION.apply {
            errorMessage = description ?: ""
        }
    }
}
