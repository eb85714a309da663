/*
 * Contract for signing in with email and password, emitting a Boolean.
 */
package app.auth.domain.login.repository

import io.reactivex.Observable

interface LoginRepository {

    fun login(email :String,password :String):Observable<Boolean>
}
