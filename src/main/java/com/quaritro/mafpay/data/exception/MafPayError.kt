/*
 * Wraps SDK failures as enum constants whose code, message, extra params and localized-message
 * value are mutable. The companion factories do not build new objects; they overwrite the fields
 * of one of two shared constants and return it. Because ERROR_SERVER_ERROR and
 * ERROR_INTERNAL_ERROR are singletons, every earlier reference to them sees the values written by
 * the latest factory call.
 */
package com.quaritro.mafpay.data.exception

enum class MafPayError(
    var errorCode: String,
    var errorMessage: String,
    var extraParams: Map<String, String?>? = null,
    var errorLocalizedMessage: Int? = 0) {

    ERROR_SERVER_ERROR("", ""),
    ERROR_INTERNAL_ERROR("", ""),
    ERROR_TIME_OUT("5001", "Time out"),
    ERROR_NO_INTERNET_CONNECTION("5003", "please check your internet connection");

    companion object {
        @JvmStatic
        fun createInternalError(
            internalError: InternalError
        ): MafPayError {
            // Copies the InternalError's code and localized-message value, and turns a null
            // message into an empty string; extraParams stays as an earlier call set it.
            val mafPayError = ERROR_INTERNAL_ERROR
            mafPayError.errorMessage = internalError.errorMessage ?: ""
            mafPayError.errorCode = internalError.errorCode
            mafPayError.errorLocalizedMessage = internalError.errorLocalizedMessage
            return mafPayError
        }

        @JvmStatic
        fun createServerError(errorCode: String, errorMessage: String): MafPayError {
            val mafPayError = ERROR_SERVER_ERROR
            // Cleared so that params stored by the three-argument overload do not carry into this
            // error.
            mafPayError.extraParams = null
            mafPayError.errorMessage = errorMessage
            mafPayError.errorCode = errorCode
            return mafPayError
        }

        /* Server error that also carries extra params. */
        @JvmStatic
        fun createServerError(
            errorCode: String,
            errorMessage: String,
            extraParams: Map<String, String?>?
        ): MafPayError {
            val mafPayError = ERROR_SERVER_ERROR
            mafPayError.errorMessage = errorMessage
            mafPayError.errorCode = errorCode
            mafPayError.extraParams = extraParams
            return mafPayError
        }

        @JvmStatic
        fun createInternalError(errorCode: String, errorMessage: String?): MafPayError {
            val mafPayError = ERROR_INTERNAL_ERROR
            // Reset to 0 so that a localized value copied by the other overload does not linger.
            mafPayError.errorLocalizedMessage = 0
            mafPayError.errorMessage = errorMessage ?: ""
            mafPayError.errorCode = errorCode
            return mafPayError
        }
    }

    fun getInternalErrorIfExist(): InternalError?{
        // Scans in order and returns the first InternalError whose code equals this one's, or null
        // when none match.
        for (internalError in InternalError.values()){
            if (errorCode ==  internalError.errorCode){
                return internalError
            }
        }
        return null
    }
}
