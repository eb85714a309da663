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
    fun execute(internalPublisher: d2)

    /**
     * Handles errors that occur during request execution.
     */
    fun handleError(
        internalPublisher: d2,
        externalPublisher: d2,
        responseError: NetworkResponse
    )

    /**
     * Handles a successful response for a request.
     */
    fun onResponse(externalPublisher: d2, apiResponse: ErrorSubscriber)

    /**
     * Decides from the error response whether the request is retried.
     */
    fun shouldRetry(responseError: NetworkResponse): Boolean

    fun onFailure(internalPublisher: d2)
}
