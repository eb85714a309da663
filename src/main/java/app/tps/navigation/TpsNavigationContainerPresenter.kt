/*
 * Presenter for the TPS navigation container view; it declares no members beyond its base
 * presenter and back-stack interface.
 */
package app.tps.navigation

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.tps.navigation_container.TpsNavigationContainerView

class TpsNavigationContainerPresenter : BasePresenter2<TpsNavigationContainerView>(),
    BackStackAware<TpsNavigationContainerView> {
}
