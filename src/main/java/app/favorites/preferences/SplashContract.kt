/*
 * Declares the splash-screen presenter operations, extending back-stack awareness for a
 * SplashScreenView.
 */
package app.favorites.preferences

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.splashscreen.SplashScreenView

interface SplashContract: BackStackAware<SplashScreenView> {

    fun checkRootDetection()
    fun observeAuthentication()
    fun loadMidaRen()
}
