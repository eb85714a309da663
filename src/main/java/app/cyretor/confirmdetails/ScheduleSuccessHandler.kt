/*
 * Posts a schedule response as ConfirmResult.Success to the view model's result; postValue lets
 * this run off the main thread.
 */
package app.cyretor.confirmdetails

import com.dranotix.malls.features.cyretor.data.model.ScheduleServiceResponse

internal class ScheduleSuccessHandler(
    private val viewModel: CyreTorConfirmDetailsViewModel,
) : (ScheduleServiceResponse) -> Unit {
    override fun invoke(response: ScheduleServiceResponse) {
        viewModel.result.postValue(ConfirmResult.Success(response))
    }
}
