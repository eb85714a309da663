/*
 * Presenter for a navigation container view that also takes part in back-stack handling, with no
 * members of its own.
 */
package app.navigation

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.navigationcontroller.NavigationContainerView

class NavigationFragment : BasePresenter2<NavigationContainerView>(), BackStackAware<NavigationContainerView>
