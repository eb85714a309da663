/*
 * Wraps StylistFaqs unchanged in UiState.Success, usable wherever such a mapping function is
 * expected.
 */
package stylist.result.mapper

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistFaqs

object StylistFaqsMapper : (StylistFaqs) -> UiState {
    override fun invoke(stylistFaqs: StylistFaqs): UiState {
        return UiState.Success(stylistFaqs)
    }
}
