/*
 * Presenter for the check-your-email screen, adding nothing beyond its base presenter and
 * back-stack behaviour.
 */
package app.auth.screens.checkmail

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.authentication.checkmail.CheckYourEmailView

class CheckYourEmailPresenter : BasePresenter2<CheckYourEmailView>(),
    BackStackAware<CheckYourEmailView>
