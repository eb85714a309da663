/*
 * Function object that asks the presenter for a deep link and, only when one is returned and a
 * router is attached, hands it to the router together with PARKING_INFO.
 */
package app.parking.planvisit

class ParkingInfoAction(private val fragment: PlanMyVisitFragment) : () -> Unit{
    override fun invoke() {
        fragment.presenter.getDeepLink()?.let { deepLink ->
            fragment.navigationRouter?.navigateToDeepLink(deepLink, PARKING_INFO)
        }
    }

    companion object {
        internal const val PARKING_INFO = "parking_information"
    }
}
