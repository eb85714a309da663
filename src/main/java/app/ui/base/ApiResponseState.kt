package app.ui.base

/**
 * State of one API call: Loading until the response arrives as Success.
 */
sealed class ApiResponseState {
    object Loading : ApiResponseState()
    data class Success(val response: Any?) : ApiResponseState()
}
