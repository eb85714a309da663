/*
 * The checkout payload is listed as two row kinds chosen per position. CartItem rows inflate
 * item_checkout_items through data binding, and every other item uses a two-label TextPairBinding
 * row. For cart rows the view type is the layout id itself, so onCreateViewHolder inflates it
 * directly. Rows read their data from the view model on each bind, so the list refreshes only when
 * the adapter is notified after payloadItems changes.
 */
package app.checkout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CartItemBinding
import app.ui.binding.TextPairBinding
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import com.dranotix.calnedex.sdk.data.model.cart.CartStore
import com.dranotix.malls.commons.extensions.formatPrice

/**
 * The checkout's bag lines: viewModel.payloadItems, each store followed by its items. A store row
 * opens the store's products; an item row (item_checkout_items, CartItemBinding2) opens the product.
 */
class CheckoutItemsAdapter(private val viewModel: CheckoutPaymentViewModel) : BaseListAdapter() {

    /**
     * A null payload gives zero rows rather than an error.
     */
    override fun getItemCount(): Int = viewModel.payloadItems?.size ?: 0

    /**
     * 0 is not a layout id, so any non-cart item falls to the TextPairBinding branch of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (viewModel.getPayloadItem(position) is CartItem) R.layout.item_checkout_items else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.item_checkout_items) BaseViewHolder(DataBindingUtil.inflate<CartItemBinding>(LayoutInflater.from(parent.context), viewType, parent, false))
        else BaseViewHolder(TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = viewModel.getPayloadItem(position)
        if (item is CartItem) {
            // The row's "quantity" is its index in payloadItems: the binding reads the line from there.
            (holder as BaseViewHolder<CartItemBinding>).binding.apply {
                setCartItem(item)
                setViewModel(this@CheckoutItemsAdapter.viewModel)
                setQuantity(position)
                executePendingBindings()
            }
            return
        }
        val binding = (holder as BaseViewHolder<TextPairBinding>).binding
        when (item) {
            is CartStore -> {
                binding.labelOne.text = item.name
                // The second label is cleared because a recycled row may still hold text from an
                // earlier bind.
                binding.labelTwo.text = null
                binding.root.setOnClickListener(CartItemClickListener(viewModel, item))
            }
        }
        // Applying the binding now lets the row measure with its new text before RecyclerView lays
        // it out.
        binding.executePendingBindings()
    }
}
