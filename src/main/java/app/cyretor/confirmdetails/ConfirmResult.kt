/*
 * State of the booking result the view model posts: Idle, Success with the schedule response, or
 * Failure with the error.
 */
package app.cyretor.confirmdetails

import com.dranotix.malls.features.cyretor.data.model.ScheduleServiceResponse

sealed class ConfirmResult {
    object Idle : ConfirmResult()
    class Success(val scheduleServiceResponse: ScheduleServiceResponse) : ConfirmResult()
    class Failure(val error: Throwable) : ConfirmResult()
}
