/*
 * Wraps a ScheduleSessionResponse unchanged in UiState.Success, usable wherever such a mapping
 * function is expected.
 */
package stylist.result.mapper

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.ScheduleSessionResponse

object ScheduleSessionResponseMapper : (ScheduleSessionResponse) -> UiState {
    override fun invoke(t: ScheduleSessionResponse): UiState {
        return UiState.Success(t)
    }
}
