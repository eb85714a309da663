package app.dialog

import i.w.a.d0
import retrofit2.HttpException

val moshi: d0 = d0(d0.a())

/**
 * Returns null when the response or error body is missing. string() consumes the body, so read it
 * only once.
 */
fun <T> parseErrorBody(error: HttpException, type: Class<T>): T? = error.response()?.errorBody()?.run {
    moshi.a(type).fromJson(string())
}
