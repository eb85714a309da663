package smbu.client.core

/**
 * Success holds an untyped response that each handler casts to the type it expects.
 */
sealed class Result2 {
    data class Success(val response: Any) : Result2()
    data class Error(val error: Throwable) : Result2()
}
