package app.core

/** Response error when a network communication failure occurs. */
data class NetworkCommunicationFailureResponseError(
    override val errorMessage: String?,
    val originalRequest: NetworkRequest
) : NetworkResponse
