/*
 * Turns a FAQ result into view model updates: a Success marks the first FAQ selected and posts the
 * list, while Error and any other state post Error to the FAQ state.
 */
package app.ui.lambda

import app.ui.base.UiState
import com.dranotix.malls.features.stylist.data.model.StylistFaqs

class FaqsResultHandler(private val viewModel: StylistViewModel) : (UiState) -> Unit {
    override fun invoke(result: UiState) {
        when (result) {
            is UiState.Success -> {
                // The state becomes Loading even on success, posted just before the FAQs
                // themselves.
                viewModel.faqsStateLiveData.postValue(StylistUiState.Loading)

                val faqs = (result.response as StylistFaqs)
                faqs.faqs?.run {
                    // A null or empty list is posted unchanged, with nothing selected.
                    if (isNotEmpty())
                        this[0].selected = true
                }
                viewModel.faqsLiveData.postValue(faqs)
            }
            is UiState.Error -> {
                viewModel.faqsStateLiveData.postValue(StylistUiState.Error)
            }
            else -> {
                viewModel.faqsStateLiveData.postValue(StylistUiState.Error)
            }

        }
    }
}
