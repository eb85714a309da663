package i.a0.a.g.changepassword

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.changepassword.ChangePasswordView
import io.reactivex.Observable

interface ChangePasswordContract : BackStackAware<ChangePasswordView> {

    fun resetPassword(email: String)

    /**
     * resetPassword counts true as success; false or an error reports failure.
     */
    fun resetPasswordObservable(email: String): Observable<Boolean>

    fun isValidEmail(email: String): Boolean
}
