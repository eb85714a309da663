package app.checkout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.TextPairBinding
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import com.dranotix.calnedex.sdk.data.model.cart.CartStore
import com.dranotix.malls.commons.extensions.formatPrice

/**
 * The checkout's bag lines: viewModel.payloadItems, each store followed by its items. A store row
 * opens the store's products.
 */
class CheckoutItemsAdapter(private val viewModel: CheckoutPaymentViewModel) : BaseListAdapter() {

    override fun getItemCount(): Int = viewModel.payloadItems?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BaseViewHolder<TextPairBinding>).binding
        when (val item = viewModel.getPayloadItem(position)) {
            is CartStore -> {
                binding.labelOne.text = item.name
                binding.labelTwo.text = null
                binding.root.setOnClickListener(CartItemClickListener(viewModel, item))
            }
            is CartItem -> {
                binding.labelOne.text = item.title
                binding.labelTwo.text = (item.discountedPrice ?: item.price)?.formatPrice()
                binding.root.setOnClickListener(null)
            }
        }
        binding.executePendingBindings()
    }
}
