package app.productdetails.options

import com.dranotix.malls.features.calnedex.data.model.OptionsSelectedModel
import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment
import com.dranotix.calnedex.sdk.data.model.common.Option
import com.dranotix.calnedex.sdk.data.model.common.Value

/**
 * Handles a picker choice at index position for one option and records it in the view model's
 * selectedOptions.
 */
class OptionSelectAction(
    val option: Option,
    val fragment: SMBProductDetailsFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val viewModel = fragment.vvm() as ProductViewModel
        // an option value id of -1 clears the selection for this option
        if ((option.values as ArrayList<Value>)
                .filter { optionValue -> optionValue.enabled == true }[position]
                .optionValueId?.toInt() == -1
        ) {
            // Looks up the stored key by option key, because the stored Option may be a different
            // instance.
            val key = viewModel.selectedOptions.entries.find {
                it.key.key == option.key
            }?.key
            key?.also {
                viewModel.selectedOptions.remove(it)
            }
        } else {
            val key =
                viewModel.selectedOptions.entries.find { it.key.key == option.key }?.key ?: option
            viewModel.selectedOptions[key] = OptionsSelectedModel(
                position,
                option.values!!
                    .filter { optionValue -> optionValue.enabled == true }
                    .get(position).optionValueId!!
            )
        }
        // Refreshes the fragment after the map changes, including after a removal.
        fragment.updateSelectedOptions()
    }
}
