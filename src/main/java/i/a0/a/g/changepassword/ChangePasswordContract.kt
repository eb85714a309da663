package i.a0.a.g.changepassword

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.changepassword.ChangePasswordView
import io.reactivex.Observable

interface ChangePasswordContract : BackStackAware<ChangePasswordView> {

    fun resetPassword(email: String)

    /**
     * Any emission counts as success in resetPassword, even false; only an error reports failure.
     */
    fun resetPasswordObservable(email: String): Observable<Boolean>

    fun isValidEmail(email: String): Boolean
}
