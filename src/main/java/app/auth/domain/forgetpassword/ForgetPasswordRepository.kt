/*
 * Contract the reset flow uses to check an email address.
 */
package app.auth.domain.forgetpassword

import io.reactivex.Observable

interface ForgetPasswordRepository {

    fun checkEmailExists(email: String):Observable<Boolean>
}
