/*
 * Decodes an HttpException's JSON error body into the given class; null when there is none.
 */
package app.dialog

import com.squareup.moshi.Moshi
import retrofit2.HttpException

val moshi: Moshi = Moshi.Builder().build()

fun <T> parseErrorBody(error: HttpException, type: Class<T>): T? = error.response()?.errorBody()?.run {
    moshi.adapter(type).fromJson(string())
}
