/*
 * Wraps a StylistHome unchanged in UiState.Success, usable wherever such a mapping function is
 * expected.
 */
package stylist.result.mapper

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistHome

object StylistHomeMapper : (StylistHome) -> UiState {
    override fun invoke(stylistHomeDataModel: StylistHome): UiState {
       return UiState.Success(stylistHomeDataModel)
    }
}
