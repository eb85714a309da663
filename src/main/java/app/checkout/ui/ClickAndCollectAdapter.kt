/*
 * Shows up to three click-and-collect stores from the payment view model's store list, one row per
 * store, with the mall name in the first label and the store name in the second. Item count and
 * binding both read the live value directly with !!, so the list must be set before the adapter is
 * queried; a null list throws.
 */
package app.checkout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.TextPairBinding

class ClickAndCollectAdapter(private val viewModel: CheckoutPaymentViewModel) : BaseListAdapter() {

    /**
     * slice(0..2) always has three items when the list has more than three, so the count is
     * min(size, 3): five stores give 3 rows, two stores give 2.
     */
    override fun getItemCount(): Int =
            if (viewModel.clickAndCollectStores.value!!.size > 3) viewModel.clickAndCollectStores.value!!.slice(
                0..2
            ).size else viewModel.clickAndCollectStores.value!!.size

    /**
     * Both branches index the same first entries, since positions never exceed the capped count.
     * The row is chosen by adapterPosition rather than the passed position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreViewHolder).run {
            if (viewModel.clickAndCollectStores.value!!.size > 3) {
                viewModel.clickAndCollectStores.value?.let {
                    it.slice(
                        0..2
                    )[adapterPosition].let { store ->
                        if (store != null) {
                            binding.labelTwo.text = store.storeName
                            binding.labelOne.text = store.mallName
                            binding.executePendingBindings()
                        }
                    }
                }
            } else {
                viewModel.clickAndCollectStores.value?.let {
                    it[adapterPosition].let { store ->
                        if (store != null) {
                            binding.labelTwo.text = store.storeName
                            binding.labelOne.text = store.mallName
                            binding.executePendingBindings()
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the text-pair layout without attaching it, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            // Return a new holder instance
            StoreViewHolder(
                TextPairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    inner class StoreViewHolder(itemBinding: TextPairBinding) :
            BaseViewHolder<TextPairBinding>(itemBinding)

}
