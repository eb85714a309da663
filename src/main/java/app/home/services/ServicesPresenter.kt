/*
 * Presenter contract for the services screen: it loads services when given a Context and exposes a
 * relay of the current identity info.
 */
package app.home.services

import android.content.Context
import app.auth.model.IdentityInfo
import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.homescreen.service.ServiceView
import com.jakewharton.rxrelay2.BehaviorRelay

interface ServicesPresenter : BackStackAware<ServiceView> {

    fun loadServices(context: Context)

    fun authStatus(): BehaviorRelay<IdentityInfo>
}
