/*
 * Builds a new OrderSummaryViewModel per call from the captured AuthenticationManager and
 * AnalyticsManager; the property named session holds the analytics manager.
 */
package app.booking.factory.schedule.picker

import analytics.events.AnalyticsManager
import app.checkout.summary.OrderSummaryViewModel
import com.dranotix.authentication.AuthenticationManager

class SchedulePickerFactory(
    val authentication: AuthenticationManager,
    val session: AnalyticsManager
) : () -> OrderSummaryViewModel {

    override fun invoke() = OrderSummaryViewModel(authentication, session)
}
