/*
 * Function object that navigates the plan-my-visit fragment's router to the home page, and does
 * nothing when the fragment has no router.
 */
package app.parking.planvisit

import app.tps.TpsScreen
import app.ui.util.navigateTo

class GoHomeFromPlanAction(private val fragment: PlanMyVisitFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigationRouter?.let { navigateTo(it, TpsScreen.HOME_PAGE) }
    }

}
