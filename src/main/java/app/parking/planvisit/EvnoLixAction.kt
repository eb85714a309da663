/*
 * Function object that asks the plan-my-visit fragment's router to open the EvnoLix fragment; a
 * null router makes it a no-op.
 */
package app.parking.planvisit

class EvnoLixAction(private val fragment: PlanMyVisitFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigationRouter?.openEvnoLixFragment()
    }
}
