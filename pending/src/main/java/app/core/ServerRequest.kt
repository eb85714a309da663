package app.core

/**
 * Executes a request, then dispatches success to onResponse and errors to handleError.
 */
interface ServerRequest {

    val target: RequestTarget

    val request: ParsedUrl

    /**
     * Executes the [ServerRequest].
     */
    fun execute(internalPublisher: EventMessenger)

    /**
     * Handles errors that occur during request execution.
     */
    fun handleError(
        internalPublisher: EventMessenger,
        externalPublisher: EventMessenger,
        responseError: NetworkResponse
    )

    /**
     * Handles a successful response for a request.
     */
    fun onResponse(externalPublisher: EventMessenger, apiResponse: ErrorSubscriber)

    /**
     * Decides from the error response whether the request is retried.
     */
    fun shouldRetry(responseError: NetworkResponse): Boolean

    fun onFailure(internalPublisher: EventMessenger)
}
