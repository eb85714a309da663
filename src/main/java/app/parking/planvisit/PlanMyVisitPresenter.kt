/*
 * Presenter contract the plan-my-visit fragment relies on: three flag queries, summary loading and
 * refresh, the last-updated text and a nullable deep link.
 */
package app.parking.planvisit

import app.holder.consumer.PresenterContract

interface PlanMyVisitPresenter : PresenterContract {
    fun hasAvailability(): Boolean
    fun isValetAvailable(): Boolean
    fun loadSummary()
    fun getLastUpdated(): String
    fun getDeepLink(): String?
    fun refresh()
    fun hasReservation(): Boolean
}
