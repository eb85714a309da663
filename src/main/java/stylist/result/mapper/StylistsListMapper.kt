/*
 * Wraps a StylistsList unchanged in UiState.Success, usable wherever such a mapping function is
 * expected.
 */
package stylist.result.mapper

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistsList

object StylistsListMapper : (StylistsList) -> UiState {
    override fun invoke(stylistList: StylistsList): UiState {
        return UiState.Success(stylistList)
    }
}
