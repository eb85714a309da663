/*
 * Either a Success holding any response or an Error holding its Throwable, with no third case.
 */
package smbu.client.core

sealed class Result {
    data class Success(val response: Any) : Result()
    data class Error(val error: Throwable) : Result()
}
