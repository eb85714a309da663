/*
 * On click, opens plan visit through the fragment's navigator if one is set, and always logs an
 * analytics event.
 */
package app.home.listeners

import android.view.View

/**
 * Handles plan visit button click.
 */
class PlanVisitClickHandler(
    private val screen: SmartParkingFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        screen.navigator?.openPlanVisit()
        screen.analyticsManager.logFirebaseEvent("sp_home_reservation_planvisit_click", null)
    }
}
