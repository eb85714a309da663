/*
 * Declares the login and logout actions a presenter offers an AuthorizationView.
 */
package app.injection

import app.midaren.rx.BackStackAware
import com.landerel.maf.common.AuthorizationView

interface AuthorizationContract : BackStackAware<AuthorizationView> {

    fun logout()

    fun login()
}
