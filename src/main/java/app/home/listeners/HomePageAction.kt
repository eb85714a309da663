/*
 * Callback that opens the TPS home page through the fragment's navigator, skipped when none is
 * set.
 */
package app.home.listeners

import app.tps.TpsScreen
import app.ui.util.openTpsScreen

class HomePageAction(val fragment: SmartParkingFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigator?.openTpsScreen(TpsScreen.HOME_PAGE)
    }
}
