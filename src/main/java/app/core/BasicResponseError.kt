package app.core

/**
 * Generic error to describe issues with any network requests.
 */
data class BasicResponseError(
        override val errorMessage: String?,
        val originalRequest: ApiRequest
) : NetworkResponse
