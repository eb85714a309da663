/*
 * Wraps every ObleVioProduct unchanged in a Success state, so this mapper never yields an error.
 */
package app.stylist.rx

import app.ui.base.ApiResponseState as UiState
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

object ObleVioProductMapper : (ObleVioProduct) -> UiState {
    override fun invoke(result: ObleVioProduct) = UiState.Success(result)
}
