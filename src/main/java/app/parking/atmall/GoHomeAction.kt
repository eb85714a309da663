/*
 * Function object that sends the at-the-mall fragment's router to the home page, and does nothing
 * while no router is attached.
 */
package app.parking.atmall

import app.tps.TpsScreen
import app.ui.util.navigateTo

class GoHomeAction(private val fragment: AtTheMallFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigationRouter?.let { navigateTo(it, TpsScreen.HOME_PAGE) }
    }
}
